/*
 * Shows a dialog listing the gifts of a BoxOpenSurprisedBean passed as a serializable argument, in
 * a grid whose columns, background and height depend on how many gifts there are. initWidgets
 * binds the views. onActivityCreated then reads the bean, dismissing the dialog if it is absent,
 * and picks the background. onStart sizes the window and builds the grid, returning early when no
 * bean was loaded. More than three gifts switch to the big background, a taller minimum height and
 * a 284dp minimum grid height; three or fewer stay on one row.
 */
package com.evmebex.chatroom.bbox.surprised

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.base.fragment.BaseMvpDialogFragment
import com.evmebex.chatroom.R
import com.evmebex.chatroom.bbox.entity.BoxOpenSurprisedBean
import com.evmebex.chatroom.bbox.widgets.TreasureBoxButton

import app.chatroom.stubcopy.StubCopyPresenter
import app.chatroom.stubcopy.StubCopyView
import app.chatroom.stubcopy.StubCopyPresenterImpl
import app.chatroom.ui.GridSpaceItemDecoration
import app.image.ImageManager

import java.util.ArrayList

class BoxSurprisedEventFragment : BaseMvpDialogFragment<StubCopyView, StubCopyPresenter>(), StubCopyView {

    /* Dialog dismiss 监听. */
    private var dismissListener: (() -> Unit)? = null
    override fun getFragmentTag(): String = BoxSurprisedFragment::class.java.simpleName
    private lateinit var dialogCloseIcon: ImageView
    private lateinit var backgroundImage: ImageView
    private lateinit var surpriseButton: TreasureBoxButton
    private lateinit var giftRecycler: RecyclerView
    private lateinit var giftAdapter: SurprisedEventGiftAdapter
    /**
     * Set only by loadBeanFromArguments; a missing argument leaves it unset, so every later use
     * first checks isInitialized.
     */
    private lateinit var surprisedBean: BoxOpenSurprisedBean

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun getResourceId() = R.layout.fragment_box_surprised_event

    override fun createPresenter(): StubCopyPresenter = StubCopyPresenterImpl()

