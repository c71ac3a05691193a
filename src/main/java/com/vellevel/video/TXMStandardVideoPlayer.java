/*
 * Extends the GSY standard player with its own layout, a mute toggle, a remaining-time label and a
 * second play button drawn as text. init lets the parent inflate the layout, then looks up these
 * views and routes their clicks to onClick. Each UI-state override runs the parent's logic and
 * then adjusts visibility from mIfCurrentIsFullscreen and muteEnable: the top and bottom bars
 * appear only in fullscreen, and the mute icon and time label appear only inline. Automatic
 * restarts go through playHandler and a single pending PlayRunnable that a newer request or a
 * manual tap cancels. The mute flag is kept on the GSYVideoManager singleton, not on this
 * instance.
 */
package com.vellevel.video;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;


public class TXMStandardVideoPlayer extends StandardGSYVideoPlayer {

    public ImageView ivVagueBg;
    public TextView startTriangle;
    public RelativeLayout rlVideoParent;
    public FrameLayout surfaceContainer;
    public ImageView txmImgMute;
    public TextView txmCalculateTime;
    /**
     * Holds the last text given to setTxmCalculateTime. setProgressAndTime overwrites the label
     * during playback, and changeUiToCompleteShow puts this text back.
     */
    public String calculateTime;
    public ImageView ivShare;
    /**
     * When false, the mute icon stays GONE in every state and setNeedMute returns before changing
     * the icon, the manager flag or the listener.
     */
    public boolean muteEnable = true;

    /**
     * Optional. Only setNeedMute calls it, after the manager's mute flag has been updated.
     */
    public MuteChangedListener muteChangedListener;

    public TXMStandardVideoPlayer(Context context) {
        super(context);
    }

