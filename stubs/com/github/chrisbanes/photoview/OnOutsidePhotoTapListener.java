// Stands in for PhotoView 2.x (com.github.chrisbanes.photoview), which no registry serves: the tap listener
// its callers set.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** A tap on the view outside the photo's drawn bounds. */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
