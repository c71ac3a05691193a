/*
 * Helpers for walking Android context chains and view hierarchies. findActivity unwraps
 * ContextWrapper layers to reach an Activity, and updateDisplayMetrics2 relies on it before
 * computing window bounds. anyDescendantMatches runs a depth-first, pre-order search of a view
 * tree that stops at the first match; the focus check and the type check are both built on it.
 */
package app.util;

import window.WindowMetrics;
import window.WindowMetricsCalculator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewUtils {

    public interface DisplayMetricsListener {
        void updateDisplayMetrics(float width, float height, float density);
    }

    /**
     * Passes the window bounds of the context's activity and the display density
     * to the {@link DisplayMetricsListener}; does nothing when no activity is found.
     */
    public static void updateDisplayMetrics2(@Nullable Context ctx, @NonNull DisplayMetricsListener ent) {
        Activity act = ViewUtils.findActivity(ctx);

        if (act != null) {
            WindowMetrics metrics = WindowMetricsCalculator.getInstance().computeMetrics(act);
            // Width and height are the window bounds in pixels, ints widened to float. Density is
            // read from ctx's resources, not from the activity's.
            ent.updateDisplayMetrics(metrics.getBounds().width() , metrics.getBounds().height(), ctx.getResources().getDisplayMetrics().density);
        }
    }

    public static boolean hasFocusInTree(@Nullable View start) {
        return anyDescendantMatches(start, View::hasFocus);
    }

    public interface ViewPredicate {
        boolean matches(@NonNull View view);
    }

    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        // Recurses through getBaseContext until it reaches an Activity; a chain that ends in a
        // context that is not a wrapper yields null.
        if (context == null) return null;

        if (context instanceof Activity)
            return (Activity) context;
        else if (context instanceof ContextWrapper)
            return findActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }

    public static boolean hasDescendantOfType(@Nullable View start, Class<? extends View>[] vies) {
        // A view matches if it is an instance of any listed class, subclasses included; an empty
        // array matches nothing.
        return anyDescendantMatches(start, view -> {
            for (Class<? extends View> cls : vies)
                if (cls.isInstance(view))
                    return true;
            return false;
        });
    }

    public static boolean anyDescendantMatches(@Nullable View start, @NonNull ViewPredicate predicate) {
        // A null start, including a null child from getChildAt, ends that branch with false.
        if (start == null) return false;

        if (predicate.matches(start))
            return true;

        if (start instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) start;
            // Children are visited in index order, and the recursion depth grows with the depth of
            // the tree.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (anyDescendantMatches(child, predicate))
                    return true;
            }
        }

        return false;
    }
}
