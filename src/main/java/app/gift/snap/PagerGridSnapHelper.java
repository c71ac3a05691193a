/*
 * Pages a PagerGridLayoutManager grid. A fling faster than the SnapConfig threshold smooth-scrolls
 * to the first position of the next or previous page through SnapScroller. Snap offsets and the
 * snap view come from the layout manager. Any other layout manager gets a zero offset, no snap
 * view and no target. attachToRecyclerView must run before onFling, which reads the stored
 * RecyclerView.
 */
package app.gift.snap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.evmebex.android.lib.view.PagerGridLayoutManager;

public class PagerGridSnapHelper extends SnapHelper {

    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Stored after super registers this helper as the fling listener, so onFling and
        // createSnapScroller can reach the list.
        this.recyclerView = recyclerView;
    }


    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        //调用PagerGridLayoutManager的getSnapOffset方法，获取目标Item位置当前的偏移量,该方法自己实现的
        int targetPos = layoutManager.getPosition(targetView);
        // The {0, 0} default means no further movement for layout managers other than the pager
        // grid.
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pagerGridLayoutManager = (PagerGridLayoutManager) layoutManager;
            int[] offsets = pagerGridLayoutManager.getSnapOffset(targetPos);
            out = offsets;
        }
        return out;
    }

    @Override
    public LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {

        // A null return makes snapFromFling give up, leaving the fling to RecyclerView.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new SnapScroller(recyclerView);
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    /**
     * Only the scrolling axis counts, and horizontal wins. With a threshold of 500, a velocityX of
     * 800 gives the next page's first position, -800 the previous page's, and 300 gives -1, which
     * equals RecyclerView.NO_POSITION.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        //确定目标滚动Item的位置
        if (layoutManager == null || !(layoutManager instanceof PagerGridLayoutManager)) return -1;

        PagerGridLayoutManager pagerGridLayoutManager = (PagerGridLayoutManager) layoutManager;
        if (pagerGridLayoutManager.canScrollHorizontally()) {
            //滑动速度 高于 阀值
            if (velocityX > SnapConfig.getFlingThreshold()) {
                return pagerGridLayoutManager.findNextPageFirstPos();
            } else if (velocityX < -SnapConfig.getFlingThreshold()) {
                return pagerGridLayoutManager.findPrePageFirstPos();
            }
        } else if (pagerGridLayoutManager.canScrollVertically()) {
            if (velocityY > SnapConfig.getFlingThreshold()) {
                return pagerGridLayoutManager.findNextPageFirstPos();
            } else if (velocityY < -SnapConfig.getFlingThreshold()) {
                return pagerGridLayoutManager.findPrePageFirstPos();
            }
        }

        return -1;
    }

    /**
     * 这个方法是RecyclerView的OnFlingListener的接口的方法，它是在RecyclerView调用fling()方法时，
     * SnapHelper自动设置的
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        int minFlingVelocity = SnapConfig.getFlingThreshold();
        // Either axis may pass this check, but the target uses only the scrolling axis. A fast
        // vertical fling on a horizontal grid therefore gets -1 and returns false, and a false
        // return lets RecyclerView run its normal fling.
        return (Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity)
                && snapFromFling(layoutManager, velocityX, velocityY);
    }

    public final boolean snapFromFling(@NonNull RecyclerView.LayoutManager layoutManager,
                                  int velocityX,
                                  int velocityY) {

        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }

        RecyclerView.SmoothScroller smoothScroller = createSnapScroller(layoutManager);

        if (smoothScroller == null) {
            return false;
        }

        // NO_POSITION makes this return false, so the fling is not consumed.
        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
        return true;
    }


}
