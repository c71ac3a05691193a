/*
 * Hosts a payment flow. onCreate builds an EntrancePresenter around this activity and a fresh
 * LoginEntry, and startPayFlow parses the "payInfo" JSON extra into the presenter's model, then
 * creates the timeout, view-model, login, unexpected-page and guide-overlay helpers on the
 * presenter. As the EntranceView, the activity owns one PayDialog2 at a time in dialogHolder.
 * onActivityResult cancels pending helper work, marks the result as triggered, and routes request
 * codes 2000 and 3000 to a retry, an exit, success handling or a result report. Lifecycle
 * callbacks only report events, and onDestroy tears down the helpers and resets the shared
 * PayCoreState and PayUtils fields.
 */
package com.ss.android.melrevan.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import analytics.Analytics
import app.guide.GuideOverlayManager
import app.guide.LoginPresenter
import app.guide.TimeoutPresenter
import app.guide.UnexpectedPageManager
import app.guide.ViewModelHolder
import com.ss.android.melrevan.R
import com.ss.android.melrevan.activity.guide.overlay.GuideOverlayView
import com.ss.android.melrevan.base.ContextHolder
import com.ss.android.melrevan.core.PayCoreState
import com.ss.android.melrevan.model.PayModel
import com.ss.android.melrevan.model.PayParams
import com.ss.android.melrevan.utils.PayUtils
import com.ss.android.melrevan.views.DismissAction
import com.ss.android.melrevan.views.PayDialog2
import com.ss.android.melrevan.views.ShowAction
import entrance.CancelAction
import entrance.EntranceView
import entrance.EntrancePresenter
import entrance.EvokeUrlTask
import entrance.ExitAction
import entrance.FailAction
import entrance.H5Action
import entrance.LoginEntry
import entrance.ResultAction
import entrance.RetryAction
import entrance.SuccessAction
import org.json.JSONObject
import scheduler.PostTask
import scheduler.ThreadHelper

