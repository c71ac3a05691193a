/*
 * Registers the platform view factory with each Flutter engine it attaches to, and does nothing on
 * detach.
 */
package app.platformview

import io.flutter.embedding.engine.plugins.FlutterPlugin

/** SudPlugin */
class SudPlugin : FlutterPlugin {
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // Dart code must request this exact view type string to get a SudPlatformView.
    flutterPluginBinding.platformViewRegistry.registerViewFactory("com.plugin.flutter_sud",FlutterViewFactory(flutterPluginBinding.binaryMessenger))
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
  }
}
