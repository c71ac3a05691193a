/*
 * Shows a full-height bottom dialog that invites the user to take a seat, filled from a
 * ChatRoom4PlayHugSeatBean passed in the arguments under "hugSeatBean". Refuse and accept each
 * save the "click_hug_seat" flag in MmkvHelper and start a ChatRoomModel request for the room. The
 * dialog then closes on the result, an error or completion. If the user does not answer, a
 * runnable posted in onViewCreated closes the dialog after 30 seconds and saves the same flag.
 * onDestroyView removes that runnable so it cannot fire after the view is gone.
 */
package com.evmebex.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.cache.MmkvHelper
import app.chatroom.api2.ChatRoomModel
import app.chatroom.mvp.ChatRoomBasePresenter
import app.chatroom.mvp.ChatRoomBaseView
import app.chatroom.presenter.ChatRoomEmptyPresenter
import app.image.ImageManager
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.base.fragment.BaseMvpDialogFragment
import com.evmebex.chatroom.R
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean
import com.evmebex.chatroom.entity.PublishData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InvitationSeatDialog : BaseMvpDialogFragment<ChatRoomBaseView, ChatRoomBasePresenter>(), ChatRoomBaseView {

    companion object {
        private val TAG = InvitationSeatDialog::class.java.simpleName
    }


    private lateinit var ivAvatar: ImageView
    private lateinit var ivSex: ImageView
    private lateinit var tvUserName: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvRefused: TextView
    private lateinit var tvAccept: TextView
    private var roomId: Long = 0L
    /**
     * The runnable is kept so that onDestroyView can remove the same instance it posted.
     */
    private var autoDismissRunnable: Runnable? = null

    fun bindHugSeatData() {
        // The cast throws if the arguments are null or hold no "hugSeatBean", so callers must
        // always pass the bean.
        val seatBean = arguments?.getParcelable<ChatRoom4PlayHugSeatBean>("hugSeatBean") as ChatRoom4PlayHugSeatBean
        roomId = seatBean.roomId
        // The avatar URL is loaded as a circular image into ivAvatar.
        ImageManager.loadUrl(seatBean.avatar)
                .styleBuilder
                .apply {
                    asCircle()
                    setBorderColor(R.drawable.icon_default_bigavatar1)
                }
                .build()
                .load3(ivAvatar)
        tvUserName.text = seatBean.nickname
        // Gender 1 gets the boy icon, and any other value, 0 included, gets the girl icon.
        if (seatBean.gender == 1) {
            ivSex.setImageResource(R.drawable.icon_gender_boy_max)
        } else {
            ivSex.setImageResource(R.drawable.icon_gender_girl_max)
        }
    }


    override fun getResourceId(): Int {
        return R.layout.dialog_invitation_seat
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun initWidgets() {
        super.initWidgets()
        ivAvatar = findViewById(R.id.ivAvatar)
        ivSex = findViewById(R.id.ivSex)
        tvUserName = findViewById(R.id.tvUserName)
        tvDesc = findViewById(R.id.tvDesc)
        tvRefused = findViewById(R.id.tvRefused)
        tvAccept = findViewById(R.id.tvAccept)
        setOnClickListener(tvRefused, tvAccept)
        // bindHugSeatData writes into the views, so it must run after they are found above.
        bindHugSeatData()
    }


    override fun createPresenter(): ChatRoomEmptyPresenter {
        return ChatRoomEmptyPresenter()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvRefused -> {
                // The flag is saved before the request starts, so it stays set even if the request
                // fails.
                MmkvHelper.saveBoolean("click_hug_seat", true)
                // Refusing goes through getRoomMembers. Whether that call succeeds or fails, the
                // user sees the same "refused" toast and the dialog closes.
                ChatRoomModel.getInstance().getRoomMembers(this, roomId, object : Observer<Any> {
                    override fun onComplete() {
                        dismissAllowingStateLoss()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(o: Any) {
                        ToastUtil.s(ResUtil.getString(R.string.chat_room_refused_seat))
                        dismissAllowingStateLoss()
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.s(ResUtil.getString(R.string.chat_room_refused_seat))
                        dismissAllowingStateLoss()
                    }

                })
            }
            R.id.tvAccept -> {
                MmkvHelper.saveBoolean("click_hug_seat", true)
                // Accepting goes through getRoomPublishData. The returned PublishData is not read;
                // success only closes the dialog, and an error shows its message as a toast before
                // closing.
                ChatRoomModel.getInstance()
                        .getRoomPublishData(this, roomId, object : Observer<PublishData> {
                            override fun onComplete() {
                                dismissAllowingStateLoss()
                            }

                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onNext(t: PublishData) {
                                dismissAllowingStateLoss()
                            }

                            override fun onError(e: Throwable) {
                                ToastUtil.s(e.message)
                                dismissAllowingStateLoss()
                            }
                        })
            }
        }
    }

    fun initDialogStyle() {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // Unlike the other bottom dialogs, the window height is MATCH_PARENT, so it fills the
            // screen height.
            window?.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.dialogFragmentAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogStyle)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background is set before super creates the view.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The auto-dismiss closes the dialog first and then saves the same flag the buttons save.
        // For example, 30 * 1000L gives 30000 ms.
        val runnable = Runnable {
            dismissAllowingStateLoss()
            MmkvHelper.saveBoolean("click_hug_seat", true)
        }
        autoDismissRunnable = runnable
        view.postDelayed(runnable, 30 * 1000L)
    }

    override fun onDestroyView() {
        // Removing the callback here, before super, stops a pending auto-dismiss from running on a
        // destroyed view.
        view?.removeCallbacks(autoDismissRunnable)
        autoDismissRunnable = null
        super.onDestroyView()
    }
}
