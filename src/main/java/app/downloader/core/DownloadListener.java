package app.downloader.core;

/**
 * What a DownloadQueue reports of each of its tasks, on the main thread.
 */
public abstract class DownloadListener {

    public abstract void onConnected(DownloadTask task, String url, boolean isAppend, int startOffset, int endOffset);

    public abstract void onCompleted(DownloadTask task);

    public abstract void onPaused(DownloadTask task, int sofarBytes, int totalBytes);

    /** rate is the share of the file received, in percent. */
    public abstract void onProgress(DownloadTask task, int rate, int sofarBytes);

    public abstract void onRetry(DownloadTask task, Throwable cause, int sofarBytes, int totalBytes);

    public abstract void onPending(DownloadTask task, int sofarBytes, int totalBytes);

    public abstract void onError(DownloadTask task, Throwable e);

    public abstract void onWarn(DownloadTask task);
}
