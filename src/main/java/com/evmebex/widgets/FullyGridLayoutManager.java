/*
 * Sizes a grid RecyclerView to its content wherever the parent does not fix a dimension. onMeasure
 * walks every adapter item, has measureChild fill the shared childSize buffer with a
 * margin-inclusive size, and adds one item extent per row or column. Because the measured item is
 * always the first one, every row or column counts the same size.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Filled by measureChild with the width at index 0 and the height at 1, margins included; it
     * keeps its old values when a measure is skipped or throws.
     */
    public int[] childSize = new int[2];
    public final RecyclerView.State mState;

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        mState = new RecyclerView.State();
    }


    /**
     * 测量一个基准条目的宽高
     */
    public final void measureChild(RecyclerView.Recycler recycler, int index, int parentWidthMeasureSpec, int parentHeightMeasureSpec,
                              int[] size) {
        // An index at or past the item count leaves size untouched. Any exception, including a
        // failed layout-params cast, is printed and swallowed.
        if (index < getItemCount()) {
            try {
                // Always measures adapter position 0, whatever index is; index only has to be
                // below the adapter's item count.
                View child = recycler.getViewForPosition(0);
                if (child != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int height;
                    int childHeightSpec;


                    height = getPaddingTop() + getPaddingBottom();
                    childHeightSpec = ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, height, p.height);

                    child.measure(childWidthSpec, childHeightSpec);
                    size[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    size[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Returns the measured view to the recycler so layout can reuse it.
                    recycler.recycleView(child);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * An IndexOutOfBoundsException from the base grid layout is printed, not rethrown.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        //得到总条目数量
        int itemCount = getItemCount();
        //跨度
        int span = getSpanCount();
        // Example, vertical, 7 items, span 3: rows start at i = 0, 3 and 6, so height is three
        // item heights and width is one item width. Horizontal swaps the roles, and with no items
        // both stay 0.
        for (int i = 0; i < itemCount; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            if (getOrientation() == GridLayoutManager.HORIZONTAL) {
                if (i % span == 0) {
                    width = width + childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + childSize[1];
                }

                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        // AT_MOST is treated like UNSPECIFIED, so the content size wins even above the limit.
        widthSize = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        heightSize = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;
        setMeasuredDimension(widthSize, heightSize);
    }
}
