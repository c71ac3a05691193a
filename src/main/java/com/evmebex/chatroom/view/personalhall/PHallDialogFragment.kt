/*
 * Shows a chat-room prompt dialog pinned to the top of the screen, built from a
 * ChatRoomPersonTopicBean passed in the fragment arguments. newInstance stores the bean under
 * "result" and onCreate reads it back. onViewCreated binds the views, wires the clicks and calls
 * updateViews, which styles the dialog by room_type and sets the button labels and triggerType by
 * st. onStart sizes the window and schedules a 5-second auto-dismiss, which onStop cancels. Button
 * clicks and the timeout notify the ActionListener, send an analytics event through reportAction
 * (which reads the triggerType chosen by updateViews) and then dismiss.
 */
package com.evmebex.chatroom.view.personalhall

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.chatroom.R
import com.evmebex.chatroom.cmd.bean.HighLight
import com.evmebex.chatroom.entity.ChatRoomPersonTopicBean
import com.evmebex.widgets.avatar.IrregularAvatarView
import analytics.SensorsTracker
import app.chatroom.ChatRoomSeatManager
import app.chatroom.tip.ChatRoomTipManager
import app.image.ImageManager

/**
 * Acts as its own click listener, so one onClick routes the ok, cancel and close views by view id.
 */
class PHallDialogFragment : BasicDialogFragment(), View.OnClickListener {


    lateinit var flBg: FrameLayout
    lateinit var ivAvatar: IrregularAvatarView
    lateinit var ivAvatar1: ImageView
    lateinit var tvTips: TextView
    lateinit var tvOk: TextView
    lateinit var tvCancel: TextView
    lateinit var ivClose: ImageView
    lateinit var rootView: RelativeLayout
    /**
     * Stays null until onCreate reads the arguments; while it is null, updateViews and
     * reportAction do nothing and onStart leaves the status bar alone.
     */
    var topicBean: ChatRoomPersonTopicBean? = null
    /**
     * Parsed with Color.parseColor in onViewCreated, so it must be set before the view is created
     * and hold a parseable color such as "#FF0000". updateViews runs afterwards and may override
     * it.
     */
    var okTextColor: String? = null
    private var listener: ActionListener? = null
    /**
     * Set by updateViews only for st "9140", "9141", "9520" and "9149". For any other st it stays
     * "" and is still sent with every report.
     */
    var triggerType = ""

