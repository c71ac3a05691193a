/*
 * Shows the CatMode choices as a two-column grid inside a centered dialog and reports the tapped
 * mode to modeListener. initWidgets finds the views and builds the list, and onActivityCreated
 * then sizes the window and the background image from the screen width. The window theme comes
 * from onCreate and onCreateDialog, and onViewCreated clears the window background.
 */
package com.valrodex.android.game.cat.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.StringUtils
import com.valrodex.android.game.R
import com.valrodex.android.game.cat.factroy.enumbean.CatMode

import app.image.ImageManager
import order.ui.GridSpacingItemDecoration2 as ItemSpacingDecoration

class CatModeChoiceDialog : BasicDialogFragment() {
     
    /**
     * Assigned in initWidgets and sized in initDialogStyle; being lateinit, reading it before it
     * is assigned throws.
     */
    lateinit var mIvBackground: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var modeDescription: TextView
    /**
     * When null, a tap does nothing; the dialog does not dismiss itself on selection.
     */
    var modeListener: ModeSelectListener? = null;
    interface ModeSelectListener {
        fun onModeSelected(mode: CatMode)
    }

    override fun getFragmentTag(): String = CatModeChoiceDialog::class.java.simpleName

    override fun getResourceId(): Int = R.layout.dialog_cat_mode_choice;

    fun initDialogStyle() {
        this.getDialog()?.apply {
            setCanceledOnTouchOutside(true)
        }
        // Example: a 1080 px screen at density 3 gives 1080 - 2 * 75 = 930 px wide and 930 / 0.96,
        // truncated to 968 px, high.
        val fillWidth = DeviceUtils.getScreenWidth() - 2 * DensityUtil.dip2px(25f)
        val fillHeight = (fillWidth / 0.96f).toInt()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.attributes.dimAmount = 0.6f
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // let returns the edited params, and also passes them back to the view so it lays
                // out again at the new size.
                mIvBackground.layoutParams?.let { params ->
                    params.width = fillWidth
                    params.height = fillHeight
                    params
                }.also {
                    mIvBackground.setLayoutParams(it)
                }
                window.setGravity(Gravity.CENTER)
            }
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        mIvBackground = findViewById(R.id.iv_background) as ImageView
        recyclerView = findViewById(R.id.recycler) as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Two columns with 14 dp gaps and no outer edge spacing; ModeItemDecoration drops the top
        // offset.
        recyclerView.addItemDecoration(
            ModeItemDecoration(
                2,
                DensityUtil.dip2px(14f),
                false
            )
        )
        // One item per CatMode constant, in declaration order.
        val adapter = ModeAdapter(CatMode.values().asList())
        adapter.setOnItemClickListener { adapter, view, position ->
            adapter.getItem(position)?.let {
                if (it is CatMode) {
                    modeListener?.onModeSelected(it)
                }
            }
        }
        recyclerView.adapter = adapter
        modeDescription = findViewById(R.id.tv_mode_description) as TextView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDialogStyle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_AppCompat_Dialog)
    }

    /**
     * With an activity, the dialog is built directly with the overlay theme; without one, the base
     * class builds it from the style set in onCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = getActivity()
        val dialog: Dialog = if (activity == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            Dialog(activity, R.style.ThemeOverlay_AppCompat_Dialog)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog()?.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onViewCreated(view, savedInstanceState)
    }

    class ModeAdapter(data: List<CatMode>) :
        BaseQuickAdapter<CatMode, BaseViewHolder>(R.layout.item_cat_mode_layout, data) {

        /**
         * Binds one mode: its image by resource id through ImageManager, and its name and
         * description through StringUtils.fillSafeContent.
         */
        override fun convert(helper: BaseViewHolder, item: CatMode) {
            val backgroundImg = helper.getView<ImageView>(R.id.iv_background)
            ImageManager.loadResource(item.resId).load(backgroundImg)
            StringUtils.fillSafeContent(
                helper.getView<TextView>(R.id.tv_game_name),
                item.value
            )
            StringUtils.fillSafeContent(
                helper.getView<TextView>(R.id.tv_game_description),
                item.description
            )
        }
    }

    /**
     * Keeps the base class offsets except the top one, which is always zero.
     */
    class ModeItemDecoration(spanCount: Int, spacing: Int, includeEdge: Boolean) :
        ItemSpacingDecoration(spanCount, spacing, includeEdge) {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = 0
        }

    }

}
