/*
 * Confirmation sheet for joining a raffle: it shows the cost derived from the entrance given to
 * newInstance and, on confirm, calls SyveDorRepository.participateLottery for the current room
 * owner. The entrance travels in the arguments under "obj" and is read back in onViewCreated,
 * which also wires the cancel and join buttons. The request's result decides between dismissing
 * with a "gift_raffle_join" broadcast carrying the returned detail and opening the subscribe
 * dialog through ModuleMaster, while API errors go to JoinErrorCallback as toasts.
 */
package com.evmebex.android.redpacket.fragment.syvedor

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import app.syvedor.repository.SyveDorRepository
import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver
import app.social.control.ModuleHolder as ModuleMaster

import com.evmebex.android.chatroom.entity.SyveDorDetailEntity
import com.evmebex.android.chatroom.entity.SyveDorEntranceEntity
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.redpacket.R

class SyveDorJoinConfirmDialog : BasicDialogFragment() {

    companion object {
        fun newInstance(entrance: SyveDorEntranceEntity?) : SyveDorJoinConfirmDialog {
            val fragment = SyveDorJoinConfirmDialog()
            val arguments = Bundle()
            arguments.putParcelable("obj", entrance)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Stays null when there are no arguments or no "obj" entry; then no cost text is set and the
     * join click does nothing.
     */
    private var entrance: SyveDorEntranceEntity? = null

    override fun getFragmentTag(): String {
        return this::class.java.name
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_fragment_gift_raffle_join_confrim
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transparent window background, so only the layout's own drawing is visible.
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
            entrance = arguments.getParcelable("obj")
        }

        if (entrance != null) {
            // Total cost is participateValue times participateNum; for example, 10 per entry and 3
            // entries put 30 into the description text.
            val onePrice = entrance!!.participateValue
            val joinNum = entrance!!.participateNum

            val total = onePrice * joinNum

            requireView().findViewById<TextView>(R.id.tv_description)?.let {
                it.text = "是否要消耗 $total 狗粮参与抽奖"
            }
        }

        requireView().findViewById<TextView>(R.id.tv_cancel)?.let {
            it.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_join)?.let {
            it.setOnClickListener {
                // Checked again at click time, since the listener is attached whether or not an
                // entrance was passed.
                if (entrance != null) {
                    val roomOwnerId = ModuleMaster.getInstance().chatRoomManager?.roomOwnerId
                    val repository = SyveDorRepository.getInstance()
                    // Sends the room owner id from the chat room manager together with the
                    // entrance id.
                    repository.participateLottery(
                            roomOwnerId!!,
                            entrance!!.id,
                            QuietObserver(null, PresenterCallbacks.ResultListener<SyveDorDetailEntity> {
                                // A null result is ignored. A negative userBalance dismisses this
                                // dialog and broadcasts the detail as "obj" on "gift_raffle_join".
                                // A zero or positive balance instead opens the subscribe dialog
                                // with that balance and leaves this dialog open.
                                it?.let {
                                    if (it.userBalance < 0) {
                                        dismissAllowingStateLoss()
                                        BroadcastCenter.getInstance().action("gift_raffle_join").intent(android.content.Intent().apply {
                                            putExtra("obj", it)
                                        }).broadcast()
                                    } else {
                                        ModuleMaster.getInstance().subscribeHelper?.showSubscribeDialog(
                                                context,
                                                0,
                                                it.userBalance,
                                                2,
                                                "礼物抽奖"
                                        )
                                    }
                                }
                            }, JoinErrorCallback)
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initDialogStyle() {
        dialog?.let {
            val win: Window? = it.window
            val dm = DisplayMetrics()
            requireActivity().getWindowManager().defaultDisplay.getMetrics(dm)
            // Full screen width, height of DensityUtil.dip2px(187f), anchored to the bottom;
            // touching outside or pressing back cancels it.
            win!!.setLayout(dm.widthPixels, DensityUtil.dip2px(187f))
            win.setGravity(Gravity.BOTTOM)
            win.setWindowAnimations(R.style.dialogFragmentAnim)
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }

    }
}
