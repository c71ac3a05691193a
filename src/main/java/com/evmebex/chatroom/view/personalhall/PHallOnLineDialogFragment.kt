/*
 * Shows a top-anchored dialog that announces a friend coming online, built from an OnLineBean
 * passed in as a parcelable argument. newInstance stores the bean in the arguments and onCreate
 * reads it back. onViewCreated binds the views and calls bindData, then onStart sizes the window
 * and schedules an automatic dismissal after five seconds. Tapping the confirm button hands the
 * bean's jump URL to the gift module before closing, while the close icon or a dismiss gesture
 * just closes.
 */
package com.evmebex.chatroom.view.personalhall

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.social.control.ModuleHolder as ModuleMaster
import app.image.ImageManager
import com.evmebex.android.friends.bean.OnLineBean
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.chatroom.R
import com.evmebex.widgets.GestureRelativeLayout

class PHallOnLineDialogFragment : BasicDialogFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(result: OnLineBean): PHallOnLineDialogFragment {
            val phallOnLineDialogFragment = PHallOnLineDialogFragment()
            phallOnLineDialogFragment.setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
            val bundle = Bundle()
            bundle.putParcelable("result", result)
            phallOnLineDialogFragment.arguments = bundle
            return phallOnLineDialogFragment
        }
    }

    /**
     * Null until onCreate reads the arguments. It stays null if no bean was stored, and then
     * bindData leaves the views as the layout defines them.
     */
    private var onLineBean: OnLineBean? = null
    private lateinit var tvTips: TextView
    private lateinit var tv_nick: TextView
    private lateinit var tvOk: TextView

    private lateinit var rootView: GestureRelativeLayout
    private lateinit var ivClose: ImageView
    private lateinit var ivAvatar: ImageView

    /**
     * Posted on tvOk from onStart. The isShowing check keeps a late run from dismissing a dialog
     * that has already closed.
     */
    private val dismissRunnable = Runnable {
        if (this.isShowing()) {
            this.dismissAllowingStateLoss()
        }
    }

    override fun getFragmentTag(): String = PHallOnLineDialogFragment().javaClass.simpleName

    override fun getResourceId(): Int = R.layout.dialog_global_person_online

    /**
     * Makes the window full width and as tall as its content, pinned to the top edge, and lets a
     * touch outside cancel it. It runs from onStart, after the dialog exists.
     */
    private fun initDialogStyle() {
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setWindowAnimations(R.style.dialog_animation_top)
            dialog.setCanceledOnTouchOutside(true)
            window?.setGravity(Gravity.TOP)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOk -> {
                // With an empty or null jump URL the gift module is skipped and the dialog only
                // closes. If requestGiftWithListener returns false, the same URL is passed to
                // removeGift.
                if (!StringUtils.isEmptyOrNullStr(onLineBean?.getJump_url())) {
                    val giftModule = ModuleMaster.getInstance().getGiftModule()!!
                    if (!giftModule.requestGiftWithListener(context, onLineBean?.getJump_url(), "好友上线", null)) {
                        giftModule.removeGift(onLineBean?.getJump_url())
                    }
                }
                dismissAllowingStateLoss()
            }
            R.id.iv_close -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        arguments?.let {
            onLineBean = it.getParcelable("result")
        }
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
        // Removing first means a second onStart restarts the five-second window instead of queuing
        // two runnables. tvOk is assigned in onViewCreated, which runs before onStart.
        tvOk.removeCallbacks(dismissRunnable)
        tvOk.postDelayed(dismissRunnable, 5000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTips = view.findViewById(R.id.tv_tips)
        tv_nick = view.findViewById(R.id.tv_nick)

        rootView = view.findViewById(R.id.rootView)
        ivClose = view.findViewById(R.id.iv_close)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        tvOk = view.findViewById(R.id.tvOk)

        tvOk.setOnClickListener(this)
        ivClose.setOnClickListener(this)

        // A dismiss gesture on the root layout closes the dialog the same way the close icon does.
        rootView.setGestureCallBack(object : GestureRelativeLayout.GestureCallBack {

            override fun onDismissGesture() {
                dismissAllowingStateLoss()
            }
        })
        bindData()
    }

    private fun bindData() {
        onLineBean?.let {
            ivAvatar.visibility = View.VISIBLE
            // The avatar loads as a circle, with default_avatar shown as the placeholder and on
            // error.
            val requestBuilder = ImageManager.loadUrl(it.getAvatar()).styleBuilder
            requestBuilder.asCircle()
            requestBuilder.setPlaceholder(R.drawable.default_avatar)
            requestBuilder.error(R.drawable.default_avatar)
            val imageLoader = requestBuilder.build()
            imageLoader.load3(ivAvatar)
            tvOk.visibility = View.VISIBLE
            tv_nick.text = it.getName()
            tvTips.text = it.getText()
        }
    }
}
