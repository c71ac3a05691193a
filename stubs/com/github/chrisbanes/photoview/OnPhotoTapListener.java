// Stands in for PhotoView 2.x (com.github.chrisbanes.photoview), which no registry serves: a small working
// replacement written from the app's callers.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Told of a tap on the shown image: x and y are fractions (0 to 1) of its width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
