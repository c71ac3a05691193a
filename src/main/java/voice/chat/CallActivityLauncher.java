/*
 * Opens the call screen, choosing Calling4FreeActivity when CallConfig.isEnabled() is true and
 * CallingActivity otherwise. The two overloads differ only in whether a whereFrom extra is
 * attached.
 */
package voice.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evmebex.voice.R;
import com.evmebex.voice.activity.Calling4FreeActivity;
import com.evmebex.voice.activity.CallingActivity;

import app.voicecall.bridge.CallConfig;

public class CallActivityLauncher {
    public static void startCallActivity(Context context, String whereFrom) {
        Intent intent = new Intent(context,CallConfig.isEnabled() ?
                Calling4FreeActivity.class: CallingActivity.class);
        // A context that is not an Activity has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK here.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("whereFrom",whereFrom);
        context.startActivity(intent);
        // The slide-up transition is applied right after startActivity, because
        // overridePendingTransition only affects the launch just requested and exists only on
        // Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.picture_up_in,R.anim.push_no_anim);
        }
    }

    public static void startCallActivity(Context context) {
        Intent intent = new Intent(context,CallConfig.isEnabled() ?
                Calling4FreeActivity.class: CallingActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.picture_up_in,R.anim.push_no_anim);
        }
    }
}
