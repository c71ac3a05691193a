/*
 * DrawableSpan is an image span that centers its drawable on the middle of the text line. getSize
 * reshapes the line's font metrics so the line is exactly as tall as the drawable. draw translates
 * the canvas so the drawable's middle meets the text's middle.
 */
package app.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

open class DrawableSpan : ImageSpan {
    constructor(drawable: Drawable, verticalAlignment: Int) : super(drawable, verticalAlignment)
    /**
     * Canvas state is saved and restored around the translation so later spans on the same canvas
     * are not shifted.
     */
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val mDrawable = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // Center the drawable vertically on the text line
        val transY = ((y + y + fm.descent + fm.ascent) / 2
                - mDrawable.bounds.bottom / 2)
        canvas.translate(x, transY.toFloat())
        mDrawable.draw(canvas)
        canvas.restore()

    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val mDrawable = drawable
        val rect: Rect = mDrawable.bounds
        // fm is null when only the width is being measured. In that case the metrics are left
        // untouched.
        if (fm != null) {
            val textHeight = paint.fontMetricsInt.run {
                bottom - top
            }
            val halfHeight = (rect.bottom - rect.top) / 2
            val quarterText = textHeight / 4
            // The metrics put halfHeight + quarterText above the baseline and halfHeight -
            // quarterText below it, so the total equals the drawable height. Example: drawable 40,
            // text 20 gives ascent -25 and descent 15.
            val baseLine = halfHeight - quarterText
            fm.descent = baseLine
            fm.bottom = baseLine
            fm.top = -(halfHeight + quarterText)
            fm.ascent = -(halfHeight + quarterText)
        }
        // The drawable's right bound is used as the advance width.
        return rect.right


    }
}
