package com.evmebex.android.events;

/**
 * 未读消息数需要刷新时发送
 */
public class EventRefreshUnreadCount {
}
