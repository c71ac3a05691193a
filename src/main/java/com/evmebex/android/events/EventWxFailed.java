package com.evmebex.android.events;

/**
 * 微信登录失败时发送
 */
public class EventWxFailed {
}
