/*
 * canvasBitmap holds the composed picture. Every compose call returns that same bitmap, and it is
 * reused from frame to frame. lastFrame carries a frame's dispose op until the next compose, and
 * savedBitmap holds the canvas as it was before a frame whose dispose op is 2. Frames must be
 * passed in play order after setSize, or after a first compose that sizes the canvas. release
 * frees both bitmaps.
 */
package apng.player.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * Builds the full picture of each APNG frame on a canvas of the image size: the previous frame is
 * disposed of as its dispose op says, then the new frame is blended at its offset.
 */
public class FrameCompositor {
    public Bitmap canvasBitmap;
    public Canvas canvas;
    public Bitmap savedBitmap;
    public ApngFrame lastFrame;

    public void setSize(int width, int height) {
        release();
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(canvasBitmap);
    }

    public Bitmap compose(ApngFrame frame, Bitmap bitmap) {
        if (canvasBitmap == null) {
            // When setSize was not called, the canvas takes the size of the first frame passed in.
            setSize(frame.getWidth(), frame.getHeight());
        }
        // The previous frame is disposed of only now, so the bitmap returned last time kept
        // showing it until this call.
        if (lastFrame != null) {
            if (lastFrame.getDisposeOp() == 1) {
                clear(lastFrame);
            } else if (lastFrame.getDisposeOp() == 2 && savedBitmap != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.drawBitmap(savedBitmap, 0, 0, null);
            }
        }
        // The snapshot is taken before this frame is drawn, so the next compose can restore the
        // canvas to how it looked without this frame.
        if (frame.getDisposeOp() == 2) {
            if (savedBitmap != null) {
                savedBitmap.recycle();
            }
            savedBitmap = canvasBitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        // With blend op 0, clearing the region first lets the frame's transparent pixels replace
        // what was there instead of letting it show through.
        if (frame.getBlendOp() == 0) {
            clear(frame);
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, frame.getXOffset(), frame.getYOffset(), null);
        }
        lastFrame = frame;
        // The same bitmap comes back each time, so a caller must draw or copy it before the next
        // compose changes it.
        return canvasBitmap;
    }

    public final void clear(ApngFrame frame) {
        canvas.save();
        canvas.clipRect(frame.getXOffset(), frame.getYOffset(), frame.getXOffset() + frame.getWidth(), frame.getYOffset() + frame.getHeight());
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.restore();
    }

    public void release() {
        if (canvasBitmap != null) {
            canvasBitmap.recycle();
            canvasBitmap = null;
        }
        if (savedBitmap != null) {
            savedBitmap.recycle();
            savedBitmap = null;
        }
        canvas = null;
        lastFrame = null;
    }
}
