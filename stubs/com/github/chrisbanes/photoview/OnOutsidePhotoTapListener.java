// Stands in for PhotoView 2.x (com.github.chrisbanes.photoview), which no registry serves: a small working
// replacement written from the app's callers.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Told of a tap on the view outside the shown image. */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
