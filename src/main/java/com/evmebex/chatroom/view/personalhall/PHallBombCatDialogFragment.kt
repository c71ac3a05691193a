/*
 * Shows a top-anchored invitation dialog built from a bomb-cat emitter bean: an avatar, a tip text
 * with coloured spans, and two buttons, with a 15-second countdown on the cancel label.
 * newInstance hands out one shared, lazily created fragment and only replaces its arguments while
 * it is neither added nor showing. onCreate reads the bean, then onViewCreated binds the views and
 * calls updateViews, which starts the countdown and styles the views by room status. Each button,
 * the close icon and countdown expiry send an analytics click and dismiss; confirm and cancel also
 * notify the listener, and expiry calls onCancel.
 */
package com.evmebex.chatroom.view.personalhall

import android.annotation.TargetApi
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import analytics.SensorsTracker
import app.chatroom.ChatRoomSeatManager as ChatRoomHolder
import app.image.ImageManager
import com.evmebex.android.chatroom.newplay.ChatRoomBombCatEmitterBean
import com.evmebex.android.common.entity.HighLight
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.chatroom.R
import com.evmebex.widgets.avatar.IrregularAvatarView
import kotlin.math.ceil

class PHallBombCatDialogFragment : BasicDialogFragment(), View.OnClickListener {
    lateinit var tvTips: TextView
    lateinit var ivAvatar: IrregularAvatarView
    lateinit var ivAvatar1: ImageView
    private lateinit var tvOk: TextView
    private lateinit var tvCancel: TextView
    lateinit var rootView: RelativeLayout
    lateinit var ivClose: ImageView

    private var emitterBean: ChatRoomBombCatEmitterBean? = null
    private var listener: OnBombCatListener? = null
    /**
     * Sent unchanged as the "triggerType" analytics property on every reported click; empty unless
     * the caller sets it.
     */
    var triggerType = ""
    /**
     * Start of the countdown window, set in updateViews and read by countdownTask.
     */
    private var startTime = 0L

    /**
     * Parsed with Color.parseColor in onViewCreated, so it must be a valid colour string.
     * updateViews sets tvOk's colour again whenever emitterBean is non-null, so this value only
     * stays when there is no bean.
     */
    var textColor:String? = null

    companion object {
        /**
         * One instance shared across all shows, so the listener, triggerType and textColor set
         * earlier carry over to later shows.
         */
        val INSTANCE: PHallBombCatDialogFragment by lazy { PHallBombCatDialogFragment() }

        @JvmStatic
        fun newInstance(result: ChatRoomBombCatEmitterBean): PHallBombCatDialogFragment {
            val fragment = INSTANCE
            // When the shared fragment is already added or showing, it is returned untouched and
            // the new result is not applied.
            if (!fragment.isAdded && !fragment.isShowing) {
                val bundle = Bundle()
                bundle.putParcelable("result", result)
                fragment.arguments = bundle
                return fragment
            } else {
                return fragment
            }
        }
    }

    interface OnBombCatListener{
        fun onCancel()
        fun onConfirm()
    }

    fun setOnBombCatListener(listener: OnBombCatListener?) {
        this.listener = listener
    }

