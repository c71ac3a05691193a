/*
 * PaddedDrawableSpan is a centered drawable span that reserves extra horizontal space after the
 * image. It widens the measured size by a fixed padding, while drawing stays the same as in
 * DrawableSpan.
 */
package app.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable

open class PaddedDrawableSpan : DrawableSpan {

    val padding:Int

    constructor(drawable: Drawable, verticalAlignment: Int, type:Int, padding:Int) : super(drawable, verticalAlignment) {
        this.padding = padding
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
    }


    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {

        // The padding is added only to the width. The drawable itself is not moved, so the space
        // falls to its right.
        return super.getSize(paint, text, start, end, fm) + padding

    }
}
