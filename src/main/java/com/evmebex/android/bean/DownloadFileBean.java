/*
 * Plain holder of one download's source, target file, md5, size and notification data, with public
 * fields and a getter and setter for each. Nothing here downloads a file, checks the md5 or
 * validates a value.
 */
package com.evmebex.android.bean;

/**
 * One file download: where it comes from, where it is written, how much of it is already there
 * (for resuming) and the notification that shows its progress.
 */
public class DownloadFileBean {
    /**
     * The String fields start null and the numeric ones 0 until a setter or a direct write fills
     * them.
     */
    public String downloadURL;
    public String filePath;
    public String fileName;
    public String md5;
    public long fileLength;
    public int notifyId;
    public long notifyTime;

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public long getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(long notifyTime) {
        this.notifyTime = notifyTime;
    }
}
