// Stands in for ijkplayer's AbstractMediaPlayer (not served): keeps the listeners and tells them
// the player's events.
package tv.danmaku.ijk.media.player;

/** The listener plumbing of a player. */
public abstract class AbstractMediaPlayer implements IMediaPlayer {
    /**
     * This stub keeps only prepared, completion and error listeners; ijkplayer's
     * AbstractMediaPlayer also keeps buffering, seek-complete, video-size and info listeners.
     */
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    protected final void notifyOnPrepared() {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    protected final void notifyOnCompletion() {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    protected final boolean notifyOnError(int what, int extra) {
        return onErrorListener != null && onErrorListener.onError(this, what, extra);
    }
}
