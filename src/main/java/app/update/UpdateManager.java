/*
 * Asks the server for a newer app version and acts on the reply. It may clear or record cached
 * update state, start a background APK download, show the update dialog, and broadcast the result
 * locally. checkUpdate cancels any pending request and builds an observer whose success callback
 * stores the reply in response, where showUpdateDialog reads it, then hands the observer to
 * UpdateModel. A single instance is reached through the static holder.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evmebex.android.bean.UpdateResponse;
import com.evmebex.android.download.DownloadService;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.update.UpdateVersionDialog;

import app.chat.support.ApkInstaller;
import app.im.http.UpdateModel;
import app.mvp.observer.QuietObserver;
import app.cache.MmkvHelper;

import java.io.File;
import java.util.Date;

public class UpdateManager {
    public UpdateVersionDialog update_dialog;
    public UpdateResponse response;
    /**
     * Pending check request; cancelRequest cancels it and sets it to null.
     */
    public QuietObserver requestTask;


    /**
     * INSTANCE is built when this holder class is first initialized, on the first getInstance
     * call.
     */
    public static final class InstanceHolder {
        public static final UpdateManager INSTANCE = new UpdateManager();

        public static UpdateManager getInstance() {
            return INSTANCE;
        }
    }

    public static UpdateManager getInstance(){
        return InstanceHolder.getInstance();
    }

    public void cancelRequest() {
        if (requestTask != null) {
            requestTask.cancel();
            requestTask = null;
        }
    }

    /***
     *  检测版本
     * @param isCheckClick 是否是点击检测
     */
    public void checkUpdate(final boolean isCheckClick) {
        // Cancels any earlier request before a fresh observer is built below.
        cancelRequest();
        if (requestTask == null) {
            // The observer gets a success callback and an error callback; an error only clears the
            // cache.
            requestTask = new QuietObserver<UpdateResponse>(null,
                    response -> {
                        this.response = response;

                        // The broadcast carries the reply's version name, or an empty string when
                        // the reply is null.
                        Intent intent = new Intent("SETTING_NEW_VERSION");
                        if(response == null){
                            intent.putExtra("UPDATE_INFO", "");
                            clearCache();
                        }else {
                            // An invalid reply removes the stored version name and the APK
                            // directory, yet UPDATE_INFO below still carries its version.
                            if (response.isValid()) {
                                String new_version = response.getNew_version();
                                String apkDir = ApkInstaller.getApkDir(AppMaster.getInstance().getAppContext());
                                MmkvHelper.saveString("new_version_name", new_version);
                                // Optional update: the APK is fetched ahead of time only when this
                                // version is not yet on disk and the network type is the one
                                // marked below.
                                if (response.getForce_update() == 0) {//非强制更新
                                    // 1: WiFi 网络
                                    if (!ApkInstaller.isApkDownloaded(AppMaster.getInstance().getAppContext(),response.getNew_version()) && DeviceUtils.getNetworkType(AppMaster.getInstance().getAppContext()) == 1) {
                                        startDownload(response.getApk_url() ,apkDir, new_version);
                                    }
                                    if(isCheckClick) {//检测按钮，直接显示更新提示
                                        showUpdateDialog();
                                    }else{
                                        // Automatic checks show the dialog at most once per day: a
                                        // stored yyyyMMdd string from an earlier day differs from
                                        // today's, so the dialog shows and today's string replaces
                                        // it.
                                        String show_day = MmkvHelper.getStringOrDefault("show_dialog_update", "");
                                        String today_date = DateUtil.date2yyyyMMdd(new Date());
                                        if (TextUtils.isEmpty(show_day) || !show_day.equals(DateUtil.date2yyyyMMdd(new Date()))) {//当天第一次启动显示更新对话框
                                            showUpdateDialog();
                                            MmkvHelper.saveString("show_dialog_update", today_date);
                                        }
                                    }
                                } else {//强制更新
                                    // Forced updates show the dialog on every check, ignoring the
                                    // daily rule.
                                    showUpdateDialog();
                                }
                            } else {
                                clearCache();
                            }
                            intent.putExtra("UPDATE_INFO", response.getNew_version());
                        }

                        // Sent on every successful callback, including a null reply.
                        LocalBroadcastManager.getInstance(AppMaster.getInstance().getAppContext()).sendBroadcast(intent);
                    },
                    throwable -> clearCache());
        } else {
            requestTask.cancel();
        }
        UpdateModel.getInstance().checkUpdate(requestTask);
    }
    /*********
     * 删除无效的缓存apk
     */
    public final void clearCache() {
        // Used for null, invalid and failed replies, so a stale APK and version name do not
        // linger.
        MmkvHelper.remove("new_version_name");
        FileUtils.deleteDir(ApkInstaller.getApkDir(AppMaster.getInstance().getAppContext()));
    }



    /***
     * 显示版本更新对话框
     */
    public void showUpdateDialog() {
        // A dialog already showing makes further calls no-ops.
        if (update_dialog != null && update_dialog.isShowing()) {
            return;
        }

        // Depends on the reply stored by checkUpdate; before any successful check this returns at
        // once.
        if (response == null || !response.isValid()) {
            return;
        }
        boolean isMustUpdate = response.getForce_update() == 1;//强制更新
        Activity activity = AppManager.getAppManager().topActivity();
        // Retries every 100 ms while topActivity is null and currentActivity is not; if both are
        // null, no dialog appears and no retry is scheduled.
        if (activity == null && AppManager.getAppManager().currentActivity() != null) {
            // the splash is leaving and the next screen is not up yet: the dialog waits for it
            UIHandler.get().postDelayed(this::showUpdateDialog, 100);
            return;
        }
        // A finishing activity gets no dialog and no retry.
        if (activity != null && !activity.isFinishing()) {
            UpdateVersionDialog.Builder builder = new UpdateVersionDialog.Builder(activity);
            builder.setResponse(response);
            builder.setCancelable(isMustUpdate);
            update_dialog = builder.build();
        }
    }

    /********
     * 开始下载更新apk
     */
    public void startDownload(String url, String appPath, String versionName) {
        // mkdir creates only the last directory level when it is missing.
        File file = new File(appPath);
        if (!file.exists()) {
            file.mkdir();
        }

        Context cctx = AppMaster.getInstance().getAppContext();
        // The URL is passed to DownloadService under the extra key filepath, and the service is
        // started with the application context.
        Intent intent = new Intent(cctx, DownloadService.class);
        intent.putExtra("filepath", url);
        AppMaster.getInstance().getAppContext().startService(intent);
    }
}
