package com.evmebex.android.events.replay;

/**
 * 即时数据同步事件
 */
public class InstantDataSyncEvent {
}
