/*
 * Flat Serializable holder of seven public fields, each mirrored by a plain getter and setter that
 * neither validates nor converts; duration is kept as a String, so any numeric use needs the
 * caller's own parsing.
 */
package com.evmebex.android.video.json.tencent;

import java.io.Serializable;

/**
 * 腾讯视频解析实体
 */

public class TencentVideoBean implements Serializable{

    public String duration;
    public String filename;
    public String vid;
    public String otype;
    /**
     * Primitive int, so an unset platform reads as 0.
     */
    public int platform;
    public String format;
    public String url;

    public String getDuration() {
        return duration;
    }

    public String getFilename() {
        return filename;
    }

    public String getVid() {
        return vid;
    }

    public String getOtype() {
        return otype;
    }

    public int getPlatform() {
        return platform;
    }

    public String getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
