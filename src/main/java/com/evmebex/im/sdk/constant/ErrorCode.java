/*
 * Pairs each error constant with a signed integer code. The connection-level codes run from -1 to
 * -4, and DeviceBindError stands apart at 10000.
 */
package com.evmebex.im.sdk.constant;

public enum ErrorCode {

    /**
     * 认证失败时
     */
    AuthFailed(-1),

    /**
     * 该用户在其他客户端登录
     */
    Conflict(-2),

    /**
     * 服务器繁忙
     */
    ServerBusy(-3),

    /**
     * 用户被其他客户端踢下线(重复登录)
     */
    KickOff(-4),

    /**
     * 设备绑定失败
     */
    DeviceBindError(10000);

    public int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the constant whose code matches exactly, so -3 gives ServerBusy and 10000 gives
     * DeviceBindError. Any other number, including 0 and positive values such as 1, yields null,
     * and callers must handle that.
     */
    public static ErrorCode fromCode(int code) {
        ErrorCode errorCode = null;
        switch (code) {
            case -1:
                errorCode = AuthFailed;
                break;
            case -2:
                errorCode = Conflict;
                break;
            case -3:
                errorCode = ServerBusy;
                break;
            case -4:
                errorCode = KickOff;
                break;
            case 10000:
                errorCode = DeviceBindError;
                break;
        }
        return errorCode;
    }
}
