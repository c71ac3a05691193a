/*
 * Spaces the items of a LinearLayoutManager list in either orientation. Vertical lists get
 * verticalSpace above each item and horizontalSpace on both sides. Horizontal lists get
 * horizontalSpace to the left of each item and verticalSpace above and below. In both cases the
 * last item also gets the trailing edge, so the list ends with a gap.
 */
package app.chatroom.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：自定义recycleview布局space
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int verticalSpace;
    public int horizontalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs a LinearLayoutManager or a subclass of it, such as GridLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (linearLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
            int index = parent.getChildAdapterPosition(view);
            // Example with 5 items in a vertical list: items 0 to 3 get only a top gap and item 4
            // gets top and bottom. Neighbouring items are therefore one verticalSpace apart.
            if (index == linearLayoutManager.getItemCount() - 1) {
                outRect.bottom = verticalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = outRect.right = horizontalSpace;
        } else {
            int index = parent.getChildAdapterPosition(view);
            if (index == linearLayoutManager.getItemCount() - 1) {
                // Mirrors the vertical case: only the last item also gets a right gap.
                outRect.right = horizontalSpace;
            }
            outRect.top = outRect.bottom = verticalSpace;
            outRect.left = horizontalSpace;
        }
    }


    /**
     * Draws nothing beyond the default; all spacing comes from the offsets.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
