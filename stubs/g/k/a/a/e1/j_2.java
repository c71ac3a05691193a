// Stands in for a class of ExoPlayer 2 that the app calls under its obfuscated name (g.k.a.a.*): a plain stand-in
// (video player engine) that lets the app's code run; it decodes and shows nothing.
package g.k.a.a.e1;

/**
 * The selected tracks (ExoPlayer's TrackSelectionArray); the stand-in selects none.
 */
public final class j_2 {
    public final int length = 0;
}
