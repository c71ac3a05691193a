package com.evmebex.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.voice.R;
import com.evmebex.voice.adapter.VoiceMasterListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** Job 72: the voice-master list asks the server for a page of masters and shows them, or its empty view. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMasterListActivityTest {

    private static final String PATH = "/services/v1/godgame/randcall";

    private ApiStubServer server;
    private ActivityController<VoiceMasterListActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("42");
        UserSession.setHxUserToken("token42");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void theFirstPageOfMastersIsShown() {
        server.answer(PATH, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":0,\"items\":["
                + "{\"god_id\":7,\"skill_name\":\"Singing\",\"god_avatar\":\"\"},"
                + "{\"user_id\":8,\"skill_name\":\"Chat\",\"god_avatar\":\"\"}]}}");
        VoiceMasterListActivity page = open();

        assertTrue(server.requests().get(0).query.contains("p=1"));
        RecyclerView list = page.findViewById(R.id.master_recyclerView);
        VoiceMasterListAdapter adapter = (VoiceMasterListAdapter) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        assertEquals(8, adapter.getData().get(1).god_id);
        assertEquals(View.GONE, page.findViewById(R.id.master_emptyview).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.master_leftarrow).getVisibility());
    }

    @Test
    public void noMastersShowTheEmptyView() {
        server.answer(PATH, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":0,\"items\":[]}}");
        VoiceMasterListActivity page = open();

        assertEquals(View.VISIBLE, page.findViewById(R.id.master_emptyview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.master_leftarrow).getVisibility());
    }

    private VoiceMasterListActivity open() {
        // the voice-master link of a home page opens the screen
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(home, "evmebex://GodListList1v1", null));
        controller = Robolectric.buildActivity(VoiceMasterListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        VoiceMasterListActivity page = controller.get();
        // answered: either the arrows beside the list or the empty view show
        OrderApiStub.await(() -> page.findViewById(R.id.master_leftarrow).getVisibility() == View.VISIBLE
                || page.findViewById(R.id.master_emptyview).getVisibility() == View.VISIBLE);
        return page;
    }
}
