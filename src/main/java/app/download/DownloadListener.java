package app.download;

/**
 * What a DownloadTask reports, on the main thread.
 */
public abstract class DownloadListener {

    public abstract void paused(DownloadTask task, long soFarBytes, long totalBytes);

    public abstract void progress(DownloadTask task, long soFarBytes, long totalBytes);

    public abstract void completed(DownloadTask task);

    public abstract void warn(DownloadTask task);

    public abstract void pending(DownloadTask task, long soFarBytes, long totalBytes);

    public abstract void error(DownloadTask task, Throwable e);
}
