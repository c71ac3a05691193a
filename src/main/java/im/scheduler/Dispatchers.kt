/*
 * Dispatchers routes PriorityTask work to named executors from the shared SchedulerPool and shuts
 * those executors down. Every call looks up its executor by key at call time. Because the pool
 * recreates an executor that has been shut down, a dispatch after shutdown runs on a fresh
 * executor. A shutdown call on a key that was never used first creates that executor and then
 * shuts it down.
 */
package im.scheduler

import executor.PriorityTask

object Dispatchers {
/**
 * The task is queued on the deliver executor; execute returns nothing.
 */
@JvmStatic
fun dispatchDeliver(block: PriorityTask) =
        SchedulerPool.getInstance().getExecutor("KEY_DELIVER_SCHEDULER")
                .execute(block)

@JvmStatic
fun dispatchHigh(block: PriorityTask) =
        SchedulerPool.getInstance().getExecutor("KEY_HIGH_DISPATCHER")
                .execute(block)

@JvmStatic
fun dispatchMessage(block: PriorityTask) =
        SchedulerPool.getInstance().getExecutor("KEY_MESSAGE_DISPATCHER")
                .execute(block)

@JvmStatic
fun dispatchNormal(block: PriorityTask) =
        SchedulerPool.getInstance().getExecutor("KEY_NORMAL_DISPATCHER")
                .execute(block)


@JvmStatic
fun dispatchHeartbeat(block: PriorityTask) =
        SchedulerPool.getInstance().getExecutor("KEY_HEARTBEAT_DISPATCHER")
                .execute(block)


@JvmStatic
fun shutdownDeliver(shutdownNow: Boolean) {
    SchedulerPool.getInstance().getExecutor("KEY_DELIVER_SCHEDULER")
            .apply {
                if (shutdownNow) this.shutdownNow() else this.shutdown()
            }
}

@JvmStatic
fun shutdownHigh(shutdownNow: Boolean) {
    SchedulerPool.getInstance().getExecutor("KEY_HIGH_DISPATCHER")
            .apply {
                if (shutdownNow) this.shutdownNow() else this.shutdown()
            }
}

@JvmOverloads
@JvmStatic
fun shutdownMessage(shutdownNow: Boolean = true) {
    SchedulerPool.getInstance().getExecutor("KEY_MESSAGE_DISPATCHER")
            .apply {
                if (shutdownNow) this.shutdownNow() else this.shutdown()
            }
}

@JvmStatic
fun shutdownNormal(shutdownNow: Boolean) {
    SchedulerPool.getInstance().getExecutor("KEY_NORMAL_DISPATCHER")
            .apply {
                if (shutdownNow) this.shutdownNow() else this.shutdown()
            }
}

@JvmOverloads
@JvmStatic
fun shutdownHeartbeat(shutdownNow: Boolean = true) {
    SchedulerPool.getInstance().getExecutor("KEY_HEARTBEAT_DISPATCHER")
            .apply {
                if (shutdownNow) this.shutdownNow() else this.shutdown()
            }
}
}
