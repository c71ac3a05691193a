/*
 * Connects the keyboard-height host API to a Flutter engine. onAttachedToEngine builds
 * FlutterWindowAreaApi and ImeHostApiImpl on the engine's binary messenger and registers them with
 * HostApi.setUp. onAttachedToActivity then starts watching that activity's window, so engine
 * attach must come first. The method-call handler and the detach and config-change callbacks do
 * nothing.
 */
package plugin.ime

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import unnamed.FlutterWindowAreaApi
import unnamed.HostApi

/** KeyboardHeightPlugin */
class KeyboardHeightPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Assigned in onAttachedToEngine. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hostApiImplementation: ImeHostApiImpl
    private var  flutterApi: FlutterWindowAreaApi? = null
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        FlutterWindowAreaApi(flutterPluginBinding.binaryMessenger).let {
            flutterApi = it
            hostApiImplementation = ImeHostApiImpl(
                flutterPluginBinding = flutterPluginBinding,
                flutterApi = it
            )
            HostApi.setUp(flutterPluginBinding.binaryMessenger, hostApiImplementation)
        }

    }
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}
    override fun onMethodCall(call: MethodCall, result: Result) {}
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // Each activity attach adds another height listener to that activity's decor view.
        hostApiImplementation.observeActivity(binding.activity)
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    }

    override fun onDetachedFromActivity() {
    }

}
