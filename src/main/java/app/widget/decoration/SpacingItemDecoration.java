package app.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list: the first item keeps startSpace before it, the last endSpace after
 * it, and neighbours are space apart.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int startSpace;
    public final int endSpace;
    public final int space;

    public SpacingItemDecoration(int startSpace, int endSpace, int space) {
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.left = position == 0 ? startSpace : space;
        outRect.right = position == count - 1 ? endSpace : 0;
    }
}
