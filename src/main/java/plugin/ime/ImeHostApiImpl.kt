/*
 * Implements HostApi and forwards keyboard height to Dart through FlutterWindowAreaApi.
 * observeActivity attaches an ImeHeightObserver to the activity's decor view. It drops every
 * intermediate height and sends only the final one through onImeHeightChanged, ignoring the reply.
 */
package plugin.ime

import android.app.Activity
import android.view.View
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.FlutterWindowAreaApi
import unnamed.HostApi

class ImeHostApiImpl(
    private val flutterPluginBinding: FlutterPlugin.FlutterPluginBinding,
    private val flutterApi: FlutterWindowAreaApi,
) : HostApi {
    private val lazyObserver = lazy { ImeHeightObserver() }
    private fun ignoreHeightChanging(height: Float) {
    }

    private fun notifyHeightChange(imeHostApi: ImeHostApiImpl, height: Float) {
        imeHostApi.flutterApi.onImeHeightChanged(height) { ignoreResult(it) }
    }

    /**
     * Built on first access, which happens in the first observeActivity call.
     */
    private val observer by lazyObserver

    // 仅在高度变化结束时通知 Flutter
    internal fun observeActivity(activity: Activity) {
        val flutterViewContainer: View = activity.window.decorView
        observer.observeImeHeight(flutterViewContainer, ::ignoreHeightChanging) {
            notifyHeightChange(imeHostApi = this, height = it)
        }
    }

    private fun ignoreResult(result: Result<Unit>) {
    }
}
