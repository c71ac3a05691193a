package app.upload.sdk.http;

/**
 * How an upload ended: the HTTP status, -1 when the request failed, -2 when it was cancelled.
 */
public class UploadResult {

    public static final int NETWORK_ERROR = -1;
    public static final int CANCELLED = -2;

    public final int statusCode;
    public final String error;

    public UploadResult(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOk() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "UploadResult{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
