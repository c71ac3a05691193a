/*
 * Unchecked exception carrying a server error code, its message and an optional payload.
 */
package com.evmebex.android.lib.retrofit;

import com.evmebex.android.lib.R;
import com.evmebex.android.lib.utils.ResUtil;

public class ApiException extends RuntimeException {

    public int mErrorCode;
    public String mErrorMsg;
    public Object data;


    public ApiException(int errorCode, String message, Object data) {
        super(message);
        this.mErrorCode = errorCode;
        this.mErrorMsg = message;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        // A message starting with "HTTP", such as "HTTP 500 Internal Server Error", is swapped for
        // a localized resource string; null and other messages pass through unchanged.
        return mErrorMsg != null && mErrorMsg.startsWith("HTTP") ? ResUtil.getString(R.string.a_0014) :mErrorMsg;
    }
}
