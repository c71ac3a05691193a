/*
 * A plain FrameLayout with only the Context constructor, so it is built in code, not inflated from
 * a layout.
 */
package com.evmebex.widgets.highlight.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 新手引导的高亮层：盖在界面上，露出被高亮的目标 View（见 app.highlight.HighlightHost）。
 */
public class HightLightView extends FrameLayout {

    public HightLightView(Context context) {
        super(context);
    }
}
