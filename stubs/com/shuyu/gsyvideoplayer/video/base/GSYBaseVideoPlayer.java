// Stands in for GSYVideoPlayer's player view (GSYBaseVideoPlayer with the layers below it; not served): a
// frame that inflates the layout its subclass names, finds the controls there by GSY's ids (start,
// surface_container, thumb, layout_top, layout_bottom, loading, bottom_progressbar, lock_screen, back, title,
// fullscreen), plays its address through its manager and shows each playing state through resolveUIState.
// It tells its VideoAllCallBack of prepared, completion and errors. Full screen is shown in place (the bars
// hidden, the player told it is full screen); touch gestures (seek, volume, brightness) are not stood in for.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmebex.android.R;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;
import java.util.Map;

import app.video.player.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** The player shown full screen through startWindowFullscreen, if any. */
    public static GSYBaseVideoPlayer windowFullPlayer;

    protected Context mContext;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected long mSeekOnStart;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mWindowFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mHideKey = true;
    protected boolean mThumbPlay;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected int mDismissControlTime = 2500;

    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYRenderView mTextureView;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            onLossAudio();
        }
    };

    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ImageView mLockScreen;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;

    private final Runnable dismissControlTask = () -> {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget();
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public abstract int getLayoutId();

    public abstract GSYVideoViewBridge getGSYVideoManager();

    protected abstract void resolveUIState(int state);

    protected abstract void hideAllWidget();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToPrepareingClear();

    protected abstract void changeUiToPlayingClear();

    protected abstract void changeUiToPlayingBufferingClear();

    protected abstract void changeUiToPauseClear();

    protected abstract void changeUiToCompleteClear();

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mLoadingProgressBar = findViewById(R.id.loading);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mLockScreen = findViewById(R.id.lock_screen);
        mBackButton = findViewById(R.id.back);
        mTitleTextView = findViewById(R.id.title);
        mFullscreenButton = findViewById(R.id.fullscreen);
        for (View view : new View[]{mStartButton, mTextureViewContainer, mThumbImageViewLayout, mFullscreenButton, mBackButton}) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setSelected(mLockCurScreen);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            });
        }
        if (mFullscreenButton != null && getEnlargeImageRes() != 0) {
            mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes());
        }
    }

    /**
     * Gives 0 here, so init and the full-screen switches leave the button's image as the layout
     * set it; GSYVideoPlayer gives its own enlarge and shrink drawables unless others were set.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    /** The screen holding the player. */
    protected Activity getActivity() {
        Context context = mContext;
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null && title != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /**
     * Both cachePath and mapHeadData are ignored here, so the address plays with no extra request
     * headers and no chosen cache folder; GSYVideoPlayer keeps the headers for the request and the
     * folder for the cache.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        resolveUIState(state);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Shows the controls of the normal state, as before anything played. */
    public void initUIState() {
        mCurrentState = CURRENT_STATE_NORMAL;
        resolveUIState(CURRENT_STATE_NORMAL);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void startPlayLogic() {
        prepareVideo();
        startDismissControlViewTimer();
    }

    protected void prepareVideo() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        getGSYVideoManager().prepare(mUrl, mLooping, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /** The manager's player is prepared: playback starts. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mTextureView == null && mTextureViewContainer != null) {
            mTextureView = new GSYRenderView(mTextureViewContainer);
        }
        getGSYVideoManager().start();
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        updateProgress();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    /** The source played to its end. */
    public void onAutoCompletion() {
        updateProgress();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /** The manager released the media player: back to the normal state. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    /** The media player's information events; the stand-in's player reports none. */
    public void onInfo(int what, int extra) {
    }

    protected void onLossAudio() {
        onVideoPause();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
            getGSYVideoManager().pause();
            updateProgress();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Releases this player's media player, if it is the one playing. */
    public void release() {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().releaseMediaPlayer();
        }
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    private void updateProgress() {
        if (!isCurrentMediaListener()) {
            return;
        }
        int position = (int) getGSYVideoManager().getCurrentPosition();
        int duration = (int) getGSYVideoManager().getDuration();
        setProgressAndTime(duration > 0 ? position * 100 / duration : 0, 0, position, duration);
    }

    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        // Only the bottom bar's progress is set, and secProgress, currentTime and totalTime are
        // ignored; GSYVideoPlayer also shows the buffered progress on its seek bar and the current
        // and total times as text.
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
    }

    /** The start button: plays, pauses or resumes by the state. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mCurrentState == CURRENT_STATE_NORMAL && isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    /** Whether to ask before playing a network address off Wi-Fi. */
    protected boolean isShowNetConfirm() {
        return mNeedShowWifiTip && mOriginUrl != null && !mOriginUrl.startsWith("file")
                && !CommonUtil.isWifiConnected(mContext);
    }

    protected void showWifiDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.tips_not_wifi)
                .setPositiveButton(R.string.tips_not_wifi_confirm, (dialog, which) -> startPlayLogic())
                .setNegativeButton(R.string.tips_not_wifi_cancel, null)
                .show();
    }

    /** Shows the controls of the state, or clears them when they show. */
    protected void onClickUiToggle() {
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (shown) changeUiToPrepareingClear(); else changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) changeUiToPlayingClear(); else changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (shown) changeUiToPlayingBufferingClear(); else changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) changeUiToPauseClear(); else changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (shown) changeUiToCompleteClear(); else changeUiToCompleteShow();
                break;
            default:
                break;
        }
    }

    protected void startDismissControlViewTimer() {
        mHandler.removeCallbacks(dismissControlTask);
        mHandler.postDelayed(dismissControlTask, mDismissControlTime);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            clickStartIcon();
        } else if (id == R.id.surface_container && mCurrentState == CURRENT_STATE_ERROR) {
            prepareVideo();
        } else if (id == R.id.thumb) {
            if (mThumbPlay && mCurrentState == CURRENT_STATE_NORMAL) {
                startPlayLogic();
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (id == R.id.surface_container) {
            onClickUiToggle();
            startDismissControlViewTimer();
        } else if (id == R.id.fullscreen) {
            if (mWindowFullscreen) {
                exitWindowFullscreen();
            } else {
                startWindowFullscreen(mContext, true, true);
            }
        } else if (id == R.id.back && mWindowFullscreen) {
            exitWindowFullscreen();
        }
    }

    /** Shows the player full screen in place: the screen's bars hide and the player takes its full-screen controls. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        mWindowFullscreen = true;
        mIfCurrentIsFullscreen = true;
        windowFullPlayer = this;
        if (mFullscreenButton != null && getShrinkImageRes() != 0) {
            mFullscreenButton.setImageResource(getShrinkImageRes());
        }
        resolveUIState(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
        }
        // Returns this same player, since full screen is only shown in place; GSYVideoPlayer
        // instead builds a new full-screen player, adds it to the window's content view and
        // returns that one.
        return this;
    }

    /** Back from full screen to the player's place (backFromFull). */
    public void exitWindowFullscreen() {
        mWindowFullscreen = false;
        mIfCurrentIsFullscreen = false;
        if (windowFullPlayer == this) {
            windowFullPlayer = null;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mFullscreenButton != null && getEnlargeImageRes() != 0) {
            mFullscreenButton.setImageResource(getEnlargeImageRes());
        }
        resolveNormalVideoShow(null, null, this instanceof GSYVideoPlayer ? (GSYVideoPlayer) this : null);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** The player shows its normal (not full-screen) controls again; a full-screen view apart from it is removed. */
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null && oldF.getParent() == vp) {
            vp.removeView(oldF);
        }
        resolveUIState(mCurrentState);
    }

    /** Scales the picture by GSYVideoType's show type; the stand-in draws none, so its area is only laid out again. */
    protected void changeTextureViewShowType() {
        if (mTextureView != null) {
            mTextureView.refresh();
        }
    }

    public void updateStartImage() {
        if (mStartButton != null) {
            mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    /** Shows the paused frame over the picture; the stand-in has no frame to show. */
    protected void updatePauseCover() {
    }

    /** A double tap on the picture. */
    protected void touchDoubleUp() {
    }

    /** A move over the picture in full screen, which may seek or set the volume or brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    /** Puts the view in the thumb area, in place of the last one. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null && view != null) {
            if (mThumbImageView != null) {
                mThumbImageViewLayout.removeView(mThumbImageView);
            }
            mThumbImageView = view;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view);
        }
    }
}
