package app.core.client.launch;

import android.app.Activity;

import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.main.activity.ReSplashActivity;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;

/**
 * The home screen is up: the launch and login screens that led to it are closed, so that back
 * leaves the app from home.
 */
public final class MainLaunchHelper {

    public static void onMainCreated(Activity main) {
        AppManager.getAppManager().finishActivityOfClass(ReSplashActivity.class);
        AppManager.getAppManager().finishActivityOfClass(RegisterAndLoginActivity.class);
    }
}
