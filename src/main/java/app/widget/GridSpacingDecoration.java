/*
 * Spaces RecyclerView grid items by splitting the spacing across columns from each item's adapter
 * position, with or without spacing on the outer edges.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;//设置列数的
    public int spacing;//间隔
    public boolean includeEdge;//是否需要考虑边缘间距

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取到当前控件为parent中的第几个位置
        int position = parent.getChildAdapterPosition(view);
        //当前项在第几列
        int column = position % spanCount;

        if (includeEdge) {//如果需要考虑边缘

            // With 3 columns and spacing 30, columns get left/right 30/10, 20/20 and 10/30, so
            // every gap between columns and both outer edges come to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            //第一行才设置top
            if (position < spanCount) {
                outRect.top = spacing;
            }
            //所有行都设置bottom
            outRect.bottom = spacing;

        } else {//不需要考虑边缘

            //主要是parent.getChildAdapterPosition(view)>= spanCount 控制上下位置
            outRect.left = column * spacing / spanCount;
            // Here the outer edges get 0: 3 columns and spacing 30 give 0/20, 10/10 and 20/0,
            // keeping each inner gap at 30; integer division truncates uneven splits.
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            //第一行不设置
            if (position >= spanCount) {
                outRect.top = spacing;
            }

        }

    }
}
