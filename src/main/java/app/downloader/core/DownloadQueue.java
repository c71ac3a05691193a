package app.downloader.core;

import g.s.a.a_2;
import g.s.a.i;
import g.s.a.m_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its tasks one after another, or all at once when the parallel count is above 1, and tells
 * the listener of each.
 */
public class DownloadQueue {

    public final DownloadListener listener;
    public final List<DownloadTask> tasks = new ArrayList<>();
    public int parallelCount = 1;

    public DownloadQueue(DownloadListener listener) {
        this.listener = listener;
    }

    public void clear() {
        tasks.clear();
    }

    public void setParallelCount(int parallelCount) {
        this.parallelCount = parallelCount;
    }

    public void addAll(List<DownloadTask> list) {
        tasks.addAll(list);
    }

    public void start() {
        m_2 queue = new m_2(new i() {
            @Override
            public void a(a_2 task, int soFarBytes, int totalBytes) {
                listener.onPaused((DownloadTask) task, soFarBytes, totalBytes);
            }

            @Override
            public void a(a_2 task, String url, boolean isFromBeginning, int totalOffset, int totalBytes) {
                listener.onConnected((DownloadTask) task, url, !isFromBeginning, totalOffset, totalBytes);
            }

            @Override
            public void b(a_2 task, int soFarBytes, int totalBytes) {
                listener.onPending((DownloadTask) task, soFarBytes, totalBytes);
            }

            @Override
            public void c(a_2 task, int soFarBytes, int totalBytes) {
                listener.onProgress((DownloadTask) task, totalBytes > 0 ? (int) (100L * soFarBytes / totalBytes) : 0, soFarBytes);
            }

            @Override
            public void b(a_2 task) {
                listener.onCompleted((DownloadTask) task);
            }

            @Override
            public void a(a_2 task, Throwable t) {
                listener.onError((DownloadTask) task, t);
            }

            @Override
            public void a(a_2 task, Throwable t, int retryingTimes, int soFarBytes) {
                listener.onRetry((DownloadTask) task, t, soFarBytes, (int) task.totalBytes);
            }

            @Override
            public void d(a_2 task) {
                listener.onWarn((DownloadTask) task);
            }
        });
        List<a_2> list = new ArrayList<>(tasks);
        if (parallelCount > 1) {
            queue.a(list);
        } else {
            queue.b(list);
        }
        queue.b();
    }
}
