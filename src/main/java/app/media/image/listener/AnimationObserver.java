package app.media.image.listener;

import app.media.image.AnimationEvent;

/**
 * Playback events of an animation, each with the animation concerned.
 */
public interface AnimationObserver {
    void onAnimationStart(AnimationEvent event);

    void onAnimationEnd(AnimationEvent event);

    void onAnimationRepeat(AnimationEvent event);

    void onNotifyOnLastFrame(AnimationEvent event, int frameIndex, int currentLoop);
}
