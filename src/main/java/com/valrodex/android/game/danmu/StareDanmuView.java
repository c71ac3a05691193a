/*
 * BaseDanmuView variant that only chooses its layout; all setup, item adding and release come from
 * the base class.
 */
package com.valrodex.android.game.danmu;

import android.content.Context;
import android.util.AttributeSet;

import com.valrodex.android.game.R;

public class StareDanmuView extends BaseDanmuView {

    public StareDanmuView(Context context) {
        super(context);
    }

    public StareDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StareDanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StareDanmuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.danmu_stare_layout;
    }

}
