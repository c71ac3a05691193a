// Stands in for a class of ExoPlayer 2 that the app calls under its obfuscated name (g.k.a.a.*): a plain stand-in
// (video player engine) that lets the app's code run; it decodes and shows nothing.
package g.k.a.a;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

import g.k.a.a.e1.j_2;

/**
 * ExoPlayer's Player: b_2 is its EventListener, a_2 the listener with empty methods to override.
 * Playback states: 1 idle, 2 buffering, 3 ready, 4 ended.
 */
public interface j0 {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface b_2 {
        void a(t0 timeline, Object manifest, int reason);

        void a(TrackGroupArray trackGroups, j_2 trackSelections);

        void a(boolean playWhenReady, int playbackState);

        void a(ExoPlaybackException error);
    }

    abstract class a_2 implements b_2 {
        @Override
        public void a(t0 timeline, Object manifest, int reason) {
        }

        @Override
        public void a(TrackGroupArray trackGroups, j_2 trackSelections) {
        }

        @Override
        public void a(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void a(ExoPlaybackException error) {
        }
    }
}
