/*
 * Displays one raffle result entity, passed in the arguments under "obj", in a full-screen style
 * with a transparent background. newInstance stores the entity, and onViewCreated reads it back
 * and hands it to the SyveDorOpenView. That view then reports back through the two listener
 * methods this class implements. Both listener methods end by dismissing with state loss allowed,
 * and onWinConfirmed broadcasts first.
 */
package com.evmebex.android.redpacket.fragment.syvedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.evmebex.android.chatroom.entity.SyveDorResultEntity
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.redpacket.R
import com.evmebex.android.redpacket.view.syvedor.SyveDorOpenView

/**
 * Shows a raffle result through SyveDorOpenView. Confirming a win opens the send-gift dialog,
 * and closing just dismisses this dialog.
 */
class SyveDorResultDialog : BasicDialogFragment(), SyveDorOpenView.RaffleResultListener {

    companion object {
        @JvmStatic
        fun newInstance(entity: SyveDorResultEntity?): SyveDorResultDialog {
            val fragment = SyveDorResultDialog()
            val arguments = Bundle()
            arguments.putParcelable("obj", entity)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Read from the "obj" argument; it may be null and is handed to showRaffleResult unchanged.
     */
    private var result: SyveDorResultEntity? = null

    override fun getFragmentTag(): String {
        return this::class.java.name
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_fragment_gift_raffle_result_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transparent window background, so only the result view's own drawing is visible.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = getArguments()
        if (arguments != null) {
            result = arguments.getParcelable("obj")
        }

        // The listener is set before showRaffleResult, so the view already has it when the result
        // is shown.
        requireView().findViewById<SyveDorOpenView>(R.id.tv_raffle_gift)?.let {
            it.setListener(this)
        }

        requireView().findViewById<SyveDorOpenView>(R.id.tv_raffle_gift)?.let {
            it.showRaffleResult(result)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onWinConfirmed() {
        // Broadcasts "action_send_gift_dialog" with "tab" and "source" values, then closes this
        // dialog.
        BroadcastCenter.getInstance().action("action_send_gift_dialog").put("tab", "背包").put("source", "礼物抽奖").broadcast()
        dismissAllowingStateLoss()
    }

    private fun initDialogStyle() {
        dialog?.let {
            val win: Window? = it.window
            // Only the animation and cancel behaviour are set here; no size or gravity is applied,
            // so the window keeps what the Dialog_FullScreen style gives it.
            win!!.setWindowAnimations(R.style.redPacketDialogFragmentAnim)
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }
    }

    override fun onClose() {
        dismissAllowingStateLoss()
    }
}
