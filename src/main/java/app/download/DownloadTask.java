package app.download;

import g.s.a.a_2;
import g.s.a.g_2;

/**
 * A download of the app's downloader under the names the voice players use; create one with
 * DownloadManager.create.
 */
public class DownloadTask extends a_2 {

    public DownloadTask(String url) {
        super(url);
    }

    public DownloadTask setPath(String path, boolean pathAsDirectory) {
        a(path, pathAsDirectory);
        return this;
    }

    @Override
    public DownloadTask setTag(Object tag) {
        super.setTag(tag);
        return this;
    }

    public DownloadTask setRetryTimes(int retryTimes) {
        c(retryTimes);
        return this;
    }

    public DownloadTask setListener(final DownloadListener listener) {
        a(new g_2() {
            @Override
            public void c(a_2 task, long soFarBytes, long totalBytes) {
                listener.progress((DownloadTask) task, soFarBytes, totalBytes);
            }

            @Override
            public void b(a_2 task, long soFarBytes, long totalBytes) {
                listener.pending((DownloadTask) task, soFarBytes, totalBytes);
            }

            @Override
            public void d(a_2 task) {
                listener.warn((DownloadTask) task);
            }

            @Override
            public void b(a_2 task) {
                listener.completed((DownloadTask) task);
            }

            @Override
            public void a(a_2 task, long soFarBytes, long totalBytes) {
                listener.paused((DownloadTask) task, soFarBytes, totalBytes);
            }

            @Override
            public void a(a_2 task, Throwable t) {
                listener.error((DownloadTask) task, t);
            }
        });
        return this;
    }
}
