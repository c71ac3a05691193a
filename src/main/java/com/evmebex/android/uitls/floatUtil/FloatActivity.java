/*
 * Asks the user for the draw-over-other-apps permission and reports the outcome. On API 23 and
 * above, onCreate opens the system overlay settings screen for this package. When that screen
 * returns, onActivityResult checks the permission, calls success or failure on the static
 * callback, and finishes. The callback has to be assigned before the activity starts, because it
 * is read only when the result comes back.
 */
package com.evmebex.android.uitls.floatUtil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import app.base.common.floatwindow.permission.PermissionCallback;
import app.base.common.floatwindow.permission.OverlayPermissionUtil;

public class FloatActivity extends Activity {

    /**
     * Static and shared by every instance; it is read once per result, and when it is null the
     * outcome is dropped but the activity still finishes.
     */
    public static PermissionCallback permissionCallback;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void requestOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // onActivityResult never checks request code 1, so any returning result triggers the
        // permission check.
        startActivityForResult(intent, 1);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDraw = OverlayPermissionUtil.hasPermission(this);
            PermissionCallback callback = permissionCallback;
            if (callback != null) {
                if (canDraw) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestOverlayPermission();
        }
    }
}
