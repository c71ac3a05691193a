/*
 * Reserves dividerHeight pixels after each child in getItemOffsets and paints that strip in
 * onDraw. Only LinearLayoutManager.VERTICAL gives the bottom gap; every other value gives a gap to
 * the right. Unlike a per-child line, each divider here runs across the whole list inside its
 * padding. A height of zero or less reserves no usable space and draws nothing.
 */
package app.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given height and colour between a list's rows (orientation
 * LinearLayoutManager.VERTICAL) or after each of its columns (HORIZONTAL).
 */
public class VipResourceStore extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VipResourceStore(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The same test as in onDraw, so the reserved gap and the painted strip always sit on the
        // same side.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Skipping the loop avoids drawing empty or inverted rectangles when the height is 0 or
        // negative.
        if (dividerHeight <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The horizontal extent comes from the parent and its padding, not the child, so a
                // narrow row still gets a full-width divider. For example, with 16px padding on
                // each side of a 400px list, the line runs from 16 to 384.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + dividerHeight, paint);
            } else {
                // The vertical extent likewise runs from the parent's top padding to its height
                // minus its bottom padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
