package app.push.helper;

import android.app.Activity;
import android.content.Intent;

import app.chat.support.DeepLinkParser;

/**
 * Handles an intent that opened the home screen from outside without a notification bundle (a
 * link, or a vendor push that carries one): the app link in its data is opened.
 */
public final class PushHandler {

    private static final PushHandler instance = new PushHandler();

    public static PushHandler getInstance() {
        return instance;
    }

    public void handleIntent(Activity activity, Intent intent) {
        if (activity == null || intent == null || intent.getData() == null) {
            return;
        }
        DeepLinkParser.handleLink(activity, intent.getData().toString());
    }
}
