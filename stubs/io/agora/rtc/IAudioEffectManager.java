// Stands in for the Agora RTC SDK 3.x (io.agora.rtc), which no registry serves at this API: a plain stand-in
// (RTC audio/video engine) that lets the app's code run; it answers joining and leaving a channel, role and local
// audio changes through the event handler, as the engine would, with no other user and no sound played or recorded.
package io.agora.rtc;

/** Sound effects: none is loaded or played; calls answer 0 (done) and the volume last set. */
public class IAudioEffectManager {

    private double effectsVolume = 100;

    public double getEffectsVolume() {
        return effectsVolume;
    }

    public int setEffectsVolume(double volume) {
        effectsVolume = volume;
        return 0;
    }

    public int setVolumeOfEffect(int soundId, double volume) {
        return 0;
    }

    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos) {
        return 0;
    }

    public int stopEffect(int soundId) {
        return 0;
    }

    public int stopAllEffects() {
        return 0;
    }

    public int preloadEffect(int soundId, String filePath) {
        return 0;
    }

    public int unloadEffect(int soundId) {
        return 0;
    }

    public int pauseEffect(int soundId) {
        return 0;
    }

    public int pauseAllEffects() {
        return 0;
    }

    public int resumeEffect(int soundId) {
        return 0;
    }

    public int resumeAllEffects() {
        return 0;
    }

    /** No effect file is opened: its length is 0 ms. */
    public int getEffectDuration(String filePath) {
        return 0;
    }

    public int setEffectPosition(int soundId, int pos) {
        return 0;
    }

    /** No effect plays: position 0 ms. */
    public int getEffectCurrentPosition(int soundId) {
        return 0;
    }
}
