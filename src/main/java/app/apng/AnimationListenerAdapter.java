/*
 * Implements both AnimationListener and AnimationObserver with empty methods, so a subclass such
 * as the anonymous one in ApngViewHelper overrides only the callbacks it needs. Methods sharing a
 * name differ only by taking a FrameConfig or an AnimationEvent.
 */
package app.apng;

import apng.frame.FrameConfig;
import app.media.image.AnimationEvent;
import app.media.image.listener.AnimationObserver;

public class AnimationListenerAdapter implements AnimationListener, AnimationObserver {

    @Override
    public void onLoadFail(FrameConfig frameConfig) {

    }

    @Override
    public void onAnimationStart(FrameConfig frameConfig) {

    }

    @Override
    public void onAnimationStop(FrameConfig frameConfig) {

    }

    @Override
    public void onAnimationRepeat(FrameConfig frameConfig) {

    }

    @Override
    public void onAnimationFrame(FrameConfig frameConfig, int frameIndex, int currentLoop) {

    }

    @Override
    public void onAnimationCompleted() {

    }

    @Override
    public void onNotifyOnLastFrame(FrameConfig frameConfig, int frameIndex, int currentLoop) {

    }

    /**
     * Belongs to neither interface; an extra no-op hook subclasses may override.
     */
    public void onAnimationReset(FrameConfig frameConfig) {

    }

    @Override
    public void onAnimationStart(AnimationEvent event) {

    }

    @Override
    public void onAnimationEnd(AnimationEvent event) {

    }

    @Override
    public void onAnimationRepeat(AnimationEvent event) {

    }

    @Override
    public void onNotifyOnLastFrame(AnimationEvent event, int frameIndex, int currentLoop) {

    }

}
