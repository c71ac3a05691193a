package app.common.media.mp4;

import com.evmebex.android.epf.MP4View;

import app.core.anim.mp4.Mp4AnimListener;

/**
 * The shared MP4 animation starter: takes a source, then plays it once on the given MP4View,
 * which reports to the listener.
 */
public class Mp4Player {

    private static final Mp4Player INSTANCE = new Mp4Player();

    private String source;

    public static Mp4Player getInstance() {
        return INSTANCE;
    }

    public Mp4Player setSource(String source) {
        this.source = source;
        return this;
    }

    public void play(MP4View view, Mp4AnimListener listener) {
        view.play(view.getContext(), 1, source, listener);
    }
}
