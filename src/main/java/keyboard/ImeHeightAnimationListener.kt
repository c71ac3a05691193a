/*
 * Reports the bottom IME inset of a view's window, as a float pixel count, while the keyboard
 * animates. attach must run first: it stores the view and registers this object as its
 * insets-animation callback. Each animation frame then reports the inset from that frame's insets,
 * and the end of an animation reads the stored view's root window insets.
 */
package keyboard

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Follows the soft keyboard's height (in px) while it animates: each step goes to
 * onImeHeightChanging, the height it ends at to onImeHeightChangeFinally.
 */
class ImeHeightAnimationListener(
    private val onImeHeightChanging: (Float) -> Unit,
    private val onImeHeightChangeFinally: (Float) -> Unit
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    private var view: View? = null

    fun attach(view: View) {
        this.view = view
        ViewCompat.setWindowInsetsAnimationCallback(view, this)
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        onImeHeightChanging(imeHeight(insets))
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // With no attached view, or while the view has no root insets, the end of the animation
        // reports nothing.
        val insets = view?.let { ViewCompat.getRootWindowInsets(it) } ?: return
        onImeHeightChangeFinally(imeHeight(insets))
    }

    private fun imeHeight(insets: WindowInsetsCompat): Float =
        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom.toFloat()
}
