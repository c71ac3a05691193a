/*
 * Serializable holder of connection tuning values (timeouts, intervals and buffer sizes), with
 * getDefault() producing a filled instance and plain getters and setters for each field. A bare
 * new RuntimeParams() leaves every field at 0, so working values come from getDefault() followed
 * by selective setter calls. No setter checks its argument, and zero or negative values are stored
 * as given.
 */
package com.evmebex.im.sdk.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class RuntimeParams implements Serializable {
    /**
     * Java serialization compares this value with the one recorded in the stream. Changing it
     * makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 4739630953332405059L;
    public int connectTimeout;
    public int loginTimeout;
    public int sendMessageTimeout;
    public int reconnectInterval;
    public int heartbeatTimeout;
    public int idleTime;
    public int heartbeatTime;
    public int readBufferSize;
    public int receiveBufferSize;

    /**
     * Each call returns a new instance, so changing it does not affect later defaults. The
     * computed values are: connect 20 * 1000 = 20000, heartbeat time 3 * 60 * 1000 = 180000,
     * reconnect and send-message 30 * 1000 = 30000, login 60000, and both buffer sizes 64 * 1024 =
     * 65536. heartbeatTimeout (5) and idleTime (15) are set without any multiplier.
     */
    public static RuntimeParams getDefault() {
        RuntimeParams params = new RuntimeParams();
        params.setConnectTimeout(20 * 1000);
        params.setHeartbeatTime(3 * 60 * 1000);
        params.setHeartbeatTimeout(5);
        params.setIdleTime(15);
        params.setReconnectInterval(30 * 1000);
        params.setSendMessageTimeout(30 * 1000);
        params.setLoginTimeout(60 * 1000);
        params.setReadBufferSize(64 * 1024);
        params.setReceiveBufferSize(64 * 1024);
        return params;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getHeartbeatTime() {
        return heartbeatTime;
    }

    public int getHeartbeatTimeout() {
        return heartbeatTimeout;
    }

    public int getIdleTime() {
        return idleTime;
    }

    public int getLoginTimeout() {
        return loginTimeout;
    }

    public int getReadBufferSize() {
        return readBufferSize;
    }

    public int getReceiveBufferSize() {
        return receiveBufferSize;
    }

    @NonNull
    public int getReconnectInterval() {
        return reconnectInterval;
    }

    public int getSendMessageTimeout() {
        return sendMessageTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setHeartbeatTime(int heartbeatTime) {
        this.heartbeatTime = heartbeatTime;
    }

    public void setHeartbeatTimeout(int heartbeatTimeout) {
        this.heartbeatTimeout = heartbeatTimeout;
    }

    public void setIdleTime(int idleTime) {
        this.idleTime = idleTime;
    }

    public void setLoginTimeout(int loginTimeout) {
        this.loginTimeout = loginTimeout;
    }

    public void setReadBufferSize(int readBufferSize) {
        this.readBufferSize = readBufferSize;
    }

    public void setReceiveBufferSize(int receiveBufferSize) {
        this.receiveBufferSize = receiveBufferSize;
    }

    public void setReconnectInterval(int reconnectInterval) {
        this.reconnectInterval = reconnectInterval;
    }

    public void setSendMessageTimeout(int sendMessageTimeout) {
        this.sendMessageTimeout = sendMessageTimeout;
    }
}
