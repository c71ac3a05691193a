/*
 * SchedulerPool is a single shared registry of the IM executors, keyed by string. Each key maps to
 * one lazily created executor. getExecutor is synchronized, and each field is volatile. A key
 * whose executor was never made or has been shut down gets a new instance on the next lookup.
 * Dispatchers reaches the pool through getInstance.
 */
package im.scheduler

import executor.DeliverDispatcher
import executor.HighPriorityDispatcher
import executor.LowPriorityDispatcher
import executor.MessageDispatcher2
import executor.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SchedulerPool {
    /**
     * Each field holds the current executor for one key. It is null until the first lookup and is
     * replaced after a shutdown.
     */
    @Volatile
    private var jsonExecutor: ExecutorService? = null

    @Volatile
    private var deliverExecutor: ExecutorService? = null

    @Volatile
    private var normalExecutor: ExecutorService? = null

    @Volatile
    private var highExecutor: ExecutorService? = null

    @Volatile
    private var messageExecutor: ExecutorService? = null

    @Volatile
    private var heartbeatExecutor: ExecutorService? = null


    /** Returns the executor for [key], recreating it if it was never created or has been shut down. */
    @Synchronized
    fun getExecutor(key: String): ExecutorService {
        when (key) {
            "KEY_JSON_SCHEDULER" -> {
                var executor = jsonExecutor
                // The isShutdown check means a shut-down executor is replaced rather than
                // returned. Without it, submitting to it would be rejected.
                if (executor == null || executor.isShutdown) {
                    // Four fixed threads let up to four JSON tasks run at once. Any extra tasks
                    // wait in the pool's queue.
                    executor = Executors.newFixedThreadPool(
                            4,
                            NamedThreadFactory("acme_im_json_parser_")
                    )
                    jsonExecutor = executor
                }
                return executor
            }

            "KEY_DELIVER_SCHEDULER" -> {
                var executor = deliverExecutor
                if (executor == null || executor.isShutdown) {
                    executor = DeliverDispatcher()
                    deliverExecutor = executor
                }
                return executor
            }

            "KEY_NORMAL_DISPATCHER" -> {
                var executor = normalExecutor
                if (executor == null || executor.isShutdown) {
                    executor = LowPriorityDispatcher()
                    normalExecutor = executor
                }
                return executor
            }

            "KEY_HIGH_DISPATCHER" -> {
                var executor = highExecutor
                if (executor == null || executor.isShutdown) {
                    executor = HighPriorityDispatcher()
                    highExecutor = executor


                }
                return executor
            }

            "KEY_MESSAGE_DISPATCHER" -> {
                var executor = messageExecutor
                if (executor == null || executor.isShutdown) {
                    executor = MessageDispatcher2()
                    messageExecutor = executor
                }
                return executor
            }

            "KEY_HEARTBEAT_DISPATCHER" -> {
                var executor = heartbeatExecutor
                if (executor == null || executor.isShutdown) {
                    // A single thread means heartbeat tasks run one at a time, in submission
                    // order.
                    executor = Executors.newSingleThreadExecutor(NamedThreadFactory("acme_im_heartbeat_dispatcher_"))
                    heartbeatExecutor = executor
                }
                return executor
            }
        }
        // Only an unrecognized key reaches this point, because every matched branch returns.
        throw RuntimeException("unsupported scheduler exception")
    }


    companion object {
        /**
         * The instance is created eagerly when the companion object loads, so every getInstance
         * call returns the same pool.
         */
        private val instance = SchedulerPool()

        @JvmStatic
        fun getInstance(): SchedulerPool {
            return instance
        }
    }

}
