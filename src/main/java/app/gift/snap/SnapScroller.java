/*
 * A smooth scroller that moves at a constant speed per pixel and, once the target view is laid
 * out, replaces the default distance with the pager grid's snap offset.
 */
package app.gift.snap;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.view.PagerGridLayoutManager;

/*
 * 计算每个像素的耗时 更新滚动参数 Action 匀速移动
 */

public class SnapScroller extends LinearSmoothScroller {


    public RecyclerView recyclerView;


    public SnapScroller(@NonNull RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
    }


    //滚动1像素需要的时间，重写该方法可以设置匀速移动 60f/dpi
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The speed factor is divided by screen density; a factor of 60 at 480 dpi gives 0.125 ms
        // per pixel.
        return SnapConfig.getSpeedFactor() / displayMetrics.densityDpi;
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        //获取目标到当前的位移距离
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        // Other layout managers leave the action untouched, so no snap correction is applied.
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pagerGridLayoutManager = (PagerGridLayoutManager) layoutManager;
            int[] snapOffset = pagerGridLayoutManager.getSnapOffset(recyclerView.getChildAdapterPosition(targetView));
            int dx = snapOffset[0];
            int dy = snapOffset[1];

            //根据移动距离,计算平滑滚动的距离
            int distance = Math.max(Math.abs(dx), Math.abs(dy));
            //根据移动的距离,计算移动的时间
            int time = calculateTimeForScrolling(distance);
            // Uses the larger axis for the duration, so a zero offset gives zero time and no
            // update when the target is already aligned.
            if (time > 0) {
                //移动 ,时间单位 毫秒
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }
    }
}
