// Stands in for a class of ExoPlayer 2 that the app calls under its obfuscated name (g.k.a.a.*): a plain stand-in
// (video player engine) that lets the app's code run; it decodes and shows nothing.
package g.k.a.a.c1;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Sources played one after another (ExoPlayer's ConcatenatingMediaSource): a() adds one, c()
 * clears them.
 */
public class t_2 implements c0 {
    public final List<c0> sources = new ArrayList<>();

    public void a(c0 source) {
        sources.add(source);
    }

    public void c() {
        sources.clear();
    }

    @Override
    public void collectUris(List<Uri> uris) {
        for (c0 source : sources) {
            if (source != null) {
                source.collectUris(uris);
            }
        }
    }
}
