/*
 * Lets the user pick gifts for a combined packet from a paged grid and shows a running coin total
 * whose colour shows whether it lies within the combine entity's limits. onViewCreated builds the
 * grid, keeps its list adapter in the adapter field, then loads the list, refreshes the price and
 * wires the submit button. Grid callbacks and two broadcasts (registered in onCreateView,
 * unregistered in onDestroy) change selection or edit flags on GiftEntity objects and call
 * refreshPrice, which copies GiftCombineManager's total into price. Submit checks that cached
 * price against the limits, resets the manager, broadcasts a confirm action and dismisses.
 */
package com.evmebex.android.gift.fragmlaents.combine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift.callback.GiftSelectListener
import app.gift.combine.GiftCombineManager
import app.gift.factory.GiftListControllerFactory
import app.gift.snap.PagerGridSnapHelper as GiftPagerSnapHelper
import com.evmebex.android.gift.GiftEntity
import com.evmebex.android.gift.R
import com.evmebex.widgets.PageIndicator
import com.evmebex.android.lib.view.PagerGridLayoutManager
import com.evmebex.android.gift.views.GiftCombineInputWindow
import com.evmebex.android.gift.views.GiftNumberInputWindow
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.utils.ToastUtil

class GiftCombinePacketFragment : BasicDialogFragment(), PagerGridLayoutManager.PageChangeListener, GiftSelectListener {
    /**
     * Same object the RecyclerView uses as its adapter; it stays null until onViewCreated assigns
     * it.
     */
    var adapter: GiftListControllerFactory? = null
    /**
     * Cached total read by refreshPrice. Submit compares this value, not a fresh one, so every
     * change to selection or counts must be followed by refreshPrice.
     */
    var price = 0L
    /**
     * Number of eight-item pages, e.g. 9 gifts give ceil(9 / 8.0) = 2.
     */
    var pageCount = 0

    override fun getResourceId(): Int = R.layout.dialog_fragment_gift_combine_packet

    override fun getFragmentTag(): String = GiftCombinePacketFragment::class.java.getName()

    companion object {

        fun newInstance(): GiftCombinePacketFragment {
            return GiftCombinePacketFragment()
        }
    }

