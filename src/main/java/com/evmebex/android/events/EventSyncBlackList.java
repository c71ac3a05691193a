package com.evmebex.android.events;

/**
 * 黑名单同步后发送，订阅方重新读取本地黑名单
 */
public class EventSyncBlackList {
}
