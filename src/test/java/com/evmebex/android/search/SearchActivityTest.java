package com.evmebex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** The search screen: a typed keyword is searched on the API stand-in and its sections are listed. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private ApiStubServer server;
    private ActivityController<SearchActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        // the local friends are searched too, and rows show avatars: the database and image loaders, as the start opens them
        AppStart.database();
        AppStart.images();
    }

    @After
    public void tearDown() {
        // a screen left open keeps its broadcast receivers registered for the next test
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void aTypedKeywordListsTheSectionsFound() {
        server.answer("/services/v2/appv2/search/all", "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"type\":10000000,\"title\":\"Users\",\"items\":[{\"userinfo\":{\"username\":\"Ann\",\"name_hl\":\"<lyg-hl>Ann</lyg-hl>\",\"userId\":\"42\"}}]}]}");
        // the search link of a home page opens the screen
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(home, "evmebex://search", null));
        screen = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        SearchActivity search = screen.get();
        ((EditText) search.findViewById(R.id.query_edit)).setText("ann");
        search.findViewById(R.id.query_btn).performClick();
        RecyclerView list = search.findViewById(R.id.recycler);
        OrderApiStub.await(() -> list.getAdapter() == search.resultAdapter);
        assertSame(search.resultAdapter, list.getAdapter());
        assertEquals(1, search.resultList.size());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView name = list.getChildAt(0).findViewById(R.id.txt_result_name);
        // the matched part is marked in the name
        assertEquals("Ann", name.getText().toString());
        // other tests' background work may reach this stand-in too: look for the search
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/search/all") && r.query.contains("name=ann")));
        // the keyword joins the history shown when the box is emptied
        assertEquals("ann", search.historyKeywords.get(0));
    }

    @Test
    public void anEmptyKeywordIsNotSent() {
        screen = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = screen.get();
        search.findViewById(R.id.query_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(search.getString(R.string.search_keyword_empty), toast.getText().toString());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("/services/v2/appv2/search/all")));
    }
}
