package app.chatroom.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.evmebex.chatroom.service.VoiceService;
import com.evmebex.android.lib.utils.DoubleClickCheck;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import io.agora.rtc.RtcEngine;

import app.chatroom.api.ChatRoomServiceManager;
import app.gift.AppStart;
import app.push.PushServiceClient;

/**
 * What the app's start sets up before a room screen opens (images, the database).
 */
public final class RoomStart {

    private RoomStart() {
    }

    public static void install() {
        AppStart.images();
        AppStart.database();
        // the voice engine another test's app made went with that app
        RtcEngine.destroy();
    }

    /**
     * The room's voice service, bound as a device binds it when the room binds it; the test creates
     * it, or lets the room's start create it.
     */
    public static ServiceController<VoiceService> voice() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<VoiceService> voice = Robolectric.buildService(VoiceService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VoiceService.class), voice.get().onBind(new Intent()));
        return voice;
    }

    /**
     * The room screen binds the IM and voice services through the app's one client of each; the next
     * test's app binds them anew.
     */
    public static void leave() {
        PushServiceClient.instance = null;
        ChatRoomServiceManager.instance = null;
        // the app's one tap window, timed on this test's clock
        DoubleClickCheck.lastClickTime = 0;
    }
}
