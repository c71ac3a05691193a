// Stands in for GSYVideoPlayer's GSYVideoPlayer (not served): a player view on the shared manager
// (GSYVideoManager) unless its subclass names another.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The player that plays now; full screen is shown in place, so it is this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return this;
    }
}
