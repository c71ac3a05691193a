/*
 * Decides whether a payment guide overlay should appear over a detected unexpected page, and shows
 * it. The show method either tries at once with a given detection result or has
 * UnexpectedPageManager run a fresh detection first. tryShow then applies its gates in order:
 * activity state, config, canShow, once per scene per flow, and a cooldown stored in
 * SharedPreferences. It shows a floating view, falling back to an activity guide, records the
 * scene and time, arms an 8 second auto-dismiss and logs analytics. Finally it starts a self-close
 * detection that reuses canShow to decide whether the guide should stay.
 */
package app.guide

import android.app.Activity
import app.guide.UnexpectedPageManager.DetectResult
import com.ss.android.melrevan.activity.guide.overlay.GuideOverlayView
import com.ss.android.melrevan.base.BaseInfo
import entrance.LoginEntry.PayStep
import org.json.JSONObject
import settings.ConfigItem
import tracker.Analytics

class GuideOverlayManager(
    private val activity: Activity,
    private val unexpectedPageManager: UnexpectedPageManager,
    private val guideOverlayManager: GuideOverlayView,
    private val optSettingsProvider: () -> ConfigItem?,
    private val isDyStartSuccess: () -> Boolean,
    private val isSignProduct: () -> Boolean,
) {

    var guideScene: PayStep? = null

    var latestResult: DetectResult? = null

    var firstShowTime: Long = 0

    var lastDetectionTime: Long = 0

    /**
     * 重置引导状态
     */
    fun reset() {
        guideScene = null
        latestResult = null
        firstShowTime = 0
        lastDetectionTime = 0
    }

    /**
     * 隐藏引导浮层
     * @param reason 隐藏原因
     */
    fun dismissGuide(reason: String, isUserAction: Boolean) {
        guideOverlayManager.dismissOverlay(reason)
        // Both paths clear the scheduled check and the self-close watcher through cancelAll. Only
        // user actions and "dy_start_success" also cancel the public detectionTask.
        if (isUserAction || reason == "dy_start_success") {
            unexpectedPageManager.detectionTask?.cancel()
            unexpectedPageManager.detectionTask = null
            unexpectedPageManager.cancelAll()
        } else {
            unexpectedPageManager.cancelAll()
        }
    }

    /**
     * 无延迟且非强制时直接尝试展示，否则延迟检测后再尝试展示
     */
    fun show(
        page: PayStep,
        delayMs: Long,
        result: DetectResult,
        forceShow: Boolean
    ) {
        // With delayMs 0 and forceShow false, the passed result is used immediately. With
        // forceShow true, a fresh detection is scheduled with no delay and the passed result is
        // ignored. A negative delay is clamped to 0.
        if (delayMs <= 0 && !forceShow) {
            tryShow(page, result)
        } else {
            unexpectedPageManager.scheduleDetection(delayMs.coerceAtLeast(0L)) { detectResult ->
                tryShow(page, detectResult)
            }
        }
    }

    private fun tryShow(scene: PayStep, result: DetectResult) {
        val activity = this.activity
        if (activity.isFinishing || this.isDyStartSuccess()) return
        val config = optSettingsProvider()

        config ?: return

        if (!canShow(config, scene, result)) {
            return
        }

        // Any step other than H5 maps to "first_evoke". This string keys the once-per-flow set,
        // the cooldown preference and the analytics event.
        val overlayScene = if (scene == PayStep.H5) "h5_retry" else "first_evoke"

        val view = guideOverlayManager
        val guideCfg = config.guideConfig
        val isSign = isSignProduct()
        val overlayActivity = view.activityRef.get() ?: return
        if (overlayActivity.isFinishing || view.isOverlayShowing()) return

        // 同一流程内每个场景只展示一次，且受冷却时间限制
        if (view.shownScenesInCurrentFlow.contains(overlayScene)) return
        val cooldownSeconds = guideCfg.cooldownSeconds
        if (cooldownSeconds > 0L) {
            val lastShowTime = view.context
                ?.getSharedPreferences("dy_pay_guide_overlay", 0)
                ?.getLong("last_show_time_" + BaseInfo.scopeId() + "_" + overlayScene, 0L)
                ?: 0L
            // Example: with cooldownSeconds 60 and a last show 45 s ago, 45000 < 60000, so nothing
            // is shown. A missing preference or a null context yields 0, which lets the first show
            // through.
            if (System.currentTimeMillis() - lastShowTime < cooldownSeconds * 1000L) return
        }

        val title = if (isSign) guideCfg.titleSigned else guideCfg.titleDefault
        val desc = if (isSign) guideCfg.descSigned else guideCfg.descDefault

        view.currentTitle = title
        view.currentDesc = desc

        var displayType = "floating"
        // If both display paths fail, it returns before anything is recorded, so the same scene
        // can be tried again later.
        val floatingShown = view.showFloating(overlayActivity, title, desc, true)
        if (!floatingShown) {
            displayType = "activity"
            if (!view.showActivityGuide(title, desc, true)) return
        }

        view.currentScene = overlayScene
        view.shownScenesInCurrentFlow.add(overlayScene)
        view.context
            ?.getSharedPreferences("dy_pay_guide_overlay", 0)
            ?.edit()
            ?.putLong(
                "last_show_time_" + BaseInfo.scopeId() + "_" + overlayScene,
                System.currentTimeMillis()
            )
            ?.apply()
        // Removing before posting keeps repeated shows from stacking auto-dismiss callbacks.
        view.handler.removeCallbacks(view.autoDismissRunnable)
        view.handler.postDelayed(view.autoDismissRunnable, 8000L)

        Analytics.onEvent(
            "out_wallet_rd_guide_overlay_show",
            JSONObject().apply {
                // Each put is wrapped on its own because JSONObject.put declares JSONException, so
                // one failed field does not drop the others.
                try {
                    put("scene", overlayScene)
                } catch (ignored: Exception) {
                }
                try {
                    put("title", title)
                } catch (ignored: Exception) {
                }
                try {
                    put("desc", desc)
                } catch (ignored: Exception) {
                }
                try {
                    put("display_type", displayType)
                } catch (ignored: Exception) {
                }
            }
        )

        // The keep check is bound to this same config and scene. A dismissal it triggers counts as
        // a non-user action, so detectionTask is left running.
        unexpectedPageManager.startSelfClose(
            shouldKeepGuide = { res -> canShow(config, scene, res) },
            onUnexpectedGone = {
                dismissGuide("unexpected_gone", false)
            }
        )
    }


    /**
     * Three checks run in order: the result must be flagged unexpected, the displayType must match
     * the page, and the config must classify the component's class as unexpected. Example:
     * displayType 2 with NORMAL gives false, while displayType 3 with H5 gives true. Steps other
     * than NORMAL and H5 never match.
     */
    fun canShow(config: ConfigItem, page: PayStep, result: DetectResult): Boolean {
        val isInSensitivePage = result.isUnexpected
        if (!isInSensitivePage) {
            return false
        }

        // displayType 为 3 时普通与 H5 场景都展示
        val displayType = config.guideConfig.displayType
        val startMatches = if (page == PayStep.NORMAL) {
            displayType == 1 || displayType == 3
        } else {
            page == PayStep.H5 && (displayType == 2 || displayType == 3)
        }
        if (!startMatches) {
            return false
        }

        // The class is classified again with this config rather than trusting the result's stored
        // type. A null component passes null to classify.
        val isUnexpected = config.unexpectedPageConfig.classify(result.componentName?.className).isUnexpected
        if (!isUnexpected) {
            return false
        }
        return true
    }


}
