/*
 * Checks runtime permissions through ContextCompat, defaulting to the AppMaster application
 * context, and sends the user to the app's system settings page to grant them.
 */
package com.evmebex.android.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.evmebex.android.lib.app.AppMaster;

public class PermissionUtils {

    public static boolean hasPermission(String... permissions) {
        return hasPermission(AppMaster.getInstance().getAppContext(), permissions);
    }

    /**
     * 全部已授予
     */
    public static boolean hasPermission(Context context, String... permissions) {
        // Returns false at the first permission not granted; an empty list passes as true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * 打开应用详情页，让用户去开权限
     */
    public static void applyPermission(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        // NEW_TASK lets a non-Activity context, such as the application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
