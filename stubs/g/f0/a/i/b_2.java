// Stands in for GSYVideoPlayer's IjkPlayerManager (not served), under the obfuscated name the app calls
// (g.f0.a.i.b_2): the ijkplayer log level the app sets (8, silent); the stand-in's player logs nothing.
package g.f0.a.i;

public class b_2 {
    private static int logLevel;

    /** setLogLevel. */
    public static void a(int level) {
        logLevel = level;
    }
}
