/*
 * Reserves a gap after each item in getItemOffsets and fills that same gap with a rectangle in
 * onDraw, so the two methods must agree on which side the gap sits. Any orientation other than 1
 * is treated as horizontal. Each line is only as long as the child it follows, not the list's full
 * width or height.
 */
package app.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid line of the given thickness and colour after each item: below it for a vertical list
 * (orientation 1), right of it for a horizontal one (0).
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    public final int orientation;
    public final int size;
    public final Paint paint = new Paint();

    public ColorDividerDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the exact value 1 gives the bottom gap; 0, 2 or any other number gives the
        // right-hand gap.
        if (orientation == 1) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 1) {
                // The rectangle starts at the child's bottom edge and is size pixels tall, the
                // exact strip that getItemOffsets reserved below it.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                // The rectangle starts at the child's right edge and is size pixels wide, matching
                // the strip reserved to its right.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
