// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.List;

/**
 * A media source (ExoPlayer's MediaSource): adds the media it stands for to the list.
 */
public interface MediaSource {
    void collectUris(List<Uri> uris);
}
