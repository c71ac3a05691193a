/*
 * Shows a dimmed bottom-sheet dialog that hosts a red packet preparation fragment and a second
 * tabbed fragment in one container. Tab clicks hide the current child and show the other.
 * initFragments reads the room id and entity from the arguments, reuses or creates both children,
 * adds them at once, and then leaves the red packet child visible. A broadcast registered for the
 * "red_packet_create" action dismisses the dialog, and the receiver is unregistered in onDestroy.
 */
package com.evmebex.android.redpacket.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.base.BasicFragment
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.redpacket.R
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketEntity
import com.evmebex.android.redpacket.fragment.syvedor.SyveDorFragment
import com.evmebex.android.redpacket.fragment.v2.PrepareRedPacketFragment
import kotlinx.android.synthetic.main.dialog_fragment_redpacket_and_syvedor.*

class RedPacketAndSyveDorDialogFragment : BasicDialogFragment() {
    // Stays 0 if the arguments carry no room id.
    private var roomId: Long = 0
    private var redPacketEntity: PrepareRedPacketEntity? = null
    private var createSuccessReceiver: CreateSuccessReceive? = null
    // Tracks the child that is shown, so switchFragment knows which one to hide.
    private var currentFragment: BasicFragment? = null
    override fun getResourceId(): Int = R.layout.dialog_fragment_redpacket_and_syvedor

    override fun getFragmentTag(): String = RedPacketAndSyveDorDialogFragment::class.java.name

    // Runs from onStart, each time the dialog is shown. It sizes the window to the full screen
    // width and 400dp high, pins it to the bottom and dims what lies behind it to 0.6.
    fun initDialogStyle() {
        dialog?.let {
            val window = it.window!!
            val lp = window.attributes
            lp.dimAmount = 0.6f
            window.attributes = lp

            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            window.setLayout(dm.widthPixels, DensityUtil.dip2px(400f))
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialogFragmentAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window's default background, so only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e("RedPacketAndGiftRaffleDialogFragment==========>onDestroy()")
        BroadcastCenter.getInstance().unregisterReceiver(createSuccessReceiver)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mImgClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mTvRedPacket?.setOnClickListener {
            updateTabColors(0)
            switchFragment(prepareRedPacketFragment)
        }
        // The second tab starts hidden; initFragments shows it only when the entity's lottery flag
        // is true.
        mTvSyveDor?.visibility = View.GONE
        mTvSyveDor?.setOnClickListener {
            updateTabColors(1)
            switchFragment(syveDorFragment)
        }
        // The null check keeps a recreated view from registering a second receiver on the same
        // fragment instance.
        if (createSuccessReceiver == null) {
            createSuccessReceiver = CreateSuccessReceive()
            BroadcastCenter.getInstance().registerReceiver(createSuccessReceiver, "red_packet_create")
        }
        initFragments()
    }

    private lateinit var prepareRedPacketFragment: PrepareRedPacketFragment
    private lateinit var syveDorFragment: SyveDorFragment
    fun initFragments() {
        arguments?.let {
            roomId = it.getLong("roomId")
            redPacketEntity = it.getParcelable("dataEntity")
        }

        if (redPacketEntity?.isShow_gift_lottery == true) {
            mTvSyveDor?.visibility = View.VISIBLE

        } else {
            mTvSyveDor?.visibility = View.GONE
        }
        // Looks for an existing child first, such as one restored by the fragment manager, so that
        // a second copy is not added to the container.
        prepareRedPacketFragment = childFragmentManager.fragments.filterIsInstance<PrepareRedPacketFragment>().firstOrNull()
            ?: PrepareRedPacketFragment.newInstance(roomId, redPacketEntity)
        syveDorFragment = childFragmentManager.fragments.filterIsInstance<SyveDorFragment>().firstOrNull()
            ?: SyveDorFragment.newInstance(roomId)
        val childManager = childFragmentManager ?: return
        if (!isAdded) return
        childManager.beginTransaction().apply {
            if (!prepareRedPacketFragment.isAdded) add(R.id.container, prepareRedPacketFragment, prepareRedPacketFragment.fragmentTag)
            if (!syveDorFragment.isAdded) add(R.id.container, syveDorFragment, syveDorFragment.fragmentTag)
        }.commitAllowingStateLoss()
        // Runs the adds at once, so both children report isAdded before switchFragment runs; this
        // is skipped once the manager is destroyed.
        if (!childManager.isDestroyed) {
            childManager.executePendingTransactions()
        }
        // With both children added, pointing current at the second child makes the switch below
        // hide it and show the red packet child.
        currentFragment = syveDorFragment
        switchFragment(prepareRedPacketFragment)
    }

    // Both children are lateinit, so calling this before initFragments has run throws
    // UninitializedPropertyAccessException.
    fun updateBalance(balanceEntity: BalanceEntity) {
        prepareRedPacketFragment.updateBalance(balanceEntity)
        syveDorFragment.updateBalance(balanceEntity)
    }

    // Type 0 highlights the red packet tab in white and tints the other tab; any other value
    // highlights the second tab instead.
    fun updateTabColors(type: Int) {
        if (type == 0) {
            mTvRedPacket?.setTextColor(0xffffffff.toInt())
            mTvSyveDor?.setTextColor(0xfffbb1ad.toInt())
        } else {
            mTvRedPacket?.setTextColor(0xffcbd0d5.toInt())
            mTvSyveDor?.setTextColor(0xffffffff.toInt())
        }
    }

    /**
     * 切换显示的fragment
     */
    fun switchFragment(f: BasicFragment?) {
        // A null target, a detached dialog or a missing manager leaves the current child
        // unchanged.
        f ?: return
        if (!isAdded) return
        val manager = childFragmentManager ?: return
        manager.beginTransaction().run {
            if (f.isAdded) {
                // An added target requires currentFragment to be non-null. When the target is
                // already current, it is hidden and shown again in one transaction, so it stays
                // visible.
                hide(currentFragment!!).show(f).commitAllowingStateLoss()
            } else {
                // A target that is not yet added is put into the container, and the current child,
                // if any, is hidden first.
                if (currentFragment == null) {
                    add(R.id.container, f)
                    commitAllowingStateLoss()
                } else {
                    hide(currentFragment!!).add(R.id.container, f)
                    commitAllowingStateLoss()
                }
            }
        }
        currentFragment = f
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Stores the room id and entity under the keys that initFragments reads back.
    companion object {
        @JvmStatic
        fun newInstance(roomId: Long, redPacketEntity: PrepareRedPacketEntity): RedPacketAndSyveDorDialogFragment {
            return RedPacketAndSyveDorDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("roomId", roomId)
                    putParcelable("dataEntity", redPacketEntity)
                }
            }
        }

    }

    // Dismisses the dialog only for the action it was registered with.
    inner class CreateSuccessReceive : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "red_packet_create") {
                dismissAllowingStateLoss()
            }
        }
    }
}
