// Stands in for ijkplayer's AndroidMediaPlayer (not served): a player over android.media.MediaPlayer,
// which does the playing.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

/** Plays through the platform's MediaPlayer and reports its events to the listeners. */
public class AndroidMediaPlayer extends AbstractMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();

    /**
     * Only the platform player's prepared, completion and error events are forwarded here;
     * ijkplayer's AndroidMediaPlayer also forwards its buffering, seek-complete, video-size and
     * info events.
     */
    public AndroidMediaPlayer() {
        player.setOnPreparedListener(mp -> notifyOnPrepared());
        player.setOnCompletionListener(mp -> notifyOnCompletion());
        player.setOnErrorListener((mp, what, extra) -> notifyOnError(what, extra));
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException {
        player.setDataSource(fd);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void seekTo(long msec) {
        player.seekTo((int) msec);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }
}
