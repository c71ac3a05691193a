/*
 * Shows a bottom dialog with three linked wheels (day, hour, minute) for choosing an order start
 * time, and reports the choice through a callback. Period data comes from the fragment arguments
 * or later through setPeriodInfo. populateWheels fills the day wheel, then builds hour items that
 * read the day wheel's selection, then minute items that read the hour wheel's selection, so the
 * wheels must be filled in that order. Selecting a day rebuilds hours and minutes, and selecting
 * an hour rebuilds minutes. On confirm the selected items are checked against reservedArray and
 * tinyArray and merged into one timestamp.
 */
package com.evmebex.pay.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.base.fragment.BaseMvpDialogFragment
import com.evmebex.pay.R
import com.evmebex.pay.bean.PeriodOfTime4Order
import com.evmebex.widgets.wheelview.widget.WheelView
import app.order.view.OrderPresenterContract
import app.order.view.OrderView
import app.order.presenter2.OrderPresenter
import app.common.widget.wheel.adapter.BaseWheelAdapter
import java.util.Calendar
import java.util.Date

/**
 * Implements OrderView so the presenter can push period data through setPeriodInfo, and handles
 * clicks on both buttons itself.
 */
class OrderPeriodOfTimeFragment : BaseMvpDialogFragment<OrderView, OrderPresenterContract>(), OrderView, View.OnClickListener {

    private lateinit var mTvCancel: TextView
    private lateinit var mTvConfirm: TextView
    private lateinit var mDayWheel: WheelView<PeriodEntity>
    private lateinit var mHourWheel: WheelView<PeriodEntity>
    private lateinit var mMinuteWheel: WheelView<PeriodEntity>
    /**
     * Receives (status, timestamp): (0, 0) on cancel, and (1, epoch milliseconds with seconds
     * zeroed) on confirm. While it is null, results are dropped.
     */
    private var callback: ((Int, Long) -> Unit)? = null

    /**
     * Read from the arguments in initWidgets; 0, which is also what getInt returns for an absent
     * key, makes the dialog dismiss itself.
     */
    private var godId = 0
    private var gameId = 0

    /**
     * Holds nowTime, timeInterval, reservedArray and tinyArray; every item builder returns few or
     * no items while it is null.
     */
    private var periodInfo: PeriodOfTime4Order? = null

