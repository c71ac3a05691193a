/*
 * Base RelativeLayout for seat views that forwards the standard view constructors and reports its
 * measured size through the SeatView interface.
 */
package com.evmebex.chatroom.zeus;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.chatroom.navigation.SeatView;

public abstract class AbstractSeatView extends RelativeLayout implements SeatView {


    public AbstractSeatView(Context context) {
        super(context);
    }

    public AbstractSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21; the annotation
     * silences the lint check but does not make it callable on older versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AbstractSeatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int[] getSize() {
        return new int[]{getMeasuredWidth(), getMeasuredHeight()};
    }

}
