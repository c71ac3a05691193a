package com.evmebex.message.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.common.MyApplication;
import com.evmebex.oss.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.db.DaoProvider;
import app.gift.AppStart;
import app.social.control.ModuleHolder;
import game.api.GameIm;
import listener.ListenerManager;

/**
 * Job 30: a notice of the app's secretary that the IM server delivers is kept, and the system-messages screen,
 * opened from the friends list's secretary row, shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SysMessagesActivityTest {

    private GameIm im;
    private ActivityController<SysMessagesActivity> screen;

    @Before
    public void setUp() throws Exception {
        AppStart.images();
        AppStart.database();
        im = GameIm.signIn("1001");
        // home's onResume makes the IM helper
        MyApplication.getInstance().getOrCreateImSdkHelper();
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        // the helper is the application's; this test's application goes
        ListenerManager.getInstance().removeListener(MyApplication.getInstance().getOrCreateImSdkHelper());
        im.stop();
    }

    @Test
    public void aDeliveredSecretaryNoticeShowsInTheList() {
        String ext = "{\"title\":\"Weekend event\",\"subtitle\":\"Double gifts in every room\"}";
        im.server.deliver("1001", "[{\"U\":\"s-1\",\"S\":1024,\"R\":1001,\"T\":\"3:1024:1001\",\"MT\":3,\"CT\":\"1700000001000\",\"P\":"
                + new Gson().toJson("{\"CTT\":8,\"M\":\"Weekend event\",\"EXT\":" + new Gson().toJson(ext) + "}") + "}]");
        GameIm.await(() -> !DaoProvider.getPlayerDao().loadPage(0).isEmpty());

        // the friends list's secretary row, on its screen
        Activity friends = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleHolder.getInstance().getFocusModule().loadFocusList(friends);
        Intent started = shadowOf(friends).getNextStartedActivity();
        screen = Robolectric.buildActivity(SysMessagesActivity.class, started).setup();
        SysMessagesActivity messages = screen.get();
        messages.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        messages.recyclerView.layout(0, 0, 1080, 1920);

        assertEquals(1, messages.adapter.getData().size());
        View row = messages.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Weekend event", ((TextView) row.findViewById(R.id.news_title)).getText().toString());
        assertEquals("Double gifts in every room", ((TextView) row.findViewById(R.id.news_content)).getText().toString());
    }
}
