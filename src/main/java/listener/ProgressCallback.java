/*
 * Result callback that also reports sending progress in bytes and cancellation.
 */
package listener;

/**
 * 进度回调
 */
public interface ProgressCallback<T> extends ResultCallback<T> {

    void onProgressing(long deltaBytesSent, long totalBytesSent);

    void onCancel(T result);
}
