package app.downloader.core;

import g.s.a.a_2;

/**
 * A download of the app's downloader under the names the gift downloads use.
 */
public class DownloadTask extends a_2 {

    public DownloadTask(String url) {
        super(url);
    }

    public DownloadTask setPath(String path) {
        b(path);
        return this;
    }

    @Override
    public DownloadTask setTag(Object tag) {
        super.setTag(tag);
        return this;
    }

    public int getId() {
        return getPath().hashCode();
    }

    public String getUrl() {
        return url;
    }
}
