// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2.source;

/**
 * The track groups of the prepared media; the stand-in reads no tracks, so it is always empty.
 */
public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final int length = 0;
}
