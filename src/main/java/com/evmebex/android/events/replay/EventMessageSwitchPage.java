package com.evmebex.android.events.replay;

/**
 * 主页切换到消息页
 */
public class EventMessageSwitchPage {
}
