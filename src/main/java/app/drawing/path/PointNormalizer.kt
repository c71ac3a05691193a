/*
 * Converts a point on a DrawingPanelView into x and y fractions of the view's measured size,
 * formatted as strings with four decimals. The view is measured again from its current width and
 * height first. For example, x 540 on a view 1080 wide gives "0.5000".
 */
package app.drawing.path

import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.panel.DrawingPanelView
import java.text.DecimalFormat

class PointNormalizer {

    class Normalizer {

        fun normalize(view: DrawingPanelView, x: Float, y: Float): Pair<String, String> {
            val decimalFormat = DecimalFormat("0.0000")
            view.measure(measureSpec(view.width), measureSpec(view.height))
            val view_width: Float = view.measuredWidth.toFloat()
            val view_height: Float = view.measuredHeight.toFloat()
            return Pair(
                decimalFormat.format(x / view_width),
                decimalFormat.format(y / view_height)
            )
        }

        /**
         * Builds an exact spec from the size, or an at-most spec when the value equals
         * WRAP_CONTENT.
         */
        fun measureSpec(dim: Int): Int {
            val mode: Int =
                if (dim == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY
            return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dim), mode)
        }
    }

    companion object {
        @JvmField
        val instance = Normalizer()
    }
}
