package app.downloader.core;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift downloads' queue: collects tasks and runs them one after another, or all at once when
 * the parallel count is above 1, telling the listener of each.
 */
public class DownloadQueue {

    public final FileDownloadListener listener;
    public final List<BaseDownloadTask> tasks = new ArrayList<>();
    public int parallelCount = 1;

    public DownloadQueue(FileDownloadListener listener) {
        this.listener = listener;
    }

    public void clear() {
        tasks.clear();
    }

    public void setParallelCount(int parallelCount) {
        this.parallelCount = parallelCount;
    }

    public void addAll(List<BaseDownloadTask> list) {
        tasks.addAll(list);
    }

    public void start() {
        FileDownloadQueueSet queue = new FileDownloadQueueSet(listener);
        List<BaseDownloadTask> list = new ArrayList<>(tasks);
        if (parallelCount > 1) {
            queue.downloadTogether(list);
        } else {
            queue.downloadSequentially(list);
        }
        queue.start();
    }
}
