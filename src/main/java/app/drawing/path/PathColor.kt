/*
 * Immutable pairing of an Android Path with a color int annotated as ColorInt.
 */
package app.drawing.path

import android.graphics.Path
import androidx.annotation.ColorInt

data class PathColor(
    val path: Path,
    @ColorInt val color: Int
)
