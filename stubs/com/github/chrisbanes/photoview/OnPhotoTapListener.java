// Stands in for PhotoView 2.x (com.github.chrisbanes.photoview), which no registry serves: the tap listener
// its callers set.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** A tap on the photo; x and y are the tap's position within the drawable, each from 0 to 1. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
