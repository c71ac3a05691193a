/*
 * Opens the game feedback screen and passes the given text as its feed_from extra.
 */
package app.bridge;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.main.activity.GameFeedBackActivity;

import app.social.control.ShareHandler;

public class FeedBackNavigator extends ShareHandler {

    public FeedBackNavigator() {
    }

    // 跳转到游戏反馈页面
    @Override
    public void shareContent(Context context, String text) {
        Context topActivity = context;
        // A null context falls back to the application context.
        if (topActivity == null) {
            topActivity = AppMaster.getInstance().getAppContext();
        }
        Intent i = new Intent(topActivity, GameFeedBackActivity.class);
        i.putExtra("feed_from", text);
        // Starting an activity from the Application context needs FLAG_ACTIVITY_NEW_TASK, because
        // that context has no task of its own.
        if (topActivity instanceof Application) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        topActivity.startActivity(i);
    }
}
