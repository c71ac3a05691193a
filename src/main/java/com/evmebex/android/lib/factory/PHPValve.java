package com.evmebex.android.lib.factory;

/**
 * 开关值：PLUS 为 1（是），ZERO 为 0（否）
 */
public enum PHPValve {
    ZERO(0), PLUS(1);

    public final int value;

    PHPValve(int value) {
        this.value = value;
    }

    /**
     * 对应的值；不认识的值为 ZERO
     */
    public PHPValve fromValue(int value) {
        return value == PLUS.value ? PLUS : ZERO;
    }
}