    public TXMStandardVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TXMStandardVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.txm_sample_video_player;
    }

    /**
     * The parent must already have inflated getLayoutId(). setListener calls methods on
     * startTriangle and txmImgMute directly, so the layout must contain those ids.
     */
    private void initView() {
        ivVagueBg = findViewById(R.id.iv_vague_bg);
        startTriangle = findViewById(R.id.start_triangle);
        rlVideoParent = findViewById(R.id.rl_video_parent);
        surfaceContainer = findViewById(R.id.surface_container);
        txmImgMute = findViewById(R.id.txm_img_mute);
        txmCalculateTime = findViewById(R.id.txm_calculate_time);
        ivShare = findViewById(R.id.video_share);
    }

    private void setListener() {
        // The no-argument Handler binds to the looper of the thread running init. startPlay and
        // startButtonPlay rely on this field being set, so init must run before either is called.
        playHandler = new Handler();
        startTriangle.setOnClickListener(this);
        txmImgMute.setOnClickListener(this);
        // The start button is rerouted to this class's onClick so a tap goes through
        // startButtonPlay, which cancels any pending delayed restart.
        getStartButton().setOnClickListener(this);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initView();
        setListener();
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.enlarge_full;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.quit_full;
    }

    @Override
    public void touchDoubleUp() {
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(mBottomProgressBar, View.GONE);
        showTriangle(false);
    }

    /**
     * false hides both play controls. true defers to showTriangle(), which hides the triangle text
     * and shows the start button whether or not Wi-Fi is connected.
     */
    private void showTriangle(boolean show) {
        if (!show) {
            startTriangle.setVisibility(GONE);
            mStartButton.setVisibility(GONE);
        } else {
            showTriangle();
        }
    }

    public void showTriangle() {
        if (CommonUtil.isWifiConnected(getContext())) {
            startTriangle.setVisibility(GONE);
            mStartButton.setVisibility(VISIBLE);
        } else {
            startTriangle.setVisibility(GONE);
            mStartButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setProgressAndTime(int progress, int secProgress, int currentTime, int
            totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);

        // Shows the time left, in the milliseconds that CommonUtil.stringForTime expects. For
        // example, total 90000 and current 30000 give stringForTime(60000), about one minute. At
        // current 0 the full duration is shown.
        if (txmCalculateTime != null && currentTime > 0) {
            txmCalculateTime.setText(CommonUtil.stringForTime(totalTime - currentTime));
        } else {
            txmCalculateTime.setText(CommonUtil.stringForTime(totalTime));
        }
    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        setViewShowState(mBottomProgressBar, GONE);
        // In the clear states the top bar stays visible only in fullscreen. Inline it is removed
        // along with the bottom progress bar.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(txmImgMute, GONE);
        setViewShowState(txmCalculateTime, GONE);
        // In the inline normal state both bars are GONE and only the start button is shown,
        // through showTriangle(true).
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        showTriangle(true);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(txmImgMute, GONE);
        setViewShowState(txmCalculateTime, GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        showTriangle(false);
    }

    @Override
    public void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(startTriangle, GONE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
        setViewShowState(mBottomProgressBar, View.GONE);
        // The mute icon shows only inline and only when muteEnable is true. The buffering, pause
        // and error states repeat this rule.
        if (muteEnable) {
            setViewShowState(txmImgMute, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        } else {
            setViewShowState(txmImgMute, GONE);
        }
        setViewShowState(txmCalculateTime, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        // Buffering keeps the same layout as playing but hides both play controls.
        super.changeUiToPlayingBufferingShow();
        setViewShowState(mBottomProgressBar, GONE);
        if (muteEnable) {
            setViewShowState(txmImgMute, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        } else {
            setViewShowState(txmImgMute, GONE);
        }
        setViewShowState(txmCalculateTime, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        showTriangle(false);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }


    @Override
    public void changeUiToPauseShow() {
        // Pause shows the play controls again through showTriangle(true), so the user can resume.
        super.changeUiToPauseShow();
        setViewShowState(mBottomProgressBar, GONE);
        if (muteEnable) {
            setViewShowState(txmImgMute, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        } else {
            setViewShowState(txmImgMute, GONE);
        }
        setViewShowState(txmCalculateTime, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        showTriangle(true);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        setViewShowState(mBottomProgressBar, GONE);
        if (muteEnable) {
            setViewShowState(txmImgMute, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        } else {
            setViewShowState(txmImgMute, GONE);
        }
        setViewShowState(txmCalculateTime, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        showTriangle(true);
    }

    @Override
    public void changeUiToCompleteShow() {
        // Hides the mute icon and time label, then puts the caller's text back so the label no
        // longer holds the last countdown value.
        super.changeUiToCompleteShow();
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(txmImgMute, GONE);
        setViewShowState(txmCalculateTime, GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        if (txmCalculateTime != null) {
            txmCalculateTime.setText(calculateTime);
        }
        showTriangle(true);
    }

    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            resolveTypeUI();
        }
    }

    public void resolveTypeUI() {
        // Applies the current display type to the texture view before calling g on it. A null
        // texture view skips that call.
        changeTextureViewShowType();
        if (mTextureView != null) {
            mTextureView.g();
        }
    }

    public interface MuteChangedListener {
        void onMuteChanged(boolean isMute);
    }

    public void setMuteChangedListener(MuteChangedListener listener) {
        this.muteChangedListener = listener;
    }

    public Handler playHandler;
    /**
     * The delayed start that is waiting to run. startPlay and startButtonPlay cancel it, so at
     * most one is pending on playHandler.
     */
    public PlayRunnable playRunnable;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // In fullscreen with mHideKey set, any click first hides the navigation keys, before the
        // branch for the clicked view runs.
        if (mHideKey && mIfCurrentIsFullscreen) {
            CommonUtil.hideNavKey(mContext);
        }
        if (i == R.id.start) {
            startButtonPlay();
        } else if (i == R.id.surface_container && mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                Debuger.printfLog("onClickStartError");
                mVideoAllCallBack.e(mOriginUrl, mTitle, TXMStandardVideoPlayer.this);
            }
            prepareVideo();
        } else if (i == R.id.thumb) {
            // Thumbnail taps do nothing unless mThumbPlay is set, and an empty URL is only logged.
            if (!mThumbPlay) {
                return;
            }
            if (TextUtils.isEmpty(mUrl)) {
                Debuger.printfError("********" + getResources().getString(R.string.no_url));
                return;
            }
            // From the normal state, playback can be held back by the network-confirm dialog.
            // After auto-complete, a tap only toggles the controls.
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                    if (isShowNetConfirm()) {
                        showWifiDialog();
                        return;
                    }
                    startPlayLogic();
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (i == R.id.surface_container) {
            // Blank-area callbacks fire only while this player is the manager's current listener.
            // The auto-hide timer restarts either way.
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickBlankFullscreen");
                    mVideoAllCallBack.b(mOriginUrl, mTitle, TXMStandardVideoPlayer.this);
                } else {
                    Debuger.printfLog("onClickBlank");
                    mVideoAllCallBack.p(mOriginUrl, mTitle, TXMStandardVideoPlayer.this);
                }
            }
            startDismissControlViewTimer();
        } else if (i == R.id.start_triangle) {
            startButtonPlay();
        } else if (i == R.id.txm_img_mute) {
            // Passes the inverse of the current state from GSYVideoManager.instance().isNeedMute(). setNeedMute drops it when
            // muteEnable is false.
            setNeedMute(!GSYVideoManager.instance().isNeedMute());
        }
    }

    // Schedules a delayed restart; a newer request cancels the pending one.
    public void startPlay() {
        // Replaces any pending request. If that request targets this player, the player is
        // released first. For example, calls at 0 and 100 ms cancel the first request, and the
        // start runs at about 500 ms.
        if (playRunnable != null) {
            if (playRunnable.player == this) {
                playRunnable.player.release();
            }
            playHandler.removeCallbacks(playRunnable);
            playRunnable = null;
        }
        playRunnable = new PlayRunnable(this);
        playHandler.postDelayed(playRunnable, 400);
    }

    public void startButtonPlay() {
        // Cancels a pending delayed start so a manual tap is not followed by a release and restart
        // 400 ms later. clickStartIcon then acts on the current state.
        if (playRunnable != null) {
            playHandler.removeCallbacks(playRunnable);
            playRunnable = null;
        }
        clickStartIcon();
    }

    /**
     * Inner class, so run can call the outer instance's startPlayVideo while working on the player
     * it holds.
     */
    public class PlayRunnable implements Runnable {
        public TXMStandardVideoPlayer player;

        public PlayRunnable(TXMStandardVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            if (player != null) {
                // Releases the player before restarting it. Without Wi-Fi, startPlayVideo does
                // nothing, and the player is left released.
                player.release();
                startPlayVideo(player, player.getContext());
            }
        }
    }

    // Starts playback automatically only on Wi-Fi.
    private void startPlayVideo(GSYBaseVideoPlayer gsyVideoPlayer, Context context) {

        if (!CommonUtil.isWifiConnected(context)) {
        } else {
            gsyVideoPlayer.startPlayLogic();
        }
    }

    public FrameLayout getSurfaceContainer() {
        return surfaceContainer;
    }

    public RelativeLayout getRlVideoParent() {
        return rlVideoParent;
    }

    public TextView getStartTriangle() {
        return startTriangle;
    }

    public ImageView getIvVagueBg() {
        return ivVagueBg;
    }

    public void setTxmCalculateTime(String calculateTime) {
        // The text is stored before the null check, so it survives even when the label view is
        // absent and can be restored at completion.
        this.calculateTime = calculateTime;
        if (txmCalculateTime == null) {
            return;
        }
        txmCalculateTime.setText(calculateTime);
    }

    public void setNeedMute(boolean isMute) {
        if (!muteEnable) {
            return;
        }
        // The open icon means sound is on and the close icon means muted. The flag is written to
        // the GSYVideoManager singleton, so it applies to every player using that manager.
        if (!isMute) {
            txmImgMute.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_mute_open));
        } else {
            txmImgMute.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_mute_close));
        }
        GSYVideoManager.instance().setNeedMute(isMute);
        if (muteChangedListener != null) {
            muteChangedListener.onMuteChanged(isMute);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast holds only if the parent's fullscreen copy is an instance of this class. The
        // copy then gets the same texture display handling as in resolveNormalVideoShow.
        TXMStandardVideoPlayer sampleCoverVideo = (TXMStandardVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        sampleCoverVideo.resolveTypeUI();
        return sampleCoverVideo;
    }

    public ImageView getIvShare() {
        return ivShare;
    }

}
