package app.download;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;

import g.s.a.a_2;
import g.s.a.i;
import g.s.a.m_2;
import g.s.a.r_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds download tasks tagged with their URL. Empty URLs are skipped, yet the context is still
 * started with whatever list remains.
 */
public class DownloadManager {


    public static DownloadManager instance;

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


    public DownloadTask create(String url) {
        return new DownloadTask(url);
    }

    /** Stops the download that DownloadTask.start() returned this id for. */
    public void cancel(int downloadId) {
        r_2.g().pause(downloadId);
    }

    public void releaseIfIdle() {
        r_2.g().f();
    }

    /**
     * Shared listener for downloadSingle. It only logs and, on completion, calls r_2.g().f(); no
     * caller callback is invoked.
     */
    public final i listener = new i() {

        @Override
        public void a(a_2 task, int blockIndex, int increaseBytes) {
        }


        @Override
        public void a(a_2 task, String url, boolean isFromBeginning, int totalOffset, int totalBytes) {
        }

        @Override
        public void b(a_2 task, int totalOffset, int totalBytes) {
        }

        @Override
        public void c(a_2 task, int totalOffset, int totalBytes) {
        }

        @Override
        public void b(a_2 task) {
            Object tag = task.getTag();
            if (null != tag && tag instanceof String) {
                LogUtils.d("DownloadUtils", "completed: 下载 " + tag + " 成功~");
            }
            r_2.g().f();
        }

        @Override
        public void a(a_2 task, Throwable t) {
            LogUtils.d("DownloadUtils", "error: 下载" + task.getTag() + "失败~");

        }


        @Override
        public void a(a_2 task, Throwable t, int totalOffset, int totalBytes) {
        }

        @Override
        public void d(a_2 task) {
        }
    };

    /**
     * The target path is downloadDir itself, unlike the queue methods, which append the URL's file
     * name.
     */
    public void downloadSingle(String downloadDir, String url) {
        m_2 downloadContext = new m_2(listener);
        List<a_2> taskList = new ArrayList<>();
        // An empty url leaves taskList empty, but the context below is still started.
        if (!StringUtils.isEmptyOrNullStr(url)) {
            a_2 builder = r_2.g().a(url).b(downloadDir).setTag(url);
            taskList.add(builder);
        }
        downloadContext.a(1);
        downloadContext.b(taskList);
        downloadContext.b();
        LogUtils.e("下载管理--------》启动下载=======singleDownload===》" + taskList.size());

    }

    /**
     * Varargs form of downloadQueue. The array is wrapped as a fixed-size list.
     */
    public void downloadBatch(boolean prior, String downloadDir, Callback<String> callback, String... urls) {
        downloadQueue(prior, downloadDir, callback, Arrays.asList(urls));
    }

