package com.evmebex.chatroom.factory.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the room server's JSON replies that callers read whole, {"errcode", "errmsg",
 * "data"}: errorCode 0 means success, errorMsg is the reason shown otherwise.
 */
public class ChatRoomHttpResult<T> {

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
