/*
 * Reports the device's HTTP proxy to Dart in two ways: on request over the "native_proxy_info"
 * method channel, and as a stream on "native_proxy_info/events". Both paths use getProxyInfo,
 * which returns a host/port map, or null when no usable proxy is found. Listening on the stream
 * registers a receiver for proxy-change broadcasts and sends the current value at once. It then
 * resends the value through the main-thread handler on each change, until cancel or detach
 * unregisters the receiver. Everything depends on the context stored at attach.
 */
package flutter.packages.native_proxy_info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class NativeProxyInfoPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    private lateinit var methodChannel: MethodChannel
    private lateinit var eventChannel: EventChannel
    /**
     * Non-null only between onListen and onCancel, so sendProxyInfo does nothing outside a live
     * subscription.
     */
    private var eventSink: EventChannel.EventSink? = null
    private var context: Context? = null
    private var proxyReceiver: BroadcastReceiver? = null
    /**
     * Bound to the main looper, so every send posted through it runs on the platform thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        methodChannel = MethodChannel(
            flutterPluginBinding.binaryMessenger,
            "native_proxy_info"
        )
        methodChannel.setMethodCallHandler(this)
        eventChannel = EventChannel(
            flutterPluginBinding.binaryMessenger,
            "native_proxy_info/events"
        )
        eventChannel.setStreamHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        eventChannel.setStreamHandler(null)
        // The receiver is unregistered before context is cleared, because unregistering goes
        // through that context.
        unregisterReceiver()
        context = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "getProxyInfo") {
            result.success(getProxyInfo())
        } else {
            result.notImplemented()
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
        registerReceiver()
        // Emits the current value right away, so a new listener does not wait for the first change
        // broadcast.
        sendProxyInfo()
    }

    override fun onCancel(arguments: Any?) {
        unregisterReceiver()
        eventSink = null
    }

    private fun getProxyInfo(): Map<String, Any>? {
        val ctx = context ?: return null

        // Try ConnectivityManager.getDefaultProxy()
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val proxy = cm?.defaultProxy
        if (proxy != null) {
            val host = proxy.host
            val port = proxy.port
            // Both parts must be usable: a host with port 0 or -1 falls through to the system
            // properties.
            if (!host.isNullOrEmpty() && port > 0) {
                return mapOf("host" to host, "port" to port)
            }
        }

        // Fallback: system proxy properties
        val host = System.getProperty("http.proxyHost")
        val portStr = System.getProperty("http.proxyPort")
        if (!host.isNullOrEmpty()) {
            // For example, "8080" becomes 8080, while "abc" or a missing property gives null, and
            // the method returns null.
            val port = portStr?.toIntOrNull()
            if (port != null && port > 0) {
                return mapOf("host" to host, "port" to port)
            }
        }

        return null
    }

    private fun sendProxyInfo() {
        eventSink?.success(getProxyInfo())
    }

    private fun postProxyInfo() {
        handler.post { sendProxyInfo() }
    }

    private fun registerReceiver() {
        // This guard keeps a repeated onListen from registering a second receiver.
        if (proxyReceiver != null) return

        proxyReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                postProxyInfo()
            }
        }

        val filter = IntentFilter("android.intent.action.PROXY_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                proxyReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            context?.registerReceiver(proxyReceiver, filter)
        }
    }

    private fun unregisterReceiver() {
        proxyReceiver?.let {
            // Any failure is swallowed, for example when the receiver was never registered because
            // context was null. The field is cleared either way.
            try {
                context?.unregisterReceiver(it)
            } catch (e: Exception) {
            }
        }
        proxyReceiver = null
    }
}
