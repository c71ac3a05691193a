/*
 * Shows a small dialog with no dimming at the bottom right, holding a combo counter, a countdown
 * ring and a send button. Each updateGiftCombo call restarts the countdown and feeds the combo
 * view, and onViewCreated makes the first such call. Tapping the button sends the gift described
 * by the arguments through GiftManager's boardSource, using a batch send for packet gifts. When
 * the countdown finishes, onFinished hides the views, destroys the combo view and dismisses the
 * dialog. The remaining lifecycle overrides forward events to Sensors Analytics tracking.
 */
package com.evmebex.android.gift.views

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.gift.combine.GiftManager
import com.evmebex.android.effect.ComboNumView
import com.evmebex.android.gift.R
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean
import com.evmebex.widgets.progress.RoundProgressBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import java.util.concurrent.TimeUnit

class GiftDoubleClickDialog : DialogFragment(), View.OnClickListener,
    RoundProgressBar.CountDownListener {

    private var comboNumView: ComboNumView? = null
    private var progressBar: RoundProgressBar? = null
    private var sendGiftButton: Button? = null

    // 为true时，onFinished(true)也会结束连击并关闭弹窗
    private var pendingFinish = false

    companion object {
        @JvmStatic
        fun newInstance(params: Bundle): GiftDoubleClickDialog {
            val dialog  = GiftDoubleClickDialog()
            val args = Bundle()
            args.putAll(params)
            dialog.arguments = args
            return dialog
        }
    }

    fun stopCountDown() {
        progressBar?.interruptTimeDown()
    }

    /**
     * Does nothing until onCreateView has bound both the button and the progress bar. After that,
     * each call interrupts any running countdown, starts a new one and adds bean to the combo
     * view. The combo count is only logged.
     */
    fun updateGiftCombo(bean: ChatRoomReceiveGiftBean?, combo: Int) {
        LogUtils.e("onGiftComboUpdate combo is $combo")
        val button = sendGiftButton
        val progress = progressBar
        if (button != null && progress != null) {
            button.visibility = View.VISIBLE
            progress.interruptTimeDown()
            progress.visibility = View.VISIBLE
            progress.startTimerDown(TimeUnit.SECONDS, 0, 5, 0)
            comboNumView?.run {
                this.visibility = View.VISIBLE
                this.onHiddenChanged(false)
                val smallGiftBean = this.addSmallGiftBean(bean)
                this.showSmallGift(smallGiftBean)
            }
        }
    }

    /**
     * As the progress bar's countdown listener, this runs when a countdown starts and clears
     * pendingFinish, so a flag from an earlier countdown does not carry over.
     */
    override fun onStarted() {
        pendingFinish = false
        LogUtils.e("onStarted=============")
    }

    /**
     * While pendingFinish is false, onFinished(true) returns at once and leaves the dialog open.
     * onFinished(false) always hides the views, destroys the combo view and dismisses the dialog.
     * The isAdded check keeps the dismiss from running on a fragment that is no longer attached.
     */
    override fun onFinished(isTip: Boolean) {
        LogUtils.e("onTip=============", isTip)
        if (isTip && !pendingFinish) {
            return
        }
        LogUtils.e("TAG", "should finish progress")
        comboNumView?.run {
            this.visibility = View.GONE
            this.destroy()
        }
        progressBar!!.visibility = View.GONE
        sendGiftButton!!.visibility = View.GONE
        pendingFinish = false
        if(this.isAdded) {
            this.dismissAllowingStateLoss()
        }
    }

    override fun onTip(progress: Float, elapsed: Long, total: Long) {

    }

    /**
     * Cancel settings are applied before super.onActivityCreated and window settings after it. The
     * window gets a transparent background, no dimming, a width of 160 dp and a bottom-right
     * position. FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it.
     * Assigning flags replaces the window's existing flags with this one. The edited attributes
     * only take effect once they are written back through window.attributes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val dg: Dialog? = dialog
        val window: Window? = dg?.window
        dg?.setCanceledOnTouchOutside(true)
        dg?.setCancelable(true)
        super.onActivityCreated(savedInstanceState)
        window?.setWindowAnimations(R.style.dialogFragmentAnim)
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                android.R.color.transparent
            )
        )
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var layoutParams = window?.attributes
        layoutParams?.dimAmount = 0.0f
        layoutParams?.gravity = Gravity.BOTTOM or Gravity.RIGHT
        layoutParams?.width = DensityUtil.dip2px(160f)
        try {
            layoutParams?.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        } catch (e:Exception) {
            e.printStackTrace()
        }
        window?.attributes = layoutParams
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.consistent2_send_gift_btn) {
                // With missing or empty arguments there is nothing to send, so the dialog just
                // closes. The tracking call is made here because the early return skips the one at
                // the end of the method.
                if(arguments == null || requireArguments().isEmpty) {
                    dismissAllowingStateLoss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Bundle getters return false, 0 or null for absent keys, and those defaults are
                // passed on unchanged to the send calls.
                val isPacket = arguments?.getBoolean("isPacket")
                val selectedUserIds = arguments?.getLongArray("allSelectedUserIds")
                val selectedGifId = arguments?.getLong("selectedGiftId")
                val sendGiftNumber = arguments?.getInt("sendGiftNumber")
                val isAllSeatSelected = arguments?.getBoolean("isAllSeatSelected")
                val behavior = arguments?.getLong("behavior")
                val subscript = arguments?.getString("subscript")
                if (isPacket == true) {
                    val packetLinkId = arguments?.getLong("packetLinkId")
                    val allInSend = arguments?.getBoolean("allin")
                    GiftManager.getInstance().boardSource.sendBatchGift(
                        selectedUserIds,
                        packetLinkId,
                        selectedGifId,
                        sendGiftNumber,
                        isAllSeatSelected,
                        allInSend,
                        behavior,
                        subscript
                    )
                } else {
                    val gType = arguments?.getInt("Gtype")
                    GiftManager.getInstance().boardSource.sendGift(
                        selectedUserIds,
                        selectedGifId,
                        sendGiftNumber,
                        isAllSeatSelected,
                        behavior,
                        subscript,
                        gType)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Binds the three views and registers this fragment as both the countdown listener and the
     * button's click listener. updateGiftCombo and onFinished depend on these fields being set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.gift_double_click_view, container, true)
        comboNumView = view.findViewById(R.id.combo2_num_view)
        progressBar = view.findViewById(R.id.consistent2_send_gift_progress_bar)
        progressBar?.setCountDownListener(this)
        sendGiftButton = view.findViewById(R.id.consistent2_send_gift_btn)
        sendGiftButton?.setOnClickListener(this)
        return view
    }

    /**
     * Interrupts any countdown still running once the view has been destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopCountDown()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGiftCombo(null, 0)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * This override and the ones after it call through to the superclass first, then report the
     * event to Sensors Analytics through FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

}
