/*
 * A ReplacementSpan that draws its text shifted right by the width of one space in the paint's
 * current font.
 */
package com.evmebex.android.lib.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 在所覆盖的文字前留出一个空格的宽度（只影响显示，不改动文字）
 */
public class SpaceSpan extends ReplacementSpan {

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reports one space plus the covered text, cast down to int, so layout leaves room for the
        // shift.
        return (int) (paint.measureText(" ") + paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Draws the same characters at the span's baseline y.
        canvas.drawText(text, start, end, x + paint.measureText(" "), y, paint);
    }
}
