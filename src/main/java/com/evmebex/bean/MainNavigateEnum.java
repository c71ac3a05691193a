package com.evmebex.bean;

/**
 * 主页tab类型
 */
public enum MainNavigateEnum {
    /**
     * 主页
     */
    Home,
    /**
     * Declaration order fixes ordinal(), so reordering changes every later value.
     */
    Community,
    /**
     * 聊天
     */
    Chat,
    Message,
    /**
     * 我
     */
    Me
}
