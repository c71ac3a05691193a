/*
 * Bottom sheet that lets the user pick one gift from a paged grid and publishes the pick as a
 * broadcast. newInstance packs the gift list and the current pick into the arguments, and
 * onViewCreated reads them back. It then wires a PagerGridLayoutManager and PageSnapHelper to the
 * RecyclerView and sets an adapter whose selection callback broadcasts and dismisses. Last,
 * refreshGiftList shows either the empty text or the grid. The fragment is also the layout
 * manager's page listener, so page changes and page-count changes drive the PageIndicator, while
 * selection state lives in each bean's isSelected flag.
 */
package com.evmebex.android.redpacket.fragment.syvedor

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.syvedor.adapter.SyveDorAdapter
import app.syvedor.callback.SyveDorSelectListener
import app.redpacket.countdown.scroll.PageSnapHelper

import com.evmebex.android.chatroom.bean.SyveDorBean
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.redpacket.R
import com.evmebex.android.lib.view.PagerGridLayoutManager
import com.evmebex.widgets.PageIndicator
import com.evmebex.widgets.recycler.ScrollFocusRecyclerView

class SyveDorConfigDialogFragment : BasicDialogFragment(), PagerGridLayoutManager.PageListener {

    /**
     * Gift list read from the "data" argument; null or empty makes refreshGiftList show the empty
     * text instead of the grid.
     */
    private var raffleGifts: java.util.ArrayList<SyveDorBean>? = null

    /**
     * Gift read from the "giftBean" argument; it is matched against the list by giftId only.
     */
    private var selectedGift: SyveDorBean? = null

    private var adapter: SyveDorAdapter? = null

    companion object {
        /**
         * The keys "data" and "giftBean" must match the ones onViewCreated reads back, and either
         * value may be null.
         */
        fun newInstance(giftBeans: java.util.ArrayList<SyveDorBean>?,
                        selectedGift: SyveDorBean?): SyveDorConfigDialogFragment {
            val dialog = SyveDorConfigDialogFragment()
            val arguments = Bundle()

            arguments.putParcelableArrayList("data", giftBeans)
            arguments.putParcelable("giftBean", selectedGift)

            dialog.arguments = arguments

            return dialog
        }
    }

    override fun getFragmentTag(): String {
        return this::class.java.name
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_fragment_select_config_gift_rafflle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.RightToLeftSheetDialogStyle)
    }

    /**
     * Builds the dialog with the same style passed to setStyle; with no activity attached it falls
     * back to the base class dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = getActivity()
        return if (activity == null) {
            super.onCreateDialog(savedInstanceState)
        } else Dialog(activity, R.style.RightToLeftSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called before super so the dialog window gets a translucent dark backdrop before the
        // content view is inflated.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(StringUtils.formatColorWithString("#90000000", 0)))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Window size, gravity and animation are applied on every start, once the dialog and its
        // window exist.
        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = getArguments()
        if (arguments != null) {
            raffleGifts = arguments.getParcelableArrayList("data")
            selectedGift = arguments.getParcelable("giftBean")
        }

        // The manager reports page selection and page-count changes back to this fragment through
        // PageListener.
        val pagerGridManager = context?.let { PagerGridLayoutManager(it, 2, 4, 1) }?.apply {
            setPageListener(this@SyveDorConfigDialogFragment)
        }

        requireView().findViewById<ScrollFocusRecyclerView>(R.id.recyclerView)
                ?.setLayoutManager(
                        pagerGridManager
                )

        // Snaps scrolling to whole pages of the grid.
        PageSnapHelper().attachToRecyclerView(requireView().findViewById<ScrollFocusRecyclerView>(R.id.recyclerView))

        adapter = SyveDorAdapter()
        // Selecting a gift broadcasts it as "obj" on "gift_raffle_config" and closes the dialog;
        // selectedGift itself is not updated here.
        adapter?.setListener(object : SyveDorSelectListener {
            override fun onGiftSelected(giftBean: SyveDorBean) {
                val intent = android.content.Intent()
                intent.putExtra("obj", giftBean)
                BroadcastCenter.getInstance().action("gift_raffle_config").intent(intent).broadcast()

                dismissAllowingStateLoss()
            }
        })

        requireView().findViewById<ScrollFocusRecyclerView>(R.id.recyclerView)
                ?.setAdapter(
                        adapter
                )


        requireView().findViewById<ImageView>(R.id.mImgClose)
                ?.setOnClickListener { v ->
                    dismissAllowingStateLoss()
                }

        // Must run after the adapter is created, because it pushes the list into it.
        refreshGiftList();
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun refreshGiftList() {
        if (raffleGifts == null || raffleGifts!!.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_empty_text)
                    ?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_empty_text)
                    ?.visibility = View.GONE

            // 8 gifts per page (2 rows x 4 columns)
            val pageCount = Math.ceil(raffleGifts!!.size / 8.toDouble()).toInt()
            // For 9 gifts, 9 / 8.0 = 1.125 and ceil gives 2 pages, so the indicator shows 2 pages.
            // For 8 gifts, the result is exactly 1 page, and the indicator is hidden but keeps its
            // space.
            if (pageCount > 1) {
                requireView().findViewById<PageIndicator>(R.id.indicator)
                        ?.visibility = View.VISIBLE

                requireView().findViewById<PageIndicator>(R.id.indicator)
                        ?.createPageIndicator(pageCount)
            } else {
                requireView().findViewById<PageIndicator>(R.id.indicator)
                        ?.visibility = View.INVISIBLE
            }

            // With no selectedGift, the beans keep the isSelected value they arrived with.
            // Otherwise, every gift whose giftId equals selectedGift's is marked and all others
            // are cleared, so duplicate ids are all marked.
            if (selectedGift != null) {
                for (gift in raffleGifts!!) {
                    val giftId = gift?.giftId
                    if (selectedGift != null && giftId == selectedGift?.giftId) {
                        gift?.isSelected = true
                    } else {
                        gift?.isSelected = false
                    }
                }
            }

            // The adapter receives the same list instance whose flags were just set.
            adapter?.setData(raffleGifts)
        }
    }

    private fun initDialogStyle() {
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window = dialog.window
            val dm = android.util.DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // Full screen width, height of DensityUtil.dip2px(400f), anchored to the bottom with
            // the right-to-left animation.
            window?.setLayout(dm.widthPixels, DensityUtil.dip2px(400f))
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.dialogFragmentAnim4RightToLeft)
        }
    }

    override fun onPageSelect(pageIndex: Int) {
        // Does nothing when the fragment has no view.
        view?.findViewById<PageIndicator>(R.id.indicator)
                ?.onPageChanged(pageIndex)
    }

    override fun onPageSizeChanged(itemCount: Int) {
        // Updates the indicator's page total and hides it at 1 or 0 pages. It only ever hides the
        // indicator; making it visible again is left to refreshGiftList.
        view?.findViewById<PageIndicator>(R.id.indicator)?.run {
            updatePageSize(itemCount)
            if (itemCount <= 1) {
                this.visibility = View.INVISIBLE
            }
        }
    }
}
