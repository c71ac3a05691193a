/*
 * Adds a fixed top gap above every RecyclerView item whose adapter position is at or after
 * startPosition.
 */
package app.recycler.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopOffsetDecoration extends RecyclerView.ItemDecoration {


    public int startPosition;
    public int topOffset;

    public TopOffsetDecoration(int startPosition, int topOffset , boolean ltr) {
        this.startPosition = startPosition;
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With startPosition 2 and topOffset 16, items 0 and 1 get no top offset from this code
        // and items 2 onward get 16. A view with no adapter position yields NO_POSITION (-1), so
        // it is offset only when startPosition is -1 or less.
        int pos = parent.getChildAdapterPosition(view);
        if (pos >= startPosition) {
            outRect.top = topOffset;
        }
    }

}
