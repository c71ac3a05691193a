/*
 * Blurs what one ImageView shows and puts the result in another. startBlur waits for the source
 * view's next pre-draw, snapshots its drawing cache and hands that bitmap to blur. blur runs an
 * AsyncTask that copies the bitmap and applies a two-pass stack blur with triangular weights: a
 * horizontal pass into per-channel arrays, then a vertical pass back into the pixel array. On the
 * main thread the result, or the default resource if the blur threw, goes into the destination
 * view.
 */
package com.evmebex.android.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class GaussBlurUtils {


    public static void startBlur(final Context context, final ImageView resView, final ImageView desView, final int defaultImage) {
        // With either view null nothing happens and the destination keeps its current image.
        if (resView == null || desView == null) {
            return;
        }
        try {
            ViewTreeObserver viewTreeObserver = resView.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first, so the snapshot and blur run
                            // once, not on every frame.
                            resView.getViewTreeObserver().removeOnPreDrawListener(this);

                            resView.buildDrawingCache();
                            Bitmap bmp = resView.getDrawingCache();
                            blur(context, bmp, desView, defaultImage);
                            // Returning true lets the pending draw go ahead.
                            return true;
                        }
                    });
        } catch (Exception ex) {
        }

    }

    public static void blur(final Context context, final Bitmap source, final ImageView desView, final int defaultImage) {
        new AsyncTask<Object, Integer, Bitmap>() {

            @Override
            public Bitmap doInBackground(Object... params) {
                try {
                    // The copy is mutable, which setPixels needs, and the view's cache bitmap is
                    // left unaltered.
                    Bitmap img = source.copy(source.getConfig(), true);

                    int sumR, sumG, sumB, currentPixel;
                    int bitmapWidth = img.getWidth();
                    int bitmapHeight = img.getHeight();
                    // Radius 5 gives a window of 11 pixels with weights 1,2,3,4,5,6,5,4,3,2,1,
                    // which add up to 36.
                    int blurRadius = 5;
                    int[] mInPixelsBlur = new int[bitmapWidth * bitmapHeight];
                    img.getPixels(mInPixelsBlur, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
                    int widthMinus1 = bitmapWidth - 1;
                    int heightMinus1 = bitmapHeight - 1;

                    int[] outPixelsR = new int[bitmapWidth * bitmapHeight];
                    int[] outPixelsG = new int[bitmapWidth * bitmapHeight];
                    int[] outPixelsB = new int[bitmapWidth * bitmapHeight];
                    // Caches, per column in the horizontal pass and per row in the vertical pass,
                    // the clamped index of the pixel entering the window; it is sized to the
                    // larger side so both passes can share it.
                    int[] inPixels = new int[Math.max(bitmapWidth, bitmapHeight)];
                    int bolckWidth = 2 * blurRadius + 1;
                    // weights run 1..(radius + 1)..1, so they add up to (radius + 1)^2
                    int divSum = (blurRadius + 1) * (blurRadius + 1);
                    // Lookup table for sum / 36: the largest weighted sum, 255 * 36 = 9180, maps
                    // to 255, so no division happens inside the loops.
                    int[] divide = new int[256 * divSum];
                    for (int i = 0; i < 256 * divSum; i++)
                        divide[i] = i / divSum;
                    // Circular stack holding the RGB of the 11 pixels now in the window.
                    int[][] dv = new int[bolckWidth][3];

                    int currentY = 0;
                    int outY = 0;
                    int currentInPixelY = 0;
                    // 循环每一行
                    for (int y = 0; y < bitmapHeight; y++) {
                        sumR = sumG = sumB = 0;
                        int outsumR = 0, outsumG = 0, outsumB = 0;
                        int inrsumR = 0, inrsumG = 0, inrsumB = 0;
                        for (int i = -blurRadius; i <= blurRadius; i++) {
                            // Indices left of the row start are clamped to 0, so the first pixel
                            // is repeated to fill the left half of the window.
                            currentPixel = mInPixelsBlur[currentInPixelY + Math.min(widthMinus1, Math.max(i, 0))];
                            int[] sir = dv[i + blurRadius];
                            sir[0] = (currentPixel >> 16) & 0xFF;
                            sir[1] = (currentPixel >> 8) & 0xFF;
                            sir[2] = currentPixel & 0xFF;
                            // Weight falls off linearly from the centre: i = 0 gets 6, i = ±5 gets
                            // 1.
                            int rbs = blurRadius + 1 - Math.abs(i);
                            sumR += sir[0] * rbs;
                            sumG += sir[1] * rbs;
                            sumB += sir[2] * rbs;
                            // outsum holds the trailing half including the centre, inrsum the
                            // leading half; their roles drive the sliding update below.
                            if (i > 0) {
                                inrsumR += sir[0];
                                inrsumG += sir[1];
                                inrsumB += sir[2];
                            } else {
                                outsumR += sir[0];
                                outsumG += sir[1];
                                outsumB += sir[2];
                            }
                        }
                        // The stack pointer starts at the centre slot of the window.
                        int stackpointer = blurRadius;

                        for (int x = 0; x < bitmapWidth; x++) {
                            // The output is written before the window slides to the next pixel.
                            outPixelsR[currentY] = divide[sumR];
                            outPixelsG[currentY] = divide[sumG];
                            outPixelsB[currentY] = divide[sumB];
                            // Subtracting outsum lowers each trailing pixel's weight by one as the
                            // window moves right.
                            sumR -= outsumR;
                            sumG -= outsumG;
                            sumB -= outsumB;
                            // The slot radius steps behind the centre holds the oldest pixel; it
                            // leaves outsum and is then reused for the incoming one.
                            int[] sir = dv[(stackpointer - blurRadius + bolckWidth) % bolckWidth];
                            outsumR -= sir[0];
                            outsumG -= sir[1];
                            outsumB -= sir[2];

                            if (y == 0) {
                                // Filled only while y is 0, because the entering column depends on
                                // x alone; it is clamped to the last column at the right edge.
                                inPixels[x] = Math.min(x + blurRadius + 1, widthMinus1);
                            }
                            currentPixel = mInPixelsBlur[currentInPixelY + inPixels[x]];
                            sir[0] = (currentPixel >> 16) & 0xFF;
                            sir[1] = (currentPixel >> 8) & 0xFF;
                            sir[2] = currentPixel & 0xFF;
                            inrsumR += sir[0];
                            inrsumG += sir[1];
                            inrsumB += sir[2];
                            // Adding inrsum after the new pixel joins it raises each leading
                            // pixel's weight by one.
                            sumR += inrsumR;
                            sumG += inrsumG;
                            sumB += inrsumB;
                            stackpointer = (stackpointer + 1) % bolckWidth;
                            sir = dv[stackpointer % bolckWidth];

                            // The new centre pixel moves from the leading sum to the trailing sum.
                            outsumR += sir[0];
                            outsumG += sir[1];
                            outsumB += sir[2];
                            inrsumR -= sir[0];
                            inrsumG -= sir[1];
                            inrsumB -= sir[2];
                            // currentY runs on across rows and always equals y * width + x.
                            currentY++;
                        }
                        currentInPixelY += bitmapWidth;

                    }
                    // The vertical pass reads the horizontal results and writes the final colour
                    // back into mInPixelsBlur.
                    for (int x = 0; x < bitmapWidth; x++) {
                        sumR = sumG = sumB = 0;
                        int outsumR = 0, outsumG = 0, outsumB = 0;
                        int inrsumR = 0, inrsumG = 0, inrsumB = 0;
                        // Starting radius rows above the image and clamping with Math.max makes
                        // the top rows repeat row 0.
                        currentY = -blurRadius * bitmapWidth;
                        for (int i = -blurRadius; i <= blurRadius; i++) {
                            outY = Math.max(0, currentY) + x;
                            int[] sir = dv[i + blurRadius];
                            sir[0] = outPixelsR[outY];
                            sir[1] = outPixelsG[outY];
                            sir[2] = outPixelsB[outY];

                            int rbs = blurRadius + 1 - Math.abs(i);
                            sumR += outPixelsR[outY] * rbs;
                            sumG += outPixelsG[outY] * rbs;
                            sumB += outPixelsB[outY] * rbs;

                            if (i > 0) {
                                inrsumR += sir[0];
                                inrsumG += sir[1];
                                inrsumB += sir[2];
                            } else {
                                outsumR += sir[0];
                                outsumG += sir[1];
                                outsumB += sir[2];
                            }

                            // For images shorter than the window, advancing stops at the last row,
                            // so the bottom row is repeated.
                            if (i < heightMinus1) {
                                currentY += bitmapWidth;
                            }
                        }
                        currentY = x;
                        int stackpointer = blurRadius;
                        for (int y = 0; y < bitmapHeight; y++) {
                            // The original alpha byte is kept; only the RGB channels are replaced.
                            mInPixelsBlur[currentY] = (mInPixelsBlur[currentY] & 0xFF000000) | (divide[sumR] << 16)
                                    | divide[sumG] << 8 | divide[sumB];
                            sumR -= outsumR;
                            sumG -= outsumG;
                            sumB -= outsumB;
                            int[] sir = dv[(stackpointer - blurRadius + bolckWidth) % bolckWidth];
                            outsumR -= sir[0];
                            outsumG -= sir[1];
                            outsumB -= sir[2];

                            if (x == 0) {
                                // Row offset of the entering pixel, clamped to the last row and
                                // filled only during column 0.
                                inPixels[y] = Math.min(y + blurRadius + 1, heightMinus1) * bitmapWidth;
                            }
                            int p = inPixels[y] + x;
                            sir[0] = outPixelsR[p];
                            sir[1] = outPixelsG[p];
                            sir[2] = outPixelsB[p];

                            inrsumR += sir[0];
                            inrsumG += sir[1];
                            inrsumB += sir[2];

                            sumR += inrsumR;
                            sumG += inrsumG;
                            sumB += inrsumB;
                            stackpointer = (stackpointer + 1) % bolckWidth;
                            sir = dv[stackpointer];

                            outsumR += sir[0];
                            outsumG += sir[1];
                            outsumB += sir[2];

                            inrsumR -= sir[0];
                            inrsumG -= sir[1];
                            inrsumB -= sir[2];

                            currentY += bitmapWidth;
                        }
                    }
                    // The blurred pixels go into the copy, not into the source bitmap.
                    img.setPixels(mInPixelsBlur, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

                    return img;
                } catch (Exception ex) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(Bitmap result) {
                if (result != null) {
                    // onPostExecute runs on the main thread, so the view can be updated here.
                    desView.setImageDrawable(new BitmapDrawable(context.getResources(), result));
                } else {
                    desView.setImageResource(defaultImage);
                }
                super.onPostExecute(result);
            }
        }.execute();
    }
}
