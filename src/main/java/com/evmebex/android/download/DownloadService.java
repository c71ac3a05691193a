/*
 * Queues download requests sent as start intents, keyed by their source URL, and passes each one
 * to the shared DownloadManager while posting progress notifications. onStartCommand turns the URL
 * into a file name and save path, records a DownloadFileBean and calls resumeDownloads. For each
 * queued task, resumeDownloads either checks an existing file's MD5 on an IO thread or starts the
 * transfer. When a transfer completes, the file is measured and checked again: if the check passes
 * and the file parses as an APK, the installer is launched, and if it fails the file is deleted. A
 * connectivity receiver resumes queued tasks when the network returns and cancels every transfer
 * when it drops; checkFileLength writes the shared fileLength field that later steps read.
 */
package com.evmebex.android.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.evmebex.android.bean.DownloadFileBean;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.update.UpdateDownloadRequest;
import com.evmebex.update_download_lib.R;

import app.chat.support.ApkInstaller;
import app.update.DownloadManager;
import app.update.FileUriHelper;
import app.update.download.DownloadListener;
import app.velnedor.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadService extends Service {
    /**
     * False until the receiver has handled its first broadcast after registration; the receiver
     * ignores that delivery and sets this flag, and onDestroy clears it again.
     */
    public boolean isCreateDone;
    public ConnectivityReceiver connectivityReceiver;
    public NotificationManager notificationManager;
    /**
     * Pending tasks keyed by the download URL (the "filepath" extra), not by the local save path;
     * an entry leaves on completion, on a verified existing file, or on an out-of-memory failure.
     */
    public Map<String, DownloadFileBean> downloadTasks;
    /**
     * Length from the most recent checkFileLength call, 0 when no file existed; shared by every
     * task and copied into a bean just before its transfer starts.
     */
    public long fileLength;

    public DownloadService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind and can only drive the service through start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        // Cleared before registering so that the receiver skips the broadcast it gets right after
        // registerReceiver.
        isCreateDone = false;
        downloadTasks = new HashMap<>();
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        if (getDownloadTasks() != null) {
            // Queued tasks are dropped along with the map.
            setDownloadTasks(null);
        }

        if (logObserver != null) {
            logObserver.dispose();
            logObserver = null;
        }

        isCreateDone = false;

        LogUtils.e(LOG_TAG, "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null == intent) return START_NOT_STICKY;
        String filePath = intent.getStringExtra("filepath");
        String fileMd5 = intent.getStringExtra("md5");
        // Counted before the new task is added, so up to three tasks fit: with 0, 1 or 2 entries
        // the request proceeds, and at 3 it is refused. The same count becomes the notification
        // id, so the first task posts under id 0 and the second under id 1.
        int size = getDownloadTasks().size();
        if (size > 2) {
            Toast.makeText(this, R.string.download_task_limit, Toast.LENGTH_SHORT).show();
            return START_NOT_STICKY;
        }
        if (StringUtils.isEmpty(filePath)) {
            Toast.makeText(this, R.string.download_error, Toast.LENGTH_SHORT).show();
            return START_NOT_STICKY;
        }

        //文件名称
        String fileName = parseFileName(filePath);
        //存储路径
        String saveFilePath = buildFilePath(fileName);
        // Built even when the URL is already queued; in that case it is thrown away at the
        // containsKey check.
        DownloadFileBean fileBean = new DownloadFileBean();
        fileBean.setFilePath(saveFilePath);
        fileBean.setFileName(fileName);
        fileBean.setNotifyId(size);
        fileBean.setDownloadURL(filePath);
        // Fixed at queue time so every later progress update shows the same timestamp.
        fileBean.setNotifyTime(System.currentTimeMillis());
        fileBean.setMd5(fileMd5);

        // An existing entry for the same URL is kept, so a repeated request only re-runs
        // resumeDownloads.
        if (!getDownloadTasks().containsKey(filePath)) {
            getDownloadTasks().put(filePath, fileBean);
        }

        // Resumes every queued task, not just the new one; downloadFile skips any URL that
        // DownloadManager reports as already downloading.
        resumeDownloads();

        return START_NOT_STICKY;
    }

    public final String parseFileName(String filePath) {
        if (StringUtils.isEmpty(filePath)) return "unknow";
        int len = filePath.length();
        String lastFileName;
        // The endsWith test keeps "a/b?name=" out of this branch; it falls through to the slash
        // branch and becomes "b?name=".
        if (filePath.contains("name=") && !filePath.endsWith("name=")) {
            lastFileName = filePath.substring(filePath.indexOf("name=") + 5, len);
        } else if (filePath.contains("/")) {
            lastFileName = filePath.substring(filePath.lastIndexOf("/") + 1, len);
        } else if (len >= 10) {
            lastFileName = filePath.substring(len - 10, len);
        } else {
            lastFileName = filePath;
        }
        return lastPathSegment(lastFileName);
    }

    /**
     * Keeps only the text after the last '/' or '\\', so a name like "../x.apk" from the name=
     * branch becomes "x.apk". lastIndexOf returns -1 when neither separator is present, and
     * substring(0) then keeps the whole name. Empty, "." and ".." map to "unknow".
     */
    private static String lastPathSegment(String name) {
        int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String segment = name.substring(sep + 1);
        if (segment.isEmpty() || ".".equals(segment) || "..".equals(segment)) {
            return "unknow";
        }
        return segment;
    }

    public final String buildFilePath(String fileName) {
        // Plain concatenation; no separator is added between the base directory and the name.
        return FileUriHelper.getBaseDir(this) + fileName;
    }

    /**
     * 重试下载
     */
    public final void resumeDownloads() {
        // Each task goes through checkAndDownload, which chooses between verifying a file already
        // on disk and starting a transfer.
        for (String key : getDownloadTasks().keySet()) {
            DownloadFileBean fileBean = getDownloadTasks().get(key);
            checkAndDownload(fileBean);
        }
    }

    /**
     * A non-empty file at the save path is hashed off the main thread. A match with a non-empty
     * expected MD5 counts as finished: it posts a 100% notification, installs the file if it is an
     * APK and drops the task. With no expected MD5, checkMd5 reports true, but the
     * isEmptyOrNullStr test rejects it, so the file is downloaded again.
     */
    public final void checkAndDownload(final DownloadFileBean fileBean) {
        if (null == fileBean) return;
        final String downloadURL = fileBean.getDownloadURL();
        final String fileMd5 = fileBean.getMd5();
        final String filePath = fileBean.getFilePath();
        // Order matters here: checkFileLength has to set fileLength before the > 0 test reads it.
        if (checkFileLength(filePath) && fileLength > 0) {
            LogUtils.e(LOG_TAG, "checkAndDownLoad==fileLength:" + fileLength);
            checkMd5Async(fileMd5, filePath, new CheckCallback() {
                @Override
                public void onResult(boolean flag) {
                    if (flag && !StringUtils.isEmptyOrNullStr(fileMd5)) {
                        showNotification(getString(R.string.download_complete), fileBean.getFileName(), 100, fileBean.getNotifyId(), filePath, fileBean.getNotifyTime());
                        if (checkApk(filePath)) {
                            installApk(filePath);
                            if (null != getNotificationManager(DownloadService.this)) {
                                getNotificationManager(DownloadService.this).cancel(LOG_TAG, fileBean.getNotifyId());
                            }
                        }

                        removeTask(downloadURL);
                        DownloadManager.getInstance().removeRequest(downloadURL);
                    } else {
                        // Measured again because other tasks may have changed the shared
                        // fileLength while the hash ran on the IO thread; downloadFile copies that
                        // value into the bean.
                        checkFileLength(filePath);
                        downloadFile(downloadURL);
                    }
                }
            });
        } else {
            // No file, or an empty one; fileLength is 0 at this point.
            downloadFile(downloadURL);
        }
    }

    /**
     * Does nothing when the map is null or empty, or when the URL is not a key.
     */
    public void removeTask(String downLoadURL) {
        if (downloadTasks != null && !downloadTasks.isEmpty()) {
            if (downloadTasks.containsKey(downLoadURL)) {
                downloadTasks.remove(downLoadURL);
            }
        }
    }

    public Map<String, DownloadFileBean> getDownloadTasks() {
        return downloadTasks;
    }

    public void setDownloadTasks(Map<String, DownloadFileBean> downloadTasks) {
        this.downloadTasks = downloadTasks;
    }

    /**
     * Starts a transfer only when the network is up, the URL is still queued, and DownloadManager
     * is not already handling it; the listener routes results back into this service.
     */
    public final void downloadFile(String downloadURL) {
        LogUtils.e(LOG_TAG, "downLoadFile==downloadUrl: " + downloadURL);
        if (!NetworkUtil.isNetworkAvailable(AppMaster.getInstance().getAppContext())) {
            Toast.makeText(DownloadService.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            return;
        }

        final DownloadFileBean fileBean = getDownloadTasks().get(downloadURL);
        if (null == fileBean) return;
        boolean isDownLoading = DownloadManager.getInstance().isDownloading(fileBean.getDownloadURL());

        LogUtils.e(LOG_TAG, "downLoadFile==isDownLoading: " + isDownLoading);
        if (isDownLoading) {
            return;
        }
        // Hands over the length from the latest checkFileLength call, which is 0 when no file
        // existed.
        fileBean.setFileLength(fileLength);
        DownloadManager.getInstance().download(this, fileBean, new DownloadListener() {
            @Override
            public void onComplete(int completeSize, DownloadFileBean fileBean) {
                downloadComplete(completeSize, fileBean);
            }

            @Override
            public void onProgress(int completeSize, DownloadFileBean fileBean) {
                // showNotification measures completeSize against a maximum of 100, so only values
                // from 1 to 99 draw a bar.
                showNotification(getString(R.string.downloading), fileBean.getFileName(), completeSize, fileBean.getNotifyId(), fileBean.getFilePath(), fileBean.getNotifyTime());
            }

            @Override
            public void onStarted() {
                Toast.makeText(getApplication(), getString(R.string.download_started), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(UpdateDownloadRequest.FailureCode failureCode, DownloadFileBean fileBean) {
                LogUtils.e(LOG_TAG, "onFailure==:" + failureCode.toString());
                // Only an out-of-memory failure drops the task. Any other failure leaves it
                // queued, so a later resumeDownloads, for example on reconnect, tries it again.
                if (failureCode.equals(UpdateDownloadRequest.FailureCode.MemoryOut)) {
                    Toast.makeText(DownloadService.this, R.string.download_out_of_memory, Toast.LENGTH_SHORT).show();
                    removeTask(fileBean.getDownloadURL());
                    DownloadManager.getInstance().removeRequest(fileBean.getDownloadURL());
                    if (null != getNotificationManager(DownloadService.this)) {
                        getNotificationManager(DownloadService.this).cancel(LOG_TAG, fileBean.getNotifyId());
                    }
                } else if (!NetworkUtil.isNetworkAvailable(AppMaster.getInstance().getAppContext())){
                    Toast.makeText(DownloadService.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(DownloadService.this, R.string.download_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Drops the task before verifying, so a file that fails the check is not retried
     * automatically. A missing or empty file only has its notification cancelled; a non-empty one
     * is hashed, then either installed or deleted with an error toast.
     */
    public final void downloadComplete(int completeSize, DownloadFileBean fileBean) {
        LogUtils.e(LOG_TAG, "downloadComplete==completeSize:" + completeSize);
        String downloadURL = fileBean.getDownloadURL();
        final String filePath = fileBean.getFilePath();
        String fileMd5 = fileBean.getMd5();
        removeTask(downloadURL);
        DownloadManager.getInstance().removeRequest(downloadURL);
        LogUtils.e(LOG_TAG, "downloadComplete==fileLength:" + fileLength + "\nfilePath:" + filePath);
        if (checkFileLength(filePath) && fileLength > 0) {
            LogUtils.e(LOG_TAG, "downloadComplete==fileLength:" + fileLength);
            // Holds the non-final parameter in a final local so the anonymous callback can capture
            // it.
            final DownloadFileBean finalFileBean = fileBean;
            checkMd5Async(fileMd5, filePath, new CheckCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        showNotification(getString(R.string.download_complete), finalFileBean.getFileName(), 100, finalFileBean.getNotifyId(), filePath, finalFileBean.getNotifyTime());
                        if (checkApk(filePath)) {
                            installApk(filePath);
                            if (null != getNotificationManager(DownloadService.this)) {
                                getNotificationManager(DownloadService.this).cancel(LOG_TAG, finalFileBean.getNotifyId());
                            }
                        }
                    } else {
                        deleteDownloadedFile(filePath);
                        Toast.makeText(DownloadService.this, R.string.download_md5_error, Toast.LENGTH_SHORT).show();
                        if (null != getNotificationManager(DownloadService.this)) {
                            getNotificationManager(DownloadService.this).cancel(LOG_TAG, finalFileBean.getNotifyId());
                        }
                        startLogObserver();
                    }
                }
            });
        } else {
            // The field stays null until the first showNotification, hence the guard.
            if (null != notificationManager) {
                notificationManager.cancel(LOG_TAG, fileBean.getNotifyId());
            }
        }
    }

    /**
     * Also used as the notification tag, so notify and cancel find a notification by this tag plus
     * its notifyId.
     */
    private static final String LOG_TAG = "UpdateService";
    public DownloadLogObserver logObserver;

    /**
     * Creates the observer on first use, then disposes any subscription it holds.
     */
    public final void startLogObserver() {
        if (null == logObserver)
            logObserver = new DownloadLogObserver();
        logObserver.dispose();
    }

    /**
     * completeIndex from 1 to 99 shows a determinate bar; 0 or 100 and above show none. Reusing a
     * notifyId replaces that task's existing notification.
     */
    public final void showNotification(String ticker, String title, int completeIndex, int notifyId, String filePath, long notifyTime) {
        if (null == notificationManager)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the "download" id given to the builder below, since on API 26 and later a
            // notification on an unregistered channel is not shown.
            NotificationChannel mChannel = new NotificationChannel("download", "download", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "download");
        builder.setSmallIcon(android.R.drawable.stat_sys_download);
        builder.setLargeIcon(BitmapFactory.decodeResource(
                getResources(), R.drawable.ic_notification));

        builder.setContentTitle(title);
        // For example, 45 draws a bar at 45 of 100, while 0 and 100 clear the bar.
        if (completeIndex > 0 && completeIndex < 100)
            builder.setProgress(100, completeIndex, false);
        else
            builder.setProgress(0, 0, false);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setWhen(notifyTime);
        builder.setTicker(ticker);
        PendingIntent contentIntent;
        // At 100 or more, tapping opens the installer if the file is an APK; below that, the
        // PendingIntent wraps an empty Intent.
        if (completeIndex >= 100) {
            contentIntent = getContentIntent(filePath);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(contentIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "download",
                    ResUtil.getString(R.string.notification_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // 禁止铃声
            channel.setSound(null, null);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (null != notificationManager) {
            notificationManager.notify(LOG_TAG, notifyId, builder.build());
        }
    }

    /**
     * 检测安装包是否合法
     */
    public final boolean checkApk(String filePath) {
        String filePathLog = "checkAPK==filePath==" + filePath;
        PackageManager pm = getPackageManager();
        boolean isAPk = true;
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        String infoLog = "checkAPK==info==" + info;
        if (info == null) {
            isAPk = false;
        }
        String isApkLog = "checkAPK==isAPk==" + isAPk;
        return isAPk;
    }

    /**
     * Reads the field without creating it, so the result is null before the first
     * showNotification; callers check for that.
     */
    private static NotificationManager getNotificationManager(DownloadService service) {
        return service.notificationManager;
    }

    /**
     * For a parsable APK, builds an ACTION_VIEW intent carrying the package-archive MIME type and
     * a URI from FileUriHelper. On API 24 and later it adds a read grant so the installer can open
     * that URI. Any other file gets an empty Intent.
     */
    public final PendingIntent getContentIntent(String filePath) {
        LogUtils.e(LOG_TAG, "getContentIntent: --filePath-----" + filePath);
        Intent intent = new Intent();
        if (this.checkApk(filePath)) {
            File file = new File(filePath);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标文件临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            Uri apkUri = FileUriHelper.getUri(this, file);
            LogUtils.e(LOG_TAG, "getContentIntent: ----apkUri---" + apkUri);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Writes the shared fileLength and returns whether the file exists. An existing empty file
     * returns true with length 0, which is why callers also test fileLength > 0.
     */
    public final boolean checkFileLength(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            fileLength = file.length();
            return true;
        } else {
            fileLength = 0;
            return false;
        }
    }

    /**
     * Returns without a message when install permission is missing; any exception while launching
     * is logged and shown as a download error.
     */
    public final void installApk(String filePath) {
        LogUtils.e(LOG_TAG, "installApk: ----filePath---" + filePath);
        try {
            Intent intent = null;
            File file = new File(filePath);
            intent = new Intent(Intent.ACTION_VIEW);
            // A Service context has no task of its own, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标文件临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            if (!ApkInstaller.checkInstallPermission(getApplicationContext())) {
                return;
            }
            Uri apkUri = FileUriHelper.getUri(this, file);
            LogUtils.e(LOG_TAG, "installApk: ----apkUri---" + apkUri);

            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            FileUtils.getMIMEType(filePath);
            startActivity(intent);

        } catch (Exception e) {
            LogUtils.e(LOG_TAG, "installApk: failed " + e);
            Toast.makeText(DownloadService.this, R.string.download_error, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * True only when the file existed and the delete succeeded.
     */
    public final boolean deleteDownloadedFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Inner class, so it reads isCreateDone and calls resumeDownloads on the enclosing service.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e(LOG_TAG, "onReceive==isCreateDone:" + isCreateDone + "==intent.getActionFacotry()==" + intent.getAction());
            // 注册后收到的第一次广播不处理
            if (!isCreateDone) {
                isCreateDone = true;
                return;
            }

            // When the network is up, every queued task resumes. When it is down, all transfers
            // are cancelled but the map is kept, so they resume on the next reconnect.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (NetworkUtil.isNetworkAvailable(AppMaster.getInstance().getAppContext())) {
                    resumeDownloads();
				} else {
					DownloadManager.getInstance().cancelAll();
				}
            }
        }
    }

    /**
     * Hashes on the io scheduler and delivers the result on the main thread. If checkMd5 throws,
     * onError receives it and the callback is never called.
     */
    public final void checkMd5Async(final String md5, final String filePath, final CheckCallback callBack) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean b = checkMd5(md5, filePath);
                e.onNext(b);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean flag) {
                        LogUtils.e(LOG_TAG, "asCheckMd5==flag==" + flag + "==callBack:" + callBack);
                        // A null callback is allowed; the result is then only logged.
                        if (null != callBack) {
                            callBack.onResult(flag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A missing file gives false, and an empty expected MD5 gives true without hashing. The
     * comparison ignores case, so "AB12" matches "ab12", and an empty computed hash gives false.
     */
    public final boolean checkMd5(String md5, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) return false;
        if (StringUtils.isEmptyOrNullStr(md5)) return true;
        String fileMd5 = StringUtils.getMD5(file);
        LogUtils.e(LOG_TAG, "checkMd5==fileMd5:" + fileMd5 + "==md5==" + md5);
        if (StringUtils.isEmptyOrNullStr(fileMd5)) {
            return false;
        }

        if (fileMd5.toLowerCase().equals(md5.toLowerCase())) {
            return true;
        }

        return false;
    }

    /**
     * Called on the main thread by checkMd5Async.
     */
    public interface CheckCallback {
        void onResult(boolean flag);
    }

    /**
     * Keeps the Disposable from onSubscribe so that dispose() can cancel that subscription later.
     */
    public class DownloadLogObserver implements Observer<Object> {
        public Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(Object s) {
            LogUtils.e(LOG_TAG, "DownloadLogObserver: success");
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e(LOG_TAG, "DownloadLogObserver: error");
        }

        @Override
        public void onComplete() {

        }

        /**
         * Safe to call repeatedly; it acts only once onSubscribe has stored a disposable that is
         * not yet disposed.
         */
        public void dispose() {
            if (null != disposable) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }
}
