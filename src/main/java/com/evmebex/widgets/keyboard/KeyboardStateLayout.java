/*
 * Infers whether the soft keyboard is open from changes in this layout's height and reports the
 * state to a single listener after every size change. A shrink of more than
 * DEFAULT_KEYBOARD_HEIGHT marks Open and a growth of more than that marks Close. Smaller changes
 * keep the previous state but still notify.
 */
package com.evmebex.widgets.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KeyboardStateLayout extends FrameLayout {

    /**
     * Starts as Close, so changes smaller than the threshold report Close until the first large
     * shrink.
     */
    public State              mCurrentState      = State.Close;
    public StateChangeListener mListener;
    /**
     * Threshold in pixels, compared with the absolute height change reported by onSizeChanged.
     */
    public static final int   DEFAULT_KEYBOARD_HEIGHT = 300;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invokeSizeChanged(w, h, oldw, oldh);
    }

    public KeyboardStateLayout(@NonNull Context context) {
        super(context);
    }

    public KeyboardStateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardStateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyboardStateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void invokeSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Going from 1800 to 1100 gives dh = -700 and Open; going from 1100 to 1150 gives dh = 50
        // and keeps Open. On the first layout oldHeight is 0, so a height of 1800 gives Close.
        int dh = height - oldHeight;
        StateChangeListener listener = this.mListener;
        if (Math.abs(dh) > DEFAULT_KEYBOARD_HEIGHT) {
            if (dh < 0) {
                mCurrentState = State.Open;
            } else {
                mCurrentState = State.Close;
            }
        }
        State currentState = this.mCurrentState;
        if (listener != null){
            listener.onStateChanged(currentState);
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setSoftInputChangeListener(@NonNull StateChangeListener listener){
        this.mListener = listener;
    }

    public enum State{
        Close,Open
    }

    public interface StateChangeListener{
        public void onStateChanged(@NonNull State state);
    }
}
