package apng.player.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * One frame of an APNG file: the values of its fcTL chunk and its image as a standalone PNG.
 * Dispose ops: 0 none, 1 clear to transparent, 2 back to the previous canvas. Blend ops: 0
 * replace the region, 1 draw over it.
 */
public class ApngFrame {
    public final int width;
    public final int height;
    public final int xOffset;
    public final int yOffset;
    public final int delayNum;
    public final int delayDen;
    public final byte disposeOp;
    public final byte blendOp;
    public final byte[] png;

    public ApngFrame(int width, int height, int xOffset, int yOffset, int delayNum, int delayDen,
                     byte disposeOp, byte blendOp, byte[] png) {
        this.width = width;
        this.height = height;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.delayNum = delayNum;
        // A denominator of 0 stands for 100 (hundredths of a second).
        this.delayDen = delayDen == 0 ? 100 : delayDen;
        this.disposeOp = disposeOp;
        this.blendOp = blendOp;
        this.png = png;
    }

    public InputStream getImageStream() {
        return new ByteArrayInputStream(png);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    public int getDelayNum() {
        return delayNum;
    }

    public int getDelayDen() {
        return delayDen;
    }

    public int getDelayNumerator() {
        return delayNum;
    }

    public int getDelayDenominator() {
        return delayDen;
    }

    public byte getDisposeOp() {
        return disposeOp;
    }

    public byte getBlendOp() {
        return blendOp;
    }
}
