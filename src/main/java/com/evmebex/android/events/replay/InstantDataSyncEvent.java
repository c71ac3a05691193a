/*
 * Sync event carrying a code, a status and an order id.
 */
package com.evmebex.android.events.replay;

/**
 * 即时数据同步事件
 */
public class InstantDataSyncEvent {
    public int what;
    public int status;
    public String order_id;
}
