// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Sources played one after another (ExoPlayer's ConcatenatingMediaSource): addMediaSource() adds
 * one, clear() clears them.
 */
public class ConcatenatingMediaSource implements MediaSource {
    public final List<MediaSource> sources = new ArrayList<>();

    public void addMediaSource(MediaSource source) {
        sources.add(source);
    }

    public void clear() {
        sources.clear();
    }

    @Override
    public void collectUris(List<Uri> uris) {
        for (MediaSource source : sources) {
            if (source != null) {
                source.collectUris(uris);
            }
        }
    }
}
