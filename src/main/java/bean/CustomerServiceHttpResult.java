package bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope of the customer-service API: error code 0 means success, and data holds the
 * answer.
 */
public class CustomerServiceHttpResult<T> {
    @SerializedName("errcode")
    public int errorCode;
    @SerializedName("errmsg")
    public String errorMsg;
    public T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }
}
