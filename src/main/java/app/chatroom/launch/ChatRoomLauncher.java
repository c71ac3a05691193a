/*
 * Static entry points that route chat-room navigation through ChatRoomLauncher2 and the
 * ChatRoomSeatManager singleton. Entering a room re-enables the mic, then joins, flagging whether
 * the target differs from the room the seat manager currently holds. The notice methods rejoin the
 * current room, and the appointment check shows a toast and reopens the room on the top activity.
 */
package app.chatroom.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.AtUserActivity;

import app.chatroom.ChatRoomSeatManager;

import java.util.Map;

public class ChatRoomLauncher {

    public static void enterRoom(Context ctx, long roomId, String pathWhere) {
        enterRoomWithParams(ctx, roomId, pathWhere, null);
    }

    public static void showNotice(Context ctx, String trackPath) {
        // Falls back to the application context when the caller passes null.
        Context usrCtx = ctx != null ? ctx : AppMaster.getInstance().getAppContext();
        ChatRoomLauncher2.rejoinCurrentRoom(usrCtx, trackPath);
    }

    public static void showNoticeOnTop(Context ctx, String trackPath) {
        Context usrCtx = ctx != null ? ctx : AppMaster.getInstance().getAppContext();
        // Rejoins on the topmost activity instead of the given context.
        ChatRoomLauncher2.rejoinCurrentRoom(AppManager.getAppManager().topActivity(), trackPath);
    }

    public static void enterRoomWithParams(Context ctx, long roomId, String pathWhere, Map<String, String> customParams) {
        Context usCtx = ctx != null ? ctx : AppMaster.getInstance().getAppContext();
        ChatRoomSeatManager.getInstance().setMicAllowed(true);
        // After-join calls are requested only for a different room: current 100 with target 100
        // gives false, so re-entering skips them.
        boolean needCallAfterJoinRoom = roomId != ChatRoomSeatManager.getInstance().getRoomId();
        ChatRoomLauncher2.joinRoomWithOptions(usCtx, roomId, 0, pathWhere, false, "", false, true, needCallAfterJoinRoom, null, customParams);
    }

    public static boolean rejectIfInAppointment(Context ctx, String trackPath) {
        // status 8: the current room is in an appointment
        boolean inAppointment = ChatRoomSeatManager.getInstance().getRoomStatus() == 8;
        if (inAppointment) {
            ToastUtil.s(R.string.chat_room_in_appointment_single);
            showNoticeOnTop(ctx, trackPath);
        }
        // True tells the caller to stop, since the toast and rejoin have already run.
        return inAppointment;
    }

    public static void openAtUserPicker(Activity act) {
        Intent intent = new Intent(act, AtUserActivity.class);
        // request code 17: result of the @-user picker
        act.startActivityForResult(intent, 17);
        if (act instanceof Activity) {
            act.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_no_anim);
        }
    }

}
