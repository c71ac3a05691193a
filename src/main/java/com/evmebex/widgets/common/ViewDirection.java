/*
 * Turns a layout int into a side: only 1 gives right, and every other value gives left.
 */
package com.evmebex.widgets.common;

/**
 * 控件朝向：在座位的左边还是右边（布局属性里 0 为左，1 为右）
 */
public enum ViewDirection {
    left, right;

    public static ViewDirection formatValue(int value) {
        return value == 1 ? right : left;
    }
}
