/*
 * Event carrying a sync code in what for its receivers.
 */
package com.evmebex.android.events.replay;

/**
 * 数据同步事件
 */
public class DataSynEvent {
    public int what;
}
