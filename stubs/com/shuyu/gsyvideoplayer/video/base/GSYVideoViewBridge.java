// Stands in for GSYVideoPlayer's GSYVideoViewBridge (not served): what a player view asks of the manager
// that holds its media player.
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {

    /** Opens the address and prepares it; the player hears of prepared, completion and errors. */
    void prepare(String url, boolean looping, GSYBaseVideoPlayer listener);

    /** The player that hears of the media player's events, or null. */
    GSYBaseVideoPlayer listener();

    void start();

    void pause();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    /** Releases the media player and tells its player that playback stopped. */
    void releaseMediaPlayer();
}
