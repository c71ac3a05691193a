package app.core.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gaps of a vertical list with a header (the voice-master list): rows from the given position on
 * get the side padding and the spacing below them; the rows before it (the header) get none.
 */
public class ImageLoadCallback extends RecyclerView.ItemDecoration {

    private final int sidePadding;
    private final int spacing;
    private final int firstRow;

    public ImageLoadCallback(int sidePadding, int spacing, int firstRow) {
        this.sidePadding = sidePadding;
        this.spacing = spacing;
        this.firstRow = firstRow;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < firstRow) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(sidePadding, 0, sidePadding, spacing);
    }
}