class MelreVanEntranceActivity : BaseActivity(), EntranceView {
    /**
     * Assigned in onCreate before super.onCreate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: EntrancePresenter

    @JvmField
    var dialogHolder: PayDialog2? = null

    override fun getEntranceActivity(): MelreVanEntranceActivity {
        return this
    }

    override fun getEntranceIntent(): Intent? {
        return intent
    }

    override fun showPayDialog(title: String?, message: String?, dismissEvent: String?, dismissDelayTag: String?, tag: String?) {
        // close old
        dialogHolder?.let {
            it.dismiss()
        }
        dialogHolder = null
        // new dialog
        val context = ContextHolder.contextRef?.get() ?: this@MelreVanEntranceActivity
        val dialog = PayDialog2(context, tag)
        if (!dialog.isReleased) {
            // config
            dialog.titleView?.let { titleView ->
                val realTitle = if (title?.isNotEmpty() == true) title else dialog.contextRef.get()?.resources?.getString(R.string.melrevan_dy_pay)
                titleView.text = realTitle
            }
            // A null or empty message hides the message view with GONE, so it takes no layout
            // space.
            if (message == null || message.isEmpty()) {
                dialog.messageVisible = false
                dialog.messageView?.visibility = View.GONE
            } else {
                dialog.messageVisible = true
                dialog.messageView?.let {
                    it.visibility = View.VISIBLE
                    it.text = message
                }
            }
        }
        if (!dialog.isReleased) {
            val dismissAction = DismissAction(dialog, dismissEvent)
            // Example: on API 27, or when dismissDelayTag is null or "", the DismissAction runs at
            // once; on API 28+ with a non-empty tag, a ShowAction wrapping it is posted to
            // ThreadHelper's handler under that tag.
            if (Build.VERSION.SDK_INT >= 28 && dismissDelayTag != null && dismissDelayTag.isNotEmpty()) {
                val showAction = ShowAction(dialog, dismissAction)
                // falls back to running the action directly if posting fails
                try {
                    ThreadHelper.handler.post(PostTask(dismissDelayTag, showAction))
                } catch (e: Throwable) {
                    showAction.invoke(null)
                }
            } else {
                dismissAction.invoke()
            }
        }
        // show
        val currentContext = dialog.contextRef.get()
        // The alert is shown only when the dialog's context is an Activity that is not finishing
        // and the alert is not already visible; with any other context the dialog is stored but
        // never shown here.
        if (currentContext is Activity && !(currentContext as Activity).isFinishing()) {
            val aDialog = dialog.alertDialog
            if (aDialog != null && !aDialog.isShowing()) {
                aDialog.show()
            }
        }
        // Stored even when released or not shown, so a later dismissDialog still dismisses it.
        this.dialogHolder = dialog
    }

    override fun dismissDialog() {
        dialogHolder?.let {
            it.dismiss()
            dialogHolder = null
        }
    }

    override fun isDialogShowing(): Boolean {
        // False when there is no dialog or it has no alertDialog.
        return dialogHolder?.alertDialog?.isShowing == true
    }

    override fun startPayFlow(savedInstanceState: Bundle?) {
        // Set first because it is written into the config below and later compared against in
        // onBackPressed.
        presenter.startTime = System.currentTimeMillis()
        val intent = presenter.view.getEntranceIntent()
        // A missing extra yields "", which the JSONObject constructor rejects, so the catch falls
        // back to an empty config.
        val orderInfo = intent?.getStringExtra("payInfo") ?: ""
        val configJson = try {
            JSONObject(orderInfo)
        } catch (e: Exception) {
            JSONObject()
        }
        try {
            configJson.put("start_time", presenter.startTime)
        } catch (e: Exception) {
        }
        // Serialized after the put, so the stored string also carries start_time.
        val orderInfo2 = configJson.toString()
        val model = PayModel()
        PayModel.attach(model, PayParams(configJson))
        val record = LoginEntry.PayStateRecord(orderInfo2, configJson, model)
        // The record is bound before the helpers are created because each of them takes
        // presenter.model.
        presenter.model.bindRecord(presenter.view.getEntranceActivity(), record)

        presenter.timeoutPresenter = TimeoutPresenter(presenter.view, presenter.model)
        presenter.viewModelHolder = ViewModelHolder(presenter.view, presenter.model)
        presenter.loginPresenter = LoginPresenter(presenter.view, presenter.model)

        val entranceActivity = presenter.view.getEntranceActivity()
        val guideOverlayView = GuideOverlayView(entranceActivity)
        val appContext = entranceActivity.getApplicationContext()

        // One instance is stored on the presenter and also handed to GuideOverlayManager, so
        // onDestroy reaches it through the manager.
        val unexpectedPageManager = UnexpectedPageManager(
            appContext,
            EntrancePresenter.targetPackages,
            FailAction(presenter),
            SuccessAction(presenter)
        )
        presenter.unexpectedPageManager = unexpectedPageManager

        presenter.guideOverlayManager = GuideOverlayManager(
            entranceActivity,
            unexpectedPageManager,
            guideOverlayView,
            ResultAction(presenter),
            H5Action(presenter),
            ExitAction(presenter)
        )
        //首次启动
        if (savedInstanceState != null) {
            // A restored launch only reports the event; it does not restart the pay step.
            presenter.report("launch_from_restore_instance_state")
        } else {
            try {
                //打开收银台,优先拿evoke_url
                when (presenter.getPayMode().ordinal) {
                    0, 1, 2 -> {
                        val evokeUrl = presenter.model.getParam("evoke_url")
                        if (evokeUrl.isNotEmpty()) {
                            presenter.report("try_open_evoke_url")
                            // Handler() binds to the calling thread's looper, so the evoke task
                            // runs after the current message finishes.
                            val handler = Handler()
                            handler.post(EvokeUrlTask(presenter, evokeUrl))
                        } else {
                            presenter.startStep(LoginEntry.PayStep.NORMAL, presenter.getPayMode())
                        }
                    }
                    else -> {
                        presenter.timeoutPresenter?.reportDetails()
                        presenter.showCancelOrRetry("", CancelAction(presenter), RetryAction(presenter))
                    }
                }
            } catch (throwable: Throwable) {
                // Any exception here is swallowed and no further step is started.
                throwable.message
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the new configuration to the overlay view only when a guide manager exists.
        presenter.guideOverlayManager?.guideOverlayView?.applyConfig(newConfig)
    }

    override fun onBackPressed() {
        // The base handling runs before any check, so the checks below only choose which event
        // gets reported.
        super.onBackPressed()
        try {
            // While a dialog is showing, no event is reported.
            if (presenter.view.isDialogShowing()) {
                return
            }
            val triggerEvent: String?
            val item = presenter.model.getCashierConfig()?.configItem
            if (item?.allowBackPress == true) {
                // Example: with allowBackPress true and no timeout presenter the limit is 30000
                // ms; 12000 ms elapsed reports "disable_backpress", 45000 ms reports "close".
                val effectiveTimeout = presenter.timeoutPresenter?.effectiveTimeout ?: 30000L
                val elapsed = System.currentTimeMillis() - presenter.startTime
                triggerEvent = if (elapsed < effectiveTimeout.toLong()) {
                    "disable_backpress"
                } else "close"
            } else {
                triggerEvent = "close"
            }
            presenter.report(triggerEvent)
        } catch (throwable: Throwable) {
            throwable.message
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.melrevan_activity_entrance_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate so the presenter exists for anything the base onCreate
        // calls on this activity.
        presenter = EntrancePresenter(this, LoginEntry())
        super.onCreate(savedInstanceState)
        presenter.report("launch")
    }

    override fun onDestroy() {
        super.onDestroy()
        // resultTriggered is set only in onActivityResult, so a destroy with no result received
        // logs a warning.
        if (!presenter.resultTriggered) {
            Analytics.trackWarning("destroy without trigger result")
        }
        //清理 unexpectedTask and overlay
        presenter.guideOverlayManager?.let { mgr ->
            mgr.guideOverlayView.hide("activity_destroy")
            mgr.guideOverlayView.pendingOverlays.clear()
            val pageManager = mgr.unexpectedPageManager
            pageManager.pendingTask?.cancel()
            pageManager.pendingTask = null
            pageManager.release()
            mgr.reset()
        }
        presenter.guideOverlayManager = null
        presenter.unexpectedPageManager = null
        //清理 helper
        presenter.viewModelHolder?.let {
            it.helper?.cancelWithStage("ACTIVITY_DESTROY_CANCEL", null)
        }
        // 清理外部状态
        PayCoreState.payUrl = ""
        PayCoreState.payCallback = null
        PayUtils.lastStage = ""
        // 清理 TIMEOUT
        presenter.timeoutPresenter?.let {
            // The timeout dialog is dismissed through the view reference before that reference is
            // cleared below.
            it.view?.get()?.dismissDialog()
            it.timer?.cancel()
            it.timer = null
            it.view?.clear()
            it.model?.clear()
        }
        presenter.timeoutPresenter = null
        presenter.viewModelHolder?.let {
            // Dropped after cancelWithStage above has already stopped its work.
            it.helper = null
            it.view?.clear()
            it.model?.clear()
        }
        presenter.viewModelHolder = null
        // 清理 Login
        presenter.loginPresenter?.let {
            it.view?.clear()
            it.model?.clear()
        }
        presenter.loginPresenter = null
    }

    override fun onPause() {
        super.onPause()
        presenter.report("on_pause")
    }

    override fun onResume() {
        super.onResume()
        presenter.report("on_resume")
    }

    override fun onStop() {
        super.onStop()
        presenter.report("on_stop")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.report("save_instance_state")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter.report("restore_instance_state")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            //取消 helper task
            presenter.viewModelHolder?.helper?.cancelWithStage("ON_ACTIVITY_RESULT_CANCEL", null)
            // clear guide overlay
            presenter.guideOverlayManager?.dismissGuide("unexpected_gone", true)
            //trigger
            presenter.resultTriggered = true
            if (requestCode == 2000 && resultCode == Activity.RESULT_CANCELED) {
                // skipNextCancel absorbs exactly one cancel result and is then reset.
                if (presenter.skipNextCancel) {
                    presenter.skipNextCancel = false
                    return
                }
                var result = JSONObject()
                val started = presenter.dyStartSuccess
                try {
                    result.put("dy_start_success", started)
                } catch (e: Exception) {
                }
                Analytics.trackEvent("out_wallet_cashier_pop_cancel", result)
                // continueOnCancel defaults to true when no config item exists.
                val value = presenter.model.getCashierConfig()?.configItem?.continueOnCancel ?: true
                if (!presenter.retried && presenter.dyStartSuccess && value) {
                    presenter.report("cancel_try_continue_pay", "dy_start_success")
                    if (presenter.retried) {
                        return
                    }
                    // Set before restarting, so a cancel during the NO_RESULT_RETRY step falls
                    // through to the close logic below instead of retrying again.
                    presenter.retried = true
                    presenter.startStep(LoginEntry.PayStep.NO_RESULT_RETRY, presenter.getPayMode())
                    presenter.resetPayState()
                    return
                }
                val isForce = (presenter.model.getCashierConfig()?.configItem)
                // A missing config item counts as forceClose and exits; otherwise the cancel falls
                // through and is reported below as code "1".
                if (isForce == null || isForce!!.forceClose) {
                    // cancel
                    presenter.report("cancel_try_continue_pay")
                    presenter.exitPay()
                    return
                }
            }
            // result codes 201 and 202 keep the timeout running
            val resultCodeExtra = if (presenter.loginPresenter != null && requestCode == 2000 && resultCode == -1 && data != null) data.getStringExtra("resultCode") else null
            if (resultCodeExtra == null || (resultCodeExtra != "201" && resultCodeExtra != "202")) {
                presenter.timeoutPresenter?.cancelAndHide()
            }
            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                when (requestCode) {
                    2000 -> {
                        presenter.handleSuccess(data)
                    }
                    3000 -> {
                        if (data != null) {
                            // A missing code defaults to -1, which matches no branch, so nothing
                            // is reported.
                            val code = data.getIntExtra("code", -1)
                            when (code) {
                                101 -> {
                                    presenter.report("onActivityH5Result_continue_pay")
                                    presenter.startStep(LoginEntry.PayStep.H5, presenter.getPayMode())
                                }
                                // These codes are reported as given, with msg defaulting to
                                // "unknown" and stage to "".
                                100, 0, 1, 2, 3 -> {
                                    var msg = data.getStringExtra("msg") ?: "unknown"
                                    var stage = data.getStringExtra("extra") ?: ""
                                    presenter.reportPayResult(code.toString(), msg, stage)
                                }
                            }
                        }
                    }
                }
            } else {
                // Any result other than RESULT_OK, for any request code, is reported as code "1"
                // with the user-cancelled message.
                val resultCode = "1"
                val msg = "用户取消支付"
                val stage = ""
                presenter.reportPayResult(resultCode, msg, stage)
            }
        } catch (throwable: Throwable) {
            throwable.message
        }
    }

    companion object {
    }
}
