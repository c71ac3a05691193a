/*
 * Live-stream player view that runs its playback through the VideoManager instance fetched with
 * this class's TAG, hides all gesture controls and reports size, state and errors to a
 * VideoCallback2 listener. When the player reports one of two specific error codes, the view
 * releases the player and posts a runnable after a growing delay; the runnable asks rePlayListener
 * to reload. After MAX_ERROR such errors in a row it gives up, releases the player and passes the
 * error on. Reaching the playing state resets the error count, and detaching from the window
 * cancels any pending retry.
 */
package com.evmebex.android.video.lygvideoplayer.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.vellevel.video.R;

import app.video.player.VideoManager;
import app.player.VideoCallback2;
import app.player.TaskCallback;
import app.player.PlayerConfig;

/**
 * 直播视频组件
 */
public class LiveVideo extends StandardGSYVideoPlayer {

    /**
     * Key passed to every VideoManager.getInstance call in this class, so the bridge, timeout and
     * audio focus handling all use the same manager.
     */
    public static final String TAG = LiveVideo.class.getSimpleName();
    /**
     * With the check errorCount < MAX_ERROR, errors 1 to 4 are retried and the fifth gives up.
     */
    public static final int MAX_ERROR = 5;
    /**
     * Consecutive retryable errors; set back to 0 on reaching the playing state and after giving
     * up.
     */
    public int errorCount;

    public void setListener(VideoCallback2 listener) {
        this.listener = listener;
    }

    public void setRePlayListener(TaskCallback rePlayListener) {
        this.rePlayListener = rePlayListener;
    }

    public VideoCallback2 listener;
    public TaskCallback rePlayListener;

    public LiveVideo(Context context) {
        super(context);
    }

    public LiveVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The base player calls this whenever it needs the manager, so context and timeout are
        // applied again on each call; the application context is used rather than the view's own.
        VideoManager.getInstance(TAG).setContext(getContext().getApplicationContext());
        VideoManager.getInstance(TAG).setTimeout(10000, true);
        // Default player options are applied only while the manager has no media player yet.
        if(VideoManager.getInstance(TAG).getMediaPlayer() == null){
            PlayerConfig.initDefaultOptions();
        }
        return VideoManager.getInstance(TAG);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Replaces the parent's audio focus listener: gaining focus unpauses the shared manager,
        // full or transient loss pauses it, and any other focus change is ignored.
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        VideoManager.getInstance(TAG).setPaused(false);
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        VideoManager.getInstance(TAG).setPaused(true);
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        VideoManager.getInstance(TAG).setPaused(true);
                        break;
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public void touchDoubleUp() {
        // 不需要处理
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent decides the gesture first, then all three flags are cleared, so a drag never
        // changes position, volume or brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
    }


    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwards the view's new width and height through onProgress.
        if(listener != null){
            listener.onProgress(w, h);
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // Example: the first matching error waits 1000 ms, the fourth 4000 ms, and the fifth
        // releases the player and reports to the listener. Any other error code goes straight to
        // the listener without a retry.
        if (what == -192 || what == -10000) {// 这两种错误按递增的延时重试，最多 MAX_ERROR 次
            errorCount += 1;
            if (errorCount < MAX_ERROR) {
                restartVideo(errorCount * 1000);
            } else {
                getGSYVideoManager().releaseMediaPlayer();
                errorCount = 0;
                if (listener != null) {
                    listener.onError(what, extra);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(what, extra);
            }
        }
    }

    @Override
    public void resolveUIState(int state) {//状态回调
        super.resolveUIState(state);
        // Playing maps to onPrepared and clears the error count; start of buffering maps to
        // onCompleted.
        switch (state) {
            case CURRENT_STATE_PLAYING:
                if (listener != null) {
                    listener.onPrepared();
                }
                errorCount = 0;
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (listener != null) {
                    listener.onCompleted();
                }
                break;
        }
    }

    /**
     * 重新加载视频
     */
    public void restartVideo(long delayMillis) {
        // The player is released before the retry is posted. Removing the runnable first keeps
        // only one retry pending, so a newer error's delay replaces the older one.
        getGSYVideoManager().releaseMediaPlayer();
        if (runnable != null) {
            removeCallbacks(runnable);
            postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Only calls rePlayListener.onDone; the reload itself is left to that listener, and with no
     * listener set nothing is retried.
     */
    public  Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (rePlayListener != null) {
                rePlayListener.onDone();
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending retry from firing after the view has left the window.
        removeCallbacks(runnable);
    }
}
