// Stands in for GSYVideoPlayer's GSYVideoManager (not served): the manager of the shared media player. It plays
// through ijkplayer's stand-in (which hands on to android.media.MediaPlayer) and tells the player view of prepared,
// completion and errors.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class GSYVideoManager implements GSYVideoViewBridge {
    /** The error a player hears when its source is not prepared within the time-out. */
    public static final int BUFFER_TIME_OUT_ERROR = -192;
    /** The error a player hears when its source can't be opened (ijkplayer's general error). */
    public static final int OPEN_ERROR = -10000;

    private static GSYVideoManager instance;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected IMediaPlayer mediaPlayer;
    protected GSYBaseVideoPlayer listener;
    protected boolean prepared;
    protected boolean needMute;
    /** ijkplayer options; the stand-in's player takes none. */
    protected List<VideoOptionModel> optionModelList;
    protected int timeOut;
    protected boolean needTimeOutOther;

    private final Runnable timeOutCheck = () -> {
        if (!prepared && listener != null) {
            listener.onError(BUFFER_TIME_OUT_ERROR, BUFFER_TIME_OUT_ERROR);
        }
    };

    /** The shared manager. */
    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** A player of this screen shown full screen goes back to its place; false when none is. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = GSYBaseVideoPlayer.windowFullPlayer;
        if (full == null || !(context instanceof Activity) || full.getContext() != context) {
            return false;
        }
        full.exitWindowFullscreen();
        return true;
    }

    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyVolume();
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    @Override
    public void prepare(String url, boolean looping, GSYBaseVideoPlayer player) {
        releaseMediaPlayer();
        listener = player;
        prepared = false;
        IjkMediaPlayer mp = new IjkMediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            handler.removeCallbacks(timeOutCheck);
            applyVolume();
            if (listener != null) {
                listener.onPrepared();
            }
        });
        mp.setOnCompletionListener(p -> {
            if (listener != null) {
                listener.onAutoCompletion();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (listener != null) {
                listener.onError(what, extra);
            }
            return true;
        });
        try {
            mp.setLooping(looping);
            mp.setDataSource(url);
            mp.prepareAsync();
            if (timeOut > 0 && needTimeOutOther) {
                handler.postDelayed(timeOutCheck, timeOut);
            }
        } catch (Exception e) {
            handler.post(() -> {
                if (listener == player) {
                    player.onError(OPEN_ERROR, 0);
                }
            });
        }
    }

    @Override
    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    private void applyVolume() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void releaseMediaPlayer() {
        handler.removeCallbacks(timeOutCheck);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        GSYBaseVideoPlayer old = listener;
        listener = null;
        if (old != null) {
            old.onCompletion();
        }
    }
}
