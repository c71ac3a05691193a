/*
 * Callbacks for playback start, pause, completion and failure.
 */
package app.player;

/**
 * 播放回调
 */
public interface PlaybackListener {

    void onStart();

    void onPause();

    void onComplete();

    void onError();

}
