package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evmebex.chatroom.activity.ChatRoomActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.chatroom.launch.ChatRoomLauncher;
import app.order.OrderApiStub;

/** A voice-room screen as the launcher opens it: the room screen the launcher starts, built and shown. */
final class LaunchedRoom {

    private LaunchedRoom() {
    }

    /** The screen the launch starts, in place of the previous one (if any). */
    static ActivityController<ChatRoomActivity> open(ActivityController<ChatRoomActivity> previous, Runnable launch) {
        Application app = RuntimeEnvironment.getApplication();
        launch.run();
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        if (previous != null) previous.destroy();
        return Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
    }

    /** Entered from home, then reopened as its float window does: the reopened room joins. */
    static ActivityController<ChatRoomActivity> enterAndReopen(long roomId) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ChatRoomActivity> entered = open(null, () -> ChatRoomLauncher.enterRoom(app, roomId, "home"));
        return open(entered, () -> ChatRoomLauncher.showNotice(app, "float"));
    }
}
