/*
 * Lists how a notification alerts the user, each with an integer value. The values are 0, 1, 2 and
 * 4, with 3 unused, and no reverse lookup from a value is defined here.
 */
package com.evmebex.im.sdk.constant;

/**
 * 通知栏消息Notification类型
 */
public enum NotificationType {

    /**
     * 静默
     */
    Silent(0),

    /**
     * 仅震动
     */
    VibrateOnly(1),

    /**
     * 仅系统声音
     */
    SoundOnly(2),

    /**
     * 系统声音+震动
     */
    VibrateSound(4);

    public int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
