/*
 * Finds a child view's rectangle in an ancestor's coordinates by adding up each view's hit-rect
 * offset while walking up the parent chain.
 */
package app.highlight.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewRectUtils {

    /**
     * 获取 child 相对于 parent 的坐标
     */
    public static Rect getRelativeRect(View parent, View child) {
        if (child == null || parent == null) {
            throw new IllegalArgumentException("parent and child can not be null .");
        }
        // The decor view is found only when the child's context is an Activity; otherwise the walk
        // ends at parent or at the root's null parent.
        View decorView = null;
        Context context = child.getContext();
        if (context instanceof Activity) {
            decorView = ((Activity)context).getWindow().getDecorView();
        }

        Rect resultRect = new Rect();
        Rect tempRect = new Rect();

        // When child and parent are the same view, the result is the view's hit rect in its own
        // parent, not a rect at zero.
        if (child == parent) {
            child.getHitRect(resultRect);
            return resultRect;
        }

        View tempView = child;

        while (tempView != decorView && tempView != parent && tempView != null) {
            tempView.getHitRect(tempRect);
            // Views whose class simple name is NoSaveStateFrameLayout add no offset.
            if (!tempView.getClass().getSimpleName().equals("NoSaveStateFrameLayout")) {
                resultRect.left += tempRect.left;
                resultRect.top += tempRect.top;
            }
            tempView = (View) tempView.getParent();
            // When the next ancestor sits directly inside a ViewPager, that ancestor is skipped
            // and its offset is never added.
            if (tempView != null && tempView.getParent() != null && tempView.getParent() instanceof ViewPager) {
                tempView = (View) tempView.getParent();
            }
        }
        // Example: a child at (10,20) inside a container at (0,100) gives left 10 and top 120,
        // with the size taken from measured width and height.
        resultRect.right = resultRect.left + child.getMeasuredWidth();
        resultRect.bottom = resultRect.top + child.getMeasuredHeight();

        return resultRect;
    }
}
