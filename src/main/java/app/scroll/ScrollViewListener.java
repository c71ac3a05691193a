/*
 * Reports scroll changes of a ScrollView and answers whether it is at its top or bottom.
 */
package app.scroll;

import android.widget.ScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ScrollView scrollView, int x, int y,
                         int oldx, int oldy);

    boolean isAtTop(ScrollView scrollView);
    boolean isAtBottom(ScrollView scrollView);
}
