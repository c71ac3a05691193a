/*
 * Extends the standard GSY player with a cover image, a central play icon, a mute toggle and a
 * spinning preparing indicator, and hides most stock controls outside fullscreen. init binds the
 * extra views from the custom layout and routes their clicks into onClick, which dispatches by
 * view id. Each changeUiTo* hook sets the visibility of those views for one playback state, and
 * fullscreen shows the top and bottom bars. Mute state is shared through the process-wide
 * AudioMuteManager and the static MUTE_SPEAKER flag. startPlay posts a delayed runnable on
 * playHandler that releases the player and restarts it only on Wi-Fi, and startButtonPlay cancels
 * any such pending run.
 */
package com.evmebex.android.video.lygvideoplayer.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.utils.DrawableUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.vellevel.video.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.media.audio.AudioMuteManager;

public class DynamicVideoPlayer extends StandardGSYVideoPlayer {

    public ImageView startTriangle;
    public RelativeLayout rlVideoParent;
    public FrameLayout surfaceContainer;

    /**
     * When false, the mute icon stays hidden in every state and setNeedMute returns without
     * changing the icon, the manager or the listener.
     */
    public boolean muteEnable = true;

    public ImageView txmImgMute;

    public ImageView ivShare;
    public ImageView ivCoverBg;
    public FrameLayout mMuteContainer;
    public ImageView mIvPrepareView;
    public ImageView mIvVideoFlag;
    /**
     * Holds the running spinner animation so stopPrepareAnim can cancel it; it is null while no
     * spinner is running.
     */
    public RotateAnimation mRotateAnim;
    /**
     * Created in setListener, so it is null until init has run.
     */
    public Handler playHandler;
    /**
     * The single pending delayed start; startPlay replaces it and startButtonPlay cancels it, so
     * at most one is queued per player.
     */
    public PlayStartRunnable playRunnable;
    /**
     * Static, so it is shared by every player instance; onClick sets it to the new mute value just
     * before toggling, e.g. isMuted() false gives true, and setNeedMute(true) then mutes.
     */
    public static boolean MUTE_SPEAKER = true;//扬声器的静音状态

    public DynamicVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public DynamicVideoPlayer(Context context) {
        super(context);
    }

    public DynamicVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getStartTriangle() {
        return startTriangle;
    }

    public RelativeLayout getRlVideoParent() {
        return rlVideoParent;
    }

    public FrameLayout getSurfaceContainer() {
        return surfaceContainer;
    }

    public ImageView getIvShare() {
        return ivShare;
    }

    public ImageView getIvCoverBg() {
        return ivCoverBg;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initView();
        setListener();
    }

    /**
     * Every id must exist in the layout from getLayoutId; mIvVideoFlag is dereferenced at once, so
     * a missing iv_video_flag throws here.
     */
    private void initView() {
        startTriangle = findViewById(R.id.start_triangle);
        rlVideoParent = findViewById(R.id.rl_video_parent);
        surfaceContainer = findViewById(R.id.surface_container);
        txmImgMute = findViewById(R.id.txm_img_mute);
        ivShare = findViewById(R.id.video_share);
        ivCoverBg = findViewById(R.id.iv_cover_bg);
        mMuteContainer = findViewById(R.id.mute_container);
        mIvPrepareView = findViewById(R.id.iv_prepare_view);
        mIvVideoFlag = findViewById(R.id.iv_video_flag);
        // Made non-clickable so the flag does not handle taps itself.
        mIvVideoFlag.setClickable(false);
        //@color/alphaBlack | @color/alphaBlack
        mIvVideoFlag.setBackground(DrawableUtil.createBorderDrawable(ResUtil.getColor(R.color.alphaBlack), ResUtil.getColor(R.color.alphaBlack), DensityUtil.dip2px(4)));
    }

    private void setListener() {
        // The no-argument Handler binds to the Looper of the thread running init, so the delayed
        // starts queued by startPlay run on that thread.
        playHandler = new Handler();
        // All three views share this player's onClick, which tells them apart by view id.
        startTriangle.setOnClickListener(this);
        txmImgMute.setOnClickListener(this);
        getStartButton().setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_sample_video_player;
    }

