/*
 * Turns a raw nine-patch bitmap into a drawable. divs scans one guide line for runs of opaque
 * black pixels. The top and left runs become the stretch divisions, and the bottom and right runs
 * become the padding. create9PatchDrawable packs them into the serialized chunk that
 * NinePatchDrawable reads, paired with the bitmap cut free of its border.
 */
package com.evmebex.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import com.evmebex.ninepatch.exception.DivLengthException;
import com.evmebex.ninepatch.exception.WrongPaddingException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a NinePatchDrawable from a raw .9.png bitmap (one as a file holds it, with its 1-pixel
 * guide border not yet compiled): black pixels of the top and left borders mark the stretchable
 * ranges, those of the bottom and right borders the content area.
 */
public final class NinePatchChunk {

    /**
     * Written once for each region of the chunk.
     */
    private static final int NO_COLOR = 0x00000001;

    private NinePatchChunk() {
    }

    public static NinePatchDrawable create9PatchDrawable(Context context, Bitmap bitmap, String srcName) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // With fewer than 3 pixels on a side there is no inner picture between the two border
        // lines.
        if (width < 3 || height < 3) {
            throw new DivLengthException("not a nine-patch: " + srcName);
        }
        int[] xDivs = divs(bitmap, true, 0);
        int[] yDivs = divs(bitmap, false, 0);
        // Each run adds two entries, so an empty array means that guide line had no black pixel.
        if (xDivs.length == 0 || yDivs.length == 0) {
            throw new DivLengthException("no stretchable range in " + srcName);
        }
        Rect padding = new Rect();
        int[] xPadding = divs(bitmap, true, height - 1);
        int[] yPadding = divs(bitmap, false, width - 1);
        // Runs always add an even count: 2 is one content run, and 0 leaves that padding at zero.
        if (xPadding.length > 2 || yPadding.length > 2) {
            throw new WrongPaddingException("more than one content range in " + srcName);
        }
        int inner = width - 2;
        int innerHeight = height - 2;
        if (xPadding.length == 2) {
            padding.left = xPadding[0];
            // Right and bottom are measured back from the inner edge, so inner width 8 and a run
            // [2, 6] give left 2 and right 2.
            padding.right = inner - xPadding[1];
        }
        if (yPadding.length == 2) {
            padding.top = yPadding[0];
            padding.bottom = innerHeight - yPadding[1];
        }
        Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, inner, innerHeight);
        // Example: one stretch run per axis gives divs of length 2 each and (2+1)*(2+1) = 9
        // regions.
        int regions = (xDivs.length + 1) * (yDivs.length + 1);
        // The header takes 32 bytes (four byte fields and seven ints), followed by one int per div
        // and per region; the 9-region example takes 32 + 4 * (2 + 2 + 9) = 84 bytes.
        ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + regions)).order(ByteOrder.nativeOrder());
        chunk.put((byte) 1);
        chunk.put((byte) xDivs.length);
        chunk.put((byte) yDivs.length);
        chunk.put((byte) regions);
        // The field order follows the serialized nine-patch chunk: four bytes, two zero ints, the
        // padding, a zero int, then the divs and the region colors.
        chunk.putInt(0);
        chunk.putInt(0);
        chunk.putInt(padding.left);
        chunk.putInt(padding.right);
        chunk.putInt(padding.top);
        chunk.putInt(padding.bottom);
        chunk.putInt(0);
        for (int x : xDivs) {
            chunk.putInt(x);
        }
        for (int y : yDivs) {
            chunk.putInt(y);
        }
        for (int i = 0; i < regions; i++) {
            chunk.putInt(NO_COLOR);
        }
        return new NinePatchDrawable(context.getResources(), content, chunk.array(), padding, srcName);
    }

    /**
     * Start and end (exclusive) of each black run along one border line, in the coordinates of the
     * picture without its border.
     */
    private static int[] divs(Bitmap bitmap, boolean horizontal, int line) {
        int length = horizontal ? bitmap.getWidth() : bitmap.getHeight();
        List<Integer> divs = new ArrayList<>();
        boolean inside = false;
        // The loop skips the two corner pixels, and i - 1 shifts into inner coordinates; for
        // example, width 10 with black at x 3 to 5 gives [2, 5].
        for (int i = 1; i < length - 1; i++) {
            int pixel = horizontal ? bitmap.getPixel(i, line) : bitmap.getPixel(line, i);
            boolean black = Color.alpha(pixel) == 255 && (pixel & 0xFFFFFF) == 0;
            if (black != inside) {
                divs.add(i - 1);
                inside = black;
            }
        }
        // A run that reaches the far corner is closed at the inner length.
        if (inside) {
            divs.add(length - 2);
        }
        int[] out = new int[divs.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = divs.get(i);
        }
        return out;
    }
}
