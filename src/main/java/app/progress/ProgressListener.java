/*
 * Callback for byte counts during a download and for its end.
 */
package app.progress;

public interface ProgressListener {
    void onProgress(long bytesRead, long expectedLength, boolean done);

    //数据源关闭时回调
    void onFinished();
}
