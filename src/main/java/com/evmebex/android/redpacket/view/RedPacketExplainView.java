package com.evmebex.android.redpacket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The panel that explains a red packet's rules; the overlay paired with it
 * (AssociatedWithExplainView) hides it with hidden() when tapped.
 */
public class RedPacketExplainView extends FrameLayout {

    public RedPacketExplainView(Context context) {
        super(context);
    }

    public RedPacketExplainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hidden() {
        setVisibility(GONE);
    }
}
