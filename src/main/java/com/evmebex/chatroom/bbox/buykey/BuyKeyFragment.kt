/*
 * Shows a dialog for choosing how many keys to buy, shows their total price and sends the purchase
 * through a presenter. onActivityCreated reads the room id and a config bean from the arguments;
 * the bean supplies the price, step and maximum that every count and price calculation uses.
 * Typing in the counter and tapping plus or minus both update keyCount and the price label, and
 * the commit tap checks the count and the cached balance before buying or opening a recharge
 * prompt. Presenter callbacks deliver the balance and the purchase result, and a broadcast
 * receiver asks for the balance again after a recharge.
 */
package com.evmebex.chatroom.bbox.buykey

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter
import com.evmebex.android.lib.factory.adapter.TextWatcherAdapter
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.KeyboardUtils
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.base.fragment.BaseMvpDialogFragment
import com.evmebex.chatroom.R
import com.evmebex.chatroom.bbox.entity.BoxConfigBean
import com.evmebex.chatroom.bbox.widgets.TreasureBoxButton
import com.evmebex.chatroomres.R as ChatroomResR
import com.evmebex.widgets.keyboard.KeyboardStateLayout
import app.social.control.ModuleHolder as ModuleMaster
import app.chatroom.buykeys.BuyKeysPresenter
import app.chatroom.buykeys.BuyKeysPresenterImpl
import app.chatroom.buykeys.BuyKeysView
import app.image.ImageManager
import app.input.filter.MaxLengthInputFilter

class BuyKeyFragment : BaseMvpDialogFragment<BuyKeysView, BuyKeysPresenter>(), BuyKeysView, KeyboardStateLayout.StateChangeListener {

    private lateinit var rootLayout: KeyboardStateLayout
    private lateinit var closeButton: ImageView
    private lateinit var backgroundView: ImageView
    private lateinit var keyMinusView: ImageView
    private lateinit var keyPlusView: ImageView
    private lateinit var keyCounterView: EditText
    private lateinit var keyMoneyView: TextView
    private lateinit var buyCommitView: TreasureBoxButton
    /**
     * Set only by parseArguments and holds keyPrice, keyIncrement and keyMaxNum; onActivityCreated
     * stops early when it was never set.
     */
    private lateinit var configBean: BoxConfigBean

    /**
     * Stays null until the presenter calls showBalance, and the commit branch does nothing while
     * it is null.
     */
    private var balanceEntity: BalanceEntity? = null
    /**
     * The chosen count, kept equal to the counter text; zero means no keys are chosen and the
     * field is empty.
     */
    private var keyCount = 0
    private var successListener: (() -> Unit)? = null
    /**
     * Read from the arguments; the commit branch sends 0L when it is null.
     */
    private var roomId: Long? = null
    private var cachedViews: HashMap<Any, Any>? = null

    /**
     * Lazy, so onActivityCreated and onDestroy register and unregister the same instance.
     */
    private val rechargeReceiver by lazy { RechargeReceiver() }

    /**
     * Updated by onStateChanged; a tap on the root or close button hides the keyboard while this
     * is Open and dismisses otherwise.
     */
    private var keyboardState = KeyboardStateLayout.State.Close

    override fun getFragmentTag(): String = BuyKeyFragment::class.java.simpleName
    override fun getResourceId(): Int = R.layout.fragment_buy_key

