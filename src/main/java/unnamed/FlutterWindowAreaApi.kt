package unnamed

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * The Dart side's window-area API, called from the platform: tells Dart the keyboard height.
 */
class FlutterWindowAreaApi(binaryMessenger: BinaryMessenger) {
    private val channel = MethodChannel(binaryMessenger, "unnamed.FlutterWindowAreaApi")

    fun onImeHeightChanged(height: Float, callback: (Result<Unit>) -> Unit) {
        channel.invokeMethod("onImeHeightChanged", height)
        callback(Result.success(Unit))
    }
}
