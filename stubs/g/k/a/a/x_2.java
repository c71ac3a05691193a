// Stands in for a class of ExoPlayer 2 that the app calls under its obfuscated name (g.k.a.a.*): a plain stand-in
// (video player engine) that lets the app's code run; it decodes and shows nothing.
package g.k.a.a;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * ExoPlayerFactory: a() makes a player.
 */
public final class x_2 {

    public static s0 a(Context context, DefaultTrackSelector trackSelector) {
        return new s0(context, trackSelector);
    }
}
