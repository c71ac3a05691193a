/*
 * Connection target and retry bookkeeping for the IM client. It keeps separate host/port pairs for
 * user and device connections, a count of consecutive failures, and a flag telling whether a
 * delayed connect is pending. fail() and success() update both the counter and the flag, and all
 * four fields along with both pairs are parceled in a fixed order.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务器地址
 */
public class IMServer implements Parcelable {
    public String getUserHost() {
        return userHost;
    }

    public void setUserHost(String userHost) {
        this.userHost = userHost;
    }

    public String getDeviceHost() {
        return deviceHost;
    }

    public void setDeviceHost(String deviceHost) {
        this.deviceHost = deviceHost;
    }

    public int getUserPort() {
        return userPort;
    }

    public void setUserPort(int userPort) {
        this.userPort = userPort;
    }

    public int getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public String userHost, deviceHost;
    public int userPort, devicePort;

    public int getFailCount() {
        return failCount;
    }

    /**
     * Grows by one per fail() and goes back to 0 on success() or resetFailCount().
     */
    public int failCount;//累计连续失败次数

    /**
     * Also clears connectDelayed, so any new delayed attempt has to be flagged again.
     */
    public void fail() {
        this.failCount++;
        this.connectDelayed = false;
    }

    /**
     * Unlike success(), this leaves connectDelayed as it is.
     */
    public void resetFailCount() {
        this.failCount = 0;
    }

    public void success() {
        this.failCount = 0;
        this.connectDelayed = false;
    }

    public boolean connectDelayed;

    public boolean isConnectDelayed() {
        return connectDelayed;
    }

    public void setConnectDelayed(boolean connectDelayed) {
        this.connectDelayed = connectDelayed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userHost);
        dest.writeString(this.deviceHost);
        dest.writeInt(this.userPort);
        dest.writeInt(this.devicePort);
        dest.writeInt(this.failCount);
        // The order of writes here must match the reads in the Parcel constructor.
        dest.writeByte(this.connectDelayed ? (byte) 1 : (byte) 0);
    }

    public IMServer() {
    }

    public IMServer(Parcel in) {
        this.userHost = in.readString();
        this.deviceHost = in.readString();
        this.userPort = in.readInt();
        this.devicePort = in.readInt();
        this.failCount = in.readInt();
        this.connectDelayed = in.readByte() != 0;
    }

    public static final Creator<IMServer> CREATOR = new Creator<IMServer>() {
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
