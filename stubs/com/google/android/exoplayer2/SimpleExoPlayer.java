// Stands in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves at the API the app calls: a plain
// stand-in (video player engine) that lets the app's code run; it decodes and shows nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player (ExoPlayer's SimpleExoPlayer). Preparing checks that every source is a local file or
 * an asset of the app that is there and not empty, then reports the ready state, else a source
 * error. With nothing to decode, a clip lasts a moment of the main looper's clock (CLIP_MILLIS): once
 * ready and told to play, the player reports the end that long after, unless a repeat mode is set or it
 * was paused or stopped meanwhile. Events reach the listeners on the main looper, in order.
 * Members: addListener, removeListener, setVideoScalingMode, prepare(source), setPlayWhenReady and
 * getPlayWhenReady, z() tells whether a source is prepared (its real name is not known), stop,
 * release.
 */
public class SimpleExoPlayer implements Player {
    private static final long CLIP_MILLIS = 500;
    public final Context context;
    public final DefaultTrackSelector trackSelector;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    public boolean playWhenReady;
    public int playbackState = STATE_IDLE;
    public int repeatMode;
    public int videoScalingMode;

    public SimpleExoPlayer(Context context, DefaultTrackSelector trackSelector) {
        this.context = context;
        this.trackSelector = trackSelector;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void setVideoScalingMode(int scalingMode) {
        this.videoScalingMode = scalingMode;
    }

    public void prepare(MediaSource source) {
        List<Uri> uris = new ArrayList<>();
        source.collectUris(uris);
        for (Uri uri : uris) {
            if (!isThere(uri)) {
                playbackState = STATE_IDLE;
                ExoPlaybackException error = ExoPlaybackException.createForSource(new FileNotFoundException(String.valueOf(uri)));
                post(() -> {
                    for (Player.EventListener listener : listeners) {
                        listener.onPlayerError(error);
                    }
                });
                return;
            }
        }
        Timeline timeline = new Timeline(uris.size());
        post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onTimelineChanged(timeline, null, 0);
            }
        });
        changeState(STATE_READY);
    }

    /** A local file, or an asset of the app ("assets://" and its name), that is there and not empty. */
    private boolean isThere(Uri uri) {
        if (uri != null && "assets".equals(uri.getScheme())) {
            try (InputStream in = context.getAssets().open(uri.getAuthority() + uri.getPath())) {
                return in.read() != -1;
            } catch (IOException e) {
                return false;
            }
        }
        String path = uri == null ? null : ("file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : null);
        return path != null && new File(path).isFile() && new File(path).length() > 0;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        changeState(playbackState);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean z() {
        return playbackState != STATE_IDLE;
    }

    public void stop() {
        changeState(STATE_IDLE);
    }

    public void release() {
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        playbackState = STATE_IDLE;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public final void changeState(int state) {
        playbackState = state;
        final boolean ready = playWhenReady;
        post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(ready, state);
            }
        });
        if (state == STATE_READY && playWhenReady && repeatMode == 0) {
            handler.postDelayed(() -> {
                if (playbackState == STATE_READY && this.playWhenReady) {
                    changeState(STATE_ENDED);
                }
            }, CLIP_MILLIS);
        }
    }

    public final void post(Runnable event) {
        handler.post(event);
    }
}
