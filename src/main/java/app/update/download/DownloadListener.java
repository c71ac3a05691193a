/*
 * Callbacks for a download: start, progress with its task bean, failure with a FailureCode, and
 * completion with a code and the task bean.
 */
package app.update.download;

import com.evmebex.android.bean.DownloadFileBean;
import com.evmebex.android.update.UpdateDownloadRequest;

public interface DownloadListener {

    void onStarted();

    void onProgress(int progress, DownloadFileBean taskBean);

    void onFailure(UpdateDownloadRequest.FailureCode errorMessage, DownloadFileBean taskBean);

    void onComplete(int onLineCode, DownloadFileBean taskBean);
}