    override fun initWidgets() {
        super.initWidgets()
        rootLayout = findViewById<KeyboardStateLayout>(R.id.root_layout).apply {
            setOnClickListener(this@BuyKeyFragment)
            setSoftInputChangeListener(this@BuyKeyFragment)
        }
        closeButton = findViewById<ImageView>(R.id.iv_dialog_close).apply {
            setOnClickListener(this@BuyKeyFragment)
        }
        backgroundView = findViewById<ImageView>(R.id.iv_background).apply {
            setOnClickListener(this@BuyKeyFragment)
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.bg_treasure_box_action_panel_background_small)).styleBuilder.apply {
                setScaleType(ImageView.ScaleType.FIT_CENTER)
            }.build().load3(this)
        }

        keyMinusView = findViewById<ImageView>(R.id.iv_key_minus).apply {
            // keyCount is still 0 here, so the minus button starts disabled.
            isEnabled = keyCount > 0
            setOnClickListener(this@BuyKeyFragment)
        }
        keyPlusView = findViewById<ImageView>(R.id.iv_key_plus).apply {
            setOnClickListener(this@BuyKeyFragment)
        }
        keyCounterView = findViewById<EditText>(R.id.et_key_counter).apply {
            addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    // Empty input or a leading zero resets the counter
                    if (s.isEmpty() || s.startsWith("0")) keyCounterView.text.clear().also { keyCounterView.setSelection(keyCounterView.text.length); keyCount = 0; keyMoneyView.text = computeTotalPrice().toString() }
                    else try {
                        // toInt throws for values beyond the Int range; the catch logs it and
                        // leaves keyCount and the label unchanged.
                        s.toString().toInt().let { count ->
                            keyMinusView.also {
                                // A count that is not positive sets keyCount to 0 and disables
                                // minus; any positive count enables it.
                                if (count <= 0) {
                                    it.isEnabled = false
                                    keyCount = 0
                                } else {
                                    it.isEnabled = true
                                    keyCount = count
                                }
                            }
                            keyMoneyView.run {
                                text = computeTotalPrice().toString()
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }
                }
            })
        }
        keyMoneyView = findViewById<TextView>(R.id.tv_money_number)
        buyCommitView = findViewById<TreasureBoxButton>(R.id.iv_buy_commit).apply {
            // The commit button sends its action click to onClick with itself as the view, so the
            // iv_buy_commit branch handles it.
            setOnActionClickListener(View.OnClickListener { this@BuyKeyFragment.onClick(this) })
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        parseArguments()
        // Without a config bean, the price label, the input filter and the receiver registration
        // are all skipped.
        if (!::configBean.isInitialized) return
        keyMoneyView.text = computeTotalPrice().toString()
        configBean.run {
            keyCounterView.filters = Array<InputFilter>(1) {
                // Limits the digit count to the length of keyMaxNum, not its value: with a maximum
                // of 50, two digits are allowed, so 99 can be typed and is rejected at commit.
                MaxLengthInputFilter(keyMaxNum.toString().length, String.format(getString(R.string.chat_room_label_box_buy_key_counter_plus_limit), keyMaxNum))
            }
        }
        // Listens for the recharge broadcast so the cached balance can be refreshed while the
        // dialog is open.
        ProcessBroadcastCenter.getInstance().registerReceiver(context, rechargeReceiver, "RECHARGE_SUCCEED")
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_key_minus -> {
                configBean.run {
                    val increment = keyIncrement
                    val max = keyMaxNum
                    val cnt = keyCount
                    // Steps down by keyIncrement. With count 5 and step 2, the result is 3 and is
                    // written to the field. A result of exactly 0 clears the field and sets the
                    // count to 0. A negative result, such as 1 minus 2, only disables minus and
                    // leaves the count at 1.
                    val result = cnt - increment
                    keyMinusView.also {
                        if (result <= 0) {
                            it.isEnabled = false
                            when (result) {
                                0 -> keyCount = result.also { keyCounterView.editableText.clear().also { keyCounterView.setSelection(keyCounterView.editableText.length) } }
                            }
                        } else {
                            it.isEnabled = true
                            keyCounterView.run {
                                // setText also fires the text watcher, which reads keyCount back
                                // from the same text, so both paths agree.
                                setText(result.toString())
                                setSelection(keyCounterView.editableText.length)
                                keyCount = result
                            }
                        }
                    }
                    keyMoneyView.run {
                        // The label is recomputed even when the count did not change.
                        text = computeTotalPrice().toString()
                    }
                }
            }
            R.id.iv_key_plus -> {
                configBean.run {
                    val increment = keyIncrement
                    val max = keyMaxNum
                    val cnt = keyCount
                    // Steps up by keyIncrement. With count 8, step 5 and maximum 10, the result 13
                    // is over the limit, so a toast is shown and the count stays 8. Minus is
                    // enabled after every plus tap, including a rejected one.
                    val result = cnt + increment
                    keyMinusView.also {
                        it.isEnabled = true
                        if (result > max) {
                            ToastUtil.s(String.format(getString(R.string.chat_room_label_box_buy_key_counter_plus_limit), keyMaxNum))
                        } else {
                            keyCounterView.also {
                                it.setText(result.toString())
                                it.setSelection(result.toString().length)
                                keyCount = result
                            }
                        }
                    }
                    keyMoneyView.run {
                        text = computeTotalPrice().toString()
                    }
                }
            }
            R.id.iv_buy_commit -> {
                configBean.run {
                    val cnt = keyCount
                    // Accepts counts from 1 to keyMaxNum, then checks whether the balance covers
                    // keyPrice times the count. With price 10 and count 3, 30 is needed, so a
                    // balance of 25 opens the recharge prompt.
                    if (cnt <= 0)
                        ToastUtil.s(R.string.chat_room_label_box_buy_key_counter_minus_limit)
                    else if (cnt > keyMaxNum)
                        ToastUtil.s(String.format(getString(R.string.chat_room_label_box_buy_key_counter_plus_limit), keyMaxNum))
                    else {
                        buyCommitView.apply {
                            val buyPresenter = this@BuyKeyFragment.presenter
                            val count = keyCount
                            balanceEntity?.also {
                                if (it.gou_liang_num < keyPrice * count) {
                                    showRechargeDialog()
                                } else {
                                    // The button stays disabled until showKeyCount or
                                    // showBuyKeysError turns it back on.
                                    isEnabled = false
                                    buyPresenter.buyKeys(roomId ?: 0L, count)
                                }
                            }
                        }
                    }
                }
            }
            // A tap on the background is handled by this view, so it does not reach the root
            // layout, which would dismiss the dialog.
            R.id.iv_background -> {
            }
            R.id.root_layout -> {
                if (keyboardState == KeyboardStateLayout.State.Open) KeyboardUtils.hideKeyboard(keyCounterView) else dismiss()
            }
            R.id.iv_dialog_close -> {
                if (keyboardState == KeyboardStateLayout.State.Open) KeyboardUtils.hideKeyboard(keyCounterView) else dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the resize dialog theme when an activity is attached and the default dialog
        // otherwise.
        return if (activity == null) super.onCreateDialog(savedInstanceState) else Dialog(activity!!, R.style.Theme_Resize_Dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onActivityCreated.
        ProcessBroadcastCenter.getInstance().unregisterReceiver(context, rechargeReceiver)
    }

    override fun onStart() {
        super.onStart()
        // The status bar is made fully transparent, and the navigation bar is forced to
        // black.
        setStatusBarColor(Color.TRANSPARENT)
        initDialogStyle()
        // Runs on every start, so the balance is fetched again each time the dialog becomes
        // visible.
        requestBalance()
    }

    private fun initDialogStyle() {
        dialog?.apply {
            // Touches outside the content do not cancel the dialog; dismissal goes through the
            // root layout click instead.
            setCanceledOnTouchOutside(false)
        }
        val padding = 32f
        // The background is the screen width minus 32dp on each side, and its height uses an
        // aspect ratio of 1.28. On a 1080px screen at density 3, the width is 1080 - 192 = 888 and
        // the height is 888 / 1.28 = 693 after truncation.
        val width = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(padding) * 2

        val scale = 1.28f
        val height = (width / scale).toInt()
        dialog?.run {
            window?.run {
                // No dimming and a full-screen window, so only the layout's own drawing is
                // visible.
                attributes.dimAmount = 0f
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                backgroundView.layoutParams.run {
                    this?.apply {
                        this.width = width
                        this.height = height
                    }
                }.apply {
                    // Assigning the params again makes the view lay itself out with the new size.
                    backgroundView.layoutParams = this
                }
                setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the window background before the base class sets up the view.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setStatusBarColor(@ColorInt color: Int) {
        // The status and navigation bar colour setters need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.also {
                it.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.window?.statusBarColor = color
                it.window?.navigationBarColor = Color.BLACK
            }
        }
    }

    override fun createPresenter(): BuyKeysPresenter = BuyKeysPresenterImpl()

    /**
     * Caches the balance that the commit branch compares against the price.
     */
    override fun showBalance(entity: BalanceEntity) {
        balanceEntity = entity
    }

    override fun showKeyCount(count: Int) {
        // On a successful purchase, re-enables the button, shows a toast, calls the success
        // listener and dismisses the dialog.
        buyCommitView.run {
            isEnabled = true
            ToastUtil.s(R.string.chat_room_label_box_buy_keys_succeed)
            successListener?.invoke()
            this@BuyKeyFragment.dismiss()
        }
    }

    override fun showBuyKeysError() {
        // Re-enables the button so the user can try again.
        buyCommitView.isEnabled = true
    }

    override fun onStateChanged(status: KeyboardStateLayout.State) {
        keyboardState = status
    }

    fun setSuccessListener(listener: () -> Unit) {
        // Called once per successful purchase, before the dialog is dismissed.
        successListener = listener
    }

    private fun parseArguments() {
        // When arguments is null, dismisses and returns before configBean is set.
        roomId = arguments?.getLong("KEY_EXTRA_ROOM_ID") ?: run {
            dismiss()
            return
        }
        arguments?.also {
            // A missing or null config bean also dismisses, which leaves configBean uninitialised.
            configBean = it.getSerializable("KEY_EXTRA_CONFIG_BEAN") as BoxConfigBean? ?: run {
                dismiss()
                return
            }
        }
    }

    private fun requestBalance() {
        // The balance comes back asynchronously through showBalance.
        presenter.subscribeBalance()
    }

    private fun clearCachedViews() = cachedViews?.clear()

    // Refreshes the balance after a recharge while the dialog is visible
    inner class RechargeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Refreshes the balance only while the fragment is attached and the dialog is showing.
            intent?.action?.also { action ->
                when (action) {
                    "RECHARGE_SUCCEED" -> if (!isDetached && isShowing) requestBalance()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    /**
     * keyCount times keyPrice, for example 3 × 10 = 30; it reads configBean, so it needs
     * parseArguments to have set it.
     */
    fun computeTotalPrice(): Int = keyCount * configBean.keyPrice

    private fun showRechargeDialog() {
        // Passes the current balance, or 0 when none has arrived yet, with a recharge tip to the
        // subscribe dialog.
        ModuleMaster.getInstance().subscribeHelper?.showSubscribeDialog(activity, balanceEntity?.gou_liang_num ?: 0L, 0L, 2, ResUtil.getString(ChatroomResR.string.chat_room_label_recharge_tip))
    }
}
