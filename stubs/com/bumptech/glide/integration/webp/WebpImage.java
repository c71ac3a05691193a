/*
 * Stand-in for WebpImage of the served WebP decoder for Glide (com.github.zjupure:webpdecoder), whose
 * animated WebP decoding runs in a native library (libglide-webp) built for Android devices only, so it
 * cannot load on the JVM under Robolectric. The library's own decoder, frame loader and WebpDrawable run
 * as served; this reads an animated WebP's container in Java: the canvas size, the loop count and each
 * frame's place, duration, blending and disposal, and WebpFrame draws a frame by decoding its image as a
 * still WebP with android.graphics.
 */
package com.bumptech.glide.integration.webp;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class WebpImage {
    private final int width;
    private final int height;
    private final int loopCount;
    private final int backgroundColor;
    private final int sizeInBytes;
    private final List<WebpFrame> frames;

    private WebpImage(int width, int height, int loopCount, int backgroundColor, int sizeInBytes, List<WebpFrame> frames) {
        this.width = width;
        this.height = height;
        this.loopCount = loopCount;
        this.backgroundColor = backgroundColor;
        this.sizeInBytes = sizeInBytes;
        this.frames = frames;
    }

    /** An animated WebP's container: RIFF, WEBP, then VP8X (canvas), ANIM (background, loops) and one ANMF per frame. */
    public static WebpImage create(byte[] data) {
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length < 12 || in.getInt(0) != 0x46464952 || in.getInt(8) != 0x50424557) {
            throw new IllegalArgumentException("not a WebP image");
        }
        int width = 0;
        int height = 0;
        int loopCount = 0;
        int backgroundColor = 0;
        List<WebpFrame> frames = new ArrayList<>();
        for (int at = 12; at + 8 <= data.length; ) {
            String chunk = new String(data, at, 4, java.nio.charset.StandardCharsets.US_ASCII);
            int size = in.getInt(at + 4);
            int body = at + 8;
            if (chunk.equals("VP8X")) {
                width = int24(data, body + 4) + 1;
                height = int24(data, body + 7) + 1;
            } else if (chunk.equals("ANIM")) {
                backgroundColor = in.getInt(body);
                loopCount = in.getShort(body + 4) & 0xFFFF;
            } else if (chunk.equals("ANMF")) {
                int flags = data[body + 15];
                frames.add(new WebpFrame(int24(data, body) * 2, int24(data, body + 3) * 2, int24(data, body + 6) + 1,
                        int24(data, body + 9) + 1, int24(data, body + 12), (flags & 2) == 0, (flags & 1) != 0,
                        still(data, body + 16, size - 16)));
            }
            at = body + size + (size & 1);
        }
        return new WebpImage(width, height, loopCount, backgroundColor, data.length, frames);
    }

    private static int int24(byte[] data, int at) {
        return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8 | (data[at + 2] & 0xFF) << 16;
    }

    /** A frame's image chunks (ALPH, VP8 or VP8L) as a still WebP file. */
    private static byte[] still(byte[] data, int at, int length) {
        ByteBuffer out = ByteBuffer.allocate(12 + length).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(0x46464952).putInt(4 + length).putInt(0x50424557).put(data, at, length);
        return out.array();
    }

    public void dispose() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public int getDuration() {
        int duration = 0;
        for (WebpFrame frame : frames) {
            duration += frame.getDurationMs();
        }
        return duration;
    }

    public int[] getFrameDurations() {
        int[] durations = new int[frames.size()];
        for (int i = 0; i < durations.length; i++) {
            durations[i] = frames.get(i).getDurationMs();
        }
        return durations;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public WebpFrame getFrame(int index) {
        return frames.get(index);
    }

    public WebpFrameInfo getFrameInfo(int index) {
        return new WebpFrameInfo(index, frames.get(index));
    }

    public int getSizeInBytes() {
        return sizeInBytes;
    }
}
