/*
 * Passes both callbacks unchanged to a new ImeHeightAnimationListener and attaches it to the given
 * view. Each call creates and attaches another listener.
 */
package plugin.ime

import keyboard.ImeHeightAnimationListener
import android.view.View

/**
 * 键盘高度变化
 */
class ImeHeightObserver {
    fun observeImeHeight(
        flutterViewContainer: View,
        onImeHeightChanging: (Float) -> Unit,
        onImeHeightChangeFinally: (Float) -> Unit
    ) {
        ImeHeightAnimationListener(
            onImeHeightChanging = onImeHeightChanging,
            onImeHeightChangeFinally = onImeHeightChangeFinally
        ).attach(flutterViewContainer)
    }
}
