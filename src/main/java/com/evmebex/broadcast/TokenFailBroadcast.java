/*
 * Handles a token-failure broadcast. Unless the register-and-login screen is already in front, it
 * logs the user out, closes every other activity, shows an expiry toast, opens the
 * register-and-login screen and finishes the current activity.
 */
package com.evmebex.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TagUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.common.R;

public class TokenFailBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            String className = activity.getClass().getName();

            // Returning here keeps a repeat broadcast from restarting login while the login screen
            // is already on top.
            if (!StringUtils.isEmpty(className) && className.contains("RegisterAndLoginActivity")) {
                return;
            }
            AppMaster.getInstance().logout(TagUtils.logoutTag("token_expired"));
            AppManager.getAppManager().finishActivitysExceptAssign(activity.getClass());
            ToastUtil.showToast(activity.getResources().getString(R.string.token_expired_tip));
            // A receiver's context need not be an activity, so the new-task flag is added before
            // starting.
            IntentManager.get().target(context, "TARGET_REGISTER_AND_LOGIN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).startActivity(context);
            activity.finish();
        }

    }
}
