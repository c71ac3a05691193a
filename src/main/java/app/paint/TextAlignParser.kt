/*
 * Converts a loosely typed alignment value into a Paint.Align.
 */
package app.paint

import android.graphics.Paint

object TextAlignParser {

    fun parseAlignment(json: Any?): Paint.Align {
       return  toPaintAlign(json)
    }

    /**
     * The match is exact and case-sensitive, so null, non-strings or "Center" all give LEFT.
     */
    fun toPaintAlign(align: Any?): Paint.Align = when (align) {
        "left" -> Paint.Align.LEFT
        "center" -> Paint.Align.CENTER
        "right" -> Paint.Align.RIGHT
        else -> Paint.Align.LEFT
    }
}
