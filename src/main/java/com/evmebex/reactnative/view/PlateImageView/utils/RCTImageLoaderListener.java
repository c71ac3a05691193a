package com.evmebex.reactnative.view.PlateImageView.utils;

import android.graphics.Bitmap;

/**
 * Receives the bitmap that an RCTImageLoaderTask loaded, on the main thread; null when it could
 * not be loaded.
 */
public interface RCTImageLoaderListener {
    void onImageLoaded(Bitmap bitmap);
}
