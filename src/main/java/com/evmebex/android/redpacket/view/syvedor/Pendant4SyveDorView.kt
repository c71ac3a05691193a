/*
 * Shows a countdown pendant for the current SyveDor entry held by the red packet manager, and
 * opens the participation dialog when tapped. The view registers itself as the manager's SyveDor
 * listener in init and again on attach, and unregisters on detach. A receiveSyveDor call leads to
 * refreshData, which loads the sponsor image and starts a one-second ticker that writes mm:ss. The
 * manager is cleared when no entry exists, when time has run out, or when the ticker finishes.
 * setFragmentManager must be called before a click or an overSyveDor call, because both use the
 * manager with !!.
 */
package com.evmebex.android.redpacket.view.syvedor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.image.ImageManager
import app.syvedor.callback.CountDownCallback
import app.syvedor.callback.SyveDorCallback
import app.core.module.redpacket.manager.packet.RedPacketManager as RedPacketNewManager
import app.redpacket.navigation.RedPacketCountdownManager
import com.evmebex.android.chatroom.entity.SyveDorEntranceEntity
import com.evmebex.android.redpacket.R
import com.evmebex.android.redpacket.fragment.syvedor.ParticipateSyveDorDialogFragment
import com.evmebex.im.sdk.util.ServiceTimeManager
import com.evmebex.widgets.imageview.CircleImageView
import java.text.DecimalFormat

class Pendant4SyveDorView : ConstraintLayout, SyveDorCallback {

    lateinit var mImgHead: CircleImageView

    lateinit var mTvCountDown: TextView

    private var fragmentManager: FragmentManager? = null

    /**
     * Pads each number to at least two digits, so 5 prints as 05.
     */
    val formatTime: DecimalFormat by lazy {
        val format = DecimalFormat("00")
        format
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        init()
    }

    fun setFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RedPacketNewManager.getInstance().setSyveDorListener(this)
    }

    override fun onDetachedFromWindow() {
        // Only clears the listener if this view is still the registered one, so a newer pendant
        // that took over the listener keeps it.
        if (RedPacketNewManager.getInstance().getSyveDorListener() === this)
            RedPacketNewManager.getInstance().setSyveDorListener(null)
        super.onDetachedFromWindow()
    }

    override fun overSyveDor() {
        // The dialog is found by the same tag it was shown with, so this dismisses only a dialog
        // that is still open.
        val fragment = fragmentManager!!.findFragmentByTag(ParticipateSyveDorDialogFragment::class.java.name) as ParticipateSyveDorDialogFragment?
        fragment?.run {
            if (isShowing) dismissAllowingStateLoss()
        }
    }

    override fun receiveSyveDor(syveDorData: SyveDorEntranceEntity) {
        val from = syveDorData?.from
        refreshData()
    }

    fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_pendant_gift_raffle, this)
        mImgHead = findViewById(R.id.pendant_head)
        mTvCountDown = findViewById(R.id.tv_time)
        RedPacketNewManager.getInstance().setSyveDorListener(this)
        setOnClickListener {
            // The dialog is created only when the manager holds an entry, so a tap with nothing
            // pending does nothing.
            if (RedPacketNewManager.getInstance().syveDor != null)
                ParticipateSyveDorDialogFragment.Factory.newInstance(RedPacketNewManager.getInstance().syveDor!!).apply {
                    show(this@Pendant4SyveDorView.fragmentManager!!, this.fragmentTag)
                }
        }
    }

    // 刷新数据
    private fun refreshData() {
        val raffle = RedPacketNewManager.getInstance().syveDor
        // With no entry, the manager is still cleared, so its state stays consistent with the
        // empty pendant.
        if (raffle == null) {
            RedPacketNewManager.getInstance().clearSyveDor()
            return
        }
        ImageManager.loadUrl(raffle.sponsorImg).load(mImgHead)
        // Service time is in milliseconds and divided by 1000, so endTime is compared in seconds;
        // for example endTime 1000 at service time 875000 ms leaves 125.
        val timeLeft = raffle.endTime - (ServiceTimeManager.getServiceTime() / 1000)
        if (timeLeft > 0) {
            RedPacketCountdownManager.getInstance().startTickerFive(1, timeLeft, object : CountDownCallback {
                override fun onTick(millisUntilFinished: Long) {
                    // The tick value is treated as seconds left: 125 gives m=2 and s=5, shown as
                    // 02:05.
                    val m = millisUntilFinished / 60
                    val s = millisUntilFinished % 60
                    mTvCountDown.text = formatTime.format(m) + ":" + formatTime.format(s)
                }

                override fun finish() {
                    RedPacketNewManager.getInstance().clearSyveDor()
                }

            })
        } else {
            // An entry that has already ended is cleared right away, without starting a ticker.
            RedPacketNewManager.getInstance().clearSyveDor()
        }
    }
}
