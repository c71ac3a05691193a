/*
 * Shows a centered, undimmed dialog telling the user that a sender gave them keys, filled from a
 * TreasureBoxAcceptKeysBean in the fragment arguments. initWidgets binds the views and sets this
 * fragment as their click listener. onStart then makes the status bar transparent, sizes the
 * background through initDialogStyle and writes the sender text, gift name, gift image and count.
 * Both the close icon and the action button dismiss the dialog, and onDismiss then calls the
 * listener given to setDismissListener. The stub presenter is created but never called by this
 * class.
 */
package com.evmebex.chatroom.bbox.push

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt

import com.evmebex.android.boxbeans.TreasureBoxAcceptKeysBean
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.base.fragment.BaseMvpDialogFragment
import com.evmebex.chatroom.R
import com.evmebex.chatroom.bbox.surprised.BoxSurprisedFragment
import com.evmebex.chatroom.bbox.widgets.TreasureBoxButton

import app.chatroom.stub.StubPresenter
import app.chatroom.stub.StubView
import app.chatroom.stub.StubPresenterImpl
import app.image.ImageManager

/**
 * 宝箱消息推送弹框 (领取钥匙)
 */
class PushBoxSurprisedFragment : BaseMvpDialogFragment<StubView, StubPresenter>(), StubView {

    /* Dialog dismiss 监听. */
    private var dismissListener: (() -> Unit)? = null
    override fun getFragmentTag(): String = BoxSurprisedFragment::class.java.simpleName
    /**
     * These views are assigned in initWidgets, so initDialogStyle and onStart may only run after
     * it, or they throw on uninitialized access.
     */
    private lateinit var dialogCloseIcon: ImageView
    private lateinit var backgroundImage: ImageView
    private lateinit var surpriseButton: TreasureBoxButton
    private lateinit var senderDescText: TextView
    private lateinit var giftNameText: TextView
    private lateinit var giftStrokeImage: ImageView
    private lateinit var giftCountText: TextView

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun getResourceId() = R.layout.fragment_push_box_surprised

    override fun createPresenter(): StubPresenter = StubPresenterImpl()

    /**
     * Needs an attached dialog because of the !! and a bound backgroundImage. Width is the screen
     * width minus 32dp on each side, and height keeps a 1.28 width-to-height ratio: on a 1080px
     * screen where dip2px(32f) is 96, width is 1080 - 192 = 888 and height is 888 / 1.28 = 693.75,
     * truncated to 693.
     */
    fun initDialogStyle() {
        val dialog = dialog!!
        dialog.setCanceledOnTouchOutside(true)
        val screenWidth = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(32f) * 2
        val screenHeight = (screenWidth / 1.28f).toInt()

        dialog.window?.run {
            /* 禁用默认灰色背景. */
            attributes.also {
                it.dimAmount = 0f
            }
            // The window covers the whole screen, so the visible panel size comes only from the
            // background image's layout params set below.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            backgroundImage.layoutParams = backgroundImage.layoutParams?.also {
                it.width = screenWidth
                it.height = screenHeight
            }
            /* 屏幕中央对齐. */
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * Each listener points to this fragment's onClick. The background is clickable too, but
     * onClick has no branch for it, so tapping it does nothing beyond super.onClick.
     */
    override fun initWidgets() {
        super.initWidgets()

        val bg = findViewById<ImageView>(R.id.iv_background)
        bg.setOnClickListener(this)
        ImageManager
            .loadUrl(SourceWrapper.res(R.drawable.bg_treasure_box_action_panel_background_small))
            .styleBuilder
            .apply { setScaleType(ImageView.ScaleType.FIT_CENTER) }
            .build()
            .load3(bg)
        backgroundImage = bg

        dialogCloseIcon = findViewById<ImageView>(R.id.iv_dialog_close).also {
            it.setOnClickListener(this)
        }

        surpriseButton = findViewById<TreasureBoxButton>(R.id.iv_surprise_furl).also {
            it.setOnClickListener(this)
        }

        senderDescText = findViewById<TextView>(R.id.tv_sender_desc)
        giftNameText = findViewById<TextView>(R.id.tv_gift_name)
        giftStrokeImage = findViewById<ImageView>(R.id.iv_gift_stroke)
        giftCountText = findViewById<TextView>(R.id.tv_gift_count)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Either the action button or the close icon closes the dialog with a plain dismiss; any other
     * id reaches only super.onClick.
     */
    override fun onClick(vg: View) {
        super.onClick(vg)

        when (vg.id) {
            R.id.iv_surprise_furl -> {
                dismiss()
            }
            R.id.iv_dialog_close -> {
                dismiss()
            }
        }
    }

    /**
     * Without an attached activity, the base dialog is used; otherwise a Dialog with
     * Theme_Resize_Dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        return if (activity == null) super.onCreateDialog(savedInstanceState) else Dialog(activity, R.style.Theme_Resize_Dialog)
    }

    /**
     * Runs after the base dismissal on every dismiss; a null listener is skipped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    /**
     * Order matters: window colors and sizing come first, then the content. If the arguments are
     * missing or have no bean under this key, the views keep their layout defaults.
     */
    override fun onStart() {
        super.onStart()
        setWindowColors(Color.TRANSPARENT)
        initDialogStyle()

        // The key must match the one the caller uses when it puts the bean into the arguments.
        arguments?.getParcelable<TreasureBoxAcceptKeysBean>("KEY_EXTRA_ACCEPT_KEYS_BEAN")?.let { bean ->
            try {
                senderDescText.text =
                    getString(R.string.chat_room_label_box_push_accept_keys_description
                        , bean.senderName)
                giftNameText.text = bean.giftName
                ImageManager
                    .loadUrl(bean.giftAvatar)
                    .load(giftStrokeImage)
                giftCountText.text = bean.count.toString()
            }catch (err: Exception) {
                LogUtils.e(err)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the window background so that only the layout's own images show behind the
        // content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only runs on API 21 and above. The flag lets the window paint the system bars, the status
     * bar takes the given color, and the navigation bar is always black whatever the argument.
     */
    fun setWindowColors(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = color
            dialog?.window?.navigationBarColor = Color.BLACK
        }
    }
}
