/*
 * Checks each request before it reaches the SDK: both entry points require a live Activity, and
 * pay also refuses a second request while one is pending and needs seven non-blank string
 * arguments. A valid pay registers its result with PendingPayments to get a request id, then
 * starts MelreVan's pay with a callback. The SDK callback, the timeout or an exception while
 * starting then completes the result through that id, and only the first of them takes effect.
 */
package melrevan

import android.app.Activity
import com.ss.android.melrevan.api.MelreVan
import io.flutter.plugin.common.MethodChannel

internal class PayHandler {

    private val pendingPayments = PendingPayments()

    fun failPending(code: String, message: String) {
        pendingPayments.failCurrent(code, message)
    }

    fun checkAvailability(activity: Activity?, result: MethodChannel.Result) {
        val availableActivity = requireActivity(activity, result) ?: return

        try {
            result.success(MelreVan.isMelrevanAppUsable(availableActivity.applicationContext))
        } catch (throwable: Exception) {
            result.error("sdk_error", "检查抖音支付能力失败", null)
        }
    }

    fun pay(activity: Activity?, arguments: Any?, result: MethodChannel.Result) {
        val availableActivity = requireActivity(activity, result) ?: return

        // PendingPayments holds a single result, so a second call fails at once instead of
        // replacing the first.
        if (pendingPayments.hasPending) {
            result.error("payment_in_progress", "已有抖音支付正在处理", null)
            return
        }

        val params = extractPayParams(arguments, result) ?: return
        // Registering before the SDK call gives the callback and the catch block an id to
        // complete, and starts the timeout.
        val requestId = pendingPayments.register(result)

        try {
            MelreVan(availableActivity).pay(params, { payResult ->
                pendingPayments.succeed(
                    requestId,
                    mapOf(
                        "resultCode" to payResult["resultCode"].orEmpty(),
                        "errorMsg" to payResult["errorMsg"].orEmpty(),
                        "extraParams" to payResult["extraParams"].orEmpty(),
                    ),
                )
            }, true)
        } catch (throwable: Exception) {
            // Failing through the id frees the pending slot and cancels the timeout, so a later
            // pay can proceed.
            pendingPayments.fail(requestId, "sdk_error", "调起抖音支付失败")
        }
    }

    private fun requireActivity(activity: Activity?, result: MethodChannel.Result): Activity? {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            result.error("activity_unavailable", "当前 Activity 不可用", null)
            return null
        }

        return activity
    }

    /**
     * Stops at the first key that is missing, not a String, or blank, and names it in the error.
     * For example, a prepayid of integer 5 reports prepayid, and non-map arguments report appid.
     * Extra keys are dropped, and linkedMapOf keeps the listed order.
     */
    private fun extractPayParams(arguments: Any?, result: MethodChannel.Result): Map<String, String>? {
        val source = arguments as? Map<*, *>
        val requiredKeys = listOf("appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign")
        val params = linkedMapOf<String, String>()

        for (key in requiredKeys) {
            val value = source?.get(key) as? String
            if (value.isNullOrBlank()) {
                result.error("invalid_arguments", "$key 不能为空", null)
                return null
            }

            params[key] = value
        }

        return params
    }
}
