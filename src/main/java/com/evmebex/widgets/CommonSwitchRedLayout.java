/*
 * Inherits every behaviour of CommonSwitchLayout and adds no members of its own.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 房间礼物面板的开关行（如自动连击），行为同 CommonSwitchLayout。
 */
public class CommonSwitchRedLayout extends CommonSwitchLayout {

    public CommonSwitchRedLayout(Context context) {
        super(context);
    }

    public CommonSwitchRedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
