/*
 * Spaces grid items so that the horizontal gutter is shared evenly across spanCount columns. It
 * adds spacing above the first row and below every row, and each item's column is taken as its
 * adapter position modulo spanCount.
 */
package app.chatroom.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：自定义recycleview布局space
 */

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean isReversed;

    public GridSpaceItemDecoration(int spanCount, int spacing, boolean isReversed) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.isReversed = isReversed;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int i = parent.getChildAdapterPosition(view);
        // Example with spanCount 3, spacing 30 and not reversed: column 0 gets left 0 and right
        // 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Each gap between columns totals
        // 30 and the outer edges get none.
        int column = i % spanCount;
        // Reversed mode puts full spacing on both outer edges. With 3 columns and spacing 30,
        // left/right are 30/10, 20/20 and 10/30, so the inner gaps are still 30.
        if(isReversed){
            outRect.left = spacing - column * spacing / spanCount;//列号
            outRect.right = (column + 1) * spacing / spanCount;//（列号+1）
            // Only positions below spanCount count as the first row, which holds only while every
            // item spans a single column.
            if (i < spanCount) {//行号
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }else{
            outRect.left = column * spacing / spanCount;//列号
            outRect.right = spacing - (column + 1) * spacing / spanCount;//（列号+1）
            if (i < spanCount) {//行号
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }
}
