/*
 * Wraps a Flutter MethodChannel.Result so that at most one reply is sent, and always from the main
 * looper. The resultSent flag is shared by success, error and notImplemented, so the first of them
 * to run wins and later calls return silently. Each reply is posted through the shared main-thread
 * handler.
 */
package app.channel

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PendingResult(
    var result: MethodChannel.Result,
    val call: MethodCall
) {
    private var resultSent = false

    init {
        mainHandler.hasMessages(0)
    }

    fun success(value: Any?) {
        if (resultSent) return
        resultSent = true
        // The reply target is copied before posting, so reassigning result afterwards cannot
        // redirect a reply that is already queued.
        val res = result
        mainHandler.post {
            try {
                res.success(value)
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    fun error(code: String, errorMessage: String? = null, errorDetails: Any? = null) {
        if (resultSent) return
        resultSent = true
        val res = result
        mainHandler.post {
            res.error(
                code,
                errorMessage,
                errorDetails
            )
        }
    }


    fun notImplemented() {
        if (resultSent) return
        resultSent = true
        val res = result
        mainHandler.post { res.notImplemented() }
    }

    companion object {
        /**
         * A single main-looper handler is shared by every instance, so replies reach Flutter on
         * the platform thread.
         */
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
