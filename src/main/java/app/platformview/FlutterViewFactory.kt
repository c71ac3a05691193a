/*
 * Builds SudPlatformView instances for Flutter, decoding creation arguments with the standard
 * message codec and passing the binary messenger through to each view.
 */
package app.platformview

import android.content.Context

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class FlutterViewFactory(val binaryMessenger: BinaryMessenger) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // This cast is unchecked, and null arguments become an empty map below.
        val creationParams = args as Map<String, Any>?

        return SudPlatformView(context,viewId, creationParams ?: emptyMap(),binaryMessenger)
    }
}
