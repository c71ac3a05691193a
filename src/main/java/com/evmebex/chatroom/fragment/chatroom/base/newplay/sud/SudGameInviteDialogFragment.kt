/*
 * Shows an invite dialog at the top of the screen for a SudGameBean, with the sender's avatar, the
 * invite text and a 15-second countdown on the cancel button. Confirm, cancel and close each
 * notify the listener, call reportResult with code 1, 2 or 3, and close through
 * dismissWithCountdown. bindResult starts the countdown when the view is created. The runnable is
 * re-posted on tvOk every 500 ms and acts like close once time runs out. newInstance always
 * returns one shared, lazily created instance, and it replaces that instance's arguments only
 * while it is neither added nor showing.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.sud

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import app.image.ImageManager
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.chatroom.R
import com.evmebex.widgets.avatar.IrregularAvatarView
import kotlin.math.abs
import kotlin.math.ceil

class SudGameInviteDialogFragment : BasicDialogFragment(), View.OnClickListener {
    /**
     * Set in bindResult. Every countdown tick measures the time elapsed from this value.
     */
    private var startTime: Long = 0L
    private var sudGameBean: SudGameBean? = null
    /**
     * Applied in onViewCreated before bindResult, which then overwrites tvOk's text color whenever
     * sudGameBean is set.
     */
    private var okTextColor: String? = null

    private lateinit var flBg: FrameLayout
    private lateinit var ivClose: ImageView
    private lateinit var ivAvatar: IrregularAvatarView
    private lateinit var ivAvatar1: ImageView
    private lateinit var tvTips: TextView
    private lateinit var tvOk: TextView
    private lateinit var tvCancel: TextView
    private lateinit var rootView: RelativeLayout
    private var listener: OnSudGameInviteListener? = null
    override fun getFragmentTag(): String {
        return SudGameInviteDialogFragment()::class.java.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_sudgame_invite
    }

    /**
     * Called from onStart, so it is applied again each time the dialog starts. The window spans
     * the full screen width, uses the widget_size_187 dimension for its height and is anchored to
     * the top, and outside taps do not dismiss it.
     */
    fun initDialogStyle() {
        dialog?.apply {
            window?.setLayout(DeviceUtils.getScreenWidth(), ResUtil.getDimens(R.dimen.widget_size_187))
            window?.setWindowAnimations(R.style.dialog_animation_top)
            setCanceledOnTouchOutside(false)
            window?.setGravity(Gravity.TOP)
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOk -> {
                listener?.onConfirm()
                reportResult(1)
                dismissWithCountdown()
            }
            R.id.tvCancel -> {
                listener?.onCancel()
                reportResult(2)
                dismissWithCountdown()
            }
            R.id.iv_close -> {
                listener?.onCancel()
                reportResult(3)
                dismissWithCountdown()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        // Arguments are read only here, so they must be set before the fragment is created, as
        // newInstance does.
        this.arguments?.let {
            sudGameBean = it.getParcelable("result")
        }
    }

    /**
     * Builds the dialog with BottomDialogStyle from the host activity. It falls back to the
     * superclass dialog when there is no activity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var configDialog = activity?.let {
            Dialog(it, R.style.BottomDialogStyle)
        }

        return configDialog ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
        // Runs after initDialogStyle, in onStart, when the dialog window already exists.
        applyStatusBarColor(ResUtil.getColor(R.color.dark_bg))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTips = view.findViewById(R.id.tv_tips)
        rootView = view.findViewById(R.id.rootView)
        flBg = view.findViewById(R.id.fl_bg)
        ivClose = view.findViewById(R.id.iv_close)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        ivAvatar1 = view.findViewById(R.id.iv_avatar1)
        tvOk = view.findViewById(R.id.tvOk)
        tvCancel = view.findViewById(R.id.tvCancel)
        tvOk.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        okTextColor?.let {
            tvOk.setTextColor(Color.parseColor(it))
        }
        bindResult()
    }

    fun bindResult() {
        // Resetting startTime here restarts the full 15 seconds on every bind. The first tick
        // comes 500 ms later.
        startTime = System.currentTimeMillis()
        tvOk.postDelayed(countdownRunnable, 500)
        // When sudGameBean is null, the countdown still runs but the content, avatar and button
        // styling are left as the layout defines them.
        sudGameBean?.let { result ->
            rootView.setBackgroundResource(R.drawable.global_round_dialog_bg)
            flBg.visibility = View.GONE
            tvTips.setTextColor(ResUtil.getColor(R.color.dark_main_text))
            tvCancel.setBackgroundResource(R.drawable.global_btn_bg)
            tvOk.setBackgroundResource(R.drawable.global_btn1_bg)
            tvOk.setTextColor(StringUtils.formatColorWithString("#58FFBD", Color.BLACK))
            tvCancel.setTextColor(StringUtils.formatColorWithString("#ffffff", Color.BLACK))
            tvOk.text = "参与游戏"
            tvCancel.text = "一会再玩"

            ivAvatar.visibility = View.VISIBLE
            ImageManager.loadUrl(result.avatar).styleBuilder
                .apply {
                    setBorderColor(R.drawable.default_avatar)
                    setEnterAnim(R.drawable.default_avatar)
                }.build().load3(ivAvatar.getAvatarView())
            tvTips.text = result.content
        }
    }

    // 15 秒倒计时，每 500ms 刷新一次，结束后按关闭处理
    private val countdownRunnable = object : Runnable {
        override fun run() {
            if (isShowing) {
                // abs keeps the elapsed time non-negative even if the system clock has moved back
                // behind startTime.
                val millis = abs(System.currentTimeMillis() - startTime)
                // For example, 14,200 ms elapsed gives ceil(0.8) = 1. From 15,000 ms the count
                // reaches 0 or below, e.g. 15,500 ms giving ceil(-0.5) = 0, and it closes with
                // code 3.
                val count = ceil((15 * 1000.0 - millis) / 1000).toInt()
                // If isShowing is false, the runnable returns without re-posting, which ends the
                // countdown.
                if (count <= 0) {
                    listener?.onCancel()
                    reportResult(3)
                    dismissWithCountdown()
                } else {
                    // For example, 3,400 ms elapsed gives ceil(11.6) = 12, so the label shows
                    // "(12s)".
                    tvCancel.text = "一会再玩(${count}s)"


                    tvOk.postDelayed(this, 500)
                }
            }
        }
    }

    fun reportResult(result: Int) {
        // result: 1 参与游戏，2 一会再玩，3 关闭或倒计时结束
    }


    /**
     * 停止倒计时并关闭弹窗
     */
    fun dismissWithCountdown() {
        // Removing the pending tick first stops a scheduled run from firing again after the dialog
        // is gone.
        tvOk.removeCallbacks(countdownRunnable)
        dismissAllowingStateLoss()
    }

    fun applyStatusBarColor( @ColorInt color: Int) {
        // Android版本大于等于5.0时，才支持设置状态栏颜色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val window = dialog?.window
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so this flag is added first.
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 自定义颜色值
            dialog?.window?.setStatusBarColor(color)
        }
    }

    companion object {
        /**
         * A single instance is shared by every caller of newInstance.
         */
        val INSTANCE: SudGameInviteDialogFragment by lazy {
            SudGameInviteDialogFragment()
        }

        @JvmStatic
        fun newInstance(sudGameBean: SudGameBean): SudGameInviteDialogFragment {
            val dialog = INSTANCE
            // While the dialog is added or showing, its arguments are left untouched, and the
            // caller gets back the dialog that is already open with its earlier bean.
            if (!dialog.isAdded && !dialog.isShowing) {
                val args = Bundle()
                args.putParcelable("result", sudGameBean)
                dialog.arguments = args
            }
            return dialog
        }
    }

    /**
     * Passing null removes the listener, so button taps and the countdown then only report and
     * dismiss.
     */
    fun setListener(listener: OnSudGameInviteListener?) {
        this.listener = listener
    }

    interface OnSudGameInviteListener {
        fun onConfirm()
        fun onCancel()
    }
}
