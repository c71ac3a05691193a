package app.core.effect.player;

import com.evmebex.android.epf.Mp4Player;

/**
 * The effect player: release() stops and frees the MP4 effect that plays last.
 */
public class EffectManager {
    public static final EffectManager instance = new EffectManager();

    public static EffectManager getInstance() {
        return instance;
    }

    public void release() {
        if (Mp4Player.instance != null) {
            Mp4Player.instance.release();
            Mp4Player.instance = null;
        }
    }
}
