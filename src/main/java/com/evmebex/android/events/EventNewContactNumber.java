package com.evmebex.android.events;

/**
 * 新联系人数有更新时发送
 */
public class EventNewContactNumber {
}
