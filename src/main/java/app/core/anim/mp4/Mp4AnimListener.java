package app.core.anim.mp4;

import apng.frame.FrameConfig;

/**
 * Events of an MP4 animation: it starts, it ends, it reaches its last frame, or it cannot be
 * loaded (with the frame config it was played from, when there is one).
 */
public interface Mp4AnimListener {
    void onMp4AnimationStart();

    void onMp4AnimationEnd();

    void onMp4NotifyOnLastFrame(int current, int duration);

    void onMp4LoadFail(FrameConfig frameConfig);
}
