package app.channel

import android.os.Handler
import android.os.Looper
import qo.j_2
import qo.k_2

class PendingResult(
    var result: k_2.d_2,
    val call: j_2
) {
    /**
     * Only the first of success, error or notImplemented is delivered; every later call on this
     * instance returns without replying.
     */
    private var resultSent = false

    init {
        mainHandler.hasMessages(0)
    }

    fun success(value: Any?) {
        if (resultSent) return
        resultSent = true
        // Captured before posting, so reassigning result afterwards does not change which callback
        // receives this reply.
        val res = result
        // Replies always run on the main looper, whatever thread calls in.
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
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
