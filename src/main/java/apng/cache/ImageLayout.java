/*
 * Computes the top-left offset for drawing a bitmap on a canvas. The bitmap is scaled by a density
 * and capped at the canvas size, then placed by gravity, either within the canvas or against a
 * line at a fraction of the canvas height.
 */
package apng.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ImageLayout {

    public static float[] computeOffset(Canvas canvas, Bitmap b, int gravity, float density, float vline) {
        float w = canvas.getWidth();
        float h = canvas.getHeight();
        float bw = b.getWidth() * density;
        float bh = b.getHeight() * density;
        // Capping keeps w - bw and h - bh at zero or above, so the ternaries below never see a
        // negative gap; their other branch runs only at zero and also gives 0.
        bw = bw > w ? w : bw;
        bh = bh > h ? h : bh;
        float x = 0, y = 0;
        // With vline -1 the bitmap is placed against the canvas edges. Otherwise gravity 1 puts
        // the top of the bitmap on the line, 2 its centre and 3 its bottom. For example, h 1920,
        // vline 0.5 and bh 600 give y 960, 660 or 360.
        if (vline != -1) {
            if (gravity == 0x1) {
                //center horizontal
                float sx = w - bw;
                x = sx > 0 ? sx / 0x2 : (bw - w) / 0x2;
                y = h * vline;
            } else if (gravity == 0x2) {
                //center
                float sx = w - bw;
                x = sx > 0 ? sx / 0x2 : (bw - w) / 0x2;
                float sy = (h * vline) - (bh / 0x2);
                y = sy;
            } else if (gravity == 0x3) {
                //bottom
                float sx = w - bw;
                x = sx > 0 ? sx / 0x2 : (bw - w) / 0x2;
                y = (h * vline) - bh;
            }
        } else {
            if (gravity == 0x1) {
                //centerHorizontal
                float sx = w - bw;
                x = sx > 0 ? sx / 0x2 : (bw - w) / 0x2;
            } else if (gravity == 0x2) {
                //center
                float sx = w - bw;
                x = sx > 0 ? sx / 0x2 : (bw - w) / 0x2;
                float sy = h - bh;
                y = sy > 0 ? sy / 0x2 : (bh - h) / 0x2;
            } else if (gravity == 0x3) {
                //bottom
                float sx = w - bw;
                x = sx > 0 ? sx / 0x2 : (bw - w) / 0x2;
                float sy = h - bh;
                y = sy > 0 ? sy : bh - h;
            }
        }
        // Gravity values other than 1, 2 or 3 leave the offset at (0, 0); with canvas 1080x1920,
        // bitmap 400x300 and density 2, gravity 2 returns (140, 660).
        return new float[]{x, y};
    }

}
