package apng.player.core;

/**
 * The image size from IHDR and the frame and play counts from acTL of an APNG file. A play count
 * of 0 means the file asks to loop for ever.
 */
public class ApngHeader {
    public final int width;
    public final int height;
    public final int frameCount;
    public final int playCount;

    public ApngHeader(int width, int height, int frameCount, int playCount) {
        this.width = width;
        this.height = height;
        this.frameCount = frameCount;
        this.playCount = playCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getNumFrames() {
        return frameCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getNumPlays() {
        return playCount;
    }

    public int getLoopCount() {
        return playCount;
    }
}
