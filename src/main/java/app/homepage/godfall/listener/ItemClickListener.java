/*
 * Callback for item clicks that carries the view type, the item position, the clicked child
 * position and the clicked View.
 */
package app.homepage.godfall.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int viewType, int position, int childClickPosition, View view);
}
