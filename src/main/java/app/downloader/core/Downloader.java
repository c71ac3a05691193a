package app.downloader.core;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Creates the tasks of the gift downloads on the app's downloader.
 */
public class Downloader {

    public static final Downloader instance = new Downloader();

    public static Downloader getInstance() {
        return instance;
    }

    public BaseDownloadTask newTask(String url) {
        return FileDownloader.getImpl().create(url);
    }

    /**
     * Called when a task has completed; the downloader lets its service go once nothing is left
     * to download.
     */
    public void startNext() {
        FileDownloader.getImpl().unBindServiceIfIdle();
    }
}
