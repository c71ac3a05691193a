// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2.upstream;

/**
 * Counts the bytes that data sources report as read.
 */
public class DefaultBandwidthMeter {
    public long bytesTransferred;

    public void onBytesTransferred(int bytes) {
        bytesTransferred += bytes;
    }
}