    /**
     * Makes two independent choices: appearance by room_type (2 versus anything else), then button
     * visibility, labels and triggerType by st. An st outside the four handled codes leaves the
     * buttons as inflated. It touches lateinit views, so it must run after onViewCreated has bound
     * them.
     */
    fun updateViews() {
        if (topicBean != null) {
            if (topicBean!!.room_type == 2) {
                ivClose.setImageResource(R.drawable.icon_white_close)
                flBg.visibility = View.VISIBLE
                flBg.setBackgroundResource(R.drawable.chat_room_icon_bottom_bg)
                // In a room_type 2 dialog, st "9149" also sends an exposure event each time this
                // method runs.
                if (topicBean!!.st == "9149") {
                    if (tvCancel != null) {
                        tvCancel.setBackgroundResource(R.drawable.global_btn_bg_cacel)
                    }

                    if (tvOk != null) {
                        tvOk.setBackgroundResource(R.drawable.global_btn2_bg)
                    }

                    if (tvCancel != null) {
                        tvCancel.setTextColor(ResUtil.getColor(R.color.color_AAACB3))
                    }
                    tvTips.setTextColor(ResUtil.getColor(R.color.color_CBD0D5))
                    //会议室上麦弹窗的曝光埋点
                    ChatRoomTipManager.getInstance().trackPopExpose("申请上麦")
                }
                else{
                    tvTips.setTextColor(ResUtil.getColor(R.color.color_CBD0D5))
                    if (tvCancel != null) {
                        tvCancel.setBackgroundResource(R.drawable.global_btn_bg_cacel)
                    }

                    if (tvOk != null) {
                        tvOk.setBackgroundResource(R.drawable.global_btn5_bg_cacel)
                    }

                    if (tvCancel != null) {
                        tvCancel.setTextColor(ResUtil.getColor(R.color.color_AAACB3))
                    }
                    if (tvOk != null) {
                        tvOk.setTextColor(ResUtil.getColor(R.color.white))
                    }
                }
            } else {
                // Every room_type other than 2 uses the rounded root background and hides the flBg
                // layer.
                rootView?.setBackgroundResource(R.drawable.global_round_dialog_bg)
                flBg.visibility = View.GONE
            }

            // Room_type 2 loads a circular avatar into the plain ImageView. Other types load into
            // the inner view of the IrregularAvatarView. Only one of the two avatar views is
            // visible at a time.
            if (topicBean!!.room_type == 2) {
                ivAvatar.visibility = View.GONE
                ivAvatar1.visibility = View.VISIBLE
                val options = ImageManager.loadUrl(topicBean!!.avatar).styleBuilder
                options.asCircle()
                options.setBorderColor(R.drawable.default_avatar)
                options.setEnterAnim(R.drawable.default_avatar)
                options.build().load3(ivAvatar1)
            } else {
                ivAvatar1.visibility = View.GONE
                ivAvatar.visibility = View.VISIBLE

                val options = ImageManager.loadUrl(topicBean!!.avatar).styleBuilder
                options.setBorderColor(R.drawable.default_avatar)
                options.setEnterAnim(R.drawable.default_avatar)
                options.build().load3(ivAvatar.getAvatarView())
            }

            // The tip text is rebuilt from the bean on every call, so highlights never build up
            // across calls.
            setHighlightText(topicBean!!.highlight, topicBean!!.text)
            if (topicBean!!.st == "9140") {
                if (tvCancel != null) {
                    tvCancel.visibility = View.VISIBLE
                }
                if (tvOk != null) {
                    tvOk.visibility = View.VISIBLE
                }

                if (tvCancel != null) {
                    tvCancel.text = "一会再说"
                }
                if (tvOk != null) {
                    tvOk.text = "上麦聊天"
                }

                triggerType = "邀请上麦"
            } else if (topicBean!!.st == "9141") {
                if (tvCancel != null) {
                    tvCancel.visibility = View.GONE
                }
                if (tvOk != null) {
                    tvOk.visibility = View.VISIBLE
                }
                if (tvOk != null) {
                    tvOk.text = "前往聊天室"
                }
                triggerType = "开房间"
            } else if (topicBean!!.st == "9520") {
                if (tvCancel != null) {
                    tvCancel.visibility = View.VISIBLE
                }
                if (tvOk != null) {
                    tvOk.visibility = View.VISIBLE
                }
                if (tvCancel != null) {
                    tvCancel.text = "一会再说"
                }
                if (tvOk != null) {
                    tvOk.text = "前往聊天室"
                }
                triggerType = "加入房间"
            } else if (topicBean!!.st == "9149") {
                if (tvCancel != null) {
                    tvCancel.visibility = View.VISIBLE
                }
                if (tvOk != null) {
                    tvOk.visibility = View.VISIBLE
                }
                if (tvCancel != null) {
                    tvCancel.text = "取消"
                }

                // For "9149", the ok text is set to an empty string when room_type is 2.
                if (topicBean!!.room_type != 2) {
                    if (tvOk != null) {
                        tvOk.text = "同意上麦"
                    }
                }
                else{
                    if (tvOk != null) {
                        tvOk.text = ""
                    }
                }
                triggerType = "同意上麦"
            }
        }
    }

