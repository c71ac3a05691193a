package com.evmebex.android.video.lygvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vellevel.video.R;

/**
 * The player of a floating window (FloatPlayerView): a player without controls, which keeps the tag of
 * the window it floats in.
 */
public class FloatingVideo extends StandardGSYVideoPlayer {

    public String floatingTag;

    public FloatingVideo(Context context) {
        super(context);
    }

    public FloatingVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    public void setFloatingTag(String floatingTag) {
        this.floatingTag = floatingTag;
    }
}
