/*
 * A CoordinatorLayout that fills its parent, carries an AppBarLayout.ScrollingViewBehavior in its
 * own layout params and ignores system window insets. Like AppBarLayoutView, each requestLayout
 * also posts a measure and layout at the current bounds. AppBarLayoutView's requestLayout reaches
 * this class by walking up its ancestors.
 */
package com.evmebex.reactnative.view.SkeletonView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorLayoutView extends CoordinatorLayout {
    public CoordinatorLayoutView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // The behavior only matters if this view's own parent is a CoordinatorLayout, which reads
        // it from these params.
        layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());

        setLayoutParams(layoutParams);
        setFitsSystemWindows(false);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Manually measure and lay out the view.
        post(measureAndLayout);
    }

    /**
     * Measures with EXACTLY specs taken from the current width and height, then lays out at the
     * current position, so the children are re-placed without resizing this view.
     */
    public final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    public CoordinatorLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CoordinatorLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
