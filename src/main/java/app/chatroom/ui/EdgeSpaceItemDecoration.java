/*
 * Adds spacing around each item of a vertical list: sideSpace on the left and right and
 * bottomSpace below every item. When includeTopEdge is set, the same bottomSpace also goes above
 * the first item.
 */
package app.chatroom.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;

/**
 * 描述：自定义recycleview布局< 仅支持上下 i.e. vertical>
 */

public class EdgeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int sideSpace;
    public int bottomSpace;
    public boolean includeTopEdge;

    public EdgeSpaceItemDecoration(int sideSpace, int bottomSpace, boolean includeTopEdge) {
        this.sideSpace = sideSpace;
        this.bottomSpace = bottomSpace;
        this.includeTopEdge = includeTopEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The RecyclerView must use a WrapContentLinearLayoutManager or this cast fails. For a
        // horizontal list no offsets are set at all.
        WrapContentLinearLayoutManager linearLayoutManager = (WrapContentLinearLayoutManager) parent.getLayoutManager();
        if (linearLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
            int index = parent.getChildAdapterPosition(view);
            if (index == 0 && includeTopEdge) {
                // The top edge reuses bottomSpace, so the gap above item 0 matches the gaps
                // between items.
                outRect.top = bottomSpace;
            }
            outRect.bottom = bottomSpace;

            outRect.left = outRect.right = sideSpace;
        }
    }

}
