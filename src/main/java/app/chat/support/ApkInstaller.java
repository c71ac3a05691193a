/*
 * Opens the system package installer for an APK file on disk and works out where downloaded APKs
 * are kept. installApk stops quietly if the file is missing or install permission is lacking, then
 * turns the file into a URI through getApkUri and starts the installer activity. getApkDir and
 * buildApkName together give the path that isApkDownloaded checks for: an "apk" folder under the
 * app files directory plus a name built from the given string and the build channel.
 */
package app.chat.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.FileUtils;

import app.config2.StoragePaths;
import app.update.DownloadManager;
import app.update.FileUriHelper;

import java.io.File;

public class ApkInstaller {


    /**
     * 安装 apk 文件
     *
     * @param context
     * @param apk_path
     */
    public static void installApk(Context context, String apk_path) {
        // Any exception thrown while building or starting the intent, including one from
        // FileProvider, is caught here and the method simply returns.
        try {
            File apkFile = new File(apk_path);
            if (!apkFile.exists()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The caller's context may not be an Activity, and starting an activity from a
            // non-Activity context needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7 the data is a content URI, so the installer must be granted read
                // access to it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            //负责检查权限
            if (!checkInstallPermission(context)) {
                return;
            }
            Uri uri = getApkUri(context, apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            String type = FileUtils.getMIMEType(apk_path);
            context.startActivity(intent);
        } catch (Exception ex) {
            String s = "Exception    " + ex;
        }
    }


    /**
     * 判断是否已经有安装包了
     *
     * @param context
     * @param apk_origin_path
     * @return
     */
    public static boolean isApkDownloaded(Context context, String apk_origin_path) {
        final String apkName = buildApkName(apk_origin_path);
        // getApkDir also creates the folder when it is missing, so this check has that side
        // effect.
        final String apkDir = getApkDir(context);
        // getApkDir ends with a separator, so the name is appended directly; for "game" and
        // channel "ch1" the path ends in "apk/game_ch1.apk".
        final String apkPath = apkDir + apkName;

        File file = new File(apkPath);
        return file.exists();
    }

    /**
     * 直接跳转到应用未知来源的设置页面
     *
     * @param context
     */
    public static void openUnknownSourceSettings(Context context) {
        Intent intent_ = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent_.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_);
    }

    /**
     * 安装权限检测
     *
     * @param context
     * @return
     */
    public static boolean checkInstallPermission(Context context) {
        //android8.0新特性适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //兼容8.0
            final boolean haveInstallPermission = FileUriHelper.hasInstallPermission(context);
            if (!haveInstallPermission) {
                // The settings intent carries FLAG_ACTIVITY_NEW_TASK, so any Context can be used
                // here.
                openUnknownSourceSettings(context);
                return false;
            } else {
                return haveInstallPermission;
            }
        }
        // Below Android 8 there is no per-app install permission to check, so true is returned.
        return true;
    }

    /**
     * 判断apk是否有效
     *
     * @param apk_url
     * @return
     */
    public static boolean isApkValid(String apk_url) {
        if (TextUtils.isEmpty(apk_url)) return false;
        // True only while DownloadManager reports this URL as downloading; a null or empty URL
        // gives false.
        return DownloadManager.getInstance().isDownloading(apk_url);
    }

    public static Uri getApkUri(Context context, File apkFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the application id plus ".file" and must match a FileProvider
            // declared for the app whose paths cover apkFile; otherwise getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, AppMaster.getInstance().getApplicationId() + ".file", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        return uri;
    }


    public static String getApkDir(Context context) {
        final String apkDir = StoragePaths.getAppFilesDirPath(context) + "apk" + File.separator;
        File dirFile = new File(apkDir);
        if (!dirFile.exists()) {
            // mkdir creates only the last folder, so the app files directory must already exist.
            dirFile.mkdir();
        }
        return apkDir;
    }

    public static String buildApkName(String apk_url) {
        final String channel = AppMaster.getInstance().getChannel();
        // The channel suffix means an APK saved under one channel is not found under another.
        String apk_name = apk_url + "_" + channel + ".apk";
        return apk_name;
    }
}
