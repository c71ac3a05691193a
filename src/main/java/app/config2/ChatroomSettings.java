/*
 * Reads per-user chatroom display toggles from MMKV and reports whether the device is x86, as the
 * app master reports it.
 */
package app.config2;

import com.evmebex.android.lib.app.AppMaster;

import app.cache.MmkvHelper;
import app.config.UserSession;

/**
 * Chatroom display settings and device checks.
 */
public class ChatroomSettings {

    public static boolean isChatroomEnterRoomShown() {
        // The key ends with the current user's IM ID, so each account keeps its own setting; if
        // none is stored, it defaults to shown.
        return MmkvHelper.getBooleanOrDefault("set_chatroom_enter_room_show_sp" + UserSession.getHxUserId(), true);
    }

    public static boolean isChatroomBigGiftShown() {
        return MmkvHelper.getBooleanOrDefault("set_chatroom_big_gift_show_sp" + UserSession.getHxUserId(), true);
    }

    public static boolean isX86Device() {
        return AppMaster.getInstance().isX86();
    }
}
