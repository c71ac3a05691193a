/*
 * A bottom-anchored dialog where the user picks a relationship type, a service-day span and a
 * price for a room, then submits them to the server. onStart sizes the window, requests the
 * relation config and builds the horizontal list. When the config arrives it fills the day labels,
 * the range bar and the default price, and preselects the first relationship that still has room.
 * relType and the price text together decide whether the confirm button is enabled;
 * updateConfirmButton is rerun after a list tap, a price confirmation and the config load.
 */
package com.evmebex.chatroom.view.auction

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.R
import com.evmebex.chatroom.adapter.auction.AuctionContentItemAdapter
import com.evmebex.chatroom.entity.AuctionTotalRelation
import com.evmebex.chatroom.entity.AuctionUserRels

import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks
import app.chatroom.api2.ChatRoomModel
import chatroom.auction.AuctionManager

class AuctionSetDialogFragment : BasicDialogFragment(), View.OnClickListener {


    /**
     * newInstance stores roomId as a Long under "roomId"; onActivityCreated reads it back and
     * dismisses the dialog when the converted value is 0.
     */
    companion object {
        @JvmStatic
        fun newInstance(roomId: Long): AuctionSetDialogFragment {
            val fragment = AuctionSetDialogFragment()
            val bundle = Bundle()
            bundle.putLong("roomId", roomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 until onActivityCreated reads the arguments. It is sent with the submission.
     */
    private var roomId: Int = 0

    private lateinit var rvContent: RecyclerView
    private lateinit var tvMinDay: TextView
    private lateinit var tvMaxDay: TextView
    private lateinit var tvPrice: TextView
    private lateinit var progress: SeekBar
    private lateinit var rsBar: RangeSeekBar<Int>
    private lateinit var etChat: EditText
    private lateinit var ivOk: ImageView

    /**
     * Assigned only when the config response arrives, so showNumberInputWindow checks
     * isInitialized and ignores price taps made before that.
     */
    private lateinit var totalInfo: AuctionTotalRelation
    /**
     * 0 means no relationship is selected; any value of 0 or below keeps the confirm button
     * disabled.
     */
    private var relType: Int = 0 //选择的关系类型
    private lateinit var mAdapter: AuctionContentItemAdapter
    /**
     * Starts empty and is handed to the adapter; the loaded relationships arrive later through
     * replaceData.
     */
    private val userRels = ArrayList<AuctionUserRels>()
    /**
     * Matches the range bar's initial selected maximum of 3. It is replaced by service_day_default
     * and by every range change, and is submitted as the day count.
     */
    private var maxDay = 3 //默认最大期限

    /**
     * 显示数值输入弹窗
     */
    private fun showNumberInputWindow() {
        if (!::totalInfo.isInitialized) return

        // Auction playback stays paused while the price window is open and is resumed when the
        // window is confirmed or closed.
        AuctionManager.FACTORY.getInstance().setPaused(true)

        // 创建输入弹窗
        val numberInputWindow = AuctionNumberInputWindow()

        // 配置价格范围
        numberInputWindow.setRange(totalInfo.price_min, totalInfo.price_max, totalInfo.price_default)

        // 设置确认监听器
        numberInputWindow.setConfirmListener(object : AuctionNumberInputWindow.OnNumberConfirmListener {
            override fun onNumberConfirmed(number: Int) {
                // 关闭弹窗
                numberInputWindow.dismiss()

                AuctionManager.FACTORY.getInstance().setPaused(false)

                // 更新显示
                tvPrice.text = number.toString().trim()
                // The price is now non-empty, so the button is enabled exactly when relType is
                // above 0.
                updateConfirmButton()
            }
        })

        // Covers closings other than confirm, such as back or an outside tap, so pause is lifted
        // whenever the input window is destroyed. The callback unregisters itself, so it acts
        // once. On confirm, unpause runs both here and in the listener.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === numberInputWindow) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    AuctionManager.FACTORY.getInstance().setPaused(false)
                }
            }
        }, false)

