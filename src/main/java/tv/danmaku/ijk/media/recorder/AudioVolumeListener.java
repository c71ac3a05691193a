package tv.danmaku.ijk.media.recorder;

/**
 * AudioCapturer's reports: the volume of each recorded frame, and the length of a recorded file in
 * milliseconds (0 when it cannot be read).
 */
public interface AudioVolumeListener {
    void currentVoiceCallback(double volume);

    void fileDurationCallBack(int durationMillis);
}
