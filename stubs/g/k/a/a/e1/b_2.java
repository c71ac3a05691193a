// Stands in for a class of ExoPlayer 2 that the app calls under its obfuscated name (g.k.a.a.*): a plain stand-in
// (video player engine) that lets the app's code run; it decodes and shows nothing.
package g.k.a.a.e1;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Adaptive track selection (ExoPlayer's AdaptiveTrackSelection); d_2 is its factory.
 */
public class b_2 {

    public static class d_2 {
        public final DefaultBandwidthMeter bandwidthMeter;

        public d_2(DefaultBandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
