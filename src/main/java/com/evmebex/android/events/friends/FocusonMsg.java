package com.evmebex.android.events.friends;

/**
 * 关注关系有变化时发送
 */
public class FocusonMsg {
}
