// Stands in for a class of ExoPlayer 2 that the app calls under its obfuscated name (g.k.a.a.*): a plain stand-in
// (video player engine) that lets the app's code run; it decodes and shows nothing.
package g.k.a.a.c1;

import android.net.Uri;

import java.util.List;

/**
 * A media source (ExoPlayer's MediaSource): adds the media it stands for to the list.
 */
public interface c0 {
    void collectUris(List<Uri> uris);
}
