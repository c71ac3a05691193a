/*
 * Adds nothing to CircleImageView. Only the one- and two-argument constructors are passed through,
 * so no defStyleAttr can be given.
 */
package com.evmebex.widgets.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像（通话页、拍卖座位用的名字），绘制同 CircleImageView。
 */
public class NewCircleImageView extends CircleImageView {

    public NewCircleImageView(Context context) {
        super(context);
    }

    public NewCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
