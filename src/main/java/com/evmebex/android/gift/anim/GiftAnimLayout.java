/*
 * A FrameLayout subclass whose four constructors, covering creation from code and XML inflation
 * with or without style attributes, all call the same init hook. Any setup placed in init
 * therefore runs however the view is created.
 */
package com.evmebex.android.gift.anim;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class GiftAnimLayout extends FrameLayout {

    public GiftAnimLayout(Context context) {
        super(context);
        init();
    }

    public GiftAnimLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftAnimLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
     * Callers on older devices must use one of the other three constructors.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GiftAnimLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init(){

    }


}
