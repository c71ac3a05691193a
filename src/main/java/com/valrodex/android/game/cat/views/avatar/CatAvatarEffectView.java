/*
 * A RelativeLayout subclass that adds no behaviour of its own; each of its four constructors
 * passes its arguments straight to the matching RelativeLayout constructor, so it can be built
 * from code or inflated from XML.
 */
package com.valrodex.android.game.cat.views.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CatAvatarEffectView extends RelativeLayout {

    public CatAvatarEffectView(Context context) {
        super(context);
    }

    public CatAvatarEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CatAvatarEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CatAvatarEffectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
