/*
 * A dialog fragment anchored to the bottom of the screen that shows one or two pages in a
 * ViewPager, switched by two tab labels. Callers build it through create or newInstance, which
 * store roomId and type as arguments. initWidgets binds the views and reads type.
 * onActivityCreated dismisses the dialog when roomId is 0 and shows the second tab only for a
 * nonzero type. Each onStart sizes the window, rebuilds the page list and selects the first tab,
 * and tab clicks and swipes keep the highlighted label matched to the visible page.
 */
package com.evmebex.chatroom.view.auction

import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.chatroom.ChatRoomSeatManager
import app.gift.factory.GiftPagerAdapter
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.R

/**
 * Implements View.OnClickListener itself, so one onClick handles both tabs and the action button
 * by view id.
 */
class AuctionTakenDialogFragment : BasicDialogFragment(), View.OnClickListener {

    /**
     * Read from the "roomId" argument; a value of 0 makes onActivityCreated dismiss the dialog.
     */
    private var roomId : Long = 0

    /**
     * From the "type" argument: 0 hides the second tab, and only 1 adds the second page in
     * setupPager.
     */
    private var type : Int = 0

    private lateinit var container : LinearLayout
    private lateinit var tabFirst : TextView
    private lateinit var tabSecond : TextView
    private lateinit var buttonBar : LinearLayout
    private lateinit var actionButton : ImageView

    private lateinit var viewPager: ViewPager

    /**
     * Holds the pages given to the adapter; setupPager clears and refills it on every onStart.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var seatFragment : AuctionTakenSeatFragment
    private lateinit var childFragment : AuctionTakenChildFragment

    private lateinit var adapter : GiftPagerAdapter

    private var listener : DismissListener? = null

    fun setListener(listener : DismissListener) {
        this.listener = listener
    }

    interface DismissListener {
        /**
         * 关闭
         */
        fun onDismiss()
    }

    override fun getFragmentTag(): String {
        return AuctionTakenDialogFragment()::class.java.simpleName
    }

    /**
     * Calls the registered listener if one was set through setListener, and does nothing
     * otherwise.
     */
    fun notifyDismiss() {
        listener?.onDismiss()
    }

    /**
     * Touches tabSecond, so initWidgets must already have run; otherwise the lateinit access
     * throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            roomId = it.getLong("roomId")
            type = it.getInt("type")
            // A missing roomId argument reads back as 0L from the Bundle and is treated the same
            // as an explicit 0.
            if(roomId == 0L){
                dismiss()
            }else {
                if(type == 0) {
                    tabSecond.visibility = View.GONE
                }else {
                    tabSecond.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun getResourceId(): Int {
        return R.layout.auction_taken
    }

    override fun initWidgets() {
        super.initWidgets()
        container = findViewById(R.id.ll) as LinearLayout
        tabFirst = findViewById(R.id.tab_1) as TextView
        tabSecond = findViewById(R.id.tab_2) as TextView
        buttonBar = findViewById(R.id.ll_btn) as LinearLayout
        actionButton = findViewById(R.id.iv_btn) as ImageView
        viewPager = findViewById(R.id.vp) as ViewPager
        tabFirst.setOnClickListener(this)
        tabSecond.setOnClickListener(this)
        actionButton.setOnClickListener(this)
        // Reads type here so that updateActionButton compares the argument value and not the
        // default 0.
        arguments?.let { type = it.getInt("type") }
        updateActionButton()
    }

    /**
     * type 为 0 且角色为 2 或 3 时更换按钮图标
     */
    private fun updateActionButton() {
        // The icon changes only when type is 0 and getRole2 returns 2 or 3; in every other case
        // the layout's image stays.
        if(type == 0){
            if(ChatRoomSeatManager.getInstance().getRole2() == 2
                || ChatRoomSeatManager.getInstance().getRole2() == 3
            ){
                actionButton.setImageResource(R.drawable.icon_auction_clear_wheat)
            }
        }
    }

    /**
     * Called from onStart, when the dialog window exists: it sets full screen width, a fixed dimen
     * height and bottom gravity, and lets a touch outside close the dialog.
     */
    private fun initDialogStyle() {
        if (dialog != null) {
            val window = dialog?.window
            window?.setLayout(
                DeviceUtils.getScreenWidth(),
                ResUtil.getDimens(R.dimen.lyg_dp_394)
            )
            window?.setWindowAnimations(R.style.dialogFragmentAnim)
            dialog?.setCanceledOnTouchOutside(true)
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.Dialog
        )
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity: FragmentActivity? = getActivity()
        // Without an attached activity, this falls back to the base dialog instead of building one
        // with the animation style.
        return if (activity == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            Dialog(activity, R.style.dialogFragmentAnim)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog != null) {
            val window = dialog?.window
            // "#00000000" has alpha 0, so the window background is fully transparent.
            window?.setBackgroundDrawable(ColorDrawable(StringUtils.formatColorWithString("#00000000", 0)))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        // Because onStart can run again after the dialog is stopped and restarted, the pager is
        // rebuilt and reset to the first tab each time.
        super.onStart()
        initDialogStyle()
        setupPager()
        highlightTab(tabFirst)
        viewPager.currentItem = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    private fun setupPager() {
        fragments.clear()
        // The seat page takes its room id from ChatRoomSeatManager, while the second page takes
        // this fragment's roomId converted to Int.
        seatFragment = AuctionTakenSeatFragment.newInstance(0, ChatRoomSeatManager.getInstance().roomId)
        fragments.add(seatFragment)
        if(type == 1){
            childFragment = AuctionTakenChildFragment.newInstance(ValueOf.toInt(roomId), "纪录")
            fragments.add(childFragment)
        }
        adapter = GiftPagerAdapter(childFragmentManager, context, fragments)
        // Swipes call highlightTab so the bold white label follows the page the user lands on.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    highlightTab(tabFirst)
                    viewPager.currentItem = 0
                } else {
                    highlightTab(tabSecond)
                    viewPager.currentItem = 1
                }
            }
        })
        // Keeps every page alive: with two pages the limit is 2, so neither page's view is
        // destroyed when it is off screen.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = adapter
    }

    /**
     * Resets both tabs to the grey normal style first, then makes only the given tab bold and
     * white.
     */
    private fun highlightTab(view : TextView) {
        tabFirst.setTextColor(ResUtil.getColor(R.color.color_CBD0D5))
        tabSecond.setTextColor(ResUtil.getColor(R.color.color_CBD0D5))
        tabFirst.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tabSecond.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        view.setTextColor(ResUtil.getColor(R.color.white))
    }

    override fun onClick(v: View?) {
        // v is nullable, so a null view matches no branch and nothing happens.
        when(v?.id){
            R.id.tab_1 -> {
                highlightTab(tabFirst)
                viewPager.currentItem = 0
            }
            R.id.tab_2 -> {
                highlightTab(tabSecond)
                viewPager.currentItem = 1
            }
            R.id.iv_btn -> {
                ToastUtil.showToast("点击按钮")
            }
        }
    }

    private var viewCache: HashMap<Any, Any>? = null
    fun clearViews() {
        viewCache?.let {
            it.clear()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(roomId: Long, type: Int): AuctionTakenDialogFragment {
           return create(roomId, type)
        }

        /**
         * Puts roomId and type into the arguments Bundle, so they are restored with the fragment
         * and read back in initWidgets and onActivityCreated.
         */
        fun create(roomId: Long, type: Int): AuctionTakenDialogFragment {
            val fragment = AuctionTakenDialogFragment()
            val bundle: Bundle = Bundle().apply {
                putLong("roomId", roomId)
                putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
