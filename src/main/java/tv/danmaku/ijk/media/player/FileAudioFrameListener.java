package tv.danmaku.ijk.media.player;

/**
 * Implementations should read only the first dataLen bytes of audioData.
 */
public interface FileAudioFrameListener {
    /**
     * Get one audio frame
     *
     * @param audioData  audio data
     * @param dataLen Length of audio data
     */
    void onFrame(byte[] audioData, int dataLen);
}
