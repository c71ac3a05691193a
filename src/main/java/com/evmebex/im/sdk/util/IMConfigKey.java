/*
 * Enumerates the keys of IMConfig settings. getName returns the constant's exact name, which
 * IMConfigToolkit uses as the stored row key, so renaming a constant leaves values saved under the
 * old name unreachable.
 */
package com.evmebex.im.sdk.util;

public enum IMConfigKey implements ConfigKey {
    UserId,
    Cookie,
    Token,

    DeviceId,

    Connected,
    Connecting,
    Stopped,
    Destroyed,
    Conflicted,

    RuntimeParams,

    BackgroundMessageListener,
    //  消息通知类型
    NotificationType,

    AuthType,


    LastMessageSeq,
    LoginStart,
    LoggedIn,
    UserLoginMessageSeq,

    //  用户设备绑定确认值
    UserDeviceBindValue,

    LastStartTime,

    sessionIdleTime,
    MiPushBridge,
    FcmPushBridge,
    HWPushBridge,
    MZPushBridge,
    OppoPushBridge,
    VivoPushBridge,
    IM_SERVER_KEY,
    SERVICE_TIME,
    IS_USER_STOPED;

    @Override
    public String getName() {
        return name();
    }
}
