/*
 * A FrameLayout subclass with no behaviour of its own. Each of its four constructors passes its
 * arguments unchanged to the matching FrameLayout constructor, so it can be built in code or
 * inflated from XML with or without style attributes.
 */
package com.valrodex.android.game.cat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CatBaseView extends FrameLayout {
    public CatBaseView(@NonNull Context context) {
        super(context);
    }

    public CatBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CatBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CatBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
