package app.ui.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implementations set a child's transform from its place in parent.
 */
public interface ItemTransformer {

    /** Calculates the position based on distance from the View toward the center of the RecyclerView*/
    void transform(View child, RecyclerView parent);

}