    companion object {
        @JvmStatic
        fun newInstance(godId: Int, gameId: Int, periodOfTime: PeriodOfTime4Order): OrderPeriodOfTimeFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_GOD_ID", godId)
            args.putInt("KEY_EXTRA_GAME_ID", gameId)
            args.putParcelable("KEY_EXTRA_PERIOD_INFO_OBJECT", periodOfTime)
            val fragment = OrderPeriodOfTimeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getFragmentTag(): String {
        return OrderPeriodOfTimeFragment::class.java.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_order_period_of_time
    }

    /**
     * Runs from onStart, so the full-width 224 dp bottom window, transparent background and
     * animation are applied again each time the dialog starts; it does nothing if there is no
     * dialog.
     */
    private fun initDialogStyle() {
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            val width = LinearLayout.LayoutParams.MATCH_PARENT
            val height = DensityUtil.dip2px(224f)
            setLayout(width, height)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.dialogFragmentAnim)
        }
        //监听返回键，防止误触
        dialog.setOnKeyListener(BackKeyListener)
    }

    override fun initWidgets() {
        super.initWidgets()
        arguments?.let {
            godId = it.getInt("KEY_EXTRA_GOD_ID")
            gameId = it.getInt("KEY_EXTRA_GAME_ID")
            periodInfo = it.getParcelable("KEY_EXTRA_PERIOD_INFO_OBJECT")
        }
        if (godId == 0 || gameId == 0) {
            dismiss()
        }
        mTvCancel = findViewById(R.id.tv_cancel) as TextView
        mTvConfirm = findViewById(R.id.tv_confirm) as TextView
        mDayWheel = findViewById(R.id.day_wheel) as WheelView<PeriodEntity>
        mHourWheel = findViewById(R.id.hour_wheel) as WheelView<PeriodEntity>
        mMinuteWheel = findViewById(R.id.minute_wheel) as WheelView<PeriodEntity>
        mTvConfirm.setOnClickListener(this)
        mTvCancel.setOnClickListener(this)
        styleWheel(mDayWheel)
        styleWheel(mHourWheel)
        styleWheel(mMinuteWheel)
        //增加初始化滚轮数据
        populateWheels()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tv_cancel -> {
                // Cancel reports status 0 with a zero timestamp.
                callback?.let {
                    it.invoke(0, 0)
                }
                dismissAllowingStateLoss()
            }
            R.id.tv_confirm -> {
                val dayAdapter = mDayWheel.adapter
                val hourAdapter = mHourWheel.adapter
                val minuteAdapter = mMinuteWheel.adapter
                //get day selection item
                val daySelectionItem = mDayWheel.selectionItem as PeriodEntity
                val hourSelectionItem = mHourWheel.selectionItem as PeriodEntity
                val hourCal = Calendar.getInstance().apply { timeInMillis = hourSelectionItem.timestamp }
                val minCal = Calendar.getInstance()
                // When today and the 'now' hour item are selected, buildMinutes leaves the minute
                // wheel empty, so the hour item is checked instead; in every other case the minute
                // item is checked.
                if (!daySelectionItem.isToDay || !hourSelectionItem.now) {
                    //判断选中的时间是否可用
                    val minSelectionItem = mMinuteWheel.selectionItem as PeriodEntity
                    minCal.timeInMillis = minSelectionItem.timestamp
                    // choice marks a slot found in reservedArray and is tested before isTiny, so a
                    // slot in both lists shows the reserved error.
                    if (minSelectionItem.choice) {
                        ToastUtil.s(R.string.pay_period_time_choice_error1)
                        return
                    }
                    if (minSelectionItem.isTiny) {
                        ToastUtil.s(R.string.pay_period_time_not_enough_to_buy)
                        return
                    }
                } else {
                    if (hourSelectionItem.choice) {
                        ToastUtil.s(R.string.pay_period_time_choice_error1)
                        return
                    }
                    if (hourSelectionItem.isTiny) {
                        ToastUtil.s(R.string.pay_period_time_not_enough_to_buy)
                        return
                    }
                }
                // This starts from the hour item's date, which rolls over past midnight, and takes
                // the hour from the hour item.
                // The minute comes from the hour item only in the today-plus-now case.
                val finalCal = Calendar.getInstance().apply { timeInMillis = hourCal.timeInMillis }
                finalCal.set(Calendar.HOUR_OF_DAY, hourCal.get(Calendar.HOUR_OF_DAY))
                if (daySelectionItem.isToDay && hourSelectionItem.now) {
                    finalCal.set(Calendar.MINUTE, hourCal.get(Calendar.MINUTE))
                } else {
                    // Example: an hour item at 15:20 and a minute item at 15:50 give 15:50; only
                    // the minute field of the minute item is used.
                    finalCal.set(Calendar.MINUTE, minCal.get(Calendar.MINUTE))
                }
                finalCal.set(Calendar.SECOND, 0)
                finalCal.set(Calendar.MILLISECOND, 0)
                // Status 1 carries the merged epoch milliseconds.
                callback?.let {
                    it.invoke(1, finalCal.timeInMillis)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen theme with no title bar; initDialogStyle later resizes the window to a
        // bottom sheet.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    private fun styleWheel(wheel: WheelView<PeriodEntity>) {
        // Three visible rows; the selection index 2 is set before any data is bound.
        wheel.setWheelSize(3)
        wheel.setSkin(WheelView.Skin.Background)
        wheel.setSelection(2)
        val style = WheelView.WheelViewStyle()
        style.selectedTextColor = StringUtils.formatColorWithString("#2e3033", 0)
        style.textColor = StringUtils.formatColorWithString("#5D6167", 0)
        style.backgroundColor = StringUtils.formatColorWithString("#f7f9fd", 0)
        style.holoBorderWidth = DensityUtil.dip2px(1f)
        style.holoBorderColor = Color.BLACK
        wheel.setStyle(style)
    }

    /**
     * 根据时段信息绑定滚轮数据
     * 1，日期滚轮只有今天和明天两个选项
     * 2，小时滚轮的选项根据起始时间和是否为今天生成
     * 3，分钟滚轮的选项按时段间隔生成
     * 4，日期滚轮和小时滚轮选中变化时刷新后续滚轮数据
     */
    private fun populateWheels() {
        // Nothing is bound until period info exists; setPeriodInfo calls this again when the info
        // arrives.
        val periodInfo = periodInfo ?: return
        //开始绑定数据
        val curTime = periodInfo.nowTime
        val now = Calendar.getInstance().apply {
            // nowTime is in seconds, hence the conversion to milliseconds; every item is based on
            // this value, not on the device clock.
            time = Date(curTime * 1000)
        }
        //加载日期滚轮数据
        val dayItems = buildDayItems(now)
        // Must run before buildHourItems, which reads the day wheel's selection.
        bindWheelAdapter(mDayWheel, dayItems)
        // The day wheel is scrolled back to today both after 600 ms and on its first layout pass;
        // the layout listener removes itself, so it fires only once.
        mDayWheel.postDelayed(
            Runnable {
                mDayWheel.smoothScrollToPosition(0)
            },
            600
        )
        mDayWheel.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mDayWheel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mDayWheel.smoothScrollToPosition(0)
            }
        })
        //加载小时滚轮数据
        val hourItems = buildHourItems(now)
        // Bound before buildMinutes, which reads the hour wheel's selection.
        bindWheelAdapter(mHourWheel, hourItems)
        //加载分钟滚轮数据
        val minItems = buildMinutes(now)
        bindWheelAdapter(mMinuteWheel, minItems)
        //绑定滚轮选中监听
        mDayWheel.setOnWheelItemSelectedListener(object : WheelView.OnWheelItemSelectedListener<PeriodEntity> {
            override fun onItemSelected(selectedIndex: Int, item: PeriodEntity) {
                //清空并重新绑定小时滚轮数据
                applyWheelData(mHourWheel, mutableListOf())
                applyWheelData(mMinuteWheel, mutableListOf())
                val cal = Calendar.getInstance()
                cal.timeInMillis = item.timestamp
                val hours = buildHourItems(cal)
                applyWheelData(mHourWheel, hours)
                mHourWheel.smoothScrollToPosition(0)
                //修改分钟滚轮数据
                val calHour = Calendar.getInstance()
                // Minutes follow the first hour item, which matches the scroll to position 0
                // above; with no hour items the minute wheel stays empty.
                hours.firstOrNull()?.let {
                    calHour.timeInMillis = it.timestamp
                    val minutes = buildMinutes(calHour)
                    applyWheelData(mMinuteWheel, minutes)
                    mMinuteWheel.smoothScrollToPosition(0)
                }
            }
        })
        mHourWheel.setOnWheelItemSelectedListener(object : WheelView.OnWheelItemSelectedListener<PeriodEntity> {
            override fun onItemSelected(selectedIndex: Int, item: PeriodEntity) {
                applyWheelData(mMinuteWheel, mutableListOf())
                val cal = Calendar.getInstance()
                cal.timeInMillis = item.timestamp
                // Example: picking the 16:00 item with a 1800-second interval gives minutes 00 and
                // 30.
                val minutes = buildMinutes(cal)
                applyWheelData(mMinuteWheel, minutes)
                mMinuteWheel.smoothScrollToPosition(0)
            }
        })
    }

    private fun bindWheelAdapter(wheel: WheelView<PeriodEntity>, dataSet: List<PeriodEntity>) {
        // Nothing is bound without a context. A new adapter is set on every call, and data is set
        // only when the list is non-empty.
        val context = context ?: return
        wheel.setWheelAdapter(MyWheelAdapter(context))
        if(dataSet.isNotEmpty()) {
            wheel.setWheelData(dataSet)
        }
    }

    private fun applyWheelData(wheel: WheelView<PeriodEntity>, dataSet: List<PeriodEntity>) {
        // Used both to refill a wheel and, with an empty list, to clear it.
        wheel.setUnsafeWheelData(dataSet)
    }

    override fun createPresenter(): OrderPresenterContract {
        return OrderPresenter()
    }

    /**
     * Called by the presenter; initWidgets must already have run, because populateWheels touches
     * the lateinit wheels.
     */
    override fun setPeriodInfo(periodOfTime: PeriodOfTime4Order) {
        this.periodInfo = periodOfTime
        populateWheels()
    }

    /**
     * Kept only in this field and not in the arguments, so it has to be set on the fragment
     * instance before results are needed.
     */
    fun setResultCallback(callback: (Int, Long) -> Unit) {
        this.callback = callback
    }

    /**
     * Returns exactly two items: today at the exact now time, and tomorrow at 00:00 with now's
     * seconds kept, e.g. now 14:37:25 gives tomorrow 00:00:25.
     */
    private fun buildDayItems(now: Calendar): List<PeriodEntity> {
        val dataSet = mutableListOf<PeriodEntity>()
        val cal = Calendar.getInstance().apply { time = now.time }
        //today
        dataSet.add(PeriodEntity(cal.timeInMillis, ResUtil.getString(R.string.pay_today), true, false))
        //tomorrow
        cal.add(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        dataSet.add(PeriodEntity(cal.timeInMillis, ResUtil.getString(R.string.pay_tomorrow), false, false))

        return dataSet
    }

    /**
     * Builds hour items for the day wheel's current selection from the given base time; seconds
     * are zeroed here.
     */
    private fun buildHourItems(now: Calendar): List<PeriodEntity> {
        val dataSet = mutableListOf<PeriodEntity>()
        val cal = Calendar.getInstance().apply { time = now.time }
        val nowMinute = cal.get(Calendar.MINUTE)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val selectionItem = mDayWheel.selectionItem as PeriodEntity
        if (selectionItem.isToDay) {
            // Moves to the ten-minute mark 11 to 20 minutes ahead: 14:37 gives (37 + 20) / 10 * 10
            // - 37 = 13, so 14:50, and 14:40 gives +20, so 15:00. This becomes the 'now' item's
            // time.
            cal.add(Calendar.MINUTE, (nowMinute + 20) / 10 * 10 - nowMinute)
            val periodInfo = periodInfo
            var isChoice = false
            var isTiny = false
            if (periodInfo != null) {
                // The lookups match epoch seconds written as strings.
                isChoice = periodInfo.reservedArray.contains((cal.timeInMillis / 1000).toString())
                isTiny = periodInfo.tinyArray.contains((cal.timeInMillis / 1000).toString())
            }
            //立即选项
            dataSet.add(PeriodEntity(cal.timeInMillis, ResUtil.getString(R.string.pay_now), false, true, isChoice, isTiny))
        }
        val periodInfo = periodInfo
        if (periodInfo != null) {
            if (selectionItem.isToDay) {
                // The first hour item sits one interval after 'now': 14:50 plus 1800 / 60 = 30
                // minutes gives 15:20, shown as hour 15 with its minute kept. The date rolls past
                // midnight too, e.g. 23:55 gives 'now' at 00:10 and later items on the next date.
                cal.add(Calendar.MINUTE, periodInfo.timeInterval / 60)
            }
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            if (selectionItem.isToDay) {
                val eHour = PeriodEntity(cal.timeInMillis, ResUtil.getString(R.string.pay_showtime_placeholder_hour, hour), false, false)
                // buildMinutes prefers the hour wheel's current selection and uses eHour only when
                // the wheel has none; if that selection is a 'now' item the list is empty and this
                // hour is left out.
                val minLs = buildMinutes(cal, eHour)
                //如果当前小时下依然有可用分钟选项，则保留
                if (minLs.isNotEmpty()) {
                    dataSet.add(eHour)
                }
            } else {
                // For tomorrow, cal is 00:00:00, so hour 0 is added here and the loop adds 1 to
                // 23.
                dataSet.add(PeriodEntity(cal.timeInMillis, ResUtil.getString(R.string.pay_showtime_placeholder_hour, hour), false, false))
            }
            //尾插其他
            cal.set(Calendar.MINUTE, 0)
            for (i in hour + 1 until 24) {
                cal.set(Calendar.HOUR_OF_DAY, i)
                dataSet.add(PeriodEntity(cal.timeInMillis, ResUtil.getString(R.string.pay_showtime_placeholder_hour, i), false, false))
            }
        }
        return dataSet
    }

    private fun buildMinutes(now: Calendar, conditionHour: PeriodEntity? = null): List<PeriodEntity> {
        val dataSet = mutableListOf<PeriodEntity>()
        // The hour wheel's selection wins over conditionHour; with neither, or with a 'now' item
        // selected, no minutes are built.
        val selectHour = mHourWheel.selectionItem as PeriodEntity? ?: conditionHour ?: return dataSet
        if (selectHour.now) {
            return dataSet
        }
        val cal = Calendar.getInstance().apply { time = now.time }
        val periodInfo = periodInfo ?: return dataSet
        // Step in minutes; timeInterval must be at least 60 for the step to be positive.
        val minute = periodInfo.timeInterval / 60
        var nowMinute = cal.get(Calendar.MINUTE)
        if (nowMinute % 10 != 0) {
            // Rounds down to the ten-minute mark, so 15:37 starts at 30 and, with a 600-second
            // interval, yields 30, 40 and 50; an item on the hour yields 00 to 50.
            nowMinute = nowMinute / 10 * 10
        }
        var i = nowMinute
        while (i < 60) {
            cal.set(Calendar.MINUTE, i)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            // Each slot is flagged by looking up its epoch seconds, as a string, in reservedArray
            // and tinyArray.
            val isChoice = periodInfo.reservedArray.contains((cal.timeInMillis / 1000).toString())
            val isTiny = periodInfo.tinyArray.contains((cal.timeInMillis / 1000).toString())
            dataSet.add(PeriodEntity(cal.timeInMillis, ResUtil.getString(R.string.pay_showtime_placeholder_minute, i), false, false, isChoice, isTiny))
            i += minute
        }

        return dataSet
    }

    class MyWheelAdapter internal constructor(private val mContext: Context) : BaseWheelAdapter<PeriodEntity>() {
        /**
         * Reuses convertView through the ViewHolder kept in its tag.
         */
        override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val holder: ViewHolder
            if (convertView == null) {
                holder = ViewHolder()
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_period_of_time_layout, null)
                holder.tvContent = convertView.findViewById(R.id.tv_content)
                holder.tvDescription = convertView.findViewById(R.id.tv_description)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            val item = getItem(position)
            holder.tvContent?.text = item.text
            // The reserved text wins over the tiny text; the GONE branch resets rows that are
            // reused.
            if (item.choice) {
                holder.tvDescription?.text = ResUtil.getString(R.string.pay_period_time_yet_predetermine)
                holder.tvDescription?.visibility = View.VISIBLE
            } else if (item.isTiny) {
                holder.tvDescription?.text = ResUtil.getString(R.string.pay_period_time_not_enough_to_buy)
                holder.tvDescription?.visibility = View.VISIBLE
            } else {
                holder.tvDescription?.visibility = View.GONE
            }
            return convertView!!
        }

        internal class ViewHolder {
            var tvContent: TextView? = null
            var tvDescription: TextView? = null
        }
    }

    /**
     * timestamp is in epoch milliseconds. isToDay is true only for the today day item, and now
     * only for the 'now' hour item; choice and isTiny come from reservedArray and tinyArray.
     */
    data class PeriodEntity(val timestamp: Long, val text: String, val isToDay: Boolean, val now: Boolean,
                            val choice: Boolean = false, val isTiny: Boolean = false)

}
