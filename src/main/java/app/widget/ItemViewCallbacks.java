/*
 * Callbacks for creating and binding an item view and reacting to its clicks, long clicks and
 * slides.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ItemViewCallbacks {
    @NonNull
    View createView(ViewGroup parent);
    void bindView(int action, View contentView);
    void onItemClick(View contentView);
    void onItemLongClick(View contentView);
    void onSlide(float moveX, float distance, View swipeLayout);
}
