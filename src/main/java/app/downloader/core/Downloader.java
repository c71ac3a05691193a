package app.downloader.core;

import g.s.a.r_2;

/**
 * Creates the tasks of the gift downloads on the app's downloader.
 */
public class Downloader {

    public static final Downloader instance = new Downloader();

    public static Downloader getInstance() {
        return instance;
    }

    public DownloadTask newTask(String url) {
        return new DownloadTask(url);
    }

    /**
     * Called when a task has completed; the downloader lets its threads go once the queue is
     * done.
     */
    public void startNext() {
        r_2.g().f();
    }
}
