package app.core.anim.mp4;

import apng.frame.FrameConfig;

/**
 * Playback events of an MP4 animation.
 */
public interface Mp4AnimListener {
    void onMp4AnimationStart();

    void onMp4AnimationEnd();

    /**
     * Progress in whole seconds.
     */
    void onMp4NotifyOnLastFrame(int current, int duration);

    void onMp4LoadFail(FrameConfig frameConfig);
}
