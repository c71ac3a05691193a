/*
 * Routes each method name from Dart to a device, channel, helper or wake-lock action and answers
 * through result, with notImplemented for unknown names. The only state kept between calls is the
 * wake lock. It is created on the first "wakeLockAcquire" and reused afterwards. It is released by
 * "wakeLockRelease" or on detach, whichever comes first.
 */
package norbefen.device

import android.content.Context
import android.os.Build
import android.os.PowerManager
import app.device.DeviceIdentifier
import app.device.SmAntiFraudHelper
import com.tencent.vasdolly.helper.ChannelReaderUtil
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import hume.HumeHelper

/**
 * Exposes device, channel, anti-fraud, exit and wake-lock calls to Dart over the "norbefen" method
 * channel.
 */
class NorbefenPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var channel: MethodChannel
    private lateinit var context: Context
    private var powerManager: PowerManager? = null
    /**
     * Stays null until the first "wakeLockAcquire" and is created only once, together with
     * powerManager.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "norbefen")
        channel!!.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel!!.setMethodCallHandler(null)
        // Releasing only while held matters, because releasing a reference-counted wake lock that
        // is not held throws.
        if (wakeLock != null && wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getPlatformVersion" -> {
                result.success("Android " + Build.VERSION.RELEASE)
            }
            "getAndroidId" -> {
                result.success(DeviceIdentifier.getDeviceId(context))
            }
            "getChannel" -> {
                val channel: String = ChannelReaderUtil.getChannel(context)
                result.success(channel)
            }
            "getHumeChannel" -> {
                result.success(HumeHelper.getHumeChannel(context))
            }
            "getHumeSdKVersion" -> {
                result.success(HumeHelper.getHumeSdkVersion())
            }
            "sm:create" -> {
                // Dart is expected to send a map of option names to values.
                val options = call.arguments as Map<String, Any>
                // Here channel is the MethodChannel field, not the string from the "getChannel"
                // branch, whose scope ends with that branch.
                result.success(SmAntiFraudHelper.create(context, channel, options))
            }
            "sm:getSDKVersion" -> {
                result.success(SmAntiFraudHelper.getSdkVersion())
            }
            "sm:getDeviceId" -> {
                result.success(SmAntiFraudHelper.getDeviceId())
            }
            "exitApp" -> {
                System.exit(0)
                android.os.Process.killProcess(android.os.Process.myPid())
                result.success(true)
            }
            "wakeLockAcquire" -> {
                // The powerManager null check also acts as a create-once guard, so later acquires
                // reuse the same wake lock.
                if (powerManager == null) {
                    powerManager = context
                        .getSystemService(Context.POWER_SERVICE) as PowerManager
                    @Suppress("DEPRECATION")
                    wakeLock = powerManager!!.newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                        "NorbefenPlugin:KeepRunning"
                    )
                }
                // The isHeld check keeps the count at one, because a default wake lock acquired
                // twice would need two releases. acquire() has no timeout, so the lock holds until
                // released.
                if (wakeLock != null && !wakeLock!!.isHeld) {
                    wakeLock!!.acquire()
                }
                result.success(null)
            }
            "wakeLockRelease" -> {
                // Skipping the release when the lock is not held lets repeated release calls still
                // answer null.
                if (wakeLock != null && wakeLock!!.isHeld) {
                    wakeLock!!.release()
                }
                result.success(null)
            }
            else -> {
                result.notImplemented()
            }
        }
    }
}
