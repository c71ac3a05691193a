/*
 * Turns raw touches on a danmaku view into danmaku click, danmaku long-click and plain view-click
 * callbacks. onTouchEvent feeds a GestureDetector. Its listener stores the view's X and Y offsets
 * on down and then, on a confirmed tap or a long press, gathers the visible danmakus whose bounds
 * overlap a box around the touch point. It passes them to the view's OnDanmakuClickListener.
 * xOffset, yOffset and visibleRect are mutable state shared by these callbacks.
 */
package danmaku.touch;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import danmaku.engine.core.view.DanmakuView2;
import danmaku.engine.core.model.entity.BaseDanmaku;
import danmaku.engine.core.model.entity.Danmakus;
import danmaku.engine.core.model.entity.collection.DanmakuArrayList;

public class DanmakuTouchHelper {
    public DanmakuView2 danmakuView;
    public final GestureDetector gestureDetector;
    /**
     * Half-width of the hit box around a touch. It is copied from the view's getXOff on each down
     * or long press, and collectDanmakusAt reads it.
     */
    public float xOffset;
    /**
     * Half-height of the same hit box, copied from getYOff at the same moments.
     */
    public float yOffset;
    /**
     * Scratch rectangle reused for each danmaku's bounds so that no RectF is allocated per item.
     * Its contents only matter inside collectDanmakusAt.
     */
    public RectF visibleRect;

    public DanmakuTouchHelper(DanmakuView2 danmakuView) {
        this.danmakuView = danmakuView;
        this.visibleRect = new RectF();
        // gestureListener is declared further down, but as a field initializer it is assigned
        // before this constructor body runs, so the detector never receives null.
        this.gestureDetector = new GestureDetector(((View) danmakuView).getContext(), gestureListener);
    }

    /**
     * Create a new helper for the given view
     */
    public synchronized static DanmakuTouchHelper create(DanmakuView2 view) {
        return new DanmakuTouchHelper(view);
    }

    /**
     * delegate touch events
     */
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Handle gesture
     */
    public final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // onTouchEvent hands this false back to the caller, so with no view or no listener the
            // down is reported as not consumed.
            if (danmakuView == null || danmakuView.getOnDanmakuClickListener() == null) {
                return false;
            }
            xOffset = danmakuView.getXOff();
            yOffset = danmakuView.getYOff();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // No offset refresh happens here: the tap relies on the values stored by the onDown
            // that started this gesture.
            Danmakus danmakuList = collectDanmakusAt(e.getX(), e.getY());
            boolean isClickHandled = false;
            if (danmakuList != null && !danmakuList.isEmpty()) {
                isClickHandled = notifyDanmakuClick(danmakuList, false);
            }
            // If no danmaku was hit, or the listener declined the hit, the tap falls back to a
            // plain view click.
            if (!isClickHandled) {
                isClickHandled = notifyViewClick();
            }
            return isClickHandled;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (danmakuView.getOnDanmakuClickListener() == null) {
                return;
            }
            // The offsets are read again so the hit box uses the view's values at the moment of
            // the long press.
            xOffset = danmakuView.getXOff();
            yOffset = danmakuView.getYOff();
            Danmakus danmakuList = collectDanmakusAt(e.getX(), e.getY());
            if (danmakuList != null && !danmakuList.isEmpty()) {
                notifyDanmakuClick(danmakuList, true);
            }
        }
    };

    /**
     * Notify danmaku's click event
     */
    public final boolean notifyDanmakuClick(Danmakus danmakuList, boolean isLongClick) {
        // Taps and long presses share this path. isLongClick picks the callback, and a missing
        // listener counts as not handled.
        boolean isClickHandled = false;
        DanmakuView2.OnDanmakuClickListener listener = danmakuView.getOnDanmakuClickListener();
        if (listener != null) {
            if (isLongClick) {
                isClickHandled = listener.onDanmakuLongClick(danmakuList);
            } else {
                isClickHandled = listener.onDanmakuClick(danmakuList);
            }
        }
        return isClickHandled;
    }

    /**
     * notify view's click event
     */
    public final boolean notifyViewClick() {
        DanmakuView2.OnDanmakuClickListener listener = danmakuView.getOnDanmakuClickListener();
        if (listener != null) {
            return listener.onViewClick(danmakuView);
        }
        return false;
    }

    /**
     * Collect danmakus that have been clicked
     */
    public final Danmakus collectDanmakusAt(float x, float y) {
        final Danmakus result = new DanmakuArrayList();
        // Cleared first so that the scratch rectangle holds no bounds from an earlier call when
        // the visible list is empty.
        visibleRect.setEmpty();
        Danmakus visibleDanmakus = danmakuView.getCurrentVisibleDanmakus();
        // With no visible danmakus the result is an empty, non-null list, which both gesture
        // callbacks treat as no hit.
        if (visibleDanmakus == null || visibleDanmakus.isEmpty()) {
            return result;
        }
        visibleDanmakus.forEach(new Danmakus.DanmakuConsumer<BaseDanmaku>() {
            @Override
            public int accept(BaseDanmaku danmaku) {
                if (danmaku != null) {
                    visibleRect.set(danmaku.getLeft(), danmaku.getTop(), danmaku.getRight(), danmaku.getBottom());
                    // Example with a tap at (100, 50), xOffset 10 and yOffset 5: the box spans
                    // 90..110 by 45..55, so a danmaku from left 0 to right 95 and top 40 to bottom
                    // 60 overlaps it and is collected. intersect also shrinks visibleRect to the
                    // overlap, which is harmless because the next item resets it.
                    if (visibleRect.intersect(x - xOffset, y - yOffset, x + xOffset, y + yOffset)) {
                        result.add(danmaku);
                    }
                }
                return 0;
            }
        });
        return result;
    }

}
