/*
 * Scroller with quintic ease-out motion that, while its fast flag is set, replaces the requested
 * duration in startScroll with its own non-negative duration field.
 */
package com.evmebex.widgets.viewpages;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ViewPageScroller extends Scroller {

    /**
     * Non-negative values replace the caller's duration on fast scrolls. This stays 0 unless the
     * int constructor sets it.
     */
    public int duration;

    /**
     * Computes 1 + (t - 1)^5: 0 maps to 0, 1 maps to 1 and 0.5 maps to 0.96875, so motion is fast
     * early and slows toward the end.
     */
    public static final Interpolator QUINT_OUT_INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            --input;
            return (input * input * input * input * input + 1);
        }
    };

    public ViewPageScroller(Context context) {
        this(context, QUINT_OUT_INTERPOLATOR);
    }

    public ViewPageScroller(Context context, int duration) {
        this(context);
        this.duration = duration;
    }

    public ViewPageScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Set by the pagers around a setCurrentItem call; false means the caller's duration is used
     * unchanged.
     */
    public boolean fastScroll;

    public void setFastScroll(boolean fastScroll) {
        this.fastScroll = fastScroll;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if(fastScroll){
            // With the default of 0 a fast scroll finishes at once; a negative value keeps the
            // caller's duration.
            if(this.duration >= 0) {
                super.startScroll(startX, startY, dx, dy, this.duration);
            }else{
                super.startScroll(startX, startY, dx, dy, duration);
            }
        }else{
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