    /**
     * The width leaves 32dp on each side. The minimum height divides that width by 0.7 for more
     * than three gifts, or by 1.28 otherwise: a width of 888 gives 1268 for five gifts and 693 for
     * two. A null gift list counts as zero gifts.
     */
    fun initDialogStyle() {
        dialog?.setCanceledOnTouchOutside(true)
        val screenWidth = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(32f) * 2
        val screenHeight = (screenWidth / if ((surprisedBean.giftExt?.size ?: 0) > 3) {
            /* 多行. */
            700f / 1000f
        } else{
            /* 一行. */
            1.28f
        }).toInt()
        dialog?.window?.run {
            /* 禁用默认灰色背景. */
            attributes.also {
                it.dimAmount = 0f
            }
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The height wraps the content and the computed value is only a minimum, so a taller
            // grid can still stretch the background.
            backgroundImage.layoutParams = backgroundImage.layoutParams?.also {
                it.width = screenWidth
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            backgroundImage.setMinimumHeight(
                screenHeight
            )

            /* 屏幕中央对齐. */
            setGravity(Gravity.CENTER)
        }
    }

    fun loadBeanFromArguments() {
        // The cast is to a nullable type, so a missing key yields null here, the dialog is
        // dismissed and surprisedBean stays uninitialized.
        val bean = arguments?.getSerializable("KEY_EXTRA_SURPRISED_BEAN") as BoxOpenSurprisedBean?
        if (null == bean) {
            dismiss()
            return
        }
        surprisedBean = bean
    }

    override fun initWidgets() {
        super.initWidgets()

        backgroundImage = findViewById<ImageView>(R.id.iv_background).also {
            it.setOnClickListener(this)
        }

        dialogCloseIcon = findViewById<ImageView>(R.id.iv_dialog_close).also {
            it.setOnClickListener(this)
        }

        // The action button reports clicks through its own action callback, which is forwarded to
        // onClick with the button itself so that the iv_surprise_furl branch matches.
        surpriseButton = findViewById<TreasureBoxButton>(R.id.iv_surprise_furl).also {
            it.setOnActionClickListener {
                this.onClick(surpriseButton)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading the bean here means it is ready before onStart, which relies on it.
        loadBeanFromArguments()
        if (!::surprisedBean.isInitialized) return
        loadBackground()
    }

    override fun onClick(vg: View) {
        super.onClick(vg)

        when (vg.id) {
            R.id.iv_surprise_furl -> {
                dismiss()
            }
            R.id.iv_dialog_close -> {
                // The close icon dismisses while allowing state loss; the action button uses a
                // plain dismiss.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        return if (activity == null) super.onCreateDialog(savedInstanceState) else Dialog(activity, R.style.Theme_Resize_Dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    /**
     * With three or more gifts the grid has 3 columns, and more than three also sets a 284dp
     * minimum height. Below three, size % 3 equals the size, so 1 or 2 gifts get one row with that
     * many columns. An empty list returns before setupRecycler, so giftRecycler and giftAdapter
     * stay unset.
     */
    override fun onStart() {
        super.onStart()
        setWindowColors(Color.TRANSPARENT)
        if (!::surprisedBean.isInitialized) return
        initDialogStyle()

        val list = surprisedBean.giftExt ?: ArrayList()
        if (list.isEmpty()) return

        if (list.size >= 3) {
            setupRecycler(3)
            if (list.size > 3) {
                giftRecycler.minimumHeight =
                    DensityUtil.dip2px(284f)
            }
        }else {
            setupRecycler(list.size % 3)
            giftRecycler.minimumHeight = DensityUtil.dip2px(0f)
        }

        // Replaces the adapter's data with the gift list.
        giftAdapter.setNewData(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Uses the same more-than-three rule as initDialogStyle, so the big image goes with the taller
     * minimum height; FIT_XY stretches it to the view bounds.
     */
    fun loadBackground() {
        if ((surprisedBean.giftExt?.size ?: 0) > 3) {
            ImageManager
                .loadUrl(SourceWrapper.res(R.drawable.bg_treasure_box_action_panel_suprise_big))
                .styleBuilder
                .apply { setScaleType(ImageView.ScaleType.FIT_XY) }
                .build()
                .load3(backgroundImage)
        }else {
            ImageManager
                .loadUrl(SourceWrapper.res(R.drawable.bg_treasure_box_action_panel_suprise_small))
                .styleBuilder
                .apply { setScaleType(ImageView.ScaleType.FIT_XY) }
                .build()
                .load3(backgroundImage)
        }
    }

    /**
     * Every call finds the recycler again, installs a new grid manager, and removes all existing
     * decorations so that repeated onStart calls do not stack spacing. It also creates a new
     * adapter, which replaces giftAdapter.
     */
    fun setupRecycler(spanCount: Int) {
        giftRecycler = findViewById(R.id.recycler)
        val layoutManager = object : GridLayoutManager(context, spanCount) {
            override fun canScrollVertically() = true
        }
        giftRecycler.layoutManager = layoutManager
        while (giftRecycler.itemDecorationCount > 0) {
            giftRecycler.removeItemDecorationAt(0)
        }
        // Passing spanCount as topCount makes the decoration treat exactly the first row as the
        // top row; 27dp is the spacing given to the base class.
        giftRecycler.addItemDecoration(GridTopSpacingDecoration(spanCount, spanCount, DensityUtil.dip2px(27f), false))

        val adapter = SurprisedEventGiftAdapter()
        giftRecycler.adapter = adapter
        giftAdapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setWindowColors(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = color
            dialog?.window?.navigationBarColor = Color.BLACK
        }
    }

    /**
     * 礼物 grid.
     */
    private class GridTopSpacingDecoration(
        private val topCount: Int,
        spanCount: Int,
        spacing: Int,
        isReversed: Boolean
    ) : GridSpaceItemDecoration(spanCount, spacing, isReversed) {

        /**
         * The base class computes the offsets first, and only top and bottom are then overwritten.
         * With 3 columns, positions 0 to 2 get no top or bottom gap, while positions 3 and up get
         * 12dp on top and none below, so rows are separated by 12dp.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(
                outRect,
                view,
                parent,
                state
            )

            if (parent.getChildLayoutPosition(view) < topCount) {
                outRect.top = 0
                outRect.bottom = 0
            }else {
                outRect.top =
                    DensityUtil.dip2px(12f)
                outRect.bottom = 0
            }
        }
    }
}
