/*
 * Flat Serializable holder of eleven public fields, each paired with a getter and setter that only
 * read or assign it. br is a double here but an int in FiBean and ViBean. keyid and filename
 * repeat names found in the other holders, but nothing links them.
 */
package com.evmebex.android.video.json.tencent;

import java.io.Serializable;

/**
 * 腾讯视频videokey解析
 */


public class TencentVideoKeyJson implements Serializable{

    public String ip;
    /**
     * A double, so fractional values are kept; converting to an int truncates, for example 2.7
     * becomes 2.
     */
    public double br;
    public int ct;
    public int sp;
    public int level;
    public int levelvalid;
    public String filename;
    public int sr;
    /**
     * Stored as an opaque String; nothing here reads or alters it.
     */
    public String key;
    public String s;
    public String keyid;

    public String getIp() {
        return ip;
    }

    public double getBr() {
        return br;
    }

    public int getCt() {
        return ct;
    }

    public int getSp() {
        return sp;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelvalid() {
        return levelvalid;
    }

    public String getFilename() {
        return filename;
    }

    public int getSr() {
        return sr;
    }

    public String getKey() {
        return key;
    }

    public String getS() {
        return s;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setBr(double br) {
        this.br = br;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public void setSp(int sp) {
        this.sp = sp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelvalid(int levelvalid) {
        this.levelvalid = levelvalid;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setSr(int sr) {
        this.sr = sr;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }
}
