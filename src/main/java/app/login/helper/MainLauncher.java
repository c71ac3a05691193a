/*
 * Starts MainActivity from the given activity and copies the data URI of that activity's launch
 * intent, so the main screen receives the same link; a null activity is ignored.
 */
package app.login.helper;

import android.app.Activity;
import android.content.Intent;

import com.evmebex.android.main.activity.MainActivity;

/**
 * 主界面启动工具类
 */
public class MainLauncher {
    
    /**
     * 跳转到主界面
     */
    public static void launchMainActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        
        Intent intent = new Intent(activity, MainActivity.class);
        Intent sourceIntent = activity.getIntent();
        if (sourceIntent != null) {
            intent.setData(sourceIntent.getData());
        }
        activity.startActivity(intent);
    }
}
