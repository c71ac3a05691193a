/*
 * Stand-in for WebpFrame of the served WebP decoder for Glide (see WebpImage here): one frame of an
 * animated WebP, its place, duration, blending and disposal; it draws itself by decoding its image as a
 * still WebP with android.graphics, scaled to the size asked.
 */
package com.bumptech.glide.integration.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WebpFrame {
    int ix;
    int iy;
    int iw;
    int ih;
    int delay;
    boolean blendPreviousFrame;
    boolean disposeBackgroundColor;
    private final byte[] still;

    WebpFrame(int x, int y, int width, int height, int delay, boolean blendPreviousFrame, boolean disposeBackgroundColor, byte[] still) {
        this.ix = x;
        this.iy = y;
        this.iw = width;
        this.ih = height;
        this.delay = delay;
        this.blendPreviousFrame = blendPreviousFrame;
        this.disposeBackgroundColor = disposeBackgroundColor;
        this.still = still;
    }

    public void dispose() {
    }

    public void renderFrame(int width, int height, Bitmap bitmap) {
        Bitmap image = BitmapFactory.decodeByteArray(still, 0, still.length);
        if (image != null) {
            new Canvas(bitmap).drawBitmap(image, null, new Rect(0, 0, width, height), null);
        }
    }

    public int getWidth() {
        return iw;
    }

    public int getHeight() {
        return ih;
    }

    public int getDurationMs() {
        return delay;
    }

    public int getXOffest() {
        return ix;
    }

    public int getYOffest() {
        return iy;
    }

    public boolean shouldDisposeToBackgroundColor() {
        return disposeBackgroundColor;
    }

    public boolean isBlendWithPreviousFrame() {
        return blendPreviousFrame;
    }
}
