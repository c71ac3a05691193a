/*
 * Shows a full-screen dialog for joining the gift raffle described by the SyveDorEntranceEntity
 * passed in its arguments. In onViewCreated it reads that entity, binds its fields to the layout
 * and requests the detail from SyveDorRepository to learn how many times the user has already
 * joined. A "gift_raffle_join" broadcast, registered in onCreate and unregistered in onDestroy,
 * updates the same count later. Both paths end in updateJoinButton, and the join button opens a
 * SyveDorJoinConfirmDialog as a child fragment.
 */
package com.evmebex.android.redpacket.fragment.syvedor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evmebex.android.chatroom.entity.SyveDorDetailEntity
import com.evmebex.android.chatroom.entity.SyveDorEntranceEntity
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DoubleClickCheck
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.redpacket.R
import app.social.control.ModuleHolder
import app.syvedor.repository.SyveDorRepository
import app.image.ImageManager
import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver

class ParticipateSyveDorDialogFragment : BasicDialogFragment() {
    /**
     * Filled from the "obj" argument in onViewCreated, so it stays null until the view exists.
     */
    var raffleEntrance: SyveDorEntranceEntity? = null
    /**
     * Written by both the detail request and the join broadcast, so whichever arrives last decides
     * the button state.
     */
    var participateCount: Int = 0
    /**
     * Created on the first join click and reused afterwards, so repeated clicks never build a
     * second confirm dialog.
     */
    var joinConfirmDialog: SyveDorJoinConfirmDialog? = null