        // 显示弹窗
        numberInputWindow.show(childFragmentManager, numberInputWindow.fragmentTag)
    }

    private fun setupContentList() {
        rvContent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter = AuctionContentItemAdapter(userRels)
        mAdapter.bindToRecyclerView(rvContent)
        rvContent.adapter = mAdapter
        // Only taps on item_layout count. A relationship whose rel_num equals rel_max_num shows a
        // toast and leaves the previous selection and relType unchanged.
        mAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_layout) {
                val user = adapter.data[position] as AuctionUserRels
                if (user.rel_max_num == user.rel_num) {
                    ToastUtil.showToast("好友关系人数已达上限")
                    return@OnItemChildClickListener
                }
                updateClickState(position)
                relType = user.rel_type
                updateConfirmButton()
            }
        }
    }

    /**
     * 更新确认按钮状态
     */
    fun updateConfirmButton() {
        // For example, relType 2 with price "100" shows the ok icon and enables the button.
        // relType 2 with a blank price, or relType 0 with any price, disables it.
        if (relType <= 0) {
            ivOk.setImageResource(R.drawable.icon_auction_no)
            ivOk.isClickable = false
            ivOk.isEnabled = false
        } else {
            val price = tvPrice.text.toString()
            if (price.trim().isNotEmpty()) {
                ivOk.setImageResource(R.drawable.icon_auction_ok)
                ivOk.isClickable = true
                ivOk.isEnabled = true
            } else {
                ivOk.setImageResource(R.drawable.icon_auction_no)
                ivOk.isClickable = false
                ivOk.isEnabled = false
            }
        }
    }

    /**
     * 加载拍卖关系配置
     */
    private fun loadTotalRelation() {
        // onResult uses mAdapter, so setupContentList must have assigned it before the response is
        // delivered.
        val observer: LoadingObserver<AuctionTotalRelation> = LoadingObserver(null, object : PresenterCallbacks.ResultListener<AuctionTotalRelation> {
            override fun onResult(ret_obj: AuctionTotalRelation) {
                totalInfo = ret_obj
                tvMinDay.text = ResUtil.getString(R.string.auction_service_day, *arrayOf(totalInfo.service_day_min))
                tvMaxDay.text = ResUtil.getString(R.string.auction_service_day, *arrayOf(totalInfo.service_day_max))
                rsBar.setRangeValues(totalInfo.service_day_min, totalInfo.service_day_max)
                rsBar.setSelectedMaxValue(totalInfo.service_day_default)
                maxDay = totalInfo.service_day_default
                tvPrice.text = ValueOf.toString(totalInfo.price_default) //默认的价格
                // Picks the first relationship with rel_max_num above rel_num. With pairs
                // rel_num/rel_max_num of 2/2 then 0/1, the second is marked and its rel_type is
                // used. If every entry is full, nothing is marked and relType keeps its earlier
                // value.
                totalInfo.user_rels?.let {
                    for (user in it) {
                        if (user.rel_max_num > user.rel_num) { //未达到上限
                            user.isClick = true
                            relType = user.rel_type
                            updateConfirmButton()
                            break
                        }
                    }
                }
                // Runs after isClick is set, so the list shows the preselected item when it is
                // drawn.
                mAdapter.replaceData(ret_obj.user_rels)
            }
        }, ApiErrorToast)
        ChatRoomModel.getInstance().getAuctionTotalRelation(null, observer)
    }


    /**
     * Returns this class's simple name for use as the fragment tag.
     */
    override fun getFragmentTag(): String {
        return AuctionSetDialogFragment().javaClass.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.auction_set
    }

    /**
     * Width is the full screen width and height is a fixed dimension, anchored to the bottom.
     * Called from onStart, once the dialog's window exists.
     */
    fun initDialogStyle() {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setLayout(DeviceUtils.getScreenWidth(), ResUtil.getDimens(R.dimen.lyg_dp_420))
            window?.setWindowAnimations(R.style.dialogFragmentAnim)
            dialog.setCanceledOnTouchOutside(true)
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        rvContent = findViewById(R.id.rv_content)
        tvMinDay = findViewById(R.id.tv_min_day)
        tvPrice = findViewById(R.id.tv_price)
        progress = findViewById(R.id.progress)
        rsBar = findViewById(R.id.rs_bar)
        tvMaxDay = findViewById(R.id.tv_max_day)
        etChat = findViewById(R.id.et_chat)
        ivOk = findViewById(R.id.iv_ok)
        ivOk.setOnClickListener(this)
        tvPrice.setOnClickListener(this)
        // Placeholder range of 1 to 7 days with 3 selected, replaced when the config loads. The
        // listener keeps only the upper value; the lower value is ignored.
        rsBar.setRangeValues(1, 7)
        rsBar.setSelectedMaxValue(3)
        rsBar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Int> {
            public override fun onRangeChanged(bar: RangeSeekBar<*>, minValue: Int, maxValue: Int) {
                maxDay = maxValue
            }
        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            roomId = ValueOf.toInt(it.getLong("roomId"))
            // A room id that converts to 0 closes the dialog at once.
            if (roomId == 0) dismiss()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_ok -> {
                // Repeats the button's enable condition, so a click that gets through with no
                // relationship or an empty price sends nothing.
                if (relType > 0 && tvPrice.text.toString().trim().isNotEmpty()) { //存在选中的关系
                    val observer: LoadingObserver<Any?> = LoadingObserver(null, object : PresenterCallbacks.ResultListener<Any?> {
                        override fun onResult(ret_obj: Any?) {
                            ToastUtil.showToast("参加成功")
                            dismissAllowingStateLoss()
                        }
                    }, ApiErrorToastAlt)
                    // The price is parsed from the displayed text. On success the dialog closes
                    // with dismissAllowingStateLoss, because the response may arrive after the
                    // state has been saved.
                    ChatRoomModel.getInstance().setRoomRelation(null, roomId, relType, maxDay, ValueOf.toInt(tvPrice.text), observer)
                }
            }
            R.id.tv_price -> {
                showNumberInputWindow()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
        this.isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses a plain Dialog with the animation style when attached to an activity, otherwise the
        // default dialog.
        return activity?.let { Dialog(it, R.style.dialogFragmentAnim) } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("NAME_SHADOWING") val dialog = dialog
        val window = dialog?.window
        // Makes the window background transparent so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(StringUtils.formatColorWithString("#00000000", Color.TRANSPARENT)))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * onStart can run more than once, so each restart fetches the config again and rebuilds the
     * adapter over the same userRels list.
     */
    override fun onStart() {
        super.onStart()
        initDialogStyle()
        loadTotalRelation()
        setupContentList()
    }

    /**
     * 更新选中的关系
     */
    private fun updateClickState(position: Int) {
        // Single selection: only the item at position is marked, every other item is cleared, and
        // the whole list is redrawn.
        var i = 0
        for (user in mAdapter.data) {
            if (i == position) {
                user.isClick = true
            } else {
                user.isClick = false
            }
            i++
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Error handler for the config load; it shows the server's error message as a toast.
     */
    private object ApiErrorToast : PresenterCallbacks.ErrorListener {
        override fun onApiError(e: ApiException) {
            ToastUtil.showToast(e.errorMsg)

        }
    }

    /**
     * Same toast behaviour, used for the submission request.
     */
    private object ApiErrorToastAlt : PresenterCallbacks.ErrorListener {
        override fun onApiError(e: ApiException) {
            ToastUtil.showToast(e.errorMsg)

        }
    }
}
