// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2;

/**
 * The media timeline (ExoPlayer's Timeline): how many windows the prepared sources make.
 */
public class Timeline {
    public final int windowCount;

    public Timeline(int windowCount) {
        this.windowCount = windowCount;
    }

    @Override
    public String toString() {
        return "Timeline{windows=" + windowCount + "}";
    }
}
