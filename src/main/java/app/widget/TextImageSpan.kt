/*
 * TextImageSpan is a padded drawable span that also paints a short white bold label on top of the
 * image. The label uses the span's own Paint, not the text paint. It is drawn at a horizontal
 * offset taken from the PointF, measured from the span's start. The offset, text and paint setup
 * come only from the second constructor.
 */
package app.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.common.R

class TextImageSpan : PaddedDrawableSpan {

    /**
     * This Paint is used only for the label. It is configured in the PointF constructor with white
     * color, bold typeface, antialiasing and a size from a dimension resource.
     */
    private val paint: Paint = Paint()

    /**
     * Horizontal offset of the label, in pixels from the span's x. It stays 0 when the first
     * constructor is used.
     */
    private var offsetX: Float = 0f

    private lateinit var mText: String

    constructor(drawable: Drawable, verticalAlignment: Int, size: Int, padding: Int) : super(drawable, verticalAlignment, size, padding)

    constructor(point: PointF, text: String, drawable: Drawable, verticalAlignment: Int, size: Int, padding: Int) : this(drawable, verticalAlignment, size, padding) {
        this.offsetX = point.x
        this.mText = text
        paint.color = Color.WHITE
        paint.textSize = ResUtil.getDimens(R.dimen.lyg_font_size_9sp).toFloat()
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {

        // The drawable is painted first, so the label is drawn over it.
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        canvas.save()
        // Only x is translated; the label's vertical position is computed from the baseline y.
        canvas.translate(x, 0f)
        val mPaint = this.paint
        val fm = paint.fontMetrics


        // Shift the baseline so the label's descent lines up with the line's descent
        val distance = fm.descent - mPaint.fontMetrics.descent
        // E.g. label descent 2, line descent 5: distance 3, so the label sits 3 px below y.
        canvas.drawText(this.mText, offsetX, y + distance, mPaint)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The width is unchanged from the padded parent; the label adds no extra space.
        return super.getSize(paint, text, start, end, fm)

    }

}
