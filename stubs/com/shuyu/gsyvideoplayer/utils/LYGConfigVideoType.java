// Stands in for the video-cache settings of the app's GSYVideoPlayer fork (not served): the values
// the app sets for the player's local cache.
package com.shuyu.gsyvideoplayer.utils;

public class LYGConfigVideoType {

    public static String cachePath;
    public static int cacehCount;
    public static int cacheMaxSize;
}