    /**
     * Runs on every onStart. It makes the window full screen width with wrapped height, anchors it
     * to the bottom and dims what lies behind to 0.5.
     */
    fun initDialogStyle() {
        var dialog = dialog
        if (dialog != null) {
            val window = dialog!!.window
            val params = window!!.attributes //获取 LayoutParams
            params.dimAmount = 0.5f //黑暗度
            window!!.attributes = params
            val outMetrics = DisplayMetrics()
            activity!!.windowManager!!.defaultDisplay!!.getMetrics(outMetrics)
            window!!.setLayout(outMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            window!!.setGravity(Gravity.BOTTOM)
            window!!.setWindowAnimations(R.style.dialogFragmentAnim) //动画
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen theme is only a starting point; initDialogStyle later resizes the
        // window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // 设置背景透明
        dialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        // ADJUST_NOTHING keeps the dialog from shifting when the keyboard opens for number entry.
        dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The "combine_packet_select" action only refreshes the price. "combine_input_edit" opens
        // a number input window for the entity sent in the intent.
        BroadcastCenter.getInstance().registerReceiver(
            receiver,
            "combine_packet_select",//选择礼物
            "combine_input_edit"//数量编辑
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        BroadcastCenter.getInstance().unregisterReceiver(receiver)
    }

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    "combine_input_edit" -> {
                        // If the "obj" extra is missing, handling ends without opening any window.
                        val entity = intent.getParcelableExtra<GiftEntity?>("obj") ?: return@let
                        GiftCombineInputWindow.newInstance(entity).run {
                            setOnNumberConfirmListener(object : GiftNumberInputWindow.OnNumberConfirmListener{
                                override fun onNumberConfirmed(number: Int) {
                                    // After a confirmed number, the total is read again and the
                                    // whole list is redrawn so the edited count shows.
                                    this@GiftCombinePacketFragment.refreshPrice()
                                    //update
                                    currentAdapter()?.run {
                                        notifyDataSetChanged()
                                    }
                                }

                            })
                            // Shown through childFragmentManager, so the window belongs to this
                            // dialog's fragment hierarchy.
                            show(this@GiftCombinePacketFragment.childFragmentManager, getFragmentTag())
                        }
                    }
                    "combine_packet_select" -> {
                        this@GiftCombinePacketFragment.refreshPrice()
                    }
                }
            }
        }
    }

    fun currentAdapter(): GiftListControllerFactory? {
        return this.adapter
    }

    fun currentPrice(): Long = price

    override fun onPageSelect(page: Int) {
        view?.findViewById<PageIndicator>(R.id.indicator)?.run {
            onPageChanged(page)
        }
    }

    /**
     * This only hides the indicator when there is one page or fewer. Making it visible again is
     * left to updateGiftList.
     */
    override fun onPageSizeChanged(size: Int) {
        view?.findViewById<PageIndicator>(R.id.indicator)?.run {
            updatePageSize(size)
            if (size <= 1) {
                this.visibility = View.INVISIBLE
            }
        }
    }

    override fun onStart() {
        // Styling happens before super.onStart, when the dialog window is about to be shown.
        initDialogStyle()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context the layout manager is null, and the RecyclerView gets no layout
        // manager.
        val layoutManager = if (context != null) {
            PagerGridLayoutManager(
                context!!,
                2,
                4,
                1
            ).apply {
                setPageChangeListener(this@GiftCombinePacketFragment)
            }
        } else null
        view.findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            this.layoutManager = layoutManager
            GiftPagerSnapHelper().attachToRecyclerView(this)
            // Inside apply, the bare adapter refers to the RecyclerView's property. The also block
            // copies the same instance into this fragment's adapter field.
            adapter = GiftListControllerFactory().apply {
                setListener(this@GiftCombinePacketFragment)
            }.also {
                this@GiftCombinePacketFragment.adapter = it
            }
        }
        // The adapter must exist before this call so that setData reaches it. refreshPrice and
        // setupSubmitButton need the view, which exists by now.
        updateGiftList()
        refreshPrice()
        setupSubmitButton()
    }

    /**
     * A tap toggles selection, leaves edit mode and resets editNum to pg_use_num, so any edited
     * count is discarded. Tapping a selected gift unselects it.
     */
    override fun onGiftSelected(giftEntity: GiftEntity?, position: Int) {
        giftEntity?.let {
            it.isSelect = !it.isSelect
            it.isEditModel = false
            it.editNum = it.pg_use_num
            adapter!!.notifyDataSetChanged()
            refreshPrice()
        }
    }

    /**
     * This never clears selection. An unselected gift becomes selected in edit mode and the price
     * is refreshed. A selected gift only enters edit mode, without a price refresh.
     */
    override fun onGiftDeselected(giftEntity: GiftEntity?, position: Int) {
        giftEntity?.let {
            if (it.isSelect) {
                if (!it.isEditModel) {
                    it.isEditModel = true
                }
            } else {
                it.isSelect = true
                it.isEditModel = true
                refreshPrice()
            }
        }
        adapter?.notifyDataSetChanged()
    }

    fun updateGiftList() {
        GiftCombineManager.restoreSelection()
        GiftCombineManager.getGiftList()?.let {
            // An empty list hides the grid and shows the empty layout. A null list leaves every
            // view unchanged. INVISIBLE keeps the space each view takes up.
            if (it.size == 0) {
                view!!.findViewById<ViewGroup>(R.id.recyclerView)!!.visibility = View.INVISIBLE
                view!!.findViewById<LinearLayout>(R.id.linearEmpty)!!.visibility = View.VISIBLE
            } else {
                view!!.findViewById<ViewGroup>(R.id.recyclerView)!!.visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.linearEmpty)!!.visibility = View.INVISIBLE
                // For example, 17 gifts give ceil(2.125) = 3 pages, so the indicator is shown with
                // three entries.
                pageCount = Math.ceil(it.size / 8.toDouble()).toInt()
                if (pageCount <= 1) {
                    view!!.findViewById<PageIndicator>(R.id.indicator)!!.visibility = View.INVISIBLE
                } else {
                    view!!.findViewById<PageIndicator>(R.id.indicator)!!.run {
                        visibility = View.VISIBLE
                        createPageIndicator(pageCount)
                    }
                }
                adapter?.let { listAdapter ->
                    listAdapter.setData(it)
                }
            }

        }
    }

    fun refreshPrice() {
        // The total comes from GiftCombineManager rather than from summing entities here.
        price = GiftCombineManager.getTotalCoins()
        view?.findViewById<TextView>(R.id.tvPrice)?.let {
            it.text = "${price}狗粮"
        }
        GiftCombineManager.getCombineEntity()?.let { combineEntity ->
            if (combineEntity.lowerLimit <= price && combineEntity.upperLimit >= price) {
                //颜色
                view?.findViewById<TextView>(R.id.tvPrice)?.run {
                    setTextColor(0xFFEDC14D.toInt())
                }
            } else {
                view?.findViewById<TextView>(R.id.tvPrice)?.run {
                    setTextColor(0xFFDC143C.toInt())
                }
            }
        }
    }

    fun setupSubmitButton() {
        view?.findViewById<TextView>(R.id.tvSubmit)?.let {
            it.setOnClickListener {
                val entity = GiftCombineManager.getCombineEntity()!!
                val limit1 = entity.lowerLimit
                val limit2 = entity.upperLimit
                val tPrice = currentPrice()
                // This uses the same inclusive bounds as the colour check in refreshPrice, so a
                // red price is rejected with a toast showing the allowed range.
                if (limit1 > tPrice || limit2 < tPrice) {
                    ToastUtil.s("总价值限定${limit1}~${limit2}狗粮，请重新选择")
                    return@setOnClickListener
                }
                // The manager is reset before the confirm broadcast goes out, so receivers of
                // "gift_combine_packet_confirm" run after the reset.
                GiftCombineManager.reset();
                BroadcastCenter.getInstance().action("gift_combine_packet_confirm").broadcast()
                ToastUtil.s("选择礼物成功")
                // The allowing-state-loss variant lets the dismissal go ahead even after the
                // fragment's state has been saved.
                dismissAllowingStateLoss();
            }
        }
    }

}
