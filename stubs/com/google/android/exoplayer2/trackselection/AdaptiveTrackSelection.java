// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Adaptive track selection; Factory is its factory.
 */
public class AdaptiveTrackSelection {

    public static class Factory {
        public final DefaultBandwidthMeter bandwidthMeter;

        public Factory(DefaultBandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
