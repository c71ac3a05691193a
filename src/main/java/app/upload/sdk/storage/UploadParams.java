package app.upload.sdk.storage;

import java.util.Map;

/**
 * Extra form fields, the file's MIME type, whether to check the CRC, and the hooks for progress
 * and cancelling.
 */
public class UploadParams {

    public interface ProgressHandler {
        /** percent is the share sent so far, from 0 to 1. */
        void progress(String key, double percent);
    }

    public interface CancelSignal {
        boolean isCancelled();
    }

    public final Map<String, String> params;
    public final String mimeType;
    public final boolean checkCrc;
    public final ProgressHandler progressHandler;
    public final CancelSignal cancelSignal;

    public UploadParams(Map<String, String> params, String mimeType, boolean checkCrc,
                        ProgressHandler progressHandler, CancelSignal cancelSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancelSignal = cancelSignal;
    }
}
