package app.push.helper;

import com.evmebex.reactnative.utils.NativeCallRn;

import app.upload.RequestParams;

/**
 * Tells the React Native pages that a message state changed (chat notices, order notices, a pair
 * match, picture verification, the message tab), so that they load it again: each is one
 * "kLYRNCommonNotification" with the refresh as its action.
 */
public final class MessageStatePrefs {

    public static void refreshChatNotice() {
        notifyRn("refreshChatNotice");
    }

    public static void refreshOrderNotice() {
        notifyRn("refreshOrderNotice");
    }

    public static void refreshPairSuccessState() {
        notifyRn("refreshPairSuccessState");
    }

    public static void refreshImageAuthState() {
        notifyRn("refreshImageAuthState");
    }

    public static void refreshMessageTab() {
        notifyRn("refreshMessageTab");
    }

    private static void notifyRn(String action) {
        RequestParams headers = RequestParams.create();
        headers.put("action", action);
        NativeCallRn.event("kLYRNCommonNotification", headers.toJson());
    }
}
