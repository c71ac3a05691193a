package app.core.room.wheel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.wheel.FanLayoutManager;

/**
 * Draws the wheel's items from the outer ones inwards, so the centre item lies on top.
 */
public class FanChildOrderCallback implements RecyclerView.ChildDrawingOrderCallback {

    private final FanLayoutManager layoutManager;

    public FanChildOrderCallback(FanLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int onGetChildDrawingOrder(int childCount, int i) {
        View center = layoutManager.getCenterView();
        int c = -1;
        for (int n = 0; center != null && n < layoutManager.getChildCount(); n++) {
            if (layoutManager.getChildAt(n) == center) {
                c = n;
            }
        }
        if (c < 0 || c >= childCount || i < c) {
            return i;
        }
        // left of the centre in order, then the right ones from the outside in, the centre last
        return i == childCount - 1 ? c : childCount - 1 - (i - c);
    }
}
