/*
 * Keeps one download task per URL and runs each task on a shared cached thread pool, reached
 * through a shared instance. download starts a new task unless the task registered for that URL is
 * still running, creating the target directory and file first. isDownloading and removeRequest
 * look up the same map. cancelAll flags every task to stop and then empties the map.
 */
package app.update;

import android.content.Context;

import com.evmebex.android.bean.DownloadFileBean;
import com.evmebex.android.update.UpdateDownloadRequest;

import app.update.download.DownloadListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 已经废弃，UpdateDownloadRequest
 *
 */
@Deprecated
public class DownloadManager {
    /**
     * Eagerly created instance returned by getInstance; the public constructor still allows other
     * instances, each with its own pool and map.
     */
    public static DownloadManager INSTANCE = new DownloadManager();
    public ThreadPoolExecutor executor;

    /**
     * Keyed by download URL; a finished task stays here until removeRequest or cancelAll, or until
     * the next download call for that URL replaces it.
     */
    public Map<String, UpdateDownloadRequest> downloadRequests;

    public DownloadManager() {
        // A cached pool creates threads on demand and reuses idle ones, so each submitted task can
        // start at once.
        executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        downloadRequests = new HashMap<>();
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(Context context, DownloadFileBean downloadInfo, final DownloadListener listener) {
        final String downloadURL = downloadInfo.getDownloadURL();
        // A running task for the same URL makes the call a no-op; a stopped or null entry is
        // replaced by a new task.
        if (downloadRequests.containsKey(downloadURL)) {
            UpdateDownloadRequest task = downloadRequests.get(downloadURL);
            if (task != null && task.isRunning()) {
                return;
            } else {
                // Directory and empty target file are created before the task is submitted.
                prepareFile(downloadInfo.getFilePath());
                task = new UpdateDownloadRequest(downloadInfo, listener);
                executor.submit(task);
                downloadRequests.put(downloadURL, task);
            }
        } else {
            prepareFile(downloadInfo.getFilePath());
            UpdateDownloadRequest task = new UpdateDownloadRequest(downloadInfo, listener);
            executor.submit(task);
            downloadRequests.put(downloadURL, task);
        }
    }

    /**
     * 移除任务
     */
    public void removeRequest(final String downloadURL) {
        if (downloadRequests == null || downloadRequests.isEmpty()) return;
        if (downloadRequests.containsKey(downloadURL)) {
            downloadRequests.remove(downloadURL);
        }
    }

    /**
     * 是否正在下载
     */
    public boolean isDownloading(final String downloadURL) {
        if (downloadRequests == null) return false;
        if (downloadRequests.containsKey(downloadURL)) {
            UpdateDownloadRequest task = downloadRequests.get(downloadURL);
            if (task != null) {
                return task.isRunning();
            }
        }
        return false;
    }

    /**
     * 取消所有下载任务
     */
    public void cancelAll() {
        // Tasks are only flagged through setRunning(false), not interrupted; the map is then
        // cleared so later download calls start fresh.
        Set<String> sets = downloadRequests.keySet();
        for (String set : sets) {
            UpdateDownloadRequest task = downloadRequests.get(set);
            if (task != null) {
                task.setRunning(false);
            }
        }
        downloadRequests.clear();
    }

    public final void prepareFile(final String downloadURL) {
        // The argument is a file path: for /data/apk/a.apk the parent /data/apk/ is created with
        // mkdir, which makes only the last level, and then the empty file itself.
        File file = new File(downloadURL.substring(0, downloadURL.lastIndexOf("/") + 1));
        if (!file.exists()) {
            file.mkdir();
        }

        file = new File(downloadURL);

        if (!file.exists()) {
            try {
                // A creation failure is only printed; the caller still goes on to submit the task.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
