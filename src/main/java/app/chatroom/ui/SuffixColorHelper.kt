/*
 * Keeps a title and defines SuffixColor, a value type for a character range with an optional color
 * and click listener.
 */
package app.chatroom.ui

import android.view.View
import android.widget.TextView

class SuffixColorHelper {

    /**
     * lateinit, so reading it before setTitle throws UninitializedPropertyAccessException.
     */
    private lateinit var title: CharSequence

    val suffixColors: List<SuffixColor>
        get() = throw NullPointerException()

    val textView: TextView
        get() = throw NullPointerException()

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    class SuffixColor(

            var fromIndex: Int,

            var toIndex: Int,

            var color: Int? = null,

            var listener: View.OnClickListener? = null
    ) {
        /**
         * Equal only when both indices, the color and the listener all match; listeners are
         * compared with their own equals.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else other is SuffixColor && fromIndex == other.fromIndex
                    && toIndex == other.toIndex && color == other.color
                    && listener == other.listener
        }

        /**
         * Combines the same four fields that equals checks, using the 31 multiplier with nulls
         * counting as 0, so equal values hash alike.
         */
        override fun hashCode(): Int {
            var result = fromIndex
            result = 31 * result + toIndex
            result = 31 * result + (color?.hashCode() ?: 0)
            result = 31 * result + (listener?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SuffixColor(fromIndex=$fromIndex, toIndex=$toIndex, color=$color, listener=$listener)"
        }
    }
}
