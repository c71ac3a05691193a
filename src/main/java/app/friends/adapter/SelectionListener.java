/*
 * Callback receiving the full list of selected user ids after each change.
 */
package app.friends.adapter;

import java.util.ArrayList;

public interface SelectionListener {
    void onSelectionChanged(ArrayList<String> selectedIds);
}
