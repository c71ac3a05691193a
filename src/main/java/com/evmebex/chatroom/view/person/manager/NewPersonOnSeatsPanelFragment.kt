/*
 * Provides a top-anchored dialog that lists voice-room users, either on seats or off seats. The
 * mode comes from the "KEY_EXTRA_STATUS" argument: 1 selects the on-seat grid and item layout, and
 * any other value selects the off-seat ones. initWidgets reads the arguments and builds the grid
 * and adapter. Each onStart loads a fresh seat copy from SeatManager through DiffUtil and sets the
 * title. refreshSeats repeats the diff while the panel is visible, and a tapped seat goes to the
 * registered SeatSelectListener.
 */
package com.evmebex.chatroom.view.person.manager

import android.annotation.TargetApi
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chatroom.seat.SeatManager
import app.widget.list.diff.SeatDiffCallback
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.chatroom.R
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson

/**
 * 语音房麦上/麦下用户面板
 */

class NewPersonOnSeatsPanelFragment : BasicDialogFragment() {
    /**
     * A new panel on each access, so none outlives the screen that showed it.
     */
    companion object {
        val instance: NewPersonOnSeatsPanelFragment
            get() = NewPersonOnSeatsPanelFragment()

        /**
         * Arguments are set on the new panel, which is neither added nor showing.
         */
        @JvmStatic
        fun newInstance(extraId: Long, extraStatus: Long): NewPersonOnSeatsPanelFragment {
            return instance.apply {
                if ( !isAdded && !isShowing ) {
                    arguments = Bundle().apply {
                        putLong("KEY_EXTRA_ID", extraId)
                        this.putLong("KEY_EXTRA_STATUS",extraStatus)
                    }
                }
            }
        }
    }

    /**
     * 0 makes initWidgets stop before building any views; this is also the value when the argument
     * is absent.
     */
    var extraId: Long = 0L
    /**
     * Passed to SeatManager to pick which seat list to load. 1 means on-seat mode; anything else
     * means off-seat mode.
     */
    var extraStatus: Long = 0L
    var viewCache: HashMap<*, *>? = null

    lateinit var panelTitle: TextView

    lateinit var recyclerView: RecyclerView
    var seatsAdapter: TopicRoomGameSeatsAdapter? = null

    private var seatSelectListener: SeatSelectListener? = null

    /** 刷新座位 */
    fun refreshSeats() {
        // Skips the update unless the panel is shown, added and has not saved its state. It also
        // does nothing while the adapter is null, as it stays when extraId is 0.
        if (isShowing && isAdded && !isStateSaved) {
            seatsAdapter?.let { adapter ->
                val news = SeatManager.sharedInstance.getSeatsCopy(extraStatus)
                // The diff compares the adapter's current items with the new copy, so only changed
                // positions are rebound.
                val diffCallback = SeatDiffCallback(adapter.data, news)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                adapter.setNewDiffData(diffResult, news)
            }
        }
    }

    override fun getFragmentTag(): String {
        return NewPersonOnSeatsPanelFragment::class.java.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_new_person_on_seats_panel_layout
    }

    /** 初始化弹框样式 */
    fun initDialogStyle() {
        val window = dialog?.window
        // -1 is MATCH_PARENT, giving full width at a fixed dimen height.
        window?.setLayout(-1, ResUtil.getDimens(R.dimen.lyg_dp_334))
        window?.setWindowAnimations(R.style.dialog_animation_top)
        dialog?.setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.TOP)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyStatusBarColor(@ColorInt newColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = newColor
        }
    }

    override fun initWidgets() {
        super.initWidgets()

        arguments?.let {
            extraId = it.getLong("KEY_EXTRA_ID")
            extraStatus = it.getLong("KEY_EXTRA_STATUS")
            // Returning here leaves panelTitle and recyclerView unset and the adapter null, which
            // onStart tolerates. If the arguments are null altogether, setup still runs, in
            // off-seat mode with extraId 0.
            if (extraId == 0L) return
        }

        panelTitle = findViewById(R.id.tv_panel_title)

        recyclerView = findViewById(R.id.recycler)
        // On-seat mode uses 3 columns; off-seat mode uses 4.
        recyclerView.layoutManager = if (extraStatus ==1L) GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false) else GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        seatsAdapter = if (extraStatus ==1L) TopicRoomGameSeatsAdapter(R.layout.item_topic_room_game_panel_on_seats_layout) else TopicRoomGameSeatsAdapter(R.layout.item_topic_room_game_panel_un_seats_layout)
        // Only Seat4NewPerson items reach the listener; other items, or a missing listener, make
        // the tap do nothing.
        seatsAdapter?.setOnItemClickListener { adapter, view, position ->
            adapter.getItem(position)?.let {
                (it as? Seat4NewPerson)?.let { seat ->
                    seatSelectListener?.onSeatSelected(seat)
                }
            }
        }

        recyclerView.adapter = seatsAdapter

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let { Dialog(it, R.style.BottomDialogStyle) }
            ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
        applyStatusBarColor(StringUtils.formatColorWithString("#FBF3E1", 0))

        // Unlike refreshSeats, this runs without the visibility checks, on every start.
        seatsAdapter?.apply {
            val news = SeatManager.sharedInstance.getSeatsCopy(extraStatus)
            val diffCallback = SeatDiffCallback(data, news)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            setNewDiffData(diffResult, news)
            news.size
        }

        // The on-seat title has no count. The off-seat title formats the size of
        // getSeatList(extraStatus): for example, 7 entries fill the placeholder with 7.
        val title = if (extraStatus == 1L) ResUtil.getString(R.string.chat_room_person_on_seats_title_placeholder) else
            ResUtil.getString(R.string.chat_room_person_un_seats_title_placeholder, SeatManager.sharedInstance.getSeatList(extraStatus).size)
        // panelTitle is unset when initWidgets returned early for extraId 0.
        if (::panelTitle.isInitialized) panelTitle.text = title
    }

    /** 设置座位选中监听器 */
    fun setSeatSelectListener(listener: SeatSelectListener?) {
        // Passing null clears the listener, so later taps are ignored.
        this.seatSelectListener = listener
    }

    /** 座位选中监听器 */
    interface SeatSelectListener {
        /**
         * Receives the seat item that was tapped in the grid.
         */
        fun onSeatSelected(seat: Seat4NewPerson)
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
