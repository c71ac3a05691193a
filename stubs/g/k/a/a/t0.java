// Stands in for a class of ExoPlayer 2 that the app calls under its obfuscated name (g.k.a.a.*): a plain stand-in
// (video player engine) that lets the app's code run; it decodes and shows nothing.
package g.k.a.a;

/**
 * The media timeline (ExoPlayer's Timeline): how many windows the prepared sources make.
 */
public class t0 {
    public final int windowCount;

    public t0(int windowCount) {
        this.windowCount = windowCount;
    }

    @Override
    public String toString() {
        return "Timeline{windows=" + windowCount + "}";
    }
}
