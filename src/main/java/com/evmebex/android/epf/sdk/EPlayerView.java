package com.evmebex.android.epf.sdk;

import android.content.Context;
import android.view.SurfaceView;

import app.core.anim.mp4.Mp4AnimListener;
import app.render.lut.BaseFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * A plain stand-in for the GL view that renders the player's video through a filter (a renderer,
 * not rebuilt here): it keeps the player, the filter, the scale type and the listener it is given,
 * and draws nothing.
 */
public class EPlayerView extends SurfaceView {
    public SimpleExoPlayer player;
    public BaseFilter glFilter;
    public Mp4AnimListener mPlayerListener;
    public PlayerScaleType playerScaleType = PlayerScaleType.RESIZE_FIT_WIDTH;
    public boolean resumed;

    public EPlayerView(Context context) {
        super(context);
    }

    public EPlayerView setSimpleExoPlayer(SimpleExoPlayer player) {
        this.player = player;
        return this;
    }

    public void setGlFilter(BaseFilter filter) {
        this.glFilter = filter;
    }

    public void setPlayerScaleType(PlayerScaleType playerScaleType) {
        this.playerScaleType = playerScaleType;
    }

    public void setmPlayerListener(Mp4AnimListener listener) {
        this.mPlayerListener = listener;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}
