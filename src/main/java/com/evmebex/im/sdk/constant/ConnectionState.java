/*
 * Enumerates connection and login states with integer values 0 through 10, each held in value and
 * returned by getValue. No lookup from an integer back to a constant is defined here, so a stored
 * number has to be compared against getValue.
 */
package com.evmebex.im.sdk.constant;

public enum ConnectionState {

    /**
     * 未知的状态
     */
    Invalid(0),

    /**
     * 正在连接
     */
    Connecting(1),

    /**
     * 连接成功
     */
    Connected(2),

    /**
     * 正在登录
     */
    Logining(3),

    /**
     * 登录成功
     */
    Logined(4),

    /**
     * 正在同步数据
     */
    Syncing(5),

    /**
     * 同步数据完成
     */
    Synced(6),

    /**
     * 未登陆状态
     */
    UNLogin(7),

    /**
     * 无有效网络状态
     */
    Network(8),

    /**
     * 被踢下线
     */
    KickOut(9),
    
    /**
     * 销毁状态
     */
    Destroyed(10);

    public int value;

    ConnectionState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
