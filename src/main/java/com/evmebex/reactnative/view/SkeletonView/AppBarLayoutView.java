/*
 * Wraps an AppBarLayout so that every layout request also queues a manual measure and layout pass
 * at the view's current size, and asks the nearest CoordinatorLayoutView ancestor to lay out as
 * well. Each constructor calls init, which gives the bar full width and content height. The posted
 * pass comes from the public measureAndLayout runnable, which is shared by every request.
 */
package com.evmebex.reactnative.view.SkeletonView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutView extends AppBarLayout {
    public AppBarLayoutView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Called by every constructor after super, so the bar spans the parent's width and is as tall
     * as its children.
     */
    private void init() {
        setLayoutParams(new AppBarLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Manually measure and lay out the view.
        post(measureAndLayout);

        // Also ask the nearest CoordinatorLayoutView ancestor to lay out.
        ViewParent parent = getParent();
        // Walks up one parent at a time and stops at the first CoordinatorLayoutView; if none is
        // found, the loop ends at the root without another request.
        while (parent != null) {
            if (parent instanceof CoordinatorLayoutView) {
                parent.requestLayout();
                break;
            }

            parent = parent.getParent();
        }
    }

    /**
     * Re-measures with EXACTLY specs equal to the current size, so the bar keeps its bounds while
     * its children are measured and placed again; at 1080x300 px, children are measured against
     * exactly 1080x300.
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

    public AppBarLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppBarLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
