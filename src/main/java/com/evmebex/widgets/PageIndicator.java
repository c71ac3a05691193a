/*
 * Shows one small indicator image per page in a LinearLayout and marks the current page.
 * createPageIndicator and updatePageSize both discard existing children, add pageCount fresh
 * indicators and select page 0; onPageChanged then moves the selection.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageIndicator extends LinearLayout {

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ImageView getIndicatorImageView() {
        ImageView imageView = new ImageView(getContext());
        // Sizes are raw pixels, 24 by 4 with a 10-pixel margin on each side, so each indicator
        // takes 44 pixels of width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(24, 4);
        lp.setMargins(10, 0, 10, 0);
        imageView.setLayoutParams(lp);
        return imageView;
    }

    public void createPageIndicator(int pageCount) {
        this.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = getIndicatorImageView();
            addView(imageView);
        }
        onPageChanged(0);
    }

    /**
     * Every child is cast to ImageView, so only indicators should be added. A position outside 0
     * to count-1 leaves all of them unselected.
     */
    public void onPageChanged(int positon) {
        int cCount = getChildCount();
        String msg = "childCount is " + cCount;
        for (int i = 0; i < cCount; i++) {
            if (i == positon) {
                ((ImageView) getChildAt(i)).setImageResource(R.drawable.gift_indicator_selected);
            } else {
                ((ImageView) getChildAt(i)).setImageResource(R.drawable.gift_indicator_unselected);
            }

        }
    }

    public void updatePageSize(int pageCount) {
        this.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = getIndicatorImageView();
            addView(imageView);
        }
        onPageChanged(0);
    }

}
