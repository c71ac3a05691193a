/*
 * Lists the scaling modes for sizing the player view: fit width, fit height, or native size.
 */
package com.evmebex.android.epf.sdk;

/**
 * 播放器的缩放模式
 */
public enum PlayerScaleType {
    //根据宽度fit，高度自动计算
    RESIZE_FIT_WIDTH,

    //根据高度fit，宽度自动计算
    RESIZE_FIT_HEIGHT,

    //不缩放，使用资源的原生宽度和高度
    RESIZE_NONE;

    PlayerScaleType() {
    }

}
