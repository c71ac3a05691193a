/*
 * Thin wrappers over the AndroidX permission helpers: one asks whether a permission is granted
 * right now, the other shows the system request, whose answer arrives later in the activity's
 * onRequestPermissionsResult under the same request code.
 */
package app.support.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限：检查和申请（结果回到 Activity 的 onRequestPermissionsResult）
 */
public class SignInterceptor {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