    @Override
    public void changeUiToNormal() {
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(txmImgMute, GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        showTriangle(true);
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(ivCoverBg, VISIBLE);
        setViewShowState(startTriangle, VISIBLE);
        setViewShowState(mMuteContainer, GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPreparingShow() {
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(txmImgMute, GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        showTriangle(false);
        setViewShowState(ivCoverBg, VISIBLE);
        setViewShowState(mMuteContainer, GONE);
        setViewShowState(startTriangle, VISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        setViewShowState(mBottomProgressBar, GONE);
        if (muteEnable) {
            setViewShowState(txmImgMute, mIfCurrentIsFullscreen ? GONE : GONE);
        } else
            setViewShowState(txmImgMute, GONE);

        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        showTriangle(false);
        setViewShowState(startTriangle, GONE);
        setViewShowState(mMuteContainer, GONE);
        showPrepareAnim();
    }

    @Override
    public void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        setViewShowState(startTriangle, GONE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
        setViewShowState(mBottomProgressBar, GONE);
        if (muteEnable) {
            setViewShowState(txmImgMute, mIfCurrentIsFullscreen ? GONE : GONE);
        } else
            setViewShowState(txmImgMute, GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(ivCoverBg, GONE);
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        stopPrepareAnim();
        // With muteEnable true, the mute container and icon show only inline: inline gives VISIBLE
        // for both, fullscreen gives GONE for both.
        if (muteEnable) {
            setViewShowState(mMuteContainer, mIfCurrentIsFullscreen ? GONE : VISIBLE);
            setViewShowState(txmImgMute, mIfCurrentIsFullscreen ? GONE : VISIBLE);
            setViewShowState(startTriangle, GONE);
        } else {
            setViewShowState(startTriangle, GONE);
        }
    }

    @Override
    public void changeUiToPauseShow() {
        setViewShowState(mBottomProgressBar, GONE);
        if (muteEnable) {
            setViewShowState(txmImgMute, mIfCurrentIsFullscreen ? GONE : GONE);
        } else
            setViewShowState(txmImgMute, GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(ivCoverBg, VISIBLE);
        showTriangle(true);
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(startTriangle, VISIBLE);
        setViewShowState(mMuteContainer, mIfCurrentIsFullscreen ? GONE : GONE);
        setViewShowState(txmImgMute, mIfCurrentIsFullscreen ? GONE : GONE);
        stopPrepareAnim();
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        setViewShowState(mBottomProgressBar, GONE);
        if (muteEnable) {
            setViewShowState(txmImgMute, mIfCurrentIsFullscreen ? GONE : GONE);
        } else
            setViewShowState(txmImgMute, GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(ivCoverBg, VISIBLE);
        showTriangle(true);
        setViewShowState(startTriangle, VISIBLE);
        setViewShowState(mMuteContainer, GONE);
        stopPrepareAnim();
        updateStartImage();
    }

    @Override
    public void changeUiToCompleteShow() {
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(txmImgMute, GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(ivCoverBg, VISIBLE);
        showTriangle(true);
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(startTriangle, VISIBLE);
        setViewShowState(mMuteContainer, GONE);
        stopPrepareAnim();
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void changeUiToPlayingClear() {
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void changeUiToPauseClear() {
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void changeUiToPrepareingClear() {
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void changeUiToCompleteClear() {
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void changeUiToClear() {
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(mBottomProgressBar, GONE);
        showTriangle(false);
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.enlarge_full;
    }

    /**
     * 全屏
     */
    @Override
    public int getShrinkImageRes() {
        return R.drawable.quit_full;
    }

    @CheckResult
    @Nullable
    public String takeVideoUrl() {
        // Null or empty until a URL has been set up; @CheckResult flags calls that ignore the
        // returned value.
        return mUrl;
    }

    @Override
    public void touchDoubleUp() {
        
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Dispatches by view id; in fullscreen with mHideKey set, the navigation keys are hidden
        // first on every click.
        int id = v.getId();
        if (mHideKey && mIfCurrentIsFullscreen) {
            CommonUtil.hideNavKey(mContext);
        }
        if (id == R.id.start) {
            startButtonPlay();
        } else if (id == R.id.start_small_play) {
            startButtonPlay();
        } else if (id == R.id.surface_container && mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                Debuger.printfLog("onClickStartError");
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            prepareVideo();
        } else if (id == R.id.thumb) {
            if (!mThumbPlay) {
                // Each early return records the click itself, because the tracking call at the end
                // is skipped.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(mUrl)) {
                Debuger.printfError("********" + getResources().getString(R.string.no_url));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                if (isShowNetConfirm()) {
                    showWifiDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                startPlayLogic();
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (id == R.id.surface_container) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickBlankFullscreen");
                    mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickBlank");
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
                }
            }
            startDismissControlViewTimer();
        } else if (id == R.id.start_triangle) {
            startButtonPlay();
        } else if (id == R.id.txm_img_mute) {
            // Toggles mute: the new value is the inverse of the manager's current state and is
            // stored in both MUTE_SPEAKER and the manager.
            MUTE_SPEAKER = !AudioMuteManager.getInstance().isMuted();
            setNeedMute(!AudioMuteManager.getInstance().isMuted());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Loads coverUrl into ivCoverBg, so it must run after init; the size comes from a dimension
     * resource and the border from a drawable resource.
     */
    public void loadVideoCover(String coverUrl) {
        ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(coverUrl).getStyleBuilder();
        imageRequestBuilder.setSize(ResUtil.getDimens(R.dimen.lyg_padding_6));
        imageRequestBuilder.setBorderColor(R.drawable.game_area_image_bg);
        imageRequestBuilder.build().load3(getIvCoverBg());
    }

    /**
     * Starts playback only while Wi-Fi is connected; otherwise nothing happens, so a player
     * released by PlayStartRunnable stays stopped.
     */
    private void startPlayVideo(GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
        if (CommonUtil.isWifiConnected(context)) {
            gsyBaseVideoPlayer.startPlayLogic();
            return;
        }
    }

    /**
     * Hides the spinner and cancels its animation; the field is nulled, so later calls only hide
     * the view.
     */
    private void stopPrepareAnim() {
        setViewShowState(mIvPrepareView, GONE);
        if (mRotateAnim != null) {
            mRotateAnim.cancel();
            mRotateAnim = null;
        }
    }

    /**
     * Acts only for false, hiding both play controls; passing true leaves them as they are, so
     * callers set their visibility afterwards.
     */
    private void showTriangle(boolean visible) {
        if (!visible) {
            startTriangle.setVisibility(GONE);
            mStartButton.setVisibility(GONE);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast requires super to return an instance of this class; the returned player then
        // re-applies the texture show type for its new container.
        DynamicVideoPlayer gsyVideoPlayer = (DynamicVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        gsyVideoPlayer.resolveTypeUI();
        return gsyVideoPlayer;
    }

    public void resetPrepare() {
        startPlayLogic();
    }

    /**
     * Re-applies the texture view show type and refreshes the texture view when one exists.
     */
    public void resolveTypeUI() {
        changeTextureViewShowType();
        if (mTextureView != null) {
            mTextureView.refresh();
        }
    }

    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // After leaving fullscreen, the show type is re-applied only when a player was passed in.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            resolveTypeUI();
        }
    }

    @Override
    public void updateStartImage() {
        // Replaces the stock icon logic: the stock start button is always hidden, and the triangle
        // shows the error drawable only in the error state, e.g. paused or playing both show
        // ic_dynamic_playing.
        ImageView imageView = startTriangle;
        if (getStartButton() != null) {
            getStartButton().setVisibility(GONE);
        }
        if (imageView != null) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_dynamic_playing);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_dynamic_error);
            } else {
                imageView.setImageResource(R.drawable.ic_dynamic_playing);
            }
        }
    }

    public void startButtonPlay() {
        // A pending delayed start is cancelled before the manual start, so a tap is not followed
        // by a second release and restart up to 400 ms later.
        if (playRunnable != null) {
            playHandler.removeCallbacks(playRunnable);
            playRunnable = null;
        }
        clickStartIcon();
    }

    public void startPlay() {
        // A pending run that targets this player releases it now and is removed; the new run fires
        // after 400 ms, so repeated calls within that window leave only the last one queued.
        if (playRunnable != null) {
            if (playRunnable.player == this) {
                playRunnable.player.release();
            }
            playHandler.removeCallbacks(playRunnable);
            playRunnable = null;
        }
        playRunnable = new PlayStartRunnable(this);
        playHandler.postDelayed(playRunnable, 400);
    }

    @Override
    public void onLossAudio() {
        // Posts the pause to the main Looper, so the view updates in onVideoPause run on the UI
        // thread whatever thread calls this.
        new Handler(Looper.getMainLooper()).post(this::onVideoPause);
    }

    /**
     * An inner class that releases its player and then restarts it through startPlayVideo, which
     * requires Wi-Fi.
     */
    public class PlayStartRunnable implements Runnable {

        public DynamicVideoPlayer player;

        public PlayStartRunnable(DynamicVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            if (player != null) {
                player.release();
                startPlayVideo(player, player.getContext());
            }
        }
    }

    /**
     * 设置静音是否生效
     */
    public void setNeedMute(boolean needMute) {
        // With muteEnable on, needMute true shows the closed speaker and false the open one; the
        // manager is updated before the listener is notified with the same value.
        if (!muteEnable) {
            return;
        }
        if (!needMute) {
            txmImgMute.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_speaker_open));

        } else {
            txmImgMute.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_speaker_close));
        }
        AudioMuteManager.getInstance().setMuted(needMute);
        if (muteChangedListener != null) {
            muteChangedListener.onMuteChanged(needMute);
        }
    }

    /**
     * Optional; while it is null, mute changes notify no one.
     */
    public MuteChangedListener muteChangedListener;

    public void setMuteChangedListener(MuteChangedListener muteChangedListener) {
        this.muteChangedListener = muteChangedListener;
    }

    public interface MuteChangedListener {
        void onMuteChanged(boolean needMute);
    }

    @Override
    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
    }
    /**
     * 显示开始按钮
     */
    public void showTriangle() {
        // Hides startTriangle and shows mStartButton, with the same result whether or not Wi-Fi is
        // connected.
        if (CommonUtil.isWifiConnected(getContext())) {
            startTriangle.setVisibility(GONE);
            mStartButton.setVisibility(VISIBLE);
        } else {
            startTriangle.setVisibility(GONE);
            mStartButton.setVisibility(VISIBLE);
        }
    }

    private void showPrepareAnim() {
        // The cast requires the spinner's parent to be a RelativeLayout.
        setViewShowState(mIvPrepareView, VISIBLE);
        if (mIvPrepareView != null) {

            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvPrepareView.getLayoutParams();
            // The same LayoutParams object is reused across mode changes, so each branch removes
            // the other branch's rules; fullscreen gives a 62dp centered spinner, and inline gives
            // a 20dp one at bottom-end with 8dp margins.
            if (mIfCurrentIsFullscreen) {
                layoutParams.width = DensityUtil.dip2px(62);
                layoutParams.height = DensityUtil.dip2px(62);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.bottomMargin = 0;
                layoutParams.rightMargin = 0;
                mIvPrepareView.setLayoutParams(layoutParams);
                mIvPrepareView.setImageResource(R.drawable.ic_circle_prepare_big);
            } else {
                layoutParams.width = DensityUtil.dip2px(20);
                layoutParams.height = DensityUtil.dip2px(20);
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.bottomMargin = DensityUtil.dip2px(8);
                layoutParams.rightMargin = DensityUtil.dip2px(8);
                mIvPrepareView.setLayoutParams(layoutParams);
                mIvPrepareView.setImageResource(R.drawable.ic_circle_prepare_small);
            }
            // One full turn about the view's center every 1000 ms, repeated without end at
            // constant speed, kept in mRotateAnim so stopPrepareAnim can cancel it.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            mIvPrepareView.startAnimation(rotateAnimation);
            mRotateAnim = rotateAnimation;
        }
    }
}
