/*
 * Callbacks for a gallery page, each given its position: tap, long press, load progress, load end.
 */
package com.evmebex.reactnative.view.Gallery;

public interface ImageEventListener {
    void onSingleClick(int position);

    void onLongPress(int position);
    
    void onLoadProgress(int position, int bytesRead, int totalBytes);

    void onLoadEnd(int position);
}
