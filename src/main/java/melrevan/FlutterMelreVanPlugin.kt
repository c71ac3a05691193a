/*
 * Registers the "flutter_dy_pay" method channel when attached to the engine and sends
 * "isAvailable" and "pay" calls to one PayHandler, answering any other method as not implemented.
 * The current Activity is tracked through the activity-aware callbacks and passed into each call,
 * so a call made while no Activity is attached gets null and PayHandler answers it with an error.
 * On final activity detach or engine detach, any payment still waiting is failed so the Dart
 * caller always gets an answer.
 */
package melrevan

import android.app.Activity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

/**
 * flutter_dy_pay 的 Android 侧插件。
 *
 * 它通过 MethodChannel 暴露抖音支付能力，并使用 MelreVan SDK 完成支付。
 */
class FlutterMelreVanPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    /** Flutter 与 Android 插件之间的方法通道。 */
    private var channel: MethodChannel? = null

    /** 调起抖音支付必须使用的 Activity 引用。 */
    private var activity: Activity? = null

    /** 处理抖音支付能力检测与支付调起逻辑。 */
    private val payHandler = PayHandler()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "flutter_dy_pay").apply {
            setMethodCallHandler(this@FlutterMelreVanPlugin)
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The Activity is read at call time, so each call uses whichever Activity is attached at
        // that moment.
        when (call.method) {
            "isAvailable" -> payHandler.checkAvailability(activity, result)
            "pay" -> payHandler.pay(activity, call.arguments, result)
            else -> result.notImplemented()
        }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // The pending payment is kept across a configuration change, since the reattach callback
        // supplies the new Activity; a call arriving in between is rejected by PayHandler.
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
        payHandler.failPending("activity_unavailable", "支付页面已销毁")
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clearing the handler first stops further calls from reaching this instance.
        channel?.setMethodCallHandler(null)
        channel = null
        activity = null
        payHandler.failPending("engine_detached", "Flutter Engine 已分离")
    }

}
