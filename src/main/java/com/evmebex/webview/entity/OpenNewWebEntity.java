package com.evmebex.webview.entity;

/**
 * A page to open from a link such as evmebex://open or evmebex://enterH5: its url and title, its
 * type ("1": in a dialog), the extra data handed to it, and the md5 of its package.
 */
public class OpenNewWebEntity {
    public String url;
    public String title;
    public String type;
    public String ext;
    public String md5;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
