package app.chatroom.launch;

import com.evmebex.android.greendao.LygOpenHelper;
import com.evmebex.android.lib.utils.DoubleClickCheck;

import org.robolectric.RuntimeEnvironment;

import io.agora.rtc.RtcEngine;

import app.chatroom.api.ChatRoomServiceManager;
import app.db.DaoManager;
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
        DaoManager.instance = null;
        DaoManager.daoMaster = null;
        DaoManager.daoSession = null;
        DaoManager.getInstance().setOpenHelper(new LygOpenHelper(RuntimeEnvironment.getApplication()));
        // the voice engine another test's app made went with that app
        RtcEngine.destroy();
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
