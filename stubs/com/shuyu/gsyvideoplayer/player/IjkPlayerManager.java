// Stands in for GSYVideoPlayer's IjkPlayerManager (not served): the ijkplayer log level the app sets (8, silent);
// the stand-in's player logs nothing.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
