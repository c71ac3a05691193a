/*
 * BaseDanmuView variant that only chooses its layout; all setup, item adding and release come from
 * the base class.
 */
package com.valrodex.android.game.danmu;

import android.content.Context;
import android.util.AttributeSet;

import com.valrodex.android.game.R;

public class PokerDanmuView extends BaseDanmuView {

    public PokerDanmuView(Context context) {
        super(context);
    }

    public PokerDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PokerDanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PokerDanmuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.danmu_poker_layout;
    }

}
