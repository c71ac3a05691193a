package com.evmebex.widgets.chatroom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The level and guarantee bars of gift combining: a horizontal bar that shows what is reached and,
 * lighter beyond it, what the pending combine adds.
 */
public class GiftCombineProgressBar extends ProgressBar {

    public GiftCombineProgressBar(Context context) {
        this(context, null);
    }

    public GiftCombineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** progress is reached, added is shown after it. */
    public void setAllProgress(int progress, int added) {
        setProgress(progress);
        setSecondaryProgress(progress + added);
    }
}
