/*
 * Callbacks for an animation played from a FrameConfig: load failure, start, stop, each repeat and
 * frame, a last-frame notice, and overall completion.
 */
package app.apng;

import apng.frame.FrameConfig;

public interface AnimationListener {

    void onLoadFail(FrameConfig frameConfig);

    void onAnimationStart(FrameConfig frameConfig);

    void onAnimationStop(FrameConfig frameConfig);

    void onAnimationRepeat(FrameConfig frameConfig);

    void onAnimationFrame(FrameConfig frameConfig, int frameIndex, int currentLoop);

    void onNotifyOnLastFrame(FrameConfig frameConfig, int frameIndex, int currentLoop);

    void onAnimationCompleted();

}