    private val joinReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    "gift_raffle_join" -> {
                        val syveDorDetail = it.getParcelableExtra<SyveDorDetailEntity>("obj")
                        syveDorDetail?.let {
                            // The broadcast carries the count in responseNumber, while the initial
                            // request reads joinNumber. A broadcast without a parcelable leaves
                            // the old count but still refreshes the button.
                            participateCount = it.responseNumber
                        }

                        // updateJoinButton looks views up through view?, so a broadcast that
                        // arrives while no view exists changes only the stored count.
                        this@ParticipateSyveDorDialogFragment.updateJoinButton()
                    }
                    else -> {
                    }
                }
            }

        }

    }

    companion object Factory {
        /**
         * Stores the entity under "obj", the same key onViewCreated and the broadcast extra use.
         */
        fun newInstance(mSyveDorEntity: SyveDorEntranceEntity): ParticipateSyveDorDialogFragment {
            val args = Bundle()
            val fragment = ParticipateSyveDorDialogFragment()
            args.putParcelable("obj", mSyveDorEntity)
            fragment.arguments = args
            return fragment
        }
    }



    override fun getFragmentTag(): String {
        return ParticipateSyveDorDialogFragment::class.java.name
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_fragment_participate_gift_raffle
    }

    private fun initDialogStyle() {
        dialog?.run {
            // Expects the dialog to have a window by onStart; a null window throws here.
            val w = window!!
            w.setWindowAnimations(R.style.redPacketDialogFragmentAnim)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the no-title full-screen theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen)
        BroadcastCenter.getInstance().registerReceiver(joinReceiver, "gift_raffle_join")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires the fragment to be shown as a dialog, because dialog!! throws when it is
        // embedded without one. The transparent background lets the layout's own artwork define
        // the visible shape.
        dialog!!.window!!.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        BroadcastCenter.getInstance().unregisterReceiver(joinReceiver)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            raffleEntrance = it.getParcelable<SyveDorEntranceEntity>("obj")
        }
        ModuleHolder.getInstance().chatRoomManager?.roomOwnerId
        // The !! requires that the fragment was built through newInstance. A missing entity throws
        // here before bindContent runs. On failure only a log line is written, and the button
        // keeps the zero-count look.
        SyveDorRepository.getInstance().getSyveDorDetail(raffleEntrance!!.id, QuietObserver(null, object : PresenterCallbacks.ResultListener<SyveDorDetailEntity> {
            override fun onResult(result: SyveDorDetailEntity?) {
                result?.let {
                    participateCount = it.joinNumber
                    updateJoinButton()
                }
            }

        }, PresenterCallbacks.ErrorListener {
            LogUtils.e("jdoe", "礼物抽奖详情请求失败")
        }))

        bindContent()
    }

    private fun bindContent() {
        view?.findViewById<ImageView>(R.id.img_bg)?.apply {
            val imgUrl = "join_gift_raffle_not_open.webp"
            val builder = ImageManager.loadUrl(SourceWrapper.assets(imgUrl)).styleBuilder
            builder.setPlaceholder(-1)
            builder.setScaleType(ImageView.ScaleType.FIT_XY)
            builder.build().load3(this)
        }
        view?.findViewById<ImageView>(R.id.img_close)?.run {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        view?.findViewById<ImageView>(R.id.img_join)?.run {
            setOnClickListener {
                // Debounces the click so a fast double tap cannot show the confirm dialog twice.
                if (!DoubleClickCheck.isFastDoubleClick()) {
                    if (joinConfirmDialog == null) {
                        joinConfirmDialog = SyveDorJoinConfirmDialog.newInstance(this@ParticipateSyveDorDialogFragment.raffleEntrance)
                    }

                    joinConfirmDialog?.run {
                        // Besides the debounce, the isAdded check keeps show from being called on
                        // a dialog that is already attached to childFragmentManager.
                        if (!this.isAdded) {
                            show(this@ParticipateSyveDorDialogFragment.childFragmentManager, this.fragmentTag)
                        }
                    }
                }

            }

        }
        raffleEntrance?.run {
            view?.findViewById<TextView>(R.id.tv_nickname)?.text = sponsorName
            ImageManager.loadUrl(giftImg).load(view?.findViewById<ImageView>(R.id.img_award_icon))
            // Joins the name and count with a literal x; for example, giftName "Rose" and giftNum
            // 3 give "Rosex3".
            view?.findViewById<TextView>(R.id.tv_award_name)?.text = "${giftName}x${giftNum}"
            view?.findViewById<TextView>(R.id.tv_gift_name)?.text = "${participateName}x${participateNum}个"

            val compereStr = "\"${warderName}\""

            val rewardStr = "打赏${compereStr}"

            // Highlight the quoted host name, clamped to the text bounds
            val style = SpannableString(rewardStr)
            // rewardStr is a two-character prefix followed by compereStr, so start is normally 2.
            // With warderName "Ann", compereStr is the five-character "\"Ann\"", rewardStr has
            // length 7 and end is 7. The fallback to 0 and the clamp below keep the span inside
            // the text if no match is found.
            val start = rewardStr.indexOf(compereStr).takeIf { it >= 0 } ?: 0
            val end = compereStr.length + start
            style.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FECB49")),
                    start,
                    if (end > rewardStr.length) rewardStr.length else end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            view?.findViewById<TextView>(R.id.tv_compere_name)?.text = style
        }
    }

    private fun updateJoinButton() {
        // A zero count shows the first button image and hides the counter. Any other count shows
        // the second image and a visible label such as "你已参与3次" for a count of 3.
        if (participateCount == 0) {
            view?.findViewById<ImageView>(R.id.img_join)?.run {
                setImageResource(R.drawable.btn_participate_gift_raffle_one)
            }

            view?.findViewById<TextView>(R.id.tv_join_number)?.run {
                visibility = View.GONE
            }

        } else {
            view?.findViewById<ImageView>(R.id.img_join)?.run {
                setImageResource(R.drawable.btn_participate_gift_raffle_two)
            }

            view?.findViewById<TextView>(R.id.tv_join_number)?.run {
                visibility = View.VISIBLE
            }

            view?.findViewById<TextView>(R.id.tv_join_number)?.run {
                text = "你已参与${participateCount}次"
            }

        }

    }
}
