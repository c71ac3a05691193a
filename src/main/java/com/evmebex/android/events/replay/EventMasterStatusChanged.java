package com.evmebex.android.events.replay;

/**
 * 大神状态有变化时发送
 */
public class EventMasterStatusChanged {
}
