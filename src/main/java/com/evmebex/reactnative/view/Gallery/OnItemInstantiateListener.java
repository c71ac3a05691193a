/*
 * Notified when a gallery page is added and again when its image is ready.
 */
package com.evmebex.reactnative.view.Gallery;

public interface OnItemInstantiateListener {
    void onItemInstantiate();
}
