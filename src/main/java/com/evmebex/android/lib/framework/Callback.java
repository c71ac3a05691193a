/*
 * Single-method interface that hands one result of type T back to its caller.
 */
package com.evmebex.android.lib.framework;

/**
 * 单个结果的回调
 */
public interface Callback<T> {
    void call(T t);
}
