/*
 * Draws one ImageView per page in a row, with the selected drawable on the dot at the current
 * position and the normal drawable on every other dot. createPageIndicator and the identical
 * updatePageSize rebuild the dots from scratch, then onPageChanged repaints them.
 */
package com.valrodex.android.game.sud.touchme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmebex.android.lib.utils.ResUtil;
import com.valrodex.android.game.R;

public class PageIndicator extends LinearLayout {

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each dot is a fixed lyg_dp_12 dimension wide and fills the indicator's height.
     */
    private ImageView getIndicatorImageView() {
        ImageView view = new ImageView(getContext());
        LayoutParams params = new LayoutParams(ResUtil.getDimens(R.dimen.lyg_dp_12), LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return view;
    }

    public void createPageIndicator(int pageSize) {
        removeAllViews();
        for (int i = 0; i < pageSize; i++) {
            addView(getIndicatorImageView());
        }
        onPageChanged(0);
    }

    /**
     * A position outside 0 to childCount-1 leaves every dot normal. Every child must be an
     * ImageView, or the cast fails.
     */
    public void onPageChanged(int pos) {
        int childCount = getChildCount();
        String tag = "childCount is " + childCount;
        for (int i = 0; i < childCount; i++) {
            if (i == pos) {
                ((ImageView) getChildAt(i)).setImageResource(R.drawable.page_indicator_selected);
            } else {
                ((ImageView) getChildAt(i)).setImageResource(R.drawable.page_indicator_normal);
            }
        }
    }

    public void updatePageSize(int currentPage) {
        removeAllViews();
        for (int i = 0; i < currentPage; i++) {
            addView(getIndicatorImageView());
        }
        onPageChanged(0);
    }
}
