/*
 * Describes one playback request put on an ApngDrawable's frameQueue.
 */
package apng.frame;

public class FrameConfig {
    public int sourceType;

    public String source;

    public int sampleWidth = 1;

    public int sampleHeight = 1;

    public float duration = -1f;

    public Object tag;

    public int loopCount = 1;

    public boolean fromCache = false;

    public boolean fromAssets = false;

    public boolean paused = false;

    public boolean enabled = true;

    /**
     * A loopCount of this value repeats playback until the thread is interrupted; other values
     * multiply the file's play count.
     */
    public static int LOOP_INFINITE = -1;
}
