// Stands in for a class of ExoPlayer 2 that the app calls under its obfuscated name (g.k.a.a.*): a plain stand-in
// (video player engine) that lets the app's code run; it decodes and shows nothing.
package g.k.a.a.g1;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Makes the data sources that read media (ExoPlayer's DefaultDataSourceFactory).
 */
public class o_2 {
    public final Context context;
    public final String userAgent;
    public final DefaultBandwidthMeter listener;

    public o_2(Context context, String userAgent, DefaultBandwidthMeter listener) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
