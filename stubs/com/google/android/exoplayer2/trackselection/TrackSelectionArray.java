// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2.trackselection;

/**
 * The selected tracks (ExoPlayer's TrackSelectionArray); the stand-in selects none.
 */
public final class TrackSelectionArray {
    public final int length = 0;
}
