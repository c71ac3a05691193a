/*
 * Shows a bottom-anchored gift dialog for an appointment in a chat room and sends one gift to a
 * user once the balance covers the gift's price. newInstance packs the room, user, gift, duration
 * and balance into arguments, and onViewCreated reads them back, fills the header and looks up the
 * gift's price and artwork through GiftManager. onCreate sets the dialog style, onCreateView
 * clears the window background, and onStart sizes the window to full width once the dialog exists.
 * Tapping send either calls ChatRoomModel.sendSingleGift and dismisses on success, or shows a
 * low-balance toast and dialog, then dismisses.
 */
package com.evmebex.chatroom.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.chatroom.api2.ChatRoomModel
import gift.manage.GiftManager
import app.chatroom.ChatRoomSeatManager
import app.chatroom.RoomDialogHelper
import app.image.loader.AvatarManager
import app.image.ImageManager
import app.image.ImageRequestBuilder
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.R
import com.evmebex.chatroom.entity.SendGiftCallBack

class AppointmentGiftSendFragment : DialogFragment(), View.OnClickListener {

    private var ivClose: ImageView? = null
    private var ivAvatar: ImageView? = null
    private var tvNickname: TextView? = null
    private var tvDesc: TextView? = null

    private var chatRoomId: Long = 0

    private var ivGift: ImageView? = null
    private var tvGiftName: TextView? = null
    private var tvGiftGl: TextView? = null
    private var tvSendGift: TextView? = null

    private var userId: String? = null

    protected var cache: HashMap<Any, Any>? = null

    /**
     * giftCost stays 0 when GiftManager has no gift for giftId, and balance is filled from the
     * "gouLiangNum" argument.
     */
    private var giftId: Int? = 0
    private var giftCost: Long? = 0
    private var balance: Long? = 0

    /**
     * 是否有足够的余额
     */
    private fun hasEnoughBalance(): Boolean {
        // Null giftCost or balance gives false; otherwise it compares balance minus cost with
        // zero, e.g. balance 100 and cost 30 give 70, which passes, while cost 120 gives -20,
        // which fails.
        return giftCost?.let { balance?.minus(it) }?.let { it >= 0 } ?: false
    }

    companion object {

        /**
         * Each key written here must match the key read in onViewCreated; gouLiangNum is read back
         * as balance.
         */
        fun newInstance(chatRoomId: Long, userId: String, nickName: String, avatar: String, giftId: Int, duration: Long, gouLiangNum: Long): AppointmentGiftSendFragment {
            val fragment = AppointmentGiftSendFragment()
            val bundle = Bundle()

            bundle.putLong("chatRoomId", chatRoomId)
            bundle.putString("userId", userId)
            bundle.putString("nickName", nickName)
            bundle.putString("avatar", avatar)
            bundle.putInt("giftId", giftId)
            bundle.putLong("gouLiangNum", gouLiangNum)
            bundle.putLong("duration", duration)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initDialogStyle() {
        dialog?.let {
            val window = it.window
            val dm = DisplayMetrics()
            // activity!! and window!! require the fragment to be attached and the dialog's window
            // to exist, which holds from onStart onward.
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            // The window spans the full screen width; its height follows the content.
            window!!.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialogFragmentAnim)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> this.dismissAllowingStateLoss()
            R.id.tv_send_gift -> if (hasEnoughBalance()) {
                val batchGifts = ChatRoomSeatManager.getInstance().batchGifts
                // The id of the first entry in ChatRoomSeatManager's batchGifts is passed as the
                // count argument; an empty or null list, or a null id, gives 1.
                val giftNum: Int = if ((batchGifts?.size ?: 0) > 0) batchGifts?.get(0)?.getId() ?: 1 else 1
                ChatRoomModel.getInstance().sendSingleGift(null, ValueOf.toLong(userId), ValueOf.toLong(giftId), chatRoomId,
                        giftNum, LoadingObserver<SendGiftCallBack>(null, PresenterCallbacks.ResultListener<SendGiftCallBack> {
                    // isAdded guards against dismissing a fragment that was detached while the
                    // request was running.
                    if (!isAdded) {
                        return@ResultListener
                    } else {
                        this.dismissAllowingStateLoss()
                    }
                }, PresenterCallbacks.ErrorListener {
                    // Errors that arrive after detach are dropped, and a null error shows no
                    // toast.
                    if (!isAdded) {
                        return@ErrorListener
                    }
                    if (it != null) {
                        ToastUtil.s(it.getErrorMsg())
                    }
                }))
            } else {
                ToastUtil.s(ResUtil.getString(R.string.balance_insufficient_toast))

                // The follow-up dialog gets the current balance and is skipped when balance is
                // null; the gift dialog closes either way.
                balance?.let {
                    RoomDialogHelper.showDialog(context, it)
                }
                this.dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        // Runs before inflation so the layout's own background shows instead of the default dialog
        // frame.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(R.layout.fragment_appointment_gift_send, container)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivClose = view.findViewById(R.id.iv_close)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        tvNickname = view.findViewById(R.id.tv_nickname)
        tvDesc = view.findViewById(R.id.tv_desc)
        ivGift = view.findViewById(R.id.iv_gift)
        tvGiftName = view.findViewById(R.id.tv_gift_name)
        tvGiftGl = view.findViewById(R.id.tv_gift_gl)
        tvSendGift = view.findViewById(R.id.tv_send_gift)

        ivClose?.setOnClickListener(this)
        tvSendGift?.setOnClickListener(this)


        arguments?.let {
            chatRoomId = it.getLong("chatRoomId", 0)
            val nickName = it.getString("nickName")
            userId = it.getString("userId")
            val avatar = it.getString("avatar")
            giftId = it.getInt("giftId")
            val duration = it.getLong("duration")
            balance = it.getLong("gouLiangNum")

            tvNickname?.text = nickName
            val time = ResUtil.getStringArray(R.array.appointment_duration_times)

            // duration 1 picks time[0] and duration 3 picks time[2]; zero or negative gives "0",
            // and a duration larger than the array's length throws an index exception.
            val dur = duration?.let { if (it > 0) { ValueOf.toString(time[(it - 1).toInt()]) } else "0" }

            tvDesc?.text = ResUtil.getString(R.string.chat_room_go_am, dur)

            // The avatar loads as a circle, with the big default avatar as placeholder until the
            // URL resolves.
            val loader: ImageRequestBuilder = ImageManager.loadUrl(avatar).styleBuilder
            loader.asCircle()
            loader.setPlaceholder(AvatarManager.getInstance().getDefaultBigAvatar("0"))
            loader.build().load3(ivAvatar)

            // Unknown gift ids leave giftCost, the gift image and the gift texts unset.
            GiftManager.getInstance().getGiftById(ValueOf.toLong(giftId))?.let {
                giftCost = it.gou_liang

                val loader: ImageRequestBuilder = ImageManager.loadUrl(it.sl_https).styleBuilder
                loader.setPlaceholder(R.drawable.icon_gift_default)
                loader.build().load3(ivGift)

                tvGiftName?.text = it.name
                tvGiftGl?.text = it.gl_text
            }
        }


    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host's state has been saved,
     * without throwing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            this.add(this@AppointmentGiftSendFragment, tag)
            commitAllowingStateLoss()
        }

    }

    /**
     * Empties the shared cache map, when one is set, each time the view is destroyed.
     */
    protected fun clearCache() {
        if (cache != null) {
            cache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
