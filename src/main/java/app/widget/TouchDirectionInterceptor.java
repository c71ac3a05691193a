/*
 * Lets a RecyclerView keep horizontal drags while passing mostly vertical drags to its parent, by
 * toggling the parent's disallow-intercept flag from raw touch positions seen in
 * onInterceptTouchEvent. The press stores the start point that each later move is measured from.
 */
package app.widget;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TouchDirectionInterceptor implements RecyclerView.OnItemTouchListener {
    public float downX;
    public float downY;

    public void handleTouch(RecyclerView rv, MotionEvent e){
        // The parent is blocked first, and the decision below then sets the flag again for the
        // same event.
        rv.getParent().requestDisallowInterceptTouchEvent(true);
        float moveX = e.getRawX();
        float moveY = e.getRawY();
        int action = e.getAction();
        boolean shouldMaps = false;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX;
                downY = moveY;
                shouldMaps = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float disX = Math.abs(downX - moveX);
                float disY = Math.abs(downY - moveY);
                // A move of 30 px across and 10 px down gives 0.33 and stays with the list; with
                // no horizontal movement the ratio is infinite or NaN, so the parent may take
                // over, as it also may on release.
                if (disY / disX < 1) {// 如果横向大于竖向，则为横向滚动
                    shouldMaps = true;
                }
                break;


            case MotionEvent.ACTION_UP:
                break;
        }
        if (shouldMaps) {// 横向滚动则接管事件
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        } else {//否则外部父布局接管
            rv.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        handleTouch(rv, e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
