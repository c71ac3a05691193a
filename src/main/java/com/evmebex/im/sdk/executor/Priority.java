package com.evmebex.im.sdk.executor;

/**
 * 优先级定义
 * 优先级 HIGH NORMAL LOW
 */
 public enum Priority {
    /**
     * Ordinals follow declaration order: HIGH 0, NORMAL 1, LOW 2.
     */
    HIGH,
    NORMAL,
    LOW
}
