/*
 * Smooth scroller for a RecyclerView laid out by PagerGridLayoutManager. Once the target child is
 * laid out, it asks that manager for the snap offset of the child's adapter position and animates
 * exactly that distance with deceleration. Its speed comes from ScrollConfig instead of the
 * library default.
 */
package app.redpacket.countdown.scroll;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.view.PagerGridLayoutManager;

public class PageSmoothScroller extends LinearSmoothScroller {
    public RecyclerView recyclerView;

    public PageSmoothScroller(@NonNull RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
    }

    /**
     * With the default 60 ms per inch on a 480 dpi screen, this gives 0.125 ms per pixel.
     */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        //每英寸毫秒数除以 dpi，得到每像素毫秒数
        return ScrollConfig.getMillisecondsPerInch()/displayMetrics.densityDpi;
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager==null){
            return;
        }
        if(layoutManager instanceof PagerGridLayoutManager){
            int position = recyclerView.getChildAdapterPosition(targetView);
            int[] snapOffset = ((PagerGridLayoutManager) layoutManager).getSnapOffset(position);
            int dx = snapOffset[0];
            int dy = snapOffset[1];
            // The longer axis sets the duration; at 0.125 ms per pixel, a 960 pixel offset takes
            // 120 ms.
            int time = calculateTimeForScrolling(Math.max(Math.abs(dx),
                    Math.abs(dy)));
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }
    }
}
