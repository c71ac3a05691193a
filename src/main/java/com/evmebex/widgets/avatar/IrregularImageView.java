package com.evmebex.widgets.avatar;

import android.content.Context;
import android.util.AttributeSet;

import com.evmebex.widgets.imageview.CircleImageView;

/**
 * 座位上的头像图片：圆形（同 CircleImageView），异形的框由 IrregularAvatarView 叠加
 */
public class IrregularImageView extends CircleImageView {

    public IrregularImageView(Context context) {
        super(context);
    }

    public IrregularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
