package com.evmebex.im.sdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The inherited writeToParcel writes only seq. payloadStr ("P") and offline ("OFF") are carried in
 * JSON.
 */
public class SimpleMessageBody extends MessageBody {
    
    @SerializedName("P")
    public String payloadStr;
    @SerializedName("OFF")
    public int offline;
    
    public int getOffline() {
        return offline;
    }
    
    public String getPayloadStr() {
        return payloadStr;
    }
    
    public void setOffline(int offline) {
        this.offline = offline;
    }
    
    public void setPayloadStr(String payloadStr) {
        this.payloadStr = payloadStr;
    }
}
