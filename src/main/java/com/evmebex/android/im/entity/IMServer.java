/*
 * Holds a server's host and port, plus a failure counter and a connect-delayed flag for retry
 * bookkeeping. fail and success update both together, while resetFailCount clears only the count.
 * All four values go through the Parcel, but the getters for the counter and the flag are marked
 * as not serialized by fastjson.
 */
package com.evmebex.android.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class IMServer implements Parcelable {
    public String userHost;
    public int userPort;
    public int failCount;
    public boolean connectDelayed;

    public String getUserHost() {
        return userHost;
    }

    /**
     * Each failure adds one to the count and clears the flag. For example, three fail calls after
     * a success leave failCount at 3 and connectDelayed false.
     */
    public void fail() {
        failCount++;
        this.connectDelayed = false;
    }

    public void success() {
        this.failCount = 0;
        this.connectDelayed = false;
    }

    public void setUserHost(String userHost) {
        this.userHost = userHost;
    }

    public int getUserPort() {
        return userPort;
    }

    /**
     * Unlike success, this leaves connectDelayed unchanged.
     */
    public void resetFailCount() {
        this.failCount = 0;
    }

    public void setUserPort(int userPort) {
        this.userPort = userPort;
    }

    @JSONField(serialize=false)
    public int getFailCount() {
        return failCount;
    }

    @JSONField(serialize=false)
    public boolean isConnectDelayed() {
        return connectDelayed;
    }

    @JSONField(serialize=false)
    public void setConnectDelayed(boolean connectDelayed) {
        this.connectDelayed = connectDelayed;
    }

    @Override
    public String toString() {
        // Builds a new JSON string with fastjson on every call.
        return JSON.toJSONString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order host, port, failCount, flag must match the Parcel constructor.
        dest.writeString(this.userHost);
        dest.writeInt(this.userPort);
        dest.writeInt(this.failCount);
        dest.writeByte(this.connectDelayed ? (byte) 1 : (byte) 0);
    }

    public IMServer() {
    }

    public IMServer(Parcel in) {
        this.userHost = in.readString();
        this.userPort = in.readInt();
        this.failCount = in.readInt();
        this.connectDelayed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<IMServer> CREATOR = new Parcelable.Creator<IMServer>() {
        @Override
        public IMServer createFromParcel(Parcel source) {
            return new IMServer(source);
        }

        @Override
        public IMServer[] newArray(int size) {
            return new IMServer[size];
        }
    };
}
