/*
 * Video player view that keeps its parent's cover-video behaviour but supplies its own layout and
 * keeps the inherited txmCalculateTime view hidden. Each UI-state override first lets the parent
 * apply that state's visibility changes, then hides txmCalculateTime, so that view stays gone in
 * all of these states.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evmebex.android.video.lygvideoplayer.video.SampleCoverVideo;
import com.evmebex.play.R;

public class SamplePlayCoverVideo extends SampleCoverVideo{

    public SamplePlayCoverVideo(Context context) {
        super(context);
    }

    public SamplePlayCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is passed through unchanged; any full-screen handling it controls lives in the
     * parent.
     */
    public SamplePlayCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        // Swapping this layout changes the views the parent inflates, so it must still contain
        // every view id the parent and txmCalculateTime expect.
        return R.layout.txm_sample_layout_video_player;
    }

    @Override
    public void changeUiToClear() {
        // Hiding runs after the parent call so it overrides whatever visibility the parent set for
        // this state; reversing the order would let the parent show the view again.
        super.changeUiToClear();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(txmCalculateTime,GONE);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // The pattern repeats in every state override; a new state added to the parent needs the
        // same two lines here or txmCalculateTime may reappear.
        setViewShowState(txmCalculateTime,GONE);
    }
}