    /**
     * Fills the screen width with a fixed height from widget_size_187, anchors the window to the
     * top with the top animation, and lets a touch outside cancel the dialog. It is called from
     * onStart because the dialog window exists by then.
     */
    fun initDialogStyle() {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setLayout(DeviceUtils.getScreenWidth(), ResUtil.getDimens(R.dimen.widget_size_187))
            }
            if (window != null) {
                window.setWindowAnimations(R.style.dialog_animation_top)
            }
            dialog.setCanceledOnTouchOutside(true)
            if (window != null) {
                window.setGravity(Gravity.TOP)
            }
        }
    }

    /**
     * Ok and cancel notify the listener before reporting and dismissing. Close reports type 3
     * without calling the listener. Types 1, 2 and 3 map to labels in reportAction.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOk -> {
                listener?.onConfirm()
                reportAction(1)
                // This extra click event fires only for st "9149" with room_type 2, matching the
                // exposure sent in updateViews.
                if (topicBean != null && topicBean!!.st == "9149") {
                    if (topicBean!!.room_type == 2) {
                        ChatRoomTipManager.getInstance().trackPopClick("申请上麦")
                    }
                }
                // dismissAllowingStateLoss lets the dialog close even after the host state has
                // been saved.
                dismissAllowingStateLoss()
            }
            R.id.tvCancel -> {
                listener?.onCancel()
                reportAction(2)
                dismissAllowingStateLoss()
            }
            R.id.iv_close -> {
                reportAction(3)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Applies the same style that newInstance sets, then reads the bean that newInstance stored
     * under the "result" key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        if (arguments != null) {
            topicBean = arguments?.getParcelable<ChatRoomPersonTopicBean>("result")

        }
    }

    /**
     * The timer is posted on tvOk and removed in onStop. Each onStart posts it again, so a dialog
     * that comes back from the background gets a fresh 5-second window. Both room_type branches
     * apply the same dark_bg color.
     */
    override fun onStart() {
        super.onStart()
        initDialogStyle()
        // 5秒后自动关闭
        tvOk.postDelayed(autoDismissTask, 5000L)
        if (topicBean != null) {
            if (topicBean!!.room_type == 2) {
                applyStatusBarColor(ResUtil.getColor(R.color.dark_bg))
            } else {
                applyStatusBarColor(ResUtil.getColor(R.color.dark_bg))
            }
        }
    }

    override fun onStop() {
        tvOk.removeCallbacks(autoDismissTask)
        super.onStop()
    }

    /**
     * okTextColor is applied before updateViews, so the text color set for room_type 2 non-"9149"
     * overrides it.
     */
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
        updateViews()
    }

    /**
     * Runs only on API 21 and above. It adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window
     * needs before statusBarColor takes effect.
     */
    fun applyStatusBarColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window
                    ?.statusBarColor = color
        }
    }

    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }

    /**
     * For each entry, colors and optionally bolds only the first occurrence of its title, and
     * prepends "#" when it is missing. Example: content "Join Tom now", title "Tom", color
     * "FF5500" gives "#FF5500" on the range [5,8). A title that is not found gives start -1 and is
     * skipped. An empty title gives start equal to end and adds no span.
     */
    fun setHighlightText(highlight: List<HighLight>, content: String) {
        val builder = SpannableStringBuilder(content)
        if (highlight.isNotEmpty()) {
            for (highLight in highlight) {
                val title = highLight.title
                var color = highLight.color
                val isBold = highLight.isBold
                if (!color.contains("#")) {
                    color = "#" + color
                }
                val start = content.indexOf(title)
                val end = start + title.length
                if (start < 0 || end > content.length) {
                    continue
                }
                if (start < end) {
                    // Color.parseColor throws for a string it cannot parse, so every highlight
                    // color must be a valid hex color once "#" is added.
                    val span = ForegroundColorSpan(Color.parseColor(color))
                    if (isBold) {
                        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

            }
        }
        tvTips?.setText(builder)
    }

    /**
     * Does anything only while the dialog is still showing. A timeout counts as a cancel: the
     * listener gets onCancel and the report uses type 3, the same type as the close button.
     */
    private val autoDismissTask = Runnable {
        if (isShowing) {
            listener?.onCancel()
            reportAction(3)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Picks the operation label from st and type. Type 1 is ok and 2 is cancel; any other value,
     * including 3 and null, maps to the back label. For an st outside the handled codes, ct stays
     * "" but the event is still tracked with the room type label, room ID and triggerType.
     */
    fun reportAction(type: Int?) {
        if (topicBean != null) {
            var ct = ""
            if (topicBean!!.st == "9140") {
                if (type ==1) {
                    ct = "上麦聊天"
                } else if (type == 2) {
                    ct = "一会再说"
                } else {
                    ct = "返回"
                }
            } else if (topicBean!!.st == "9141" || topicBean!!.st == "9520") {
                if (type == 1) {
                    ct = "前往聊天室"
                } else if (type == 2) {
                    ct = "一会再说"
                } else {
                    ct = "返回"
                }
            } else if (topicBean!!.st == "9149") {
                if (type == 1) {
                    ct = "同意上麦"
                } else if (type == 2) {
                    ct = "取消"
                } else {
                    ct = "返回"
                }
            }
            SensorsTracker().apply {
            setEventName("r_mat_c")
            addProperty("chatroomType", ChatRoomSeatManager.getInstance().roomTypeLabel)
            addProperty("chatroomID", topicBean?.roomID)
            addProperty("triggerType", triggerType)
            addProperty("articleOperation", ct)
        }.track()
        }
    }

    /**
     * onConfirm fires on the ok button. onCancel fires on the cancel button and on the
     * auto-dismiss timeout. The close button fires neither.
     */
    interface ActionListener {
        fun onCancel()
        fun onConfirm()
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_global_person_topic
    }

    /**
     * Returns the simple class name, which is the same for every instance.
     */
    override fun getFragmentTag(): String {
        return PHallDialogFragment().javaClass.simpleName
    }

    /**
     * newInstance is the way to pass the bean in: it stores the bean under the "result" key that
     * onCreate reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(
                result: ChatRoomPersonTopicBean
        ): PHallDialogFragment {
            val dialog = PHallDialogFragment()
            dialog.setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
            dialog.arguments = Bundle().apply {
                putParcelable("result",result)
            }
            return dialog
        }
    }
}
