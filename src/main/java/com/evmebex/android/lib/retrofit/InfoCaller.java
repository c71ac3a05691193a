/*
 * Unchecked exception carrying an error code and its message; unlike ApiException it has no
 * payload and returns the message unchanged.
 */
package com.evmebex.android.lib.retrofit;

public class InfoCaller extends RuntimeException {

    public int mErrorCode;
    public String mErrorMsg;


    public InfoCaller(int errorCode, String message) {
        super(message);
        this.mErrorCode = errorCode;
        this.mErrorMsg = message;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
