/*
 * Downloads VIP resource files into the directory given by ChatRoomResourceManager, storing each
 * under the MD5 of its URL. downloadGiftQueue queues the files one after another on the shared
 * listener, which only logs. Readers find a file later by calling getCachePath with the same URL,
 * since that is the mapping from URL to local file.
 */
package app.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.StringUtils;

import app.asset.ChatRoomResourceManager;


import java.util.ArrayList;
import java.util.List;

/**
 * VIP资源下载
 */

public class VipResourceDownloader {

    public static VipResourceDownloader instance;

    /**
     * Created on first use, with a second check under the class lock so concurrent first calls
     * make one instance.
     */
    public static VipResourceDownloader getInstance() {
        if (null == instance) {
            synchronized (VipResourceDownloader.class) {
                if (null == instance) {
                    instance = new VipResourceDownloader();
                }
            }
        }
        return instance;
    }


    /**
     * Shared listener that only logs and, on completion, calls FileDownloader.getImpl().unBindServiceIfIdle(). Callers get no notice
     * and must find files through getCachePath.
     */
    public final FileDownloadListener listener = new FileDownloadListener() {

        @Override
        public void pending(BaseDownloadTask task, int blockIndex, int increaseBytes) {
        }


        @Override
        public void connected(BaseDownloadTask task, String url, boolean isFromBeginning, int totalOffset, int totalBytes) {
            Object tag = task.getTag();
            if (null != tag && tag instanceof String) {
                LogUtils.e("VipResource下载管理", "=====》" + tag + "=======>totalBytes: 下载 " + totalBytes);
            }
        }

        @Override
        public void paused(BaseDownloadTask task, int totalOffset, int totalBytes) {
        }

        @Override
        public void progress(BaseDownloadTask task, int totalOffset, int totalBytes) {
        }

        @Override
        public void completed(BaseDownloadTask task) {
            Object tag = task.getTag();
            if (null != tag && tag instanceof String) {
                LogUtils.e("VipResource下载管理", "====completed: 下载 " + tag + " 成功~");
            }
            FileDownloader.getImpl().unBindServiceIfIdle();
        }

        @Override
        public void error(BaseDownloadTask task, Throwable t) {
            LogUtils.e("VipResource下载管理", "error: 下载" + task.getTag() + "失败~");
        }


        @Override
        public void retry(BaseDownloadTask task, Throwable t, int totalOffset, int totalBytes) {
        }

        @Override
        public void warn(BaseDownloadTask task) {
        }
    };


    //存储到本地的文件名称 用url的md5作为本地文件名
    public static String getCachePath(String url) {
        // Creates the VIP directory on first use so the downloader can write into it. The hash is
        // appended directly to the directory string with no separator added, so the same URL
        // always maps to the same file.
        String path = ChatRoomResourceManager.getVipDir();
        if (!FileUtils.isFileExists(path)) {
            FileUtils.mkDirs(path);
        }
        return path + Md5Util.md5(url);
    }

    /**
     * VIP 资源下载
     *
     * @param giftUrlList 资源Url集合
     */
    public  void downloadGiftQueue( List<String> giftUrlList) {
        // A null or empty list returns before a queue is made; null or empty entries inside the
        // list are skipped in the loop below.
        if (giftUrlList == null || giftUrlList.size() == 0) return;

        FileDownloadQueueSet downloadContext = new FileDownloadQueueSet(listener);
        BaseDownloadTask task;
        BaseDownloadTask builder;
        List<BaseDownloadTask> taskList = new ArrayList<>();

        for (String url : giftUrlList) {
            if (!StringUtils.isEmptyOrNullStr(url)) {
                // getCachePath runs once per URL, so each iteration also checks that the directory
                // exists.
                String giftPath = getCachePath(url);
                builder = FileDownloader.getImpl().create(url).setPath(giftPath).setTag(url);
                task = builder;
                taskList.add(task);
            }
        }
        // Progress callbacks are off and there is one automatic retry; tasks run sequentially, and
        // only log lines report the outcome.
        downloadContext.disableCallbackProgressTimes();
        downloadContext.setAutoRetryTimes(1);
        downloadContext.downloadSequentially(taskList);
        downloadContext.start();
        LogUtils.e("VipResource下载管理--------》downloadGiftQueue=======start===》" + taskList.size());

    }
}
