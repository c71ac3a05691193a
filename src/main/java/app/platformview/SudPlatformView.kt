/*
 * Hosts a FrameLayout as a Flutter platform view and ties a SudGameBridge to it, releasing the
 * bridge when Flutter disposes the view.
 */
package app.platformview

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import io.flutter.plugin.common.BinaryMessenger

import io.flutter.plugin.platform.PlatformView

class SudPlatformView(
    private val context: Context,
    private val id: Int,
    private val args: Map<String, Any>,
    private val messenger: BinaryMessenger
) : PlatformView {

    private var view: FrameLayout = FrameLayout(context)
    /**
     * This is declared after view because the bridge is handed that layout during construction.
     */
    private var platformView: SudGameBridge = SudGameBridge(context,messenger,view)

    override fun getView(): View? {
        return view
    }

    override fun dispose() {
        platformView.release()
    }
}
