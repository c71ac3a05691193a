/*
 * Standard player subclass that holds a rich-edit data string and a VideoPlayerBuilder for callers
 * to read back. initVideoView sets both together and the getters return them as stored; nothing
 * here uses them for playback, and every constructor passes straight to TXMStandardVideoPlayer.
 */
package com.evmebex.android.video.lygvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.vellevel.video.TXMStandardVideoPlayer;

import app.video.player.builder.VideoPlayerBuilder;

public class StandardLYGVideoPlayer extends TXMStandardVideoPlayer {

    public String mRichEditData;
    public VideoPlayerBuilder LYGVideoOptionBuilder;


    public StandardLYGVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardLYGVideoPlayer(Context context) {
        super(context);
    }

    public StandardLYGVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initVideoView(String richEditData, VideoPlayerBuilder playerBuilder) {
        this.mRichEditData = richEditData;
        this.LYGVideoOptionBuilder = playerBuilder;
    }

    public String getRichEditData() {
        return mRichEditData;
    }

    public VideoPlayerBuilder getLYGVideoOptionBuilder() {
        return LYGVideoOptionBuilder;
    }
}
