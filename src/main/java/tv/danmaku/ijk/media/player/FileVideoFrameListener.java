package tv.danmaku.ijk.media.player;

/**
 * Implementations should read only the first dataLen bytes of videoData.
 */
public interface FileVideoFrameListener {
    /**
     * Get one video frame.
     *
     * @param videoData video data
     * @param dataLen   data lengths
     */

    void onFrame(byte[] videoData, int dataLen);
}
