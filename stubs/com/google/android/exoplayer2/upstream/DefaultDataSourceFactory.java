// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Makes the data sources that read media (ExoPlayer's DefaultDataSourceFactory).
 */
public class DefaultDataSourceFactory {
    public final Context context;
    public final String userAgent;
    public final DefaultBandwidthMeter listener;

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter listener) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
