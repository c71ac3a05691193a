package tv.danmaku.ijk.media.recorder;

/**
 * AudioMixer calls onFrame from its polling thread with a new 4096-byte buffer each time.
 */
public interface AudioMixerListener {
    /**
     * Get one audio frame
     *
     * @param audioData  audio data
     * @param dataLen Length of audio data
     */
    void onFrame(byte[] audioData, int dataLen);
}
