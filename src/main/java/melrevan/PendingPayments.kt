/*
 * Holds at most one outstanding Result, together with its id and a timeout posted on the main
 * looper. register issues a new id and starts the timer. Every completion path, including the
 * timeout, goes through take, which gives out the Result once and only while the id still matches,
 * so late or repeated completions for an earlier request do nothing.
 */
package melrevan

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel

internal class PendingPayments {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var nextId: Long = 0
    private var activeId: Long? = null
    private var pendingResult: MethodChannel.Result? = null
    private var timeoutRunnable: Runnable? = null

    val hasPending: Boolean
        get() = pendingResult != null

    fun register(result: MethodChannel.Result): Long {
        // Ids start at 1 and only increase, so a stale callback or timeout never matches a newer
        // request.
        val requestId = ++nextId
        activeId = requestId
        pendingResult = result
        val timeoutTask = Runnable { onTimeout(requestId) }
        timeoutRunnable = timeoutTask
        mainHandler.postDelayed(timeoutTask, TIMEOUT_MS)
        return requestId
    }

    fun succeed(requestId: Long, value: Map<String, String>) {
        // Success is delivered on the main thread through post, while fail runs on the calling
        // thread.
        mainHandler.post {
            take(requestId)?.success(value)
        }
    }

    fun fail(requestId: Long, code: String, message: String) {
        take(requestId)?.error(code, message, null)
    }

    fun failCurrent(code: String, message: String) {
        val currentId = activeId ?: return
        fail(currentId, code, message)
    }

    private fun take(requestId: Long): MethodChannel.Result? {
        if (activeId != requestId) {
            return null
        }

        // Cancelling here stops the timer from firing after completion; even if it fired, the id
        // check would ignore it.
        timeoutRunnable?.let(mainHandler::removeCallbacks)
        timeoutRunnable = null
        activeId = null
        val result = pendingResult
        pendingResult = null
        return result
    }

    private fun onTimeout(requestId: Long) {
        fail(requestId, "payment_timeout", "支付回调超时，请查询订单状态")
    }

    private companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms, which is five minutes.
         */
        const val TIMEOUT_MS = 5 * 60 * 1000L
    }
}
