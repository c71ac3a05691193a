/*
 * Snaps a RecyclerView laid out by PagerGridLayoutManager page by page. A fling reaches onFling,
 * which checks the velocity and calls snapFromFling. That builds a PageSmoothScroller, picks the
 * first position of the next or previous page with findTargetSnapPosition and starts the scroll;
 * the scroller then applies that page's snap offset. When the list comes to rest, the base
 * SnapHelper settles it through findSnapView and calculateDistanceToFinalSnap. The RecyclerView
 * given to attachToRecyclerView is kept in a field that onFling and createSnapScroller read, so
 * the helper must be attached first.
 */
package app.redpacket.countdown.scroll;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.evmebex.android.lib.view.PagerGridLayoutManager;

public class PageSnapHelper extends SnapHelper {

    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView=recyclerView;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int targetPos = layoutManager.getPosition(targetView);
        int[] out = new int[2];

        if(layoutManager instanceof PagerGridLayoutManager){
            return ((PagerGridLayoutManager) layoutManager).getSnapOffset(targetPos);
        }

        return out; //dx=0、dy=0，表示不滚动
    }

    @Override
    public LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Without a scroll vector provider no scroller is made, and snapFromFling then returns
        // false.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new PageSmoothScroller(recyclerView);
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if(layoutManager instanceof PagerGridLayoutManager){
            return ((PagerGridLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager == null || !(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }

        // Horizontal is checked first when both axes scroll. With the threshold at 500, velocityX
        // 800 gives the first position of the next page and -800 that of the previous page. A
        // velocity of 300, or exactly 500, gives NO_POSITION because the tests are strict.
        if (layoutManager.canScrollHorizontally()) {
            // 水平方向速度大于阈值
            if ((velocityX) > ScrollConfig.getMinFlingVelocity()) {
                return ((PagerGridLayoutManager) layoutManager).findNextPageFirstPos();
            }
            if (velocityX < (-1 * ScrollConfig.getMinFlingVelocity())) {
                return ((PagerGridLayoutManager) layoutManager).findPrePageFirstPos();
            }
        } else if (layoutManager.canScrollVertically()) {
            // 垂直方向速度大于阈值
            if (velocityY > ScrollConfig.getMinFlingVelocity()) {
                return ((PagerGridLayoutManager) layoutManager).findNextPageFirstPos();
            }
            if (velocityY < (-1* ScrollConfig.getMinFlingVelocity())) {
                return ((PagerGridLayoutManager) layoutManager).findPrePageFirstPos();
            }
        }

        return RecyclerView.NO_POSITION;
    }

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
        int minFlingVelocity = ScrollConfig.getMinFlingVelocity();

        // Either axis can pass this test, but findTargetSnapPosition reads only the axis the
        // layout manager scrolls. A fast vertical fling on a horizontal pager therefore still ends
        // in false.
        if((Math.abs(velocityY) > minFlingVelocity) || (Math.abs(velocityX) > minFlingVelocity)){
            return snapFromFling(layoutManager, velocityX, velocityY);
        }
        return false;
    }

    /**
     * 按松手速度平滑滚动到目标页的首项。
     * @return 是否开始了滚动
     */
    public final boolean snapFromFling(@NonNull RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }

        RecyclerView.SmoothScroller smoothScroller = createSnapScroller(layoutManager);
        if (smoothScroller == null) {
            return false;
        }

        //计算这次scroller滚动的目的地
        // 目的地所在页的首项的data position
        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        // The first item of the page is set as the target so that PageSmoothScroller.onTargetFound
        // can replace the approach with the exact page offset.
        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
        return true;
    }
}
