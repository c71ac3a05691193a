/*
 * Adds bottom spacing only under the last adapter item of a RecyclerView; other items keep their
 * default offsets.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpacing;

    public BottomSpaceDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    /**
     * @param outRect outRect里面的四个属性代表的就是需要间隔的大小，上下左右
     * @param view    rv item的view
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 10 items only the view at adapter position 9 gets bottomSpacing; a null parent or
        // adapter leaves outRect untouched.
        if(parent == null) return;
        if(parent.getAdapter() == null) return;

        int index = parent.getChildAdapterPosition(view);
        if(index == (parent.getAdapter().getItemCount() - 1)){
            outRect.bottom = bottomSpacing;
        }
    }

}
