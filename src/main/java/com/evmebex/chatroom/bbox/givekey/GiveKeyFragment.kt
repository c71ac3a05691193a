/*
 * A dialog lets the user give treasure-box keys to another user in a room. The room id and a
 * BoxConfigBean come from the arguments. Filter tabs ask the presenter for candidate users.
 * Tapping a row stores that user in userLayout.tag. The key count can be set with the plus and
 * minus buttons or typed in, and the total price is shown as count times keyPrice. On commit the
 * count and the cached balance are checked before presenter.giveKeysToUser is called. The
 * presenter answers through showAvailableUsers, showBalance, showKeyCount and showGiveKeysError. A
 * recharge broadcast reloads the balance; the receiver is registered in onActivityCreated and
 * unregistered in onDestroy.
 */
package com.evmebex.chatroom.bbox.givekey

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter
import com.evmebex.android.lib.factory.adapter.TextWatcherAdapter
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.KeyboardUtils
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil
import app.social.control.ModuleHolder as ModuleMaster
import com.evmebex.base.fragment.BaseMvpDialogFragment
import com.evmebex.chatroom.R
import com.evmebex.chatroom.bbox.entity.BoxAvailableUserVo
import com.evmebex.chatroom.bbox.entity.BoxChoiceBean
import com.evmebex.chatroom.bbox.entity.BoxConfigBean
import com.evmebex.chatroom.bbox.widgets.TreasureBoxButton
import com.evmebex.widgets.imageview.CircleImageView
import com.evmebex.widgets.keyboard.KeyboardStateLayout
import app.chatroom.givekeys.GiveKeysPresenter
import app.chatroom.givekeys.GiveKeysPresenterImpl
import app.chatroom.givekeys.GiveKeysView
import app.image.ImageManager
import app.input.filter.MaxLengthInputFilter

