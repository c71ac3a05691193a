package com.evmebex.android.events;

/**
 * 个人未读消息有更新时发送
 */
public class EventProfileMyMsg {
}
