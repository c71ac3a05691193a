/*
 * Runs a full-screen treasure box dialog in a chat room, where the user opens 1, 10 or 100 boxes
 * with keys and watches a chain of APNG animations that ends in a result dialog. showTreasureBox
 * fetches the box config and shows the fragment with it packed into arguments. The presenter then
 * pushes config, balance, open-accepted, open-failed and open-result events into the
 * TreasureBoxView callbacks. Opening goes idle → start → loading → surprised → result dialog →
 * idle or type-change animation. Two atomic flags hand off between network replies and animation
 * callbacks, and oldConfig/currentBoxType hold what is on screen while configBean/boxType hold the
 * latest server state.
 */
package com.evmebex.chatroom.bbox

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.TimeManager
import com.evmebex.android.lib.utils.TimeUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.UIHandler
import com.evmebex.apng.apngimageview.ApngImageView
import com.evmebex.base.fragment.BaseMvpDialogFragment
import com.evmebex.chatroom.R
import com.evmebex.chatroom.bbox.boxsetting.BoxSettingFragment
import com.evmebex.chatroom.bbox.buykey.BuyKeyFragment
import com.evmebex.chatroom.bbox.dialog.BottomDialogBoxRank
import com.evmebex.chatroom.bbox.dialog.BottomDialogWebBoxInstruction
import com.evmebex.chatroom.bbox.dialog.BottomDialogWinningRecord
import com.evmebex.chatroom.bbox.entity.BoxConfigBean
import com.evmebex.chatroom.bbox.entity.BoxOpenSurprisedBean
import com.evmebex.chatroom.bbox.givekey.GiveKeyFragment
import com.evmebex.chatroom.bbox.surprised.BoxSurprisedEventFragment
import com.evmebex.chatroom.bbox.surprised.BoxSurprisedFragment
import com.evmebex.chatroomres.R.string.stringId1000101
import app.social.control.ModuleHolder as ModuleMaster
import app.config.UserSession
import app.chatroom.ChatRoomSeatManager as ChatRoomHolder
import app.chatroom.api2.TreasureBoxModel
import app.chatroom.treasurebox.TreasureBoxPresenter
import app.chatroom.treasurebox.TreasureBoxPresenterImpl
import app.chatroom.treasurebox.TreasureBoxView
import analytics.SensorsTracker
import app.velnedor.EmptyUtils
import app.image.ImageManager
import app.voice.VoicePlayer
import app.voice.VoiceSession
import app.apng.ApngBuilder
import app.apng.AnimationListenerAdapter
import apng.frame.FrameConfig
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Dialog fragment acting as the TreasureBoxView for its presenter; all state below is touched from
 * view and animation callbacks and from the handler.
 */
