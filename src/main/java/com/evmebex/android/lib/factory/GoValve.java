/*
 * Three-state switch that maps each constant to an int. fromValue looks a constant up by that int.
 */
package com.evmebex.android.lib.factory;

/**
 * 开关值：PLUS 为 1（开），MINUS 为 -1（关），ZERO 为 0（未设置）
 */
public enum GoValve {
    ZERO(0), PLUS(1), MINUS(-1);

    public final int value;

    GoValve(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * 对应的值；不认识的值为 ZERO
     */
    public GoValve fromValue(int value) {
        // This is an instance method, so it is called on any constant: ZERO.fromValue(-1) gives
        // MINUS, and 5 gives ZERO.
        for (GoValve valve : values()) {
            if (valve.value == value) return valve;
        }
        return ZERO;
    }
}
