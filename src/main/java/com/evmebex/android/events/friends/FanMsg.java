package com.evmebex.android.events.friends;

/**
 * 粉丝消息：关注或粉丝列表有变化时发送
 */
public class FanMsg {
}