class TreasureBoxFragment : BaseMvpDialogFragment<TreasureBoxView, TreasureBoxPresenter>(),
        TreasureBoxView {
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var backgroundView: ImageView
    private lateinit var lightingView: ImageView
    private lateinit var infoButton: ImageButton
    private lateinit var buyButton: ImageButton
    private lateinit var giveButton: ImageButton
    private lateinit var settingButton: ImageButton
    private lateinit var sortButton: ImageButton
    private lateinit var recordButton: ImageButton
    private lateinit var krButton: ImageButton
    private lateinit var boxLabelView: ImageView
    private lateinit var balanceText: TextView
    private lateinit var keyCounterText: TextView
    private lateinit var treasureBoxView: ApngImageView
    private lateinit var boxAnchor: View

    private lateinit var miracleBoxLayout: FrameLayout
    private lateinit var miracleProgressView: ImageView
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView

    private lateinit var openBox1Button: ImageButton
    private lateinit var openBox10Button: ImageButton
    private lateinit var openBox100Button: ImageButton

    /**
     * Called from onDismiss; showTreasureBox uses it to restore the host window's soft-input mode.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Invoked first in applyConfig with each incoming config, before any field is updated.
     */
    private var configListener: ((BoxConfigBean) -> Unit)? = null
    /**
     * Stays null only when readArguments found no arguments, and in that case the dialog is
     * dismissed; openBoxes does nothing while it is null.
     */
    private var roomId: Long? = null
    /**
     * Last balance pushed by the presenter; the recharge dialog falls back to 0 when it is still
     * null.
     */
    private var balance: BalanceEntity? = null
    /**
     * Latest open result; it is handed to the result dialog and the event dialog, and it is kept
     * after they close.
     */
    private var surprisedBean: BoxOpenSurprisedBean? = null
    /**
     * Set in showOpenSurprised and cleared by compareAndSet in the loading callbacks, so the
     * surprised animation starts at most once per result; while set, openBoxes refuses new opens.
     */
    private val awaitingSurprise = AtomicBoolean(false)      //开箱结果已返回,等待播放惊喜动画
    /**
     * Set when the server accepts an open and cleared by playLoadingAnimation, so the 640 ms
     * timer, the last frame and a load failure of the start animation start the loading animation
     * only once.
     */
    private val boxOpenStarted = AtomicBoolean(false)        //宝箱开启代码标志位

    /**
     * Config that matches the box now drawn; it changes only in playBoxChangeAnimation, so asset
     * choices during a switch can still follow the state from before the switch.
     */
    private var oldConfig = BoxConfigBean.getDefaultConfig()
    /**
     * Latest config from arguments or the presenter; keysCount here limits openBoxes and boxTip
     * feeds the instruction dialog.
     */
    private var configBean = BoxConfigBean.getDefaultConfig()
    /**
     * Changed together with oldConfig only in playBoxChangeAnimation.
     */
    private var currentBoxType = BoxType.Normal // 当前展示的宝箱类型
    /**
     * Type from the latest config; when it differs from currentBoxType, a switch is waiting to be
     * animated.
     */
    private var boxType = BoxType.Normal
    /**
     * Each retry counter counts load failures for one animation and allows three retries before
     * giving up.
     */
    private var initialBoxRetryCount = 0
    private var loadingRetryCount = 0
    private var surprisedRetryCount = 0

    /**
     * Handler for message 1, the one-second miracle countdown tick, and message 2, the 5-second
     * fallback that re-enables the open controls.
     */
    private val handler = TreasureHandler(this)
    /**
     * Lazy, so the same receiver instance is registered in onActivityCreated and unregistered in
     * onDestroy.
     */
    private val rechargeReceiver by lazy {
        RechargeReceiver()
    }
    override fun getFragmentTag(): String = TreasureBoxFragment::class.java.simpleName

    @LayoutRes
    override fun getResourceId(): Int {
        return R.layout.fragment_treasure_box
    }

    /**
     * Reloads the box config through the presenter with isSilent set to true.
     */
    fun refreshConfig() {
        setLoading(true)
    }

    /**
     * Keeps the entity for the recharge dialog and shows gou_liang_num as the balance.
     */
    override fun showBalance(entity: BalanceEntity) {
        this.balance = entity
        balanceText.text = entity.gou_liang_num.toString()
    }

    /**
     * Applies the config, then enables or disables the box view and all three open buttons
     * together; initWidgets uses the default false, so opening stays off until the presenter
     * delivers a config.
     */
    fun applyBoxConfig(bean: BoxConfigBean, anchorEnabled: Boolean = false, withAnimation: Boolean = false) {
        applyConfig(bean, withAnimation)
        treasureBoxView.isEnabled = anchorEnabled
        openBox1Button.isEnabled = anchorEnabled
        openBox10Button.isEnabled = anchorEnabled
        openBox100Button.isEnabled = anchorEnabled
    }

    /**
     * With needAnimation false the idle box is reloaded and the controls are enabled; with true
     * only the config and progress are updated, and the enabled state of the controls is left as
     * it was.
     */
    override fun showBoxConfig(needAnimation: Boolean, bean: BoxConfigBean) {
        if (needAnimation) {
            applyConfig(bean, true)
        } else {
            loadInitialBox()
            applyBoxConfig(bean, true, true)
        }
    }

    /**
     * Called when the server accepts an open; the flag must be set before the start animation so
     * its timer and frame callbacks can pass on to the loading animation.
     */
    override fun onBoxOpenRequested() {
        boxOpenStarted.set(true)
        playStartAnimation()
    }

    /**
     * Undoes openBoxes: controls come back, the current animation is torn down and the idle box is
     * loaded again.
     */
    override fun onBoxRequestFailed() {
        applyControlsEnabled(true)
        try {
            // A failure while tearing down is logged only, so the idle box is still reloaded.
            treasureBoxView.destory()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        loadInitialBox()
    }

    /**
     * Stores the result, refreshes balance and config, and marks the result as waiting for the
     * loading animation to reach frame 6.
     */
    override fun showOpenSurprised(bean: BoxOpenSurprisedBean) {
        this.surprisedBean = bean
        requestBoxState()
        setLoading(true)
        awaitingSurprise.set(true)
        // Message 2 after 5000 ms re-enables the controls even if the animation chain never
        // reaches showSurpriseDialog; removing it first keeps a single pending timer.
        handler.apply {
            removeMessages(2)
            sendEmptyMessageDelayed(2, 5000)
        }
    }

    fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    fun setConfigListener(listener: (BoxConfigBean) -> Unit) {
        this.configListener = listener
    }

    /**
     * Entry point: loads the config for the current user and shows this dialog only when errorCode
     * is 0; errors and non-zero codes show nothing.
     */
    fun showTreasureBox(activity: Activity) {
        val userId = UserSession.getHxUserId().toInt()
        TreasureBoxModel.getInstance().getBoxConfig(this, userId, object : Observer<BoxConfigBean> {
            override fun onNext(bean: BoxConfigBean) {
                if (bean.errorCode == 0) {
                    // The host window stops resizing for the keyboard while the dialog is open;
                    // the dismiss listener below switches it back to ADJUST_RESIZE.
                    activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    val bundle = Bundle()
                    // These keys are read back in readArguments; the whole bean is also passed so
                    // the global box counts and timestamp survive.
                    bundle.putLong("KEY_EXTRA_ROOM_ID", ChatRoomHolder.getInstance().roomId)
                    bundle.putInt("KEY_EXTRA_BOX_TYPE", bean.boxType)
                    bundle.putInt("KEY_EXTRA_BOX_OPEN", bean.selfBoxOpen)
                    bundle.putInt("KEY_EXTRA_BOX_TOTAL", bean.selfBoxTotal)
                    bundle.putParcelable("KEY_EXTRA_BOX_BEAN", bean)
                    arguments = bundle
                    setDismissListener {
                        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    }
                    setConfigListener { _ -> }
                    show(activity, TreasureBoxFragment::class.java.simpleName)
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    /**
     * Routes clicks from every view that initWidgets wires to this fragment; each user action is
     * also reported to analytics under its own label.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.btn_box_sort -> {
                val dialog = BottomDialogBoxRank()
                if (!dialog.isShowing) {
                    dialog.show(activity, "BottomDialogBoxRank")
                    reportButtonClick("榜单")
                }
            }
            R.id.btn_box_record -> {
                val dialog = BottomDialogWinningRecord()
                if (!dialog.isShowing) {
                    dialog.show(activity, "BottomDialogWinningRecord")
                    reportButtonClick("记录")
                }
            }
            R.id.btn_box_kr -> {
                showRechargeDialog()
                reportButtonClick("充值")
            }
            R.id.btn_box_info -> {
                val bean = configBean
                // The instruction page opens only when boxTip is not empty; the click is reported
                // either way.
                if (EmptyUtils.isNotEmpty(bean)) {
                    when (true) {
                        EmptyUtils.isNotEmpty(bean.boxTip) -> {
                            BottomDialogWebBoxInstruction
                                    .newInstanceForUrl(bean.boxTip)
                                    .show(activity, "BottomDialogWebBoxInstruction")
                        }
                        else -> {
                        }
                    }
                }
                reportButtonClick("说明")
            }
            R.id.btn_box_setting -> {
                showBoxSettingDialog()
            }
            R.id.btn_box_buy -> {
                showBuyKeyDialog()
            }
            R.id.btn_box_give -> {
                showGiveKeyDialog()
            }
            // openBoxes may refuse the count, but the click is still reported.
            R.id.open_box_1 -> {
                openBoxes(1)
                reportButtonClick("开1次")
            }
            R.id.open_box_10 -> {
                openBoxes(10)
                reportButtonClick("开10次")
            }
            R.id.open_box_100 -> {
                openBoxes(100)
                reportButtonClick("开100次")
            }
            // Clicks on the box anchor are consumed so they do not reach root_layout.
            R.id.iv_box_anchor -> {
                //宝箱按钮点击不做处理
            }
            // The full-screen root stands for the area outside the panel, so tapping it closes the
            // dialog; applyControlsEnabled disables it while an open is running.
            R.id.root_layout -> {
                dismiss()
            }
            // Clicks on the panel are swallowed here so they do not dismiss the dialog.
            R.id.iv_background -> {
                // Press up only to prevent it from being clicked to close the dialog
            }
        }
    }

    /**
     * Sends one ChestButton event with the button label as ButtonName1.
     */
    private fun reportButtonClick(name: String) {
        val tracker = SensorsTracker()
        tracker.setEventName("ChestButton")
        tracker.addProperty("ButtonName1", name)
        tracker.track()
    }

    /**
     * Hands the current config and room id to the buy dialog; after a purchase the config and
     * balance are refreshed so the key counter updates.
     */
    private fun showBuyKeyDialog() {
        val dialog = BuyKeyFragment()
        val args = Bundle().apply {
            putSerializable("KEY_EXTRA_CONFIG_BEAN", configBean)
            // Room id falls back to 0 when this fragment has no arguments.
            putLong("KEY_EXTRA_ROOM_ID", arguments?.getLong("KEY_EXTRA_ROOM_ID") ?: 0L)
        }
        dialog.arguments = args
        dialog.setSuccessListener {
            setLoading(true)
            requestBoxState()
        }
        dialog.show(activity, TreasureBoxFragment::class.java.simpleName)
        reportButtonClick("购买")
    }

    /**
     * Closing the settings dialog reloads the config silently, since the settings may change what
     * it returns.
     */
    private fun showBoxSettingDialog() {
        val dialog = BoxSettingFragment().apply {
            setOnCloseListener {
                setLoading(true)
            }
        }
        dialog.show(activity, BoxSettingFragment::class.java.simpleName)
    }

    /**
     * Nothing is shown when ModuleMaster has no subscribe helper; the known balance, or 0 before
     * one arrives, is passed along.
     */
    private fun showRechargeDialog() {
        ModuleMaster.getInstance().getSubscribeHelper()?.apply {
            showSubscribeDialog(activity, balance?.gou_liang_num ?: 0L, 0L, 2,
                    ResUtil.getString(stringId1000101)
            )
        }
    }

    /**
     * Same pattern as the buy dialog: after a gift succeeds, keys and balance are refreshed.
     */
    private fun showGiveKeyDialog() {
        val dialog = GiveKeyFragment()
        val args = Bundle().apply {
            putLong("KEY_EXTRA_ROOM_ID", arguments?.getLong("KEY_EXTRA_ROOM_ID") ?: 0L)
            putSerializable("KEY_EXTRA_CONFIG_BEAN", configBean)
        }
        dialog.arguments = args
        dialog.setOnGiveSucceedListener {
            setLoading(true)
            requestBoxState()
        }
        dialog.show(activity, GiveKeyFragment::class.java.simpleName)
        reportButtonClick("赠送")
    }

    /**
     * Called from onCreateView; it fills roomId, both box types and the open counters of
     * configBean and oldConfig from the arguments, then logs a room event.
     */
    private fun readArguments() {
        // getLong returns 0 for a missing key, so roomId is null only when there are no arguments
        // at all, and then the dialog closes.
        val roomId = arguments?.getLong("KEY_EXTRA_ROOM_ID")
        // A missing type reads as 0, which BoxType.fromValue maps to Normal.
        val boxType = arguments?.getInt("KEY_EXTRA_BOX_TYPE") ?: 0
        if (roomId == null) {
            dismiss()
            return
        }
        this.roomId = roomId
        // Both types start equal, so nothing counts as a switch until a config with another type
        // arrives.
        this.currentBoxType = BoxType.fromValue(boxType)
        this.boxType = BoxType.fromValue(boxType)
        val boxOpen = arguments?.getInt("KEY_EXTRA_BOX_OPEN") ?: 0
        val boxTotal = arguments?.getInt("KEY_EXTRA_BOX_TOTAL") ?: 0
        try {
            // Falls back to the default config when the bean key is absent, so the global counts
            // and timestamp are copied from it.
            val boxBean: BoxConfigBean? = arguments?.getParcelable("KEY_EXTRA_BOX_BEAN")
                    ?: BoxConfigBean.getDefaultConfig()
            // The same values go into configBean and oldConfig so the first asset choices see no
            // change between old and new state.
            configBean.apply {
                selfBoxOpen = boxOpen
                selfBoxTotal = boxTotal
                if (boxBean != null) {
                    treasureBoxOpen = boxBean.treasureBoxOpen
                    treasureBoxTotal = boxBean.treasureBoxTotal
                    lastTimestamp = boxBean.lastTimestamp
                }
            }
            oldConfig.apply {
                selfBoxOpen = boxOpen
                selfBoxTotal = boxTotal
                if (boxBean != null) {
                    treasureBoxOpen = boxBean.treasureBoxOpen
                    treasureBoxTotal = boxBean.treasureBoxTotal
                    lastTimestamp = boxBean.lastTimestamp
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //-----神策事件采集-----
        ChatRoomHolder.getInstance().run {
            roomInfo?.room?.title?.let {
                val sensor = SensorsTracker()
                sensor.setEventName("r_rm_op")
                sensor.addProperty("operationType", "宝箱")
                sensor.addProperty("chatroomType", getRoomTypeLabel())
                sensor.addProperty("chatroomID", roomId)
                sensor.addProperty("chatroomName", it)
                sensor.track()
            }
        }
        //----------------------------
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen style without a title bar; the dialog is built in onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val receiver = rechargeReceiver
        // Recharges reported through the process broadcast center trigger a balance refresh;
        // registration is undone in onDestroy.
        ProcessBroadcastCenter.getInstance().registerReceiver(context, receiver, "RECHARGE_SUCCEED")
    }

    /**
     * 请求宝箱状态
     */
    private fun requestBoxState() {
        presenter?.registerBalanceObserver()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Uses the resize dialog theme when an activity is attached, otherwise the base dialog.
        return (activity?.let { activity ->
            Dialog(activity, R.style.Theme_Resize_Dialog)
        } ?: super.onCreateDialog(savedInstanceState))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments are read before the base class builds the view.
        readArguments()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Tears down the animation, the receiver and every pending handler message, which also stops
     * the self-rescheduling countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        treasureBoxView.destory()
        val receiver = rechargeReceiver
        ProcessBroadcastCenter.getInstance().unregisterReceiver(context, receiver)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs the listener for every dismissal path, including the root click and the system back
        // key.
        dismissListener?.invoke()
    }

    /**
     * Each time the dialog starts, the window is styled, the config is loaded non-silently and the
     * balance is requested.
     */
    override fun onStart() {
        super.onStart()
        applyWindowColors(Color.TRANSPARENT)
        initDialogStyle()
        setLoading(false)
        requestBoxState()
    }

    /**
     * 设置弹窗半透明背景
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The semi-transparent backdrop is set on the window before the base class handles the
        // view.
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(StringUtils.formatColorWithString("#B3000000", 0)))
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Binds every view and wires clicks to onClick; the buy and give buttons play their looping
     * animated drawables, and -1 loops means endless.
     */
    override fun initWidgets() {
        super.initWidgets()

        rootLayout = findViewById(R.id.root_layout)
        rootLayout.setOnClickListener(this)
        backgroundView = findViewById(R.id.iv_background)
        backgroundView.setOnClickListener(this)
        lightingView = findViewById(R.id.iv_treasure_box_lighting)
        sortButton = findViewById(R.id.btn_box_sort)
        sortButton.setOnClickListener(this)
        recordButton = findViewById(R.id.btn_box_record)
        recordButton.setOnClickListener(this)
        krButton = findViewById(R.id.btn_box_kr)
        krButton.setOnClickListener(this)
        infoButton = findViewById(R.id.btn_box_info)
        infoButton.setOnClickListener(this)
        settingButton = findViewById(R.id.btn_box_setting)
        settingButton.setOnClickListener(this)
        buyButton = findViewById(R.id.btn_box_buy)
        buyButton.apply {
            val options = ImageManager.loadResource(R.drawable.btn_buy_key_anim).styleBuilder
            options.setLoopCount(-1)
            options.build().load3(this)
            setOnClickListener(this@TreasureBoxFragment)
        }
        giveButton = findViewById(R.id.btn_box_give)
        giveButton.apply {
            val options = ImageManager.loadResource(R.drawable.btn_give_key_anim).styleBuilder
            options.setLoopCount(-1)
            options.build().load3(this)
            setOnClickListener(this@TreasureBoxFragment)
        }
        treasureBoxView = findViewById(R.id.iv_box_anim)
        boxAnchor = findViewById(R.id.iv_box_anchor)
        boxAnchor.setOnClickListener(this)
        balanceText = findViewById(R.id.tv_balance)
        keyCounterText = findViewById(R.id.tv_key_counter)
        boxLabelView = findViewById(R.id.iv_box_label)

        miracleBoxLayout = findViewById(R.id.miracle_box_countdown_layout)
        progressText1 = findViewById(R.id.tv_box_progress_1)
        progressText2 = findViewById(R.id.tv_box_progress_2)
        miracleProgressView = findViewById(R.id.iv_miracle_box_progress_anim)

        openBox1Button = findViewById(R.id.open_box_1)
        openBox1Button.setOnClickListener(this)
        openBox10Button = findViewById(R.id.open_box_10)
        openBox10Button.setOnClickListener(this)
        openBox100Button = findViewById(R.id.open_box_100)
        openBox100Button.setOnClickListener(this)

        // The type read from arguments is written into both configs before the first apply, which
        // leaves the open controls disabled.
        configBean.boxType = boxType.value
        oldConfig.boxType = boxType.value
        applyBoxConfig(configBean)
        updateBoxVisuals()
    }

    override fun createPresenter(): TreasureBoxPresenter {
        return TreasureBoxPresenterImpl()
    }

    /**
     * Does nothing unless animated is true. A config that triggers the miracle privilege shows the
     * countdown text and starts the one-second tick. Any other config shows a progress bar plus a
     * label of the user's own counts.
     */
    private fun updateBoxProgress(bean: BoxConfigBean, animated: Boolean) {
        if (!animated) return
        val layout = miracleBoxLayout
        val progressView = miracleProgressView
        val countDownText2 = progressText1
        val countDownText1 = progressText2

        // Any running tick is cancelled first so at most one countdown chain runs.
        val handler = handler
        handler.removeMessages(1)
        if (bean.needTriggerMiraclePrivilege()) {
            if (bean.isSupportMiracle) {
                layout.visibility = View.VISIBLE
            } else {
                layout.visibility = View.GONE
            }
            progressView.visibility = View.INVISIBLE
            countDownText2.visibility = View.VISIBLE
            countDownText1.visibility = View.VISIBLE
            //更新计数
            handler.sendEmptyMessage(1)
        } else {
            if (bean.isSupportMiracle) {
                layout.visibility = View.VISIBLE
            } else {
                layout.visibility = View.GONE
            }
            progressView.visibility = View.VISIBLE
            countDownText2.visibility = View.GONE
            countDownText1.visibility = View.VISIBLE
            // Below the threshold the label shows open and total counts, such as 3 and 10; at or
            // above it a fixed text is shown.
            countDownText1.text = if (bean.selfBoxOpen < bean.selfBoxTotal) {
                ResUtil.getString(
                        R.string.chat_room_label_box_progress_get_miracle_privilege,
                        bean.selfBoxOpen,
                        bean.selfBoxTotal)
            } else {
                ResUtil.getString(R.string.chat_room_label_box_progress_yet_miracle_privilege)
            }
            // Share of the global box counter that is filled, such as 30 of 100 giving 0.3.
            val progress = bean.treasureBoxOpen * 1f / bean.treasureBoxTotal
            val lp = progressView.layoutParams
            lp?.apply {
                // The bar scales the 176 width by the progress and never drops below the 20 width;
                // if those convert to 352 and 40 pixels, 0.3 gives 105 and 0.05 gives 17.6, raised
                // to 40.
                val pointWidth = DensityUtil.dip2px(20F).coerceAtLeast((DensityUtil.dip2px(176F) * progress).toInt())
                width = pointWidth
            }
            progressView.layoutParams = lp
        }
    }

    /**
     * Driven by message 1 each second; it shows the panel only for a config that supports the
     * miracle box and renders the time between lastTimestamp and server time as a mm:ss countdown.
     */
    private fun updateMiracleCountdown(parent: ViewGroup, bean: BoxConfigBean?) {
        if (bean != null && bean.isSupportMiracle) parent.visibility = View.VISIBLE else parent.visibility = View.GONE
        val countDownText2: TextView = parent.findViewById(R.id.tv_box_progress_1)
        val countDownText1: TextView = parent.findViewById(R.id.tv_box_progress_2)
        countDownText2.setText(R.string.chat_room_label_miracle_box)

        countDownText2.visibility = View.VISIBLE
        countDownText1.visibility = View.VISIBLE

        val currentTime = TimeManager.getInstance().serviceTime
        // lastTimestamp is multiplied by 1000 to get milliseconds; a null config counts as 0.
        val fixedTime = (bean?.lastTimestamp ?: 0) * 1000L
        val target = TimeUtils.getTimeSpan(fixedTime, currentTime, 1)
        // A negative span shows 00:00 instead of a negative time.
        if (target >= 0) {
            // For a span of 125000 ms the minute part is 2 and the second part is 5, which formats
            // as "02:05".
            val minute = convertTimeUnit(target, TimeUnit.MINUTES)
            val second = convertTimeUnit(target, TimeUnit.SECONDS)
            val countText = String.format(Locale.CHINA, "%02d:%02d", minute, second)
            countDownText1.text = ResUtil.getString(R.string.chat_room_label_miracle_box_countdown, countText)
        } else {
            val minute = convertTimeUnit(0, TimeUnit.MINUTES)
            val second = convertTimeUnit(0, TimeUnit.SECONDS)
            val countText = String.format(Locale.CHINA, "%02d:%02d", minute, second)
            countDownText1.text = ResUtil.getString(R.string.chat_room_label_miracle_box_countdown, countText)
        }
    }

    /**
     * Minutes are whole minutes of the span with no hour cap, so 3720000 ms gives 62; seconds are
     * the remainder below a minute in whole seconds.
     */
    private fun convertTimeUnit(time: Long, unit: TimeUnit): Long {
        if (unit == TimeUnit.MINUTES) {
            return time / TimeUnit.MINUTES.toMillis(1)
        }
        return time % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)
    }

    /**
     * On Lollipop and later the window draws the system bar backgrounds itself, with the given
     * status bar color and a black navigation bar.
     */
    private fun applyWindowColors(@ColorInt statusBarColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = statusBarColor
            dialog?.window?.navigationBarColor = Color.BLACK
        }
    }

    /**
     * The window fills the screen while the panel image is sized to a fixed aspect: the 350 height
     * divided by 0.98 and capped at screen width, so a height of 700 pixels gives a width of 714.
     */
    private fun initDialogStyle() {
        // Outside touches do not cancel at first; applyControlsEnabled(true) turns cancelling on
        // after an open finishes.
        dialog?.setCanceledOnTouchOutside(false)
        val sourceHeight = DensityUtil.dip2px(350F)
        val sourceWidth: Int = (sourceHeight / 0.98f).toInt().coerceAtMost(DeviceUtils.getScreenWidth())
        dialog?.window?.apply {
            attributes.dimAmount = 0.6f
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            backgroundView.apply {
                val lp = this.layoutParams
                lp?.apply {
                    width = sourceWidth
                    height = sourceHeight
                }
                this.layoutParams = lp
            }
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * 设置宝箱样式及背景
     */
    fun updateBoxVisuals() {
        // Picks the miracle or regular background and label from the latest config and boxType;
        // the lighting drawable is the same in both branches.
        val boxType = boxType
        val configBean = configBean
        val background = backgroundView
        val lightingView = lightingView
        val label = boxLabelView

        if (configBean.needTriggerMiraclePrivilege(boxType)) {
            val options = ImageManager.loadUrl(SourceWrapper.res(R.drawable.bg_miracle_box_background)).styleBuilder
            options.setScaleType(ImageView.ScaleType.FIT_XY)
            options.build().load3(background)
        } else {
            val options = ImageManager.loadUrl(SourceWrapper.res(R.drawable.bg_treasure_box_background)).styleBuilder
            options.setScaleType(ImageView.ScaleType.FIT_XY)
            options.build().load3(background)
        }

        if (configBean.needTriggerMiraclePrivilege(boxType)) {
            lightingView.background = ResUtil.getDrawable(R.drawable.bg_treasure_box_lighting)
            label.setImageResource(R.drawable.ic_miracle_box_label)
        } else {
            lightingView.background = ResUtil.getDrawable(R.drawable.bg_treasure_box_lighting)
            label.setImageResource(R.drawable.ic_treasure_box_label)
        }
    }

    /**
     * Starts an open of count boxes. It is skipped while a previous result still waits for its
     * animation, and a toast is shown when keys are short, such as asking for 10 with 7 keys.
     */
    private fun openBoxes(count: Int) {
        if (awaitingSurprise.get()) {
            return//上次开宝箱还没有结束，所以本次不能立即触发
        }
        val configBean = configBean
        if (count > configBean.keysCount) {
            ToastUtil.s(R.string.chat_room_label_box_keys_insufficient)
            return
        }
        val roomId = roomId ?: return
        val presenter = presenter
        // The type sent to the server comes from configBean's own miracle check, not from boxType.
        presenter.openBox(if (configBean.needTriggerMiraclePrivilege()) BoxType.Miracle else BoxType.Normal, roomId, count)
        // Controls stay disabled until showSurpriseDialog, onBoxRequestFailed or message 2 enables
        // them.
        applyControlsEnabled(false)
    }

    /**
     * Toggles the anchor, the three open buttons, outside-touch cancelling and the root layout
     * together, so the dialog cannot be closed or reopened mid-animation.
     */
    private fun applyControlsEnabled(enabled: Boolean) {
        boxAnchor.isEnabled = enabled
        openBox1Button.isEnabled = enabled
        openBox10Button.isEnabled = enabled
        openBox100Button.isEnabled = enabled
        if (enabled) {
            dialog?.setCanceledOnTouchOutside(true)
            rootLayout.isEnabled = true
        } else {
            dialog?.setCanceledOnTouchOutside(false)
            rootLayout.isEnabled = false
        }
    }

    /**
     * Plays the idle box. The first branch covers a switch not yet animated and picks the asset
     * from the old on-screen state. The miracle asset uses a delay of 9 and the regular one a
     * delay of 8.
     */
    private fun loadInitialBox() {
        val imageView = treasureBoxView
        var bgDrawable: String?
        val boxType = boxType
        val currentBoxType = currentBoxType
        val configBean = configBean
        val oldConfig = oldConfig
        var duration = 9
        when (true) {
            ((boxType == BoxType.Normal && currentBoxType == BoxType.Miracle) //宝箱类型切换中,按切换前的状态加载
                    || (!oldConfig.needTriggerMiraclePrivilege(currentBoxType) && configBean.needTriggerMiraclePrivilege(boxType))) -> {
                if (oldConfig.needTriggerMiraclePrivilege(currentBoxType)) {
                    bgDrawable = SourceWrapper.assets("chatroom_bg_miracle_box_initial_new.png")
                } else {
                    bgDrawable = SourceWrapper.assets("chatroom_bg_box_initial_new.png")
                    duration = 8
                }
            }
            (configBean.needTriggerMiraclePrivilege(boxType)) -> {//初始化就为奇迹宝箱
                bgDrawable =  SourceWrapper.assets("chatroom_bg_miracle_box_initial_new.png")
            }
            else -> {//为挖宝宝箱
                bgDrawable = SourceWrapper.assets("chatroom_bg_box_initial_new.png")
                duration = 8
            }
        }

        ApngBuilder.create()
                .setPath(bgDrawable)
                .resetDefaults()
                .setDelay(duration)
                .showOn(imageView, object : AnimationListenerAdapter() {
                    override fun onAnimationStart(apngDrawable: FrameConfig?) {
                        super.onAnimationStart(apngDrawable)
                        // A successful start clears the retry count for the next load.
                        initialBoxRetryCount = 0
                    }

                    override fun onAnimationStop(animationConfig: FrameConfig?) {
                        super.onAnimationStop(animationConfig)
                    }

                    override fun onLoadFail(animationConfig: FrameConfig?) {
                        super.onLoadFail(animationConfig)
                        // Failures 1 to 3 retry; the fourth pushes the count to 4, resets it and
                        // stops, leaving the box view as it is.
                        if (++initialBoxRetryCount > 3) {
                            initialBoxRetryCount = 0
                            return
                        }
                        loadInitialBox()
                    }
                })
    }

    /**
     * Plays the waiting animation until the open result arrives; asset choice follows the same
     * rules as the idle box, except that the switch test checks a Normal-to-Miracle pair.
     */
    private fun playLoadingAnimation() {
        // Cleared first so any later start-animation trigger does not start this animation again.
        boxOpenStarted.set(false)

        val imageView = treasureBoxView
        var bgDrawable: String?
        val boxType = boxType
        val currentBoxType = currentBoxType
        val configBean = configBean
        val oldConfig = oldConfig
        var duration = 9
        when (true) {
            ((boxType == BoxType.Miracle && currentBoxType == BoxType.Normal) //宝箱类型切换中,按切换前的状态播放
                    || (!oldConfig.needTriggerMiraclePrivilege(currentBoxType) && configBean.needTriggerMiraclePrivilege(boxType))) -> {
                if (oldConfig.needTriggerMiraclePrivilege(currentBoxType)) {
                    bgDrawable = SourceWrapper.assets("chatroom_bg_miracle_box_loading_new.png")
                } else {
                    bgDrawable = SourceWrapper.assets("chatroom_bg_box_loading_new.png")
                    duration = 8
                }
            }
            (configBean.needTriggerMiraclePrivilege(boxType)) -> {//初始化就为奇迹宝箱
                bgDrawable = SourceWrapper.assets("chatroom_bg_miracle_box_loading_new.png")
            }
            else -> {//为挖宝宝箱
                bgDrawable = SourceWrapper.assets("chatroom_bg_box_loading_new.png")
                duration = 8
            }
        }

        ApngBuilder.create()
                .setPath(bgDrawable)
                .resetDefaults()
                .setDelay(duration)
                .showOn(imageView, object : AnimationListenerAdapter() {
                    override fun onAnimationFrame(animationConfig: FrameConfig?, loopIndex: Int, frameIndex: Int) {
                        super.onAnimationFrame(animationConfig, loopIndex, frameIndex)
                        loadingRetryCount = 0
                        val boxType = this@TreasureBoxFragment.currentBoxType
                        when (true) {
                            (this@TreasureBoxFragment.configBean.needTriggerMiraclePrivilege(boxType)) -> {
                                // Once frame 6 or later is reached and a result is waiting,
                                // compareAndSet lets only one frame start the surprised animation;
                                // frames before that arrival keep looping the wait.
                                if (frameIndex >= 6) if (awaitingSurprise.compareAndSet(true, false)) {
                                    playSurprisedAnimation()
                                }
                            }
                            else -> {
                                if (frameIndex >= 6) if (awaitingSurprise.compareAndSet(true, false)) {
                                    playSurprisedAnimation()
                                }
                            }
                        }
                    }

                    override fun onAnimationStart(apngDrawable: FrameConfig?) {
                        super.onAnimationStart(apngDrawable)
                    }

                    override fun onAnimationStop(animationConfig: FrameConfig?) {
                        super.onAnimationStop(animationConfig)
                    }

                    override fun onLoadFail(animationConfig: FrameConfig?) {
                        super.onLoadFail(animationConfig)
                        // After three failed retries the surprised animation is started directly
                        // if a result is waiting, so the result is not lost.
                        if (++loadingRetryCount > 3) {
                            loadingRetryCount = 0
                            if (awaitingSurprise.compareAndSet(true, false)) {
                                playSurprisedAnimation()
                            }
                            return
                        }
                        playLoadingAnimation()
                    }
                })
    }

    /**
     * Plays the switch to the type in configBean, then commits that type and config as the
     * on-screen state; after it ends or fails to load, the visuals are refreshed and the idle box
     * follows 500 ms later.
     */
    private fun playBoxChangeAnimation() {

        val mBoxType = boxType
        val configBean = configBean

        val bgDrawable = configBean.run {
            when (true) {
                (needTriggerMiraclePrivilege(mBoxType)) -> {
                    SourceWrapper.assets("bg_box_change_to_miracle_new.png")
                }
                else -> {
                    SourceWrapper.assets("bg_box_change_to_treasure_new.png")
                }
            }
        }
        val imageView = treasureBoxView

        try {
            // Stops whatever is playing so the switch animation takes the view; a failure is only
            // logged.
            imageView.stop()
        } catch (e: Exception) {
            LogUtils.e(e)
        }

        val boxView = treasureBoxView
        // Committed before the animation plays, so later asset choices no longer treat this as a
        // pending switch.
        currentBoxType = mBoxType
        oldConfig = configBean

        ApngBuilder.create()
                .setPath(bgDrawable)
                .setType(1)
                .setDelay(7)
                .showOn(boxView, object : AnimationListenerAdapter() {
                    override fun onAnimationStop(animationConfig: FrameConfig?) {
                        super.onAnimationStop(animationConfig)
                        updateBoxVisuals()
                        UIHandler.get().postDelayed({
                            loadInitialBox()
                        }, 500)
                    }

                    override fun onLoadFail(animationConfig: FrameConfig?) {
                        super.onLoadFail(animationConfig)
                        updateBoxVisuals()
                        UIHandler.get().postDelayed({
                            loadInitialBox()
                        }, 500)
                    }
                })
    }

    /**
     * Plays the lid-opening animation for up to three loops and passes on to the loading animation
     * at the earliest of three triggers: 640 ms after start, the last frame of a loop, or a load
     * failure.
     */
    private fun playStartAnimation() {
        val imageView = treasureBoxView
        var bgDrawable: String?
        val boxType = boxType
        val currentBoxType = currentBoxType
        val configBean = configBean
        val oldConfig = oldConfig
        var duration = 9
        when (true) {
            ((boxType == BoxType.Miracle && currentBoxType == BoxType.Normal) //宝箱类型切换中,按切换前的状态播放
                    || (!oldConfig.needTriggerMiraclePrivilege(currentBoxType) && configBean.needTriggerMiraclePrivilege(boxType))) -> {
                if (oldConfig.needTriggerMiraclePrivilege(currentBoxType)) {
                    bgDrawable = SourceWrapper.assets("chatroom_bg_miracle_box_started_new.png")
                } else {
                    bgDrawable = SourceWrapper.assets("chatroom_bg_box_started_new.png")
                    duration = 8
                }
            }
            (configBean.needTriggerMiraclePrivilege(boxType)) -> {//初始化就为奇迹宝箱
                bgDrawable = SourceWrapper.assets("chatroom_bg_miracle_box_started_new.png")
            }
            else -> {//为挖宝宝箱
                bgDrawable = SourceWrapper.assets("chatroom_bg_box_started_new.png")
                duration = 8
            }
        }

        try {
            imageView.stop()
        } catch (e: Exception) {
            LogUtils.e(e)
        }

        val boxView = treasureBoxView

        // The check keeps the 640 ms timer from restarting the loading animation once one of the
        // other triggers has already cleared boxOpenStarted.
        val startIfCompleted = Runnable {//如果在开箱准备的过程中,服务器已经回复消息则进入等待开箱时间开箱动画
            if (boxOpenStarted.get()) {
                playLoadingAnimation()
            }
        }
        UIHandler.get().postDelayed(startIfCompleted, TimeUnit.MILLISECONDS.toMillis(640))
        ApngBuilder.create()
                .setPath(bgDrawable)
                .setType(1)
                .setDelay(duration)
                .setLoops(3)
                .showOn(boxView, object : AnimationListenerAdapter() {

                    override fun onAnimationStart(apngDrawable: FrameConfig?) {
                        super.onAnimationStart(apngDrawable)
                    }

                    override fun onAnimationStop(animationConfig: FrameConfig?) {
                        super.onAnimationStop(animationConfig)

                    }

                    override fun onLoadFail(animationConfig: FrameConfig?) {
                        super.onLoadFail(animationConfig)
                        if (boxOpenStarted.get()) {
                            playLoadingAnimation()
                        }
                    }

                    override fun onNotifyOnLastFrame(animationConfig: FrameConfig?, loopCount: Int, loops: Int) {
                        super.onNotifyOnLastFrame(animationConfig, loopCount, loops)
                        if (boxOpenStarted.get()) {
                            playLoadingAnimation()
                        }
                    }
                })
    }

    /**
     * Plays the reveal once and then shows the result dialog; after three failed retries the
     * dialog is shown without the animation.
     */
    private fun playSurprisedAnimation() {
        val imageView = treasureBoxView
        var bgDrawable: String?
        val boxType = boxType
        val currentBoxType = currentBoxType
        val configBean = configBean
        val oldConfig = oldConfig
        var duration = 9
        when (true) {
            ((boxType == BoxType.Miracle && currentBoxType == BoxType.Normal) //宝箱类型切换中,按切换前的状态播放
                    || (!oldConfig.needTriggerMiraclePrivilege(currentBoxType) && configBean.needTriggerMiraclePrivilege(boxType))) -> {
                if (oldConfig.needTriggerMiraclePrivilege(currentBoxType)) {
                    bgDrawable = SourceWrapper.assets("chatroom_bg_miracle_box_surprised_new.png")
                } else {
                    bgDrawable = SourceWrapper.assets("chatroom_bg_box_surprised_new.png")
                    duration = 8
                }
            }
            (configBean.needTriggerMiraclePrivilege(boxType)) -> {//初始化就为奇迹宝箱
                bgDrawable = SourceWrapper.assets("chatroom_bg_miracle_box_surprised_new.png")
            }
            else -> {//为挖宝宝箱
                bgDrawable = SourceWrapper.assets("chatroom_bg_box_surprised_new.png")
                duration = 8
            }
        }

        // The sound plays only on the first try, so retries after load failures stay silent.
        if (configBean.isOpenPlaySound() && surprisedRetryCount == 0) {
            playBoxOpenSound()
        }

        try {
            imageView.stop()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        val boxView = treasureBoxView
        ApngBuilder.create()
                .setPath(bgDrawable)
                .setType(1)
                .setDelay(duration)
                .setLoops(1)
                .showOn(boxView, object : AnimationListenerAdapter() {
                    override fun onAnimationStart(apngDrawable: FrameConfig?) {
                        super.onAnimationStart(apngDrawable)
                    }

                    override fun onAnimationStop(animationConfig: FrameConfig?) {
                        super.onAnimationStop(animationConfig)
                    }

                    override fun onLoadFail(animationConfig: FrameConfig?) {
                        super.onLoadFail(animationConfig)
                        if (++surprisedRetryCount > 3) {
                            surprisedRetryCount = 0
                            showSurpriseDialog()
                            return
                        }
                        playSurprisedAnimation()
                    }

                    override fun onNotifyOnLastFrame(animationConfig: FrameConfig?, loopCount: Int, loops: Int) {
                        super.onNotifyOnLastFrame(animationConfig, loopCount, loops)
                        // Reset so the next reveal plays its sound again.
                        surprisedRetryCount = 0
                        showSurpriseDialog()
                    }
                })
    }

    /**
     * 播放宝箱打开音效
     */
    private fun playBoxOpenSound() {
        // Plays the opening sound from assets; it is skipped when the fragment has no context.
        context?.apply {
            VoiceSession.create(this).apply {
                setPath(SourceWrapper.assets("music_treasure_box_open.mp3"))
                play(SoundCallback())
            }
        }
    }

    /**
     * 音效播放回调,无需处理
     */
    private class SoundCallback : VoicePlayer.ListenerAdapter()

    /**
     * Ends an open: controls come back, the result dialog opens, and either a pending type switch
     * is animated after one second or the idle box is reloaded at once.
     */
    private fun showSurpriseDialog() {
        applyControlsEnabled(true)//激活点击事件
        val dialog = BoxSurprisedFragment()
        val bundle = Bundle()
        val surprisedBean = surprisedBean
        if (surprisedBean != null) {
            bundle.putSerializable("KEY_EXTRA_SURPRISED_BEAN", surprisedBean)
        }
        /**
         * Once the result dialog is dismissed, the event dialog follows only when the result
         * reports a surprise event.
         */
        dialog.setDismissListener {
            when (true) {
                (surprisedBean?.isTriggerSurpriseEvent() == true) -> {
                    showSurpriseEventDialog()
                }
                else -> {

                }
            }
        }
        dialog.arguments = bundle
        dialog.show(activity, BoxSurprisedFragment::class.java.simpleName)
        val oldType = currentBoxType
        val currentType = boxType
        val configBean = configBean //获取宝箱数据
        val oldConfig = oldConfig
        /**
         * Detects a pending switch much like applyConfig does, which deferred the switch animation
         * while a result was waiting.
         */
        when (true) {
            ((currentType == BoxType.Normal && oldType == BoxType.Miracle) //宝箱类型切换,先播放切换动画再加载宝箱
                    || ((!oldConfig.needTriggerMiraclePrivilege(currentType) && configBean.needTriggerMiraclePrivilege(currentType)))) -> {
                UIHandler.create().postDelayed({
                    playBoxChangeAnimation()
                }, 1000)
            }
            else -> {
                loadInitialBox()
            }
        }
    }

    /**
     * Despite the name, it only asks the presenter for the config, passing isSilent through.
     */
    private fun setLoading(isSilent: Boolean) {
        presenter?.loadBoxConfig(isSilent)
    }

    /**
     * Shows the surprise event dialog with the same result bean as the result dialog.
     */
    private fun showSurpriseEventDialog() {
        val dialog = BoxSurprisedEventFragment()
        val bundle = Bundle()
        val surprisedBean = surprisedBean
        if (surprisedBean != null) {
            bundle.putSerializable("KEY_EXTRA_SURPRISED_BEAN", surprisedBean)
        }
        dialog.arguments = bundle
        dialog.show(activity, BoxSurprisedEventFragment::class.java.simpleName)
    }

    private inner class RechargeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val action = it.action ?: return
                when (action) {
                    "RECHARGE_SUCCEED" -> {
                        // Balance is refreshed only while the dialog is attached and showing.
                        if (!isDetached && isShowing) requestBoxState()
                    }
                }
            }
        }
    }

    /**
     * 更新宝箱配置,宝箱类型切换时播放切换动画
     * @param bean BoxConfigBean 配置信息
     */
    private fun applyConfig(bean: BoxConfigBean, needAnimation: Boolean) {
        // Runs the listener, stores the config and updates the key counter. A switch is detected
        // when the new type is Normal while Miracle is drawn, or when the old config did not
        // trigger the miracle privilege for the drawn type and the new one does for the new type.
        configListener?.invoke(bean)
        configBean = bean
        boxType = BoxType.fromValue(bean.boxType)
        keyCounterText.text = bean.keysCount.toString()
        val currentBoxType = currentBoxType
        val surprised = awaitingSurprise
        val oldConfig = oldConfig

        val newBoxType = BoxType.fromValue(bean.boxType)

        if ((newBoxType == BoxType.Normal && currentBoxType == BoxType.Miracle)
                || (!oldConfig.needTriggerMiraclePrivilege(currentBoxType)
                        && bean.needTriggerMiraclePrivilege(newBoxType))) {
            // With no result waiting, the switch animation runs one second later; otherwise only
            // progress is updated and showSurpriseDialog runs the switch after the result.
            if (!surprised.get()) {
                updateBoxProgress(bean, needAnimation)
                UIHandler.create().postDelayed({ playBoxChangeAnimation() }, 1000)
            } else {
                updateBoxProgress(bean, needAnimation)
            }
        } else {
            updateBoxProgress(bean, needAnimation)
        }
    }

    /**
     * Holds the fragment weakly so pending messages do nothing once it has been collected;
     * onDestroy clears the queue as well.
     */
    private class TreasureHandler(fragment: TreasureBoxFragment) : Handler() {
        private val fragmentRef: WeakReference<TreasureBoxFragment> = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            fragmentRef.get()?.apply {
                when (msg.what) {
                    1 -> {
                        val bean = configBean
                        val layout = miracleBoxLayout
                        updateMiracleCountdown(layout, bean)
                        // Re-posts itself, making a one-second tick that updateBoxProgress or
                        // onDestroy stops.
                        sendEmptyMessageDelayed(1, 1000)
                    }
                    2 -> {
                        // Fallback posted by showOpenSurprised so the controls return after 5 s
                        // even if the animation chain stalls.
                        applyControlsEnabled(true)
                    }
                }
            }
        }
    }

    /**
     * Box Type
     */
    enum class BoxType private constructor(val value: Int) {
        Normal(1), Miracle(2)
        ;

        companion object {

            @JvmStatic
            fun fromValue(value: Int): BoxType {
                return when (value) {
                    Normal.value -> Normal
                    Miracle.value -> Miracle
                    else -> Normal
                }
            }
        }

    }
}
