/*
 * Starts batches of file downloads through the FileDownloader library and reports results through
 * log lines and optional callbacks. Each download method builds a FileDownloadQueueSet around a
 * listener, turns every non-empty URL into a task tagged with that URL, allows one automatic
 * retry, then starts the queue. downloadSingle uses the shared listener field and reports nothing
 * back. downloadBatch forwards to downloadQueue, which hands each finished file path to a
 * callback. downloadWithProgress also sends percentages and a failure code. Completion handlers
 * ask FileDownloader to unbind its service when idle.
 */
package app.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadManager {


    public static DownloadManager instance;

    /**
     * Created on first use; the second null check under the class lock stops two threads racing on
     * first use from each creating an instance.
     */
    public static DownloadManager getInstance() {
        if (null == instance) {
            synchronized (DownloadManager.class) {
                if (null == instance) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }


    /**
     * Shared listener for downloadSingle. It only logs and, on completion, calls FileDownloader.getImpl().unBindServiceIfIdle(); no
     * caller callback is invoked.
     */
    public final FileDownloadListener listener = new FileDownloadListener() {

        @Override
        public void pending(BaseDownloadTask task, int blockIndex, int increaseBytes) {
        }


        @Override
        public void connected(BaseDownloadTask task, String url, boolean isFromBeginning, int totalOffset, int totalBytes) {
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
                LogUtils.d("DownloadUtils", "completed: 下载 " + tag + " 成功~");
            }
            FileDownloader.getImpl().unBindServiceIfIdle();
        }

        @Override
        public void error(BaseDownloadTask task, Throwable t) {
            LogUtils.d("DownloadUtils", "error: 下载" + task.getTag() + "失败~");

        }


        @Override
        public void retry(BaseDownloadTask task, Throwable t, int totalOffset, int totalBytes) {
        }

        @Override
        public void warn(BaseDownloadTask task) {
        }
    };

    /**
     * Queues at most one task. A null or empty URL leaves the list empty, and the queue is still
     * started with nothing to do. The directory argument becomes the task path as given, with no
     * file name appended, unlike downloadQueue.
     */
    public void downloadSingle(String downloadDir, String url) {
        FileDownloadQueueSet downloadContext = new FileDownloadQueueSet(listener);
        List<BaseDownloadTask> taskList = new ArrayList<>();
        if (!StringUtils.isEmptyOrNullStr(url)) {
            BaseDownloadTask builder = FileDownloader.getImpl().create(url).setPath(downloadDir).setTag(url);
            taskList.add(builder);
        }
        downloadContext.setAutoRetryTimes(1);
        downloadContext.downloadSequentially(taskList);
        downloadContext.start();
        LogUtils.e("下载管理--------》启动下载=======singleDownload===》" + taskList.size());

    }

    /**
     * Arrays.asList wraps the varargs array, so a call with no URLs reaches downloadQueue with an
     * empty list and returns at once.
     */
    public void downloadBatch(boolean prior, String downloadDir, Callback<String> callback, String... urls) {
        downloadQueue(prior, downloadDir, callback, Arrays.asList(urls));
    }

    /**
     * Downloads every non-empty URL into downloadDir, naming each file by FileUtils.getFileName of
     * its URL. If prior is true the tasks run together; otherwise they run one after another.
     * callback may be null and is called once per finished task; failures are only logged. A null
     * or empty list returns before any queue is made.
     */
    public void downloadQueue(boolean prior, String downloadDir, Callback<String> callback, List<String> urlList) {
        if (null == urlList || urlList.isEmpty()) {
            return;
        }
        // A new listener is made on each call, so the callback captured here serves only the tasks
        // of this queue, unlike the shared listener field.
        final FileDownloadListener queueListener = new FileDownloadListener() {
            @Override
            public void connected(BaseDownloadTask task, String url, boolean isFromBeginning, int totalOffset, int totalBytes) {
                Object tag = task.getTag();
                if (null != tag && tag instanceof String) {
                    LogUtils.e("DownloadUtils", "按队列下载礼物2222=====》" + tag + "=======>totalBytes: 下载 " + totalBytes);
                }
            }

            @Override
            public void pending(BaseDownloadTask task, int blockIndex, int increaseBytes) {

            }

            @Override
            public void paused(BaseDownloadTask task, int totalOffset, int totalBytes) {

            }


            @Override
            public void progress(BaseDownloadTask task, int currentOffset, int totalBytes) {
            }

            @Override
            public void completed(BaseDownloadTask task) {
                Object tag = task.getTag();
                if (null != tag && tag instanceof String) {
                    LogUtils.e("DownloadUtils", "completed: 下载 " + tag + " 成功~");
                }
                if (null != callback) {
                    // Receives the local file path, not the URL, of the task that just finished;
                    // with several URLs it fires once per file, in completion order.
                    callback.call(task.getPath());
                }
                // Asked after each completion so the download service can be released once it
                // becomes idle.
                FileDownloader.getImpl().unBindServiceIfIdle();
            }

            @Override
            public void error(BaseDownloadTask task, Throwable t) {
                LogUtils.e("DownloadUtils", "error: 下载" + task.getTag() + "失败~");
            }


            @Override
            public void retry(BaseDownloadTask task, Throwable t, int totalOffset, int totalBytes) {
            }

            @Override
            public void warn(BaseDownloadTask task) {

            }

        };

        FileDownloadQueueSet downloadContext = new FileDownloadQueueSet(queueListener);
        BaseDownloadTask task;
        BaseDownloadTask builder;
        List<BaseDownloadTask> taskList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            // Plain concatenation with no separator, so downloadDir must end with one:
            // "/files/gifts/" plus "a.webp" gives "/files/gifts/a.webp". Two URLs with the same
            // file name map to the same path.
            String path = downloadDir + FileUtils.getFileName(url);
            if (!StringUtils.isEmptyOrNullStr(url)) {
                builder = FileDownloader.getImpl().create(url).setPath(path).setTag(url);
                task = builder;
                taskList.add(task);
            }

        }
        downloadContext.setAutoRetryTimes(1);
        // Progress callbacks are switched off here, which is why the progress handler above is
        // empty; downloadWithProgress leaves them on.
        downloadContext.disableCallbackProgressTimes();
        if (prior) {
            downloadContext.downloadTogether(taskList);
        } else {
            downloadContext.downloadSequentially(taskList);
        }
        downloadContext.start();
        LogUtils.e("下载管理--------》启动下载=======start===》" + taskList.size());
    }

    /**
     * Queues like downloadQueue, but always sequentially and with progress callbacks on.
     * progressCallback receives the running task's percentage as a decimal string, or "-1000" when
     * a task fails. callback receives each finished file's path.
     */
    public void downloadWithProgress(String downloadDir, Callback<String> callback, Callback<String> progressCallback, List<String> urlList) {
        if (null == urlList || urlList.isEmpty()) {
            return;
        }
        final FileDownloadListener queueListener = new FileDownloadListener() {
            @Override
            public void connected(BaseDownloadTask task, String url, boolean isFromBeginning, int totalOffset, int totalBytes) {
                Object tag = task.getTag();
                if (null != tag && tag instanceof String) {
                    LogUtils.e("DownloadUtils", "按队列下载礼物333=====》" + tag + "=======>totalBytes: 下载 " + totalBytes);
                }
            }

            @Override
            public void pending(BaseDownloadTask task, int blockIndex, int increaseBytes) {

            }

            @Override
            public void paused(BaseDownloadTask task, int totalOffset, int totalBytes) {

            }

            @Override
            public void progress(BaseDownloadTask task, int currentOffset, int totalBytes) {
                Object tag = task.getTag();
                if (null != tag && tag instanceof String) {
                    LogUtils.e("DownloadUtils", "按队列下载礼物333==》" + tag + " progress: 下载 " + task.getSoFarBytes());
                }
                // An exception thrown by the caller's progress callback is caught and printed, so
                // it does not escape into the download library's callback.
                try {
                    // A total of zero or less means the size is not known, so no percentage is
                    // sent. Example: 512 of 2048 bytes gives 0.25, sent as "25". The int cast
                    // truncates, so 2047 of 2048 gives "99".
                    if (null != progressCallback && totalBytes > 0) {
                        float percent = currentOffset * 1.0f / totalBytes;
                        progressCallback.call((int) (100 * percent) + "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void completed(BaseDownloadTask task) {
                Object tag = task.getTag();
                if (null != tag && tag instanceof String) {
                    LogUtils.e("DownloadUtils", "completed: 下载 " + tag + " 成功~");
                }
                if (null != callback) {
                    callback.call(task.getPath());
                }
                FileDownloader.getImpl().unBindServiceIfIdle();
            }

            @Override
            public void error(BaseDownloadTask task, Throwable t) {
                LogUtils.e("DownloadUtils", "error: 下载" + task.getTag() + "失败~");
                if (null != progressCallback) {
                    // -1000 cannot be a percentage, so it marks a failed task on the same channel
                    // as the progress values.
                    progressCallback.call(-1000 + "");
                }
            }


            @Override
            public void retry(BaseDownloadTask task, Throwable t, int totalOffset, int totalBytes) {
            }

            @Override
            public void warn(BaseDownloadTask task) {
            }
        };

        FileDownloadQueueSet downloadContext = new FileDownloadQueueSet(queueListener);
        BaseDownloadTask task;
        BaseDownloadTask builder;
        List<BaseDownloadTask> taskList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            String path = downloadDir + FileUtils.getFileName(url);
            LogUtils.e("path=", downloadDir + "\n" + path + "\n" + url);
            if (!StringUtils.isEmptyOrNullStr(url)) {
                builder = FileDownloader.getImpl().create(url).setPath(path).setTag(url);
                task = builder;
                taskList.add(task);
            }

        }
        downloadContext.setAutoRetryTimes(1);
        downloadContext.downloadSequentially(taskList);
        downloadContext.start();
    }

}
