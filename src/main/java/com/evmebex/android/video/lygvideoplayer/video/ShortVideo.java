/*
 * Short-video player view that loads its own layout, picks up a background image view and replaces
 * the standard player's UI-state handlers. In every state it overrides, the top and bottom bars
 * stay hidden; the start button appears only when paused, and the thumbnail is hidden only when
 * paused or in error. The loading animation is started or reset as each state requires, and the
 * auto-hide timer for the controls is disabled. Playing, pause, error and auto-complete states are
 * reported to a PlaybackListener, and start-icon clicks are also passed to the player's
 * VideoAllCallBack.
 */
package com.evmebex.android.video.lygvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vellevel.video.R;

import app.video.player.listener.VideoAllCallBack;
import app.player.PlaybackListener;

import moe.codeest.enviews.ENDownloadView;

public class ShortVideo extends StandardGSYVideoPlayer {

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public PlaybackListener listener;
    /**
     * Looked up in init and exposed through getBg; nothing else in this class uses it.
     */
    public ImageView bg;

    public ShortVideo(Context context) {
        super(context);
    }

    public ShortVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Runs after super.init, which inflates the layout from getLayoutId, so the lookup can
        // find R.id.bg; it stays null if that layout has no such view.
        bg = findViewById(R.id.bg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_player;
    }

    @Override
    public void touchDoubleUp() {
        // 不需要处理
    }


    /**
     * Left empty so the controls are never scheduled to auto-hide.
     */
    @Override
    public void startDismissControlViewTimer() {

    }

    @Override
    public void changeUiToNormal() {
        // Normal state shows only the thumbnail, plus the lock button in fullscreen when
        // mNeedLockFull is set.
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        // The lock button is visible only when fullscreen and mNeedLockFull are both true;
        // otherwise it is GONE and takes no space.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);
        updateStartImage();
        // Resets the loading animation so it starts from scratch the next time it is shown.
        if(mLoadingProgressBar instanceof ENDownloadView){
            ((ENDownloadView)mLoadingProgressBar).reset();
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        // Preparing shows the loading view over the thumbnail with the start button and progress
        // bar hidden.
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.VISIBLE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, View.GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ENDownloadView enDownloadView = (ENDownloadView) mLoadingProgressBar;
            // The animation is started only when its state is 0, so a repeated call while it is in
            // another state leaves it running as it is.
            if (enDownloadView.getCurrentState() == 0) {
                enDownloadView.start();
            }
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        // Playing keeps the thumbnail visible and adds the bottom progress bar; the loading view
        // is hidden and reset.
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);
        if(mLoadingProgressBar instanceof ENDownloadView){
            ((ENDownloadView)mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        // Same layout as preparing: loading view and thumbnail shown, everything else hidden.
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.VISIBLE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, View.GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ENDownloadView enDownloadView = (ENDownloadView) mLoadingProgressBar;
            if (enDownloadView.getCurrentState() == 0) {
                enDownloadView.start();
            }
        }
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        // Like buffering-show, but the bottom progress bar stays visible and the start image is
        // refreshed.
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.VISIBLE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
        setViewShowState(mLockScreen, View.GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ENDownloadView enDownloadView = (ENDownloadView) mLoadingProgressBar;
            if (enDownloadView.getCurrentState() == 0) {
                enDownloadView.start();
            }
        }
        updateStartImage();
    }

    @Override
    public void changeUiToPrepareingClear() {
        // Only the thumbnail is shown, and the loading animation is reset.
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, View.GONE);
        if(mLoadingProgressBar instanceof ENDownloadView){
            ((ENDownloadView)mLoadingProgressBar).reset();
        }
    }

    @Override
    public void changeUiToPauseShow() {
        // The only state that shows the start button; the thumbnail is hidden, and
        // updatePauseCover runs after the start image is refreshed.
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.VISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);
        if(mLoadingProgressBar instanceof ENDownloadView){
            ((ENDownloadView)mLoadingProgressBar).reset();
        }
        updateStartImage();
        updatePauseCover();
    }

    @Override
    public void changeUiToCompleteShow() {
        // Completion shows the thumbnail with no start button, so nothing prompts a replay here.
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);
        if(mLoadingProgressBar instanceof ENDownloadView){
            ((ENDownloadView)mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    public void changeUiToCompleteClear() {
        // The parent sets its own complete-clear layout first, then the start button is hidden
        // again.
        super.changeUiToCompleteClear();
        setViewShowState(mStartButton, View.INVISIBLE);
    }

    @Override
    public void changeUiToError() {
        // Error hides every part, the thumbnail included, leaving only the lock button under the
        // fullscreen rule.
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);
        if(mLoadingProgressBar instanceof ENDownloadView){
            ((ENDownloadView)mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    public void updateStartImage() {
        // The parent picks its image first and this overrides it: the transparent drawable while
        // playing or in error, the pause selector in every other state. Nothing changes if the
        // start button is not an ImageView.
        super.updateStartImage();
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.trans);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.trans);
            } else {
                imageView.setImageResource(R.drawable.short_video_click_pause_selector);
            }
        }
    }

    @Override
    public void resolveUIState(int state) {//状态回调
        super.resolveUIState(state);
        // Each of the four states maps to one listener call; other states are not reported.
        switch (state) {
            case CURRENT_STATE_PLAYING:
                if (listener != null) {
                    listener.onStart();
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (listener != null) {
                    listener.onPause();
                }
                break;
            case CURRENT_STATE_ERROR:
                if (listener != null) {
                    listener.onError();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (listener != null) {
                    listener.onComplete();
                }
                break;
        }
    }

    @Override
    public void clickStartIcon() {
        // The parent handles the click first, then the callback, read once into a local, gets the
        // URL, title and this view.
        super.clickStartIcon();
        VideoAllCallBack videoAllCallBack = mVideoAllCallBack;
        if(videoAllCallBack != null){
            videoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
        }
    }

    public ImageView getBg() {
        return bg;
    }

    public PlaybackListener getListener() {
        return listener;
    }
}