    /**
     * Re-posts itself on tvOk every 500 ms while showing. Example: 4.2 s elapsed gives 10800 ms
     * left, ceil(10.8) = 11, so the label reads "(11s)". Because ceil(-0.5) is 0, "(0s)" stays up
     * until s reaches -1, at about 16 s elapsed. Once the dialog is no longer showing, the task
     * stops without re-posting.
     */
    val countdownTask: Runnable = object : Runnable {
        override fun run() {
            if (isShowing){
                val diffTime = 15.0*1000 - Math.abs(System.currentTimeMillis() - startTime)
                val s: Int = ceil(diffTime/1000).toInt()

                if (s >= 0) {
                    tvCancel.text = "一会再玩(${s}s)"
                    tvOk.postDelayed(this@PHallBombCatDialogFragment.countdownTask, 500)
                }else{
                    // Expiry acts like cancel for the listener but reports type 3, the same label
                    // as the close icon.
                    listener?.onCancel()
                    reportClick(3)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun getResourceId(): Int = R.layout.dialog_global_person_bombcat

    /**
     * Builds a throwaway instance only to read the class's simple name.
     */
    override fun getFragmentTag(): String = PHallBombCatDialogFragment().javaClass.simpleName

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOk -> {
                listener?.onConfirm()
                reportClick(1)
                dismissAllowingStateLoss()
            }
            R.id.tvCancel -> {
                listener?.onCancel()
                reportClick(2)
                dismissAllowingStateLoss()

            }
            // The close icon reports and dismisses without calling the listener.
            R.id.iv_close -> {
                reportClick(3)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle)
        if (arguments != null) {
            // The bean can stay null, and then updateViews skips all bean-driven styling and
            // content.
            emitterBean = arguments?.getParcelable<ChatRoomBombCatEmitterBean>("result")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = activity?.let {
            Dialog(it, R.style.BottomDialogStyle)
        }
        // Falls back to the base dialog when the fragment has no activity.
        if (null == dialog) return super.onCreateDialog(savedInstanceState) else return dialog
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
        // Runs after initDialogStyle so the dialog window already exists when its status bar
        // colour is set.
        applyStatusBarColor(ResUtil.getColor(R.color.dark_bg))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTips = view.findViewById(R.id.tv_tips)
        this.rootView = view.findViewById(R.id.rootView)
        // flBg is declared further down as lateinit; it must be assigned here before updateViews
        // reads it.
        flBg = view.findViewById<FrameLayout>(R.id.fl_bg) as FrameLayout
        ivClose = view.findViewById(R.id.iv_close)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        ivAvatar1 = view.findViewById(R.id.iv_avatar1)
        tvOk = view.findViewById(R.id.tvOk)
        tvCancel = view.findViewById(R.id.tvCancel)
        tvOk.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        textColor?.apply {
            tvOk.setTextColor(Color.parseColor(this))
        }
        updateViews()
    }

    private lateinit var flBg: FrameLayout

    fun updateViews() {
        // Each call restarts the 15 s window and posts another countdown run.
        startTime = System.currentTimeMillis()
        tvOk.postDelayed(countdownTask, 500)
        emitterBean?.let { emitter->

            if (!isGameRoomType()) {
                flBg.setVisibility(View.VISIBLE)
                flBg.setBackgroundResource(R.drawable.chat_room_icon_bottom_bg)
                tvTips.setTextColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.color_CBD0D5))
                tvCancel.setBackgroundResource(R.drawable.global_btn_bg_cacel)
                tvOk.setBackgroundResource(R.drawable.global_btn5_bg_cacel)
                tvCancel.setTextColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.color_AAACB3))
                tvOk.setTextColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.white))
            } else {
                rootView.setBackgroundResource(R.drawable.global_round_dialog_bg)
                flBg.setVisibility(View.GONE)
                tvTips.setTextColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.dark_main_text))
                tvCancel.setBackgroundResource(R.drawable.global_btn_bg)
                tvOk.setBackgroundResource(R.drawable.global_btn1_bg)
                tvOk.setTextColor(
                    com.evmebex.android.lib.utils.StringUtils.formatColorWithString(
                        "#58FFBD",
                        Color.BLACK
                    )
                )
                tvCancel.setTextColor(
                    com.evmebex.android.lib.utils.StringUtils.formatColorWithString(
                        "#ffffff",
                        Color.BLACK
                    )
                )
            }
            tvOk.text = "参加游戏"
            tvCancel.text = "一会再玩"

            ivAvatar.visibility = View.VISIBLE
            // Loads the emitter's avatar URL into the inner view of the irregular avatar widget.
            val imageLoader =
                ImageManager.loadUrl(emitter.avatar).styleBuilder

            imageLoader.apply {
                setBorderColor(R.drawable.default_avatar)
                setEnterAnim(R.drawable.default_avatar)
            }.build().load3(ivAvatar.getAvatarView())

            // Runs last, so the tip text is set only when a bean exists.
            highlightText(emitter.highlight, emitter.text)
        }
    }

    /**
     * 高亮部分文字
     */
    fun highlightText(
        highlight: List<HighLight>?,
        content: String
    ) {
        // Only the first occurrence of each title is styled. A colour without "#" gets it
        // prepended, so "FF0000" becomes "#FF0000". Titles that are not found or are empty (start
        // >= end) are skipped.
        val builder = SpannableStringBuilder(content)
        if (highlight == null || highlight.size <= 0) {
            tvTips.text = builder
            return
        }
        for (light in highlight) {
            val nickname = light.title
            var color = light.color
            val bold = light.isBold
            if (!color.contains("#")) {
                color = "#$color"
            }
            val start = content.indexOf(nickname)
            val end = start + nickname.length
            if (start < 0 || end > content.length || start >= end) {
                continue
            }
            // Color.parseColor throws on a malformed colour string, which stops the loop.
            val span = ForegroundColorSpan(Color.parseColor(color))
            if (bold) {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tvTips.text = builder
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyStatusBarColor(@ColorInt color: Int) {
        // The status bar colour API exists only from Lollipop on, so older versions leave the
        // window unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val window = dialog?.window
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val window1 = dialog?.window
            window1?.statusBarColor = color
        }
    }

    fun initDialogStyle() {
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            // Full screen width, fixed height from a dimension, anchored to the top, and not
            // cancelled by touches outside.
            window?.setLayout(DeviceUtils.getScreenWidth(), ResUtil.getDimens(R.dimen.widget_size_187))
            window?.setWindowAnimations(R.style.dialog_animation_top)
            dialog.setCanceledOnTouchOutside(false)
            window?.setGravity(Gravity.TOP)
        }
    }

    fun isGameRoomType(): Boolean {

         // True exactly for room status 17, 103 or 1004. For example, status 17 makes the inner
         // test false, and negating it gives true.
         return !ChatRoomHolder.getInstance().roomStatus.let {
            it != 17 && it != 103 && it != 1004
        }
    }

    fun reportClick(type: Int){
        // 1 maps to "参加游戏", 2 to "一会再玩", and every other type to "返回"; both close and expiry pass
        // 3.
        var name = if (type == 1) "参加游戏" else if (type == 2) "一会再玩" else "返回"
        val tracker= SensorsTracker()
        tracker.setEventName("r_mat_c")
        tracker.addProperty("chatroomType", ChatRoomHolder.getInstance().roomTypeLabel)
        // Null when no bean was supplied.
        tracker.addProperty("chatroomID", emitterBean?.roomID)
        tracker.addProperty("triggerType", triggerType)
        tracker.addProperty("articleOperation", name)
        tracker.track()
    }
}
