package com.evmebex.android.events;

/**
 * 聊天顶部图片下载完成后发送
 */
public class EventChatTopImage {
}
