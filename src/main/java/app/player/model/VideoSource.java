/*
 * Plain holder for a playback URL and its data size; the fields are public and also reachable
 * through getters and setters.
 */
package app.player.model;

/**
 * 视频文件信息
 */
public class VideoSource {
    /**
     * 播放地址
     */
    public String url;
    /**
     * 数据大小
     */
    public long length;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }
}
