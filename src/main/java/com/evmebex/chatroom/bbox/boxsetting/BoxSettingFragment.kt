/*
 * Shows a dialog with a single sound-effect switch for the treasure box and keeps it in step with
 * the presenter. The switch starts disabled and off, gets its state from the box config loaded in
 * onStart, and stores its current GoValve state in its tag. A click asks the presenter for the
 * opposite state and disables the switch until the success or failure callback arrives. Only
 * success flips the tag and the icons and calls the close listener.
 */
package com.evmebex.chatroom.bbox.boxsetting

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.evmebex.android.lib.factory.GoValve
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.base.fragment.BaseMvpDialogFragment
import com.evmebex.chatroom.R
import com.evmebex.chatroom.bbox.entity.BoxConfigBean
import analytics.SensorsTracker
import app.chatroom.treasurebox.sound.SoundBoxPresenter
import app.chatroom.treasurebox.sound.SoundBoxPresenterImpl
import app.chatroom.treasurebox.sound.SoundBoxView

/**
 *    desc   :   宝箱设置页面
 *               包含 音效开关
 */
class BoxSettingFragment : BaseMvpDialogFragment<SoundBoxView, SoundBoxPresenter>(), SoundBoxView{

    override fun getFragmentTag(): String {
        return BoxSettingFragment::class.java.simpleName
    }

    override fun getResourceId(): Int {
       return R.layout.fragment_box_setting
    }

    override fun createPresenter(): SoundBoxPresenter {
       return SoundBoxPresenterImpl()
    }

    /**
     * Called from onStart, so the dialog must exist by then. It lets outside touches cancel the
     * dialog, removes the dim behind it and centres the window.
     */
    fun initDialogStyle() {
       val dialog = this.dialog!!
       dialog.setCanceledOnTouchOutside(true)
        val screenWidth = DeviceUtils.getScreenWidth()
        val dip2px = DensityUtil.dip2px(62f)
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.dimAmount = 0f//0表示无遮罩，1表示全遮罩,取值范围：[0,1]
            it.setGravity(Gravity.CENTER)
        }
    }
    /**
     * Invoked after every successful sound change, not when the dialog is closed with the close
     * button.
     */
    private var onCloseListener :(() ->Unit) ? = null
    private lateinit var closeButton: ImageView
    private lateinit var mAudioSwitch: FrameLayout
    private lateinit var mIvAudioBackground: View
    private lateinit var mIvAudioClose: ImageView
    private lateinit var mIvAudioOpen: ImageView

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    override fun initWidgets() {
        super.initWidgets()
        findViewById<ImageView>(R.id.iv_dialog_close).also {
            it.setOnClickListener(this)
            closeButton = it
        }
        findViewById<FrameLayout>(R.id.audio_layout).also {
            // Kept disabled until the box config arrives, so it cannot be toggled before its state
            // is known.
            it.isEnabled = false
            it.setOnClickListener(this)
            mAudioSwitch = it
        }
        findViewById<View>(R.id.audio_background).also {
            mIvAudioBackground = it
        }
        findViewById<ImageView>(R.id.iv_audio_close).also {
            mIvAudioClose = it
        }
        findViewById<ImageView>(R.id.iv_audio_open).also {
            mIvAudioOpen = it
        }
        updateAudioState(false)
    }

    /**
     * An activated background with the open icon means sound is on; otherwise the close icon
     * shows. The background stays visible in both states.
     */
    private fun updateAudioState(toOpen: Boolean) {
        when {
            toOpen -> {
                mIvAudioBackground.visibility = View.VISIBLE
                mIvAudioBackground.isActivated = true
                mIvAudioClose.visibility  = View.INVISIBLE
                mIvAudioOpen.visibility = View.VISIBLE
            }
            else -> {
                mIvAudioBackground.visibility = View.VISIBLE
                mIvAudioBackground.isActivated = false
                mIvAudioClose.visibility  = View.VISIBLE
                mIvAudioOpen.visibility = View.INVISIBLE
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id) {
            R.id.audio_layout -> {
                // A tag of PLUS means sound is on, so the request asks for MINUS. Any other tag,
                // including none, requests PLUS.
                if ( mAudioSwitch.tag as GoValve? == GoValve.PLUS) {
                    presenter.requestBoxSound(GoValve.MINUS)
                } else {
                    presenter.requestBoxSound(GoValve.PLUS)
                }
                // Disabled to block repeated requests until the presenter answers.
                mAudioSwitch.isEnabled = false
                // 跟踪宝箱按钮点击
                SensorsTracker().apply {
                    setEventName("ChestButton")
                    addProperty("ButtonName1", "设置（音效）")
                }.track()
            }
            R.id.iv_dialog_close -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Flips the stored state to match the requested change: PLUS becomes MINUS with the off icons,
     * and anything else becomes PLUS with the on icons. The non-null cast relies on the tag set in
     * showBoxConfig.
     */
    override fun onSoundRequestSucceeded() {
        mAudioSwitch.isEnabled = true
        if (mAudioSwitch.tag as GoValve == GoValve.PLUS) {
            mAudioSwitch.tag  = GoValve.MINUS
            updateAudioState(false)
        } else {
            mAudioSwitch.tag  = GoValve.PLUS
            updateAudioState(true)
        }
        onCloseListener ?.invoke()
    }

    /**
     * The tag and icons are left unchanged, so the switch still shows the previous state and can
     * be tried again.
     */
    override fun onSoundRequestFailed() {
        mAudioSwitch.isEnabled = true
    }

    /**
     * Reloads the config on every start, which re-enables the switch and resets its state from the
     * loaded value.
     */
    override fun onStart() {
        super.onStart()
        initDialogStyle();
        presenter.loadBoxConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window background is made transparent so only the layout's own background shows.
        if(dialog!=null&&dialog?.window!=null){
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        super.onViewCreated(view, savedInstanceState)

    }

    override fun showBoxConfig(bean: BoxConfigBean) {
        // isOpenSound is mapped to a GoValve through fromValue on ZERO, and only PLUS counts as
        // sound on.
        val first = GoValve.ZERO.fromValue(bean.isOpenSound)
        mAudioSwitch.isEnabled = true
        mAudioSwitch.tag = first
        updateAudioState(first == GoValve.PLUS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
