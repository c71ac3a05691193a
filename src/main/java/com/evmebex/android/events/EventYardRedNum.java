package com.evmebex.android.events;

/**
 * 动态红点数有更新时发送
 */
public class EventYardRedNum {
}
