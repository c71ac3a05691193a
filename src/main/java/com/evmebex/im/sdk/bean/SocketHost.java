/*
 * Immutable host and port pair for a socket server, plus a userHost flag, that can travel in a
 * Parcel or as JSON. The three-argument constructor trims and validates the host and rejects ports
 * of 0 or below, and the two-argument form sets userHost to false. The Parcel constructor and
 * Gson's reflective creation inside fromJSON skip those checks. toString produces JSON with the
 * keys host, port and userHost, which fromJSON accepts back.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.evmebex.android.lib.utils.StringUtils;

/**
 * 服务器域名和端口号信息类
 */
public final class SocketHost implements Parcelable {

    public final String host;
    public final int port;
    public final boolean userHost;

    public SocketHost(Parcel in) {
        host = in.readString();
        port = in.readInt();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        userHost = in.readByte() != 0;
    }

    public SocketHost(String host, int port) {
        this(host, port, false);
    }

    /**
     * 构造Socket域名与端口号实例对象
     *
     * @param host To set host, which can not be empty and blank.
     * @param port Must be great than zero.
     * @throws IllegalArgumentException If the host or port is not correct.
     */
    public SocketHost(String host, int port, boolean userHost) {
        // The trimmed value is assigned back to host, so " a.com " is stored as "a.com". A null,
        // empty or whitespace-only host, or a port of 0 or below, throws.
        if (host == null || (host = host.trim()).isEmpty() || port <= 0) {
            throw new IllegalArgumentException("Host or port is not correct.");
        }
        this.host = host;
        this.port = port;
        this.userHost = userHost;
    }

    /**
     * Returns null for null or empty input, and malformed JSON makes Gson throw. Gson fills the
     * final fields without running a constructor. When the host is reported non-empty and the port
     * is positive, the result is rebuilt through the checking constructor, which also trims the
     * host. Otherwise the instance Gson built is returned as is.
     */
    public static SocketHost fromJSON(String json) {
        SocketHost socketHost = null;
        if(json != null && !json.isEmpty()){
            Gson gson = new Gson();
            socketHost = gson.fromJson(json, SocketHost.class);
            if(socketHost !=null && !StringUtils.isEmpty(socketHost.getHost()) && socketHost.getPort() > 0){
                socketHost = new SocketHost(socketHost.getHost(), socketHost.getPort(), socketHost.isUserHost());
            }
        }
        return socketHost;
    }

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }

    /**
     * Compares against the stored, already trimmed host with exact, case-sensitive equality. For
     * example, isSame("A.com", 80) or isSame(" a.com", 80) is false for a stored host of "a.com".
     */
    public final boolean isSame(String host, int port) {
        return this.host != null && this.host.equals(host) && this.port == port;
    }

    public final boolean isUserHost(){
        return userHost;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.host);
        dest.writeInt(this.port);
        dest.writeByte(userHost ? (byte) 1 : (byte) 0);
    }

    public static final Creator<SocketHost> CREATOR = new Creator<SocketHost>() {
        @Override
        public SocketHost createFromParcel(Parcel source) {
            return new SocketHost(source);
        }

        @Override
        public SocketHost[] newArray(int size) {
            return new SocketHost[size];
        }
    };
}
