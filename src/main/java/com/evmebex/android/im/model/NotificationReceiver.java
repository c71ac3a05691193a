/*
 * Forwards a notification broadcast to the main activity, but only when the named app process is
 * not already running, copying the "notification_bundle" extra across unchanged.
 */
package com.evmebex.android.im.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.velnedor.SystemUtils;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (!SystemUtils.isProcessRunning(context, "com.evmebex.android")) {
            Intent mIntent = new Intent();
            mIntent.setClassName(context, "com.evmebex.android.main.activity.MainActivity");
            // A receiver's context is not an activity, so starting an activity from it requires a
            // new task.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.putExtra("notification_bundle", intent.getBundleExtra("notification_bundle"));
            context.startActivity(mIntent);
        }
    }
}
