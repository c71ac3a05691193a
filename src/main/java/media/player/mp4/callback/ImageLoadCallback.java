package media.player.mp4.callback;

import apng.frame.FrameConfig;

import app.core.anim.mp4.Mp4AnimListener;

/**
 * The default handling of an MP4 animation's events, which a listener hands on to when it has
 * nothing of its own to do: none.
 */
public class ImageLoadCallback {

    public static void onMp4AnimationStart(Mp4AnimListener listener) {
    }

    public static void onMp4AnimationEnd(Mp4AnimListener listener) {
    }

    public static void onMp4NotifyOnLastFrame(Mp4AnimListener listener, int current, int duration) {
    }

    public static void onMp4LoadFail(Mp4AnimListener listener, FrameConfig frameConfig) {
    }
}