    public void downloadQueue(boolean prior, String downloadDir, Callback<String> callback, List<String> urlList) {
        // A null or empty list returns before any listener or context is created.
        if (null == urlList || urlList.isEmpty()) {
            return;
        }
        final i queueListener = new i() {
            @Override
            public void a(a_2 task, String url, boolean isFromBeginning, int totalOffset, int totalBytes) {
                Object tag = task.getTag();
                if (null != tag && tag instanceof String) {
                    LogUtils.e("DownloadUtils", "按队列下载礼物2222=====》" + tag + "=======>totalBytes: 下载 " + totalBytes);
                }
            }

            @Override
            public void a(a_2 task, int blockIndex, int increaseBytes) {

            }

            @Override
            public void b(a_2 task, int totalOffset, int totalBytes) {

            }


            @Override
            public void c(a_2 task, int currentOffset, int totalBytes) {
            }

            @Override
            public void b(a_2 task) {
                Object tag = task.getTag();
                if (null != tag && tag instanceof String) {
                    LogUtils.e("DownloadUtils", "completed: 下载 " + tag + " 成功~");
                }
                // Runs once per finished task, so a list of n URLs can call back up to n times,
                // each time with that task's path.
                if (null != callback) {
                    callback.call(task.getPath());
                }
                r_2.g().f();
            }

            @Override
            public void a(a_2 task, Throwable t) {
                LogUtils.e("DownloadUtils", "error: 下载" + task.getTag() + "失败~");
            }


            @Override
            public void a(a_2 task, Throwable t, int totalOffset, int totalBytes) {
            }

            @Override
            public void d(a_2 task) {

            }

        };

        m_2 downloadContext = new m_2(queueListener);
        a_2 task;
        a_2 builder;
        List<a_2> taskList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            // downloadDir is concatenated without a separator, so it must end with one, e.g.
            // "/data/gift/" rather than "/data/gift".
            String path = downloadDir + FileUtils.getFileName(url);
            if (!StringUtils.isEmptyOrNullStr(url)) {
                builder = r_2.g().a(url).b(path).setTag(url);
                task = builder;
                taskList.add(task);
            }

        }
        downloadContext.a(1);
        downloadContext.a();
        // prior only decides whether the tasks go to a(taskList) or b(taskList).
        if (prior) {
            downloadContext.a(taskList);
        } else {
            downloadContext.b(taskList);
        }
        downloadContext.b();
        LogUtils.e("下载管理--------》启动下载=======start===》" + taskList.size());
    }

    public void downloadWithProgress(String downloadDir, Callback<String> callback, Callback<String> progressCallback, List<String> urlList) {
        if (null == urlList || urlList.isEmpty()) {
            return;
        }
        final i queueListener = new i() {
            @Override
            public void a(a_2 task, String url, boolean isFromBeginning, int totalOffset, int totalBytes) {
                Object tag = task.getTag();
                if (null != tag && tag instanceof String) {
                    LogUtils.e("DownloadUtils", "按队列下载礼物333=====》" + tag + "=======>totalBytes: 下载 " + totalBytes);
                }
            }

            @Override
            public void a(a_2 task, int blockIndex, int increaseBytes) {

            }

            @Override
            public void b(a_2 task, int totalOffset, int totalBytes) {

            }

            @Override
            public void c(a_2 task, int currentOffset, int totalBytes) {
                Object tag = task.getTag();
                if (null != tag && tag instanceof String) {
                    LogUtils.e("DownloadUtils", "按队列下载礼物333==》" + tag + " progress: 下载 " + task.d());
                }
                try {
                    // totalBytes > 0 skips reports when the length is zero or negative. For
                    // example, 512 of 2048 bytes sends "25", truncated toward zero.
                    if (null != progressCallback && totalBytes > 0) {
                        float percent = currentOffset * 1.0f / totalBytes;
                        // Progress is per task, so with several URLs it restarts from 0 for each
                        // file.
                        progressCallback.call((int) (100 * percent) + "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void b(a_2 task) {
                Object tag = task.getTag();
                if (null != tag && tag instanceof String) {
                    LogUtils.e("DownloadUtils", "completed: 下载 " + tag + " 成功~");
                }
                if (null != callback) {
                    callback.call(task.getPath());
                }
                r_2.g().f();
            }

            @Override
            public void a(a_2 task, Throwable t) {
                LogUtils.e("DownloadUtils", "error: 下载" + task.getTag() + "失败~");
                if (null != progressCallback) {
                    // -1000 is sent on the same string channel as the percentages to mark a failed
                    // task. Receivers must parse the string and check for it.
                    progressCallback.call(-1000 + "");
                }
            }


            @Override
            public void a(a_2 task, Throwable t, int totalOffset, int totalBytes) {
            }

            @Override
            public void d(a_2 task) {
            }
        };

        m_2 downloadContext = new m_2(queueListener);
        a_2 task;
        a_2 builder;
        List<a_2> taskList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            String path = downloadDir + FileUtils.getFileName(url);
            // Logged for every entry, before the empty-URL check.
            LogUtils.e("path=", downloadDir + "\n" + path + "\n" + url);
            if (!StringUtils.isEmptyOrNullStr(url)) {
                builder = r_2.g().a(url).b(path).setTag(url);
                task = builder;
                taskList.add(task);
            }

        }
        downloadContext.a(1);
        downloadContext.b(taskList);
        downloadContext.b();
    }

}
