/*
 * Shows video from a MediaPlayer on this SurfaceView's surface. Construction creates the player
 * and registers the view as its own holder callback. The surface callbacks attach the player to
 * the display and release it when the surface goes away. setDataPath loads a source, starts
 * playback once preparation finishes and reports the end of playback through
 * VideoCompletionListener.
 */
package com.evmebex.webview.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

/**
 * video SurfaceView
 */
public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public MediaPlayer mediaPlayer;
    /**
     * Optional; while it is null, the end of playback is simply not reported.
     */
    public VideoCompletionListener videoSurfaceViewListener = null;

    public VideoSurfaceView(Context context) {
        super(context);
        initView();
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Shared by all four constructors; the null check keeps a single player per view.
     */
    private void initView() {
        if(mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        getHolder().addCallback(this);
    }

    public VideoCompletionListener getVideoSurfaceViewListener() {
        return videoSurfaceViewListener;
    }

    /**
     * Stops and releases the player, then clears the field. After that, setDataPath does nothing
     * and surfaceChanged skips the player until surfaceCreated makes a new one.
     */
    public void onDestroy(){
        if (mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 设置播放路径
     */
    public void setDataPath(String path){
        try {
            if(mediaPlayer != null){
                // reset returns the player to its idle state and drops any earlier source, so a
                // new one can be set.
                mediaPlayer.reset();
                //设置播放音频数据文件
                mediaPlayer.setDataSource(path);
                mediaPlayer.setLooping(false);
                //屏幕常亮
                mediaPlayer.setScreenOnWhilePlaying(true);
                //自动播放
                mediaPlayer.prepareAsync();//prepare之后自动播放
                // prepareAsync returns at once. This listener starts playback and makes the view
                // visible when preparation completes.
                mediaPlayer.setOnPreparedListener(player -> {
                    mediaPlayer.start();
                    setVisibility(View.VISIBLE);
                });
                mediaPlayer.setOnCompletionListener(player -> {
                    if(videoSurfaceViewListener != null){
                        videoSurfaceViewListener.onCompletion();
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置回调
     */
    public void setVideoSurfaceViewListener(VideoCompletionListener videoSurfaceViewListener) {
        this.videoSurfaceViewListener = videoSurfaceViewListener;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if(mediaPlayer != null){
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A player released in surfaceDestroyed is replaced here, but the new one has no data
        // source until setDataPath is called again.
        if(mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public interface VideoCompletionListener{

        void onCompletion();
    }
}
