/*
 * Adapts the standard player for full-screen use. Each UI-state override runs the parent's version
 * first, then hides the mute icon and remaining-time label and sets the bottom control bar
 * directly, whatever the fullscreen flag says. The order matters: the parent sets these same views
 * from mIfCurrentIsFullscreen, so these calls must come after super to take effect.
 */
package com.vellevel.video;

import android.content.Context;
import android.util.AttributeSet;


public class TXMFullScreenVideoPlayer extends TXMStandardVideoPlayer {

    public TXMFullScreenVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TXMFullScreenVideoPlayer(Context context) {
        super(context);
    }

    public TXMFullScreenVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(txmImgMute, GONE);
        setViewShowState(txmCalculateTime, GONE);
        // Normal and error states leave the bottom bar INVISIBLE rather than GONE, so it keeps its
        // layout space while hidden. Every other state shown here makes it VISIBLE.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(txmImgMute, GONE);
        setViewShowState(txmCalculateTime, GONE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(txmImgMute, GONE);
        setViewShowState(txmCalculateTime, GONE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(txmImgMute, GONE);
        setViewShowState(txmCalculateTime, GONE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(txmImgMute, GONE);
        setViewShowState(txmCalculateTime, GONE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        setViewShowState(txmImgMute, GONE);
        setViewShowState(txmCalculateTime, GONE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(txmImgMute, GONE);
        setViewShowState(txmCalculateTime, GONE);
        setViewShowState(mBottomContainer, VISIBLE);
    }
}