class GiveKeyFragment : BaseMvpDialogFragment<GiveKeysView, GiveKeysPresenter>(),
        GiveKeysView, KeyboardStateLayout.StateChangeListener {

    companion object {

        /**
         * Resolves a string through ResUtil. The Types constructor arguments call it, so those
         * names are read when the enum class is first loaded.
         */
        fun getStringRes(id: Int): String = ResUtil.getString(id)
    }

    //<editor-fold desc="Views">
    private lateinit var rootLayout: KeyboardStateLayout
    private lateinit var backgroundImage: ImageView
    private lateinit var closeButton: ImageView

    private lateinit var typeGroup: RadioGroup
    private lateinit var userRecycler: RecyclerView
    private lateinit var userAdapter: UserAdapter
    private lateinit var choiceAvatar: CircleImageView
    private lateinit var choiceUserText: TextView

    private lateinit var keyMinus: ImageView
    private lateinit var keyPlus: ImageView
    private lateinit var keyCounter: EditText
    private lateinit var keyMoneyText: TextView
    private lateinit var commitButton: TreasureBoxButton
    //</editor-fold>

    //<editor-fold desc="Data">
    private lateinit var configBean: BoxConfigBean
    /**
     * Its tag holds the chosen user bean, which the commit branch reads. The tag stays null until
     * a row is clicked.
     */
    private lateinit var userLayout: FrameLayout
    /**
     * Holds the latest balance delivered through showBalance. While it is null, the commit branch
     * does nothing after its count checks.
     */
    private var balanceEntity: BalanceEntity? = null
    private var roomId: Long? = null
    /**
     * Kept in step with the counter text by the text watcher and by the plus and minus clicks. It
     * is 0 whenever the field is empty.
     */
    private var keyCount: Int = 0
    /**
     * Example: 5 keys at a keyPrice of 20 give 100. Reading it before configBean is assigned
     * throws, because configBean is lateinit.
     */
    private val totalPrice: Int get() = keyCount * configBean.keyPrice
    /**
     * Invoked once after a successful give, just before the dialog dismisses itself.
     */
    private var callback: (() -> Unit)? = null
    /**
     * Lazy, so the same instance is used when registering and when unregistering.
     */
    private val rechargeReceiver: RechargeReceiver by lazy { RechargeReceiver() }
    //</editor-fold>

    private var keyboardState: KeyboardStateLayout.State = KeyboardStateLayout.State.Close

    //<editor-fold desc="Funs">
    private fun readArguments() {
        // Bundle.getLong returns 0 for a missing key, so this is null only when there are no
        // arguments at all.
        roomId = arguments?.getLong("KEY_EXTRA_ROOM_ID")
        if (roomId == null) {
            dismiss()
            return
        }
        arguments?.apply {
            // A missing or null bean dismisses the dialog. Because apply is inline, return
            // dismiss() leaves readArguments itself.
            configBean = getSerializable("KEY_EXTRA_CONFIG_BEAN") as BoxConfigBean? ?: return dismiss()
        }
    }

    private fun initDialogStyle() {
        dialog?.setCanceledOnTouchOutside(false)
        // d is 460dp in pixels and w is 75% of it, capped at the screen width. Example: at density
        // 2, d = 920 and w = 690.
        val d = DensityUtil.dip2px(460f)
        val w = (d * 0.75f).toInt().coerceAtMost(DeviceUtils.getScreenWidth())
        dialog?.window?.apply {
            attributes.apply {
                // The window fills the screen with no dim, so taps around the panel land on
                // root_layout, which onClick treats as close.
                dimAmount = 0f
            }
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Only the background image takes the panel size; the window itself stays full screen.
            backgroundImage.layoutParams = backgroundImage.layoutParams?.apply {
                width = w
                height = d
            }
            setGravity(Gravity.CENTER)
        }
    }

    private fun loadBalance() {
        presenter.subscribeBalance()
    }

    fun setOnGiveSucceedListener(listener: () -> Unit) {
        callback = listener
    }
    //</editor-fold>

    //<editor-fold desc="Overrides">
    override fun getFragmentTag(): String = GiveKeyFragment::class.java.simpleName
    override fun getResourceId(): Int = R.layout.fragment_give_key
    override fun initWidgets() {
        super.initWidgets()
        // The root handles taps outside the panel and receives keyboard open and close events
        // through onStateChanged.
        rootLayout = findViewById<KeyboardStateLayout>(R.id.root_layout).also {
            it.setOnClickListener(this)
            it.setSoftInputChangeListener(this)
        }
        closeButton = findViewById<ImageView>(R.id.iv_dialog_close).also {
            it.setOnClickListener(this)
        }
        backgroundImage = findViewById<ImageView>(R.id.iv_background).also {
            it.setOnClickListener(this)
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.bg_treasure_box_action_panel_background_big))
                    .styleBuilder
                    .apply {
                        setScaleType(ImageView.ScaleType.FIT_CENTER)
                        build().load3(it)
                    }
        }

        typeGroup = findViewById<RadioGroup>(R.id.group_layout)
        typeGroup.setOnCheckedChangeListener { _, checkedId ->
            onFiltrateTypeChanged(checkedId)
        }

        // Select the room tab once the first layout pass is done
        val rbRoom = findViewById<RadioButton>(R.id.rb_room)
        // This listener removes itself before checking, so the room tab is checked only once. The
        // check fires onFiltrateTypeChanged, which makes the first user load.
        rbRoom.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                rbRoom.viewTreeObserver.removeOnGlobalLayoutListener(this)
                typeGroup.check(R.id.rb_room)
            }

        })
        userLayout = findViewById<FrameLayout>(R.id.user_layout)
        userRecycler = findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                    super.getItemOffsets(outRect, position, parent)
                    // Adds a 12dp gap above every row except the first.
                    if (position > 0) {
                        outRect.top = DensityUtil.dip2px(12f)
                    }
                }
            })
            userAdapter = UserAdapter()
            userAdapter.setOnItemClickListener { adapter, _, position ->
                val user = adapter.getItem(position) as? BoxAvailableUserVo.RoomAvailableUserBean
                // For a matching item, the chosen avatar and name are filled in. Any other item
                // sets the tag to null and leaves the shown choice as it was.
                userLayout.tag = user?.also { userBean ->
                    ImageManager.loadUrl(userBean.avatar).apply {
                        setKey(userBean.userId)
                        load(choiceAvatar)
                    }
                    StringUtils.fillSafeContent(choiceUserText, userBean.username)
                }
            }
            userAdapter.bindToRecyclerView(it)
            userAdapter.setEmptyView(R.layout.holder_available_user_empty_layout)
        }
        choiceAvatar = findViewById<CircleImageView>(R.id.iv_choice_avatar)
        choiceUserText = findViewById<TextView>(R.id.tv_choice_user)

        keyMinus = findViewById<ImageView>(R.id.iv_key_minus).also {
            // keyCount is still 0 here, so the minus button starts disabled.
            val minusEnable = keyCount > 0
            it.isEnabled = minusEnable
            it.setOnClickListener(this)
        }
        keyPlus = findViewById<ImageView>(R.id.iv_key_plus).also {
            it.setOnClickListener(this)
        }
        keyCounter = findViewById<EditText>(R.id.et_key_counter).also { et ->
            et.setText(keyCount.toString())
            // The watcher is added after setText, so the initial "0" does not trigger it.
            et.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    // Empty text or text with a leading zero resets the count to 0 and clears the
                    // field. Typing "05", for example, empties it.
                    if (s.isEmpty() || s.startsWith("0")) {
                        et.text.clear()
                        et.setSelection(et.text.length)
                        keyCount = 0
                        // keyMoneyText is assigned further down in initWidgets, before the user
                        // can type.
                        keyMoneyText.text = totalPrice.toString()
                        return
                    }
                    try {
                        // toInt can throw on out-of-range input. The exception is only logged and
                        // keyCount keeps its old value.
                        val value = s.toString().toInt()
                        keyMinus.apply {
                            if (value <= 0) {
                                isEnabled = false
                                keyCount = 0
                            } else {
                                isEnabled = true
                                keyCount = value
                            }
                        }
                        keyMoneyText.text = totalPrice.toString()
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }
                }
            })
        }
        keyMoneyText = findViewById<TextView>(R.id.tv_money_number)

        commitButton = findViewById<TreasureBoxButton>(R.id.iv_give_commit).also {
            it.isEnabled = false
            it.setOnActionClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Forwards the button itself, so its id iv_give_commit selects the commit
                    // branch in onClick.
                    this@GiveKeyFragment.onClick(it)
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before totalPrice and the filter below, because both read configBean.
        readArguments()

        keyMoneyText.text = totalPrice.toString()

        val config = configBean
        // Installs one filter that limits length to the digit count of keyMaxNum, for example 3
        // characters for 100. With a max of 50, typing 99 still passes the filter, so the commit
        // branch rechecks the max.
        keyCounter.filters = Array<InputFilter>(1) {
            MaxLengthInputFilter(
                    config.keyMaxNum.toString().length,
                    String.format(getString(R.string.chat_room_label_box_buy_key_counter_plus_limit), config.keyMaxNum))
        }

        // Listens for RECHARGE_SUCCEED across processes; onDestroy undoes this.
        ProcessBroadcastCenter.getInstance().registerReceiver(context,
                rechargeReceiver,
                "RECHARGE_SUCCEED"
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start: sets the bar colors, sizes the window and background, then requests
        // a fresh balance.
        applyWindowColors(Color.TRANSPARENT)
        initDialogStyle()
        loadBalance()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity, the default dialog is used instead of the resize theme.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        return Dialog(activity, R.style.Theme_Resize_Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.apply {
            // Sets the window background to transparent before the base class handles the view.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.iv_key_plus -> {
                // Adds keyIncrement to the count. If the result would exceed the max, a toast is
                // shown and the count stays. Example: count 8, step 5, max 10 gives 13, so the
                // toast appears.
                val step = configBean.keyIncrement
                val max = configBean.keyMaxNum
                val value = keyCount + step
                keyMinus.apply {
                    isEnabled = true
                }
                keyCounter.apply {
                    if (value > max) {
                        ToastUtil.s(String.format(getString(R.string.chat_room_label_box_buy_key_counter_plus_limit), configBean.keyMaxNum))
                    } else {
                        // setText also fires the text watcher, which sets keyCount from the new
                        // text.
                        setText(value.toString())
                        setSelection(value.toString().length)
                        keyCount = value
                    }
                }
                keyMoneyText.text = totalPrice.toString()
            }
            R.id.iv_key_minus -> {
                val step = configBean.keyIncrement
                val max = configBean.keyMaxNum
                // Exactly 0 clears the field. A negative result, such as count 3 with step 5
                // giving -2, only disables minus and leaves both the count and the text unchanged.
                val value = keyCount - step
                keyMinus.apply {
                    if (value <= 0) {
                        isEnabled = false

                        if (value == 0) {
                            keyCount = value
                            keyCounter.run {
                                editableText.clear()
                                setSelection(editableText.length)
                            }
                        }
                    } else {
                        isEnabled = true
                        keyCounter.apply {
                            setText(value.toString())
                            setSelection(editableText.length)
                            keyCount = value
                        }
                    }
                }

                keyMoneyText.text = totalPrice.toString()
            }
            R.id.iv_give_commit -> {
                // The checks run in order: count above 0, count within max, balance loaded,
                // balance covering the price, a user chosen, a room id present. A missing balance
                // or missing user ends the tap silently.
                val number = keyCount
                if (number <= 0) {
                    ToastUtil.s(R.string.chat_room_label_box_give_key_counter_minus_limit)
                    return
                }
                if (number > configBean.keyMaxNum) {
                    ToastUtil.s(String.format(getString(R.string.chat_room_label_box_buy_key_counter_plus_limit), configBean.keyMaxNum))
                    return
                }
                commitButton.apply {
                    balanceEntity?.also { balance ->
                        val total = configBean.keyPrice * number
                        if (balance.gou_liang_num >= total) {
                            // The button stays disabled until the presenter answers through
                            // showKeyCount or showGiveKeysError, which re-enable it.
                            isEnabled = false
                            (userLayout.tag as? BoxAvailableUserVo.RoomAvailableUserBean)?.also { user ->
                                val roomId = this@GiveKeyFragment.roomId ?: return
                                presenter.giveKeysToUser(roomId, user.userId, number)
                            }
                        } else showRechargeDialog()
                    }
                }
            }
            R.id.root_layout, R.id.iv_dialog_close -> {
                // A tap outside the panel, or on close, first hides an open keyboard. Only a tap
                // made while the keyboard is closed dismisses the dialog.
                if (keyboardState == KeyboardStateLayout.State.Open) {
                    KeyboardUtils.hideKeyboard(keyCounter)
                } else dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated.
        ProcessBroadcastCenter.getInstance().unregisterReceiver(context, rechargeReceiver)
    }

    override fun createPresenter(): GiveKeysPresenter {
        return GiveKeysPresenterImpl()
    }

    private fun applyWindowColors(@ColorInt statusBarColor: Int) {
        // The bar color setters need API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.apply {
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            dialog?.window?.statusBarColor = statusBarColor
            dialog?.window?.navigationBarColor = Color.BLACK
        }
    }
    //</editor-fold>

    //<editor-fold desc="Filtrate">

    private fun onFiltrateTypeChanged(id: Int) {
        id.apply {
            // Tab changes are ignored while roomId is null. The codes 1 to 4 match the type values
            // in Types, and every request passes 0 as the third argument.
            roomId?.also {
                when (this) {
                    R.id.rb_room -> presenter.loadAvailableUsers(1, it, 0)
                    R.id.rb_friend -> presenter.loadAvailableUsers(2, it, 0)
                    R.id.rb_follow -> presenter.loadAvailableUsers(3, it, 0)
                    R.id.rb_fans -> presenter.loadAvailableUsers(4, it, 0)
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="View">
    override fun showAvailableUsers(result: BoxAvailableUserVo) {
        // A null list becomes empty, which shows the empty view set in initWidgets.
        userAdapter.replaceData(result.users ?: arrayListOf())
    }

    override fun showBalance(entity: BalanceEntity) {
        balanceEntity = entity
    }

    override fun showGiveKeysError() {
        commitButton.isEnabled = true
    }

    /**
     * The success path re-enables the button, shows a toast, runs the listener and closes the
     * dialog.
     */
    override fun showKeyCount(count: Int) {
        commitButton.isEnabled = true
        ToastUtil.s(R.string.chat_room_label_box_give_keys_succeed)
        callback?.invoke()
        dismiss()
    }
    //</editor-fold>

    //<editor-fold desc="Type">
    enum class Types(val type: Int, val typeName: String) {
        /**
         * typeName is resolved through getStringRes when the enum is first loaded.
         */
        Room(1, getStringRes(R.string.chat_room_label_box_give_filtrate_type_room)),
        Friend(2, getStringRes(R.string.chat_room_label_box_give_filtrate_type_friend)),
        Followed(3, getStringRes(R.string.chat_room_label_box_give_filtrate_type_followed)),
        Fans(4, getStringRes(R.string.chat_room_label_box_give_filtrate_type_fans));

        private fun buildBoxChoiceBean(): BoxChoiceBean {
            val bean = BoxChoiceBean()
            bean.setFiltrateType(0)
            bean.setType(type)
            bean.setTypeName(typeName)
            return bean
        }

        companion object
    }
    //</editor-fold>

    //<editor-fold desc="Recharge">
    private fun showRechargeDialog() {
        // Shows the recharge dialog only when the module holder has a subscribe helper. The
        // current balance is passed, or 0 if it is not yet known.
        ModuleMaster.getInstance().subscribeHelper?.showSubscribeDialog(activity,
                balanceEntity?.gou_liang_num ?: 0L, 0L, 2, ResUtil.getString(com.evmebex.chatroomres.R.string.recharge_tip))
    }

    inner class RechargeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "RECHARGE_SUCCEED" -> {
                    // The balance is reloaded only while this fragment is attached and showing.
                    if (!isDetached && isShowing) {
                        loadBalance()
                    }
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Adapter">
    inner class UserAdapter constructor() : BaseQuickAdapter<BoxAvailableUserVo.RoomAvailableUserBean, BaseViewHolder>(R.layout.item_available_user_layout) {

        /**
         * Binds one row: avatar keyed by userId, the user name, and gouhao formatted through the
         * id placeholder string.
         */
        override fun convert(helper: BaseViewHolder, item: BoxAvailableUserVo.RoomAvailableUserBean) {
            val avatarImage = helper.getView<CircleImageView>(R.id.iv_avatar)
            val userNameText = helper.getView<TextView>(R.id.tv_user_name)
            val userIdText = helper.getView<TextView>(R.id.tv_user_id)
            ImageManager.loadUrl(item.avatar).apply {
                setKey(item.userId)
                load(avatarImage)
            }
            StringUtils.fillSafeContent(userNameText, item.username)
            StringUtils.fillSafeContent(userIdText, ResUtil.getString(R.string.chat_room_label_id_placeholder, item.gouhao))
        }

    }
    //</editor-fold>

    override fun onStateChanged(state: KeyboardStateLayout.State) {
        // onClick reads this to choose between hiding the keyboard and dismissing.
        keyboardState = state
    }
}
