package app.media.audio;

/**
 * Whether the sound of feed videos is muted. A playing voice intro mutes them, a feed that starts
 * on a non-wifi network while videos are set to wifi-only plays them muted, and leaving the app
 * clears the state.
 */
public class AudioMuteManager {

    public static final AudioMuteManager INSTANCE = new AudioMuteManager();

    public boolean muted;

    public static AudioMuteManager getInstance() {
        return INSTANCE;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public static void mute() {
        INSTANCE.muted = true;
    }

    public static void onNonWifiNetwork() {
        INSTANCE.muted = true;
    }

    public static void release() {
        INSTANCE.muted = false;
    }
}
