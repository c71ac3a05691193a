// Stands in for a class of ExoPlayer 2 that the app calls under its obfuscated name (g.k.a.a.*): a plain stand-in
// (video player engine) that lets the app's code run; it decodes and shows nothing.
package g.k.a.a.c1;

import android.net.Uri;

import g.k.a.a.g1.o_2;

import java.util.List;

/**
 * Media read from one URI (ExoPlayer's ExtractorMediaSource); a_2 is its factory.
 */
public class g0 implements c0 {
    public final Uri uri;
    public final o_2 dataSourceFactory;

    public g0(Uri uri, o_2 dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void collectUris(List<Uri> uris) {
        uris.add(uri);
    }

    public static class a_2 {
        public final o_2 dataSourceFactory;

        public a_2(o_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public g0 a(Uri uri) {
            return new g0(uri, dataSourceFactory);
        }
    }
}
