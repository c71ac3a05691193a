/*
 * Runs remote commands by ctype and returns whether the code was recognised, so the caller can
 * fall back to other handling on false.
 */
package app.chatroom.im;

import android.content.Context;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.im.sdk.bean.ContentMessage;

import app.chat.support.UserInfoCache;
import app.social.control.ModuleHolder;

/**
 * 聊天系统中远程命令指令的派发处理。
 *
 * <p>根据 ctype 判断命令类型并执行对应操作。
 */
public class SystemCommandHandler {

    /**
     * 处理系统命令消息。
     *
     * @param context Context
     * @param msg     消息体
     * @param ctype   消息类型标识
     * @return true 表示已处理，false 表示未识别
     */
    public static boolean handleSystemCommand(Context context, ContentMessage msg, String ctype) {
        switch (ctype) {
            case "30001":
                // Refetches the current user info with no callback.
                UserInfoCache.fetchUserInfo((Callback) null);
                return true;
            case "16001":
                if (ModuleHolder.getInstance().getFocusModule() != null) {
                    ModuleHolder.getInstance().getFocusModule().refreshFocus(context);
                }
                // Counts as handled even when no focus module is registered and nothing was
                // refreshed.
                return true;
            default:
                return false;
        }
    }
}
