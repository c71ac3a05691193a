// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2.trackselection;

import g.k.a.a.e1.b_2;

/**
 * Chooses tracks with the given selection factory.
 */
public class DefaultTrackSelector {
    public final b_2.d_2 trackSelectionFactory;

    public DefaultTrackSelector(b_2.d_2 trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
