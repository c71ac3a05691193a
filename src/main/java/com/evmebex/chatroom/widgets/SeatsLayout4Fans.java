/*
 * Keeps all of SeatsLayout4Radio's seat handling and changes only the layout resource returned by
 * getResourceId.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.evmebex.chatroom.R;

public class SeatsLayout4Fans extends SeatsLayout4Radio {
    public SeatsLayout4Fans(Context context) {
        super(context);
    }

    public SeatsLayout4Fans(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4Fans(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatsLayout4Fans(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The constructors pass their arguments straight to the parent, so this override is the only
     * behaviour that differs.
     */
    @Override
    public int getResourceId() {
        return R.layout.chatroom_widget_seats_layout_4_fans;
    }
}
