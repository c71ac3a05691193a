package com.evmebex.widgets.switchimg;

/**
 * Shape an image is drawn in; NORMAL keeps the source as it is.
 */
public enum ImageShape {
    //正常 保持原始样式
    NORMAL,
    //圆形
    CIRCLE,
    //圆角
    ROUND_CORNER,
    //直角
    RECT_CORNER
}
