// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2.trackselection;

/**
 * Chooses tracks with the given selection factory.
 */
public class DefaultTrackSelector {
    public final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
