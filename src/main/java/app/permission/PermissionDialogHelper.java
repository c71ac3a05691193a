/*
 * Static helpers that check, request and explain runtime permissions, reporting outcomes through
 * PermissionCallback or an RxJava Consumer. Each request method first asks PermissionChecker
 * whether access is already held and, if so, answers true immediately. Otherwise it requests
 * through PermissionRequester on the top activity from AppManager, and answers false when no
 * usable activity exists or setup throws. Denials end in a toast or in the settings dialog. That
 * dialog is kept in a shared static field so its button handlers can dismiss it, and its positive
 * button opens the app's system settings page.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.velnedor.SharedPrefs;
import app.runtimepermission.PermissionRequester;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.common.R;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.permission.PermissionChecker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Consumer;

public class PermissionDialogHelper extends PermissionChecker {
    /**
     * 当前显示的设置引导弹窗
     */
    public static CommonDialog dialog;

    /**
     * 检查悬浮窗权限，结果通过 consumer 返回
     */
    public static void checkOverlayPermission(Context context, Consumer<Boolean> consumer) {
        // Any exception here, including one thrown by the consumer itself, is swallowed; if it
        // happens before accept, the consumer is never called.
        try {
            // Before API 23 overlay drawing is not a runtime permission, so true is reported
            // without a check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(context)) {
                    consumer.accept(false);
                    return;
                }
            }
            consumer.accept(true);
        } catch (Exception e) {

        }
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // The new-task flag lets this start from a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 upward the standard application-details action with a package URI is used;
        // the other branch covers only API 8 and below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    public static void showSettingsDialog(Context context, String content, Callback callback) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.permission_dialog_title));
        builder.setContent(content);
        // Settings are opened before the dialog is dismissed and the callback receives true; the
        // click is then passed to the analytics click tracker.
        builder.setPositiveButton("去设置", view -> {
            openAppSettings(context);
            if (dialog != null) {
                dialog.dismiss();
            }
            if (callback != null) {
                callback.call(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The cancel button dismisses the dialog and reports false, with no navigation.
        builder.setNegativeButton(ResUtil.getString(R.string.cancel), view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (callback != null) {
                callback.call(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The field is set only after show returns, which is before any button can be clicked, so
        // both handlers dismiss this dialog.
        dialog = builder.show();
    }

    public static void showMessageDialog(Context context, String message) {
        // With no callback, either button simply closes the dialog, and the positive one still
        // opens settings.
        showSettingsDialog(context, message, null);
    }

    /**
     * 提示无法获取录音权限
     */
    public static void showAudioPermissionTip(Context context) {
        showMessageDialog(context, "无法获取录音权限，请到设置中开启权限以正常使用示例应用功能\n路径:设置-应用-示例应用-权限");
    }

    /**
     * 请求位置权限
     */
    public static void requestLocationPermission(Context context, @NonNull PermissionCallback callback) {
        // If the permission is already held, true is reported at once and no activity is needed.
        boolean isGranted = PermissionChecker.hasLocationPermission();
        if (isGranted) {
            if (callback != null) {
                callback.onPermissionGranted(isGranted);
            }
            return;
        } else {
            try {
                // A null context gives false plus a toast pointing to the permission settings;
                // beyond this check, context is not used in this method.
                if (null == context) {
                    if (callback != null) {
                        callback.onPermissionGranted(false);
                    }
                    ToastUtil.s("在设置-应用-示例应用-权限中开启位置权限，以正常使用示例应用功能");
                    return;
                }
                // The prompt needs the foreground FragmentActivity; a failed cast is caught below
                // and reported as false.
                FragmentActivity activity = (FragmentActivity) AppManager.getAppManager().topActivity();
                // A missing, finishing or destroyed activity gets false without any prompt.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    // The results for both permissions are combined, so the callback runs once,
                    // after the last result is emitted.
                    final int[] pending = {2};
                    // Location counts as granted if either fine or coarse access is allowed; e.g.
                    // fine denied and coarse granted gives true once the second result arrives.
                    final boolean[] anyGranted = {false};
                    // Rationale is likewise set if either result asks for it.
                    final boolean[] anyRationale = {false};
                    new PermissionRequester(activity).requestEach("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").subscribe(permission -> {
                        anyGranted[0] |= permission.granted;
                        anyRationale[0] |= permission.shouldShowRequestPermissionRationale;
                        // Counts down from 2: the first result returns early, and the second,
                        // which brings pending to 0, decides the outcome.
                        if (--pending[0] > 0) {
                            return;
                        }
                        if (anyGranted[0]) {
                            if (callback != null) {
                                callback.onPermissionGranted(true);
                            }
                        } else {
                            // Denied with rationale: the user refused but can be asked again, so
                            // only a toast is shown.
                            if (anyRationale[0]) {
                                if (callback != null) {
                                    callback.onPermissionGranted(false);
                                }
                                ToastUtil.s("需要授权位置权限以开启位置，以正常使用示例应用功能");
                            } else {
                                // Denied without rationale, which Android also reports after a
                                // permanent refusal: the key is stored as true before false is
                                // reported.
                                SharedPrefs.putBoolean("requestLocationPermission_shouldShowRequestPermissionRationale", true);
                                if (callback != null) {
                                    callback.onPermissionGranted(false);
                                }
                                ToastUtil.s("需要授权位置权限以开启位置，以正常使用示例应用功能");
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onPermissionGranted(false);
                    }
                }
            } catch (Exception e) {
                // An exception during setup, such as the activity cast, reports false instead of
                // propagating.
                if (callback != null) {
                    callback.onPermissionGranted(false);
                }
            }
        }
    }

    /**
     * 请求音频权限
     */
    public static void requestAudioPermission(Context context, @NonNull PermissionCallback callback) {
        // Follows the location flow, but for a single RECORD_AUDIO request, so each emitted result
        // decides directly without counting.
        boolean isGranted = PermissionChecker.hasRecordAudioPermission();
        if (isGranted) {
            if (callback != null) {
                callback.onPermissionGranted(isGranted);
            }
            return;
        } else {
            try {
                if (null == context) {
                    if (callback != null) {
                        callback.onPermissionGranted(false);
                    }
                    ToastUtil.s("在设置-应用-示例应用-权限中开启麦克风权限，以正常使用示例应用功能");
                    return;
                }
                FragmentActivity activity = (FragmentActivity) AppManager.getAppManager().topActivity();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    new PermissionRequester(activity).requestEach("android.permission.RECORD_AUDIO").subscribe(permission -> {
                        // A null result skips both checks and is handled like a denial without
                        // rationale.
                        if (permission != null && permission.granted) {
                            if (callback != null) {
                                callback.onPermissionGranted(true);
                            }
                        } else if (permission != null && permission.shouldShowRequestPermissionRationale) {
                            if (callback != null) {
                                callback.onPermissionGranted(false);
                            }
                            ToastUtil.s("需要授权录音权限以开启麦克风，以正常使用示例应用功能");
                        } else {
                            // Unlike the location flow, a denial without rationale also opens the
                            // settings dialog through showAudioPermissionTip, using the passed
                            // context.
                            SharedPrefs.putBoolean("requestAudioPermission_shouldShowRequestPermissionRationale", true);
                            if (callback != null) {
                                callback.onPermissionGranted(false);
                            }
                            PermissionDialogHelper.showAudioPermissionTip(context);
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onPermissionGranted(false);
                    }
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onPermissionGranted(false);
                }
            }
        }
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(PermissionCallback callback, String... permissions) {
        // The prompt is skipped only when every listed permission is already held.
        boolean isGranted = PermissionChecker.checkAllGrantedInAppContext(permissions);
        if (isGranted) {
            if (callback != null) {
                callback.onPermissionGranted(isGranted);
            }
        } else {
            FragmentActivity activity = (FragmentActivity) AppManager.getAppManager().topActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // The request emits a boolean that is logged and then passed straight to the
                // callback.
                new PermissionRequester(activity).request(permissions)
                        .subscribe(granted -> {
                            LogUtils.e("\nrequestAppPermission=====subscribe=>" + permissions.toString()
                                    + "====hasPer==" + granted);
                            if (callback != null) {
                                callback.onPermissionGranted(granted);
                            }
                        });
            } else {
                // With no usable activity, nothing is requested and false is reported.
                if (callback != null) {
                    callback.onPermissionGranted(false);
                }
            }
        }
    }
}
