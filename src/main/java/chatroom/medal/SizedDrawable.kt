/*
 * Pairs a Drawable with an explicitly given width and height.
 */
package chatroom.medal

import android.graphics.drawable.Drawable

class SizedDrawable(val drawable: Drawable, val width: Int, val height: Int) {
}
