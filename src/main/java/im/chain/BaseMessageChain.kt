/*
 * Hands each incoming message to a ChainHandler on the high-priority dispatcher instead of the
 * caller's thread, and decides which code strings count as errors. All three dispatch methods wrap
 * `chain.dispatch` in a `PriorityTask` with `Priority.HIGH`. `close()` goes through
 * `setEnabled(false)` to shut that dispatcher down.
 */
package im.chain

import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.bean.IMProtoMessage
import com.evmebex.im.sdk.executor.Priority
import app.im.chain.ChainHandler
import executor.PriorityTask
import im.scheduler.Dispatchers
import java.io.Closeable
import java.util.Collections
import java.util.HashSet

abstract class BaseMessageChain : MessageChain<ChainHandler>, Closeable {
    @JvmField
    var errorCodes: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    open fun dispatchMessage(chain: ChainHandler, message: IMMessage) {
        // The handler runs later on the dispatcher thread. `this@BaseMessageChain` passes the
        // chain itself, not the Runnable, as the dispatch owner.
        Dispatchers.dispatchHigh(PriorityTask(Priority.HIGH, Runnable {
            chain.dispatch(this@BaseMessageChain, message)
        }))
    }

    override fun close() {
        // Once closed, the high-priority dispatcher is shut down, so later dispatch calls depend
        // on what `Dispatchers` does after shutdown.
        setEnabled(false)
    }

    open fun dispatchProtoMessage(chain: ChainHandler, message: IMProtoMessage) {
        Dispatchers.dispatchHigh(PriorityTask(Priority.HIGH, Runnable {
            chain.dispatch(this@BaseMessageChain, message)
        }))
    }

    open fun dispatchGameMessage(chain: ChainHandler, message: IMGameMessage) {
        Dispatchers.dispatchHigh(PriorityTask(Priority.HIGH, Runnable {
            chain.dispatch(this@BaseMessageChain, message)
        }))
    }

    override fun isErrorCode(type: String): Boolean {
        // A code matches if it was added to `errorCodes` or equals one of the fixed literals. For
        // example, "9005" returns true even when `errorCodes` is empty, while "200" returns false
        // unless it was added.
        return type in errorCodes || type in arrayOf<Any>(
            errorCodes,
            "403",
            "9005",
            "9006",
            "9007",
            "9008",
            "9009",
            "9011",
            "9012",
            "9016",
            "9019",
            "9020",
            "9021",
            "9022",
            "9061",
            "9062",
            "9064",
            "9075",
            "9076",
            "9077",
            "9078",
            "9081",
            "9082",
            "9083",
            "16004"
        )
    }

    fun setEnabled(enabled: Boolean) {
        // The flag is inverted: `setEnabled(false)` calls `shutdownHigh(true)`.
        Dispatchers.shutdownHigh(!enabled)
    }
}
