/*
 * Pairs a Bitmap with a size that defaults to the bitmap's own dimensions.
 */
package chatroom.medal

import android.graphics.Bitmap

class SizedBitmap(
    val bitmap: Bitmap,
    val width: Int = bitmap.width,
    val height: Int = bitmap.height
) {
}
