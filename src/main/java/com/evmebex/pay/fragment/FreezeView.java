/*
 * Compound view that inflates fragment_freeze_layout into itself and shows a message in its
 * freeze_msg text view. Every constructor runs initui, so the text view exists before updateUI can
 * be called.
 */
package com.evmebex.pay.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.pay.R;

public class FreezeView extends RelativeLayout {

    public TextView freeze_msg;

    public FreezeView(Context context) {
        super(context);
        initui(context);
    }

    public FreezeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initui(context);
    }

    public FreezeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initui(context);
    }

    public FreezeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initui(context);
    }

    private void initui(Context context) {
        // Inflating with this as the root attaches the layout's views directly under this
        // RelativeLayout.
        RelativeLayout.inflate(context, R.layout.fragment_freeze_layout, this);
        freeze_msg = (TextView) findViewById(R.id.freeze_msg);
    }

    public void updateUI(String time) {
        // An empty or null value leaves the current text in place instead of clearing it.
        if (!StringUtils.isEmptyOrNullStr(time))
            freeze_msg.setText(time);
    }

}
