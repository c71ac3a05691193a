// Stands in for GSYVideoPlayer's GSYVideoType (not served): the show type (how the picture is scaled)
// that the app sets for every player; the stand-in draws no picture, so it is only kept.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
