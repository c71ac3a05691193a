package tv.danmaku.ijk.media.recorder;

/**
 * Receives each full frame of PCM audio that AudioCapturer records, with the time it was read.
 */
public interface IAudioDataCallback {
    void onAudioDataAvailable(byte[] data, long timestampMillis);
}
