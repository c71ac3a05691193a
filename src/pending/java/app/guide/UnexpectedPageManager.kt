/*
 * Runs PageDetector checks on the main looper to see whether a page from targetPackages is
 * showing, and turns the outcome into a DetectResult classified by UnexpectedPageConfig. Delayed
 * checks go through pendingCheck and then scheduledTask, while guide watching uses selfCloseTask.
 * cancelAll clears both of these, and scheduleDetection and startSelfClose each replace their
 * previous task. detectionTask is public and is cancelled from outside. When isTerminated reports
 * true, a negative result is delivered without starting a detector.
 */
package app.guide

import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import detect.CancelableTask
import detect.DetectRunnable
import detect.PageDetector
import settings.UnexpectedPageConfig

class UnexpectedPageManager(
    val context: Context,
    val targetPackages: Set<String>,
    val isTerminated: () -> Boolean,
    val unexpectedPageConfigProvider: () -> UnexpectedPageConfig
) {

    private val handler = Handler(Looper.getMainLooper())

    private var pendingCheck: Runnable? = null

    var detectionTask: CancelableTask? = null
    private var scheduledTask: CancelableTask? = null
    private var selfCloseTask: CancelableTask? = null


    private fun startDetection(
        retryCount: Int, timeoutMs: Long, onComplete: (DetectResult) -> Unit
    ): CancelableTask? {
        // The callback fires synchronously with index 0 and timestamp 0, and null is returned, so
        // the caller's task slot becomes empty.
        if (this.isTerminated()) {
            onComplete(this.buildResult(false, null, 0, 0L))
            return null
        } else {
            val applicationContext = context.applicationContext
            // A hit is downgraded to negative if termination happens while the detector runs.
            val detectTask = PageDetector(
                applicationContext.applicationContext,
                this.targetPackages,
                retryCount,
                timeoutMs
            ) { info ->
                onComplete(
                    this.buildResult(
                        info.found && !this.isTerminated(),
                        info.componentName,
                        info.index,
                        info.timestamp
                    )
                )
            }
            // Counters and the start time are reset before the first DetectRunnable is posted
            // after intervalMs. The returned task is what later cancel calls act on.
            detectTask.checkCount = 0
            detectTask.stopped = false
            detectTask.startTime = System.currentTimeMillis()
            if (detectTask.stopped) {
                return detectTask
            }
            detectTask.handler.postDelayed(DetectRunnable(detectTask), detectTask.intervalMs)
            return detectTask
        }
    }

    private fun buildResult(
        isUnexpected: Boolean,
        componentName: ComponentName?,
        index: Int,
        timestamp: Long
    ): DetectResult {
        // Misses get type "other" without consulting the config. Hits take both their type and
        // flag from classifying the component's class name.
        if (!isUnexpected) {
            return DetectResult(false, componentName, index, timestamp, "other", false)
        } else {
            val classResult = this.unexpectedPageConfigProvider().classify(componentName?.className)
            return DetectResult(
                true, componentName, index, timestamp, classResult.type,
                classResult.isUnexpected
            )
        }
    }

    fun cancelAll() {
        // Every step is null-guarded, so calling this with nothing pending changes nothing.
        this.pendingCheck?.let {
            this.handler.removeCallbacks(it)
        }
        this.pendingCheck = null
        this.scheduledTask?.cancel()
        this.scheduledTask = null
        this.selfCloseTask?.cancel()
        this.selfCloseTask = null
    }

    fun scheduleDetection(delayMs: Long, onDetected: (DetectResult) -> Unit) {
        // Cancelling first keeps a single scheduled check. It also stops any running self-close
        // watcher.
        this.cancelAll()
        val task = Runnable {
            // The slot is cleared once the runnable runs, so a later cancelAll does not try to
            // remove a callback that has already fired.
            this.pendingCheck = null
            if (!this.isTerminated()) {
                this.scheduledTask = this.startDetection(1, 0L, onDetected)
            }
        }
        this.pendingCheck = task
        this.handler.postDelayed(task, delayMs.coerceAtLeast(0L))
    }

    fun startSelfClose(
        shouldKeepGuide: (DetectResult) -> Boolean,
        onUnexpectedGone: () -> Unit
    ) {
        this.selfCloseTask?.cancel()
        val task = GuideDetectCallback(
            unexpectedPageManager = this,
            shouldKeepGuide = shouldKeepGuide,
            onUnexpectedGone = onUnexpectedGone
        )
        // Self-close detection passes a timeoutMs of 200, whereas scheduled checks pass 0.
        this.selfCloseTask = this.startDetection(1, 200L, task)
    }

    class DetectResult(
        val isUnexpected: Boolean,
        val componentName: ComponentName?,
        val index: Int,
        val timestamp: Long,
        val unexpectedPageType: String,
        isConfiguredUnexpected: Boolean
    ) {
        /**
         * Empty when no component was detected.
         */
        val className: String
            get() = this.componentName?.className ?: ""
    }


}
