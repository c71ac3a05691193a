/*
 * Shows a dialog that lists the gifts of a BoxOpenSurprisedBean passed in the fragment arguments.
 * onActivityCreated reads the bean and picks a background image. onStart then sizes the window and
 * background, and fills a grid of at most three columns through SurprisedGiftAdapter. Both steps
 * share the lateinit surprisedBean; when the argument is missing it stays unset, the dialog is
 * dismissed and both lifecycle methods stop early. Every dismissal ends in onDismiss, which runs
 * the listener given to setDismissListener.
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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.stubcopy.StubCopyPresenter
import app.chatroom.stubcopy.StubCopyPresenterImpl
import app.chatroom.stubcopy.StubCopyView
import app.chatroom.ui.GridSpaceItemDecoration
import app.image.ImageManager
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.base.fragment.BaseMvpDialogFragment
import com.evmebex.chatroom.R
import com.evmebex.chatroom.bbox.entity.BoxOpenSurprisedBean
import com.evmebex.chatroom.bbox.widgets.TreasureBoxButton

class BoxSurprisedFragment : BaseMvpDialogFragment<StubCopyView, StubCopyPresenter>(), StubCopyView {
    override fun getFragmentTag(): String = BoxSurprisedFragment::class.java.simpleName
    override fun createPresenter(): StubCopyPresenter = StubCopyPresenterImpl()

    override fun getResourceId(): Int = R.layout.fragment_box_surprised

    private lateinit var backgroundView: ImageView
    private lateinit var closeView: ImageView
    private lateinit var furlButton: TreasureBoxButton
    private lateinit var recyclerView: RecyclerView
    private lateinit var surprisedBean: BoxOpenSurprisedBean
    private lateinit var adapter: SurprisedGiftAdapter

    private var dismissListener: (() -> Unit)? = null

    /**
     * Needs surprisedBean and backgroundView to be set, so it must run after readSurprisedBean and
     * initWidgets. The window fills the screen with no dimming, while the background is made
     * screenWidth wide and at least dialogWidth tall.
     */
    fun initDialogStyle() {
        dialog?.setCanceledOnTouchOutside(true)

        val gifts = surprisedBean.giftInfo

        val itemCounts = gifts?.size ?: 0
        // Screen width minus 32dp on each side.
        val screenWidth = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(32f) * 2
        // Dividing by a factor below 1 grows the value: with screenWidth 1000px, four or more
        // gifts give 1428, and three or fewer give 781.
        val dialogWidth = (screenWidth /
                if (itemCounts > 3) {
                    .7f
                } else {
                    1.28f
                }).toInt()

        dialog?.window?.let { window ->
            val attrs = window.attributes
            attrs.dimAmount = 0f
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            val layoutParams = backgroundView.layoutParams
            layoutParams?.let {
                it.width = screenWidth
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            backgroundView.layoutParams = layoutParams
            backgroundView.minimumHeight = dialogWidth

            window.setGravity(Gravity.CENTER)
        }

    }

    override fun initWidgets() {
        super.initWidgets()
        // Starts with the small image scaled FIT_CENTER; loadBackground loads into the same view
        // with FIT_XY and an image chosen by gift count.
        this.backgroundView = this@BoxSurprisedFragment.findViewById<ImageView>(R.id.iv_background).apply {
            setOnClickListener(this@BoxSurprisedFragment)

            val loadBuilder = ImageManager.loadUrl(SourceWrapper.res(R.drawable.bg_treasure_box_action_panel_background_small)).styleBuilder
            loadBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER)
            loadBuilder.build().load3(this)
        }

        this.closeView = this@BoxSurprisedFragment.findViewById<ImageView>(R.id.iv_dialog_close).apply {
            setOnClickListener(this@BoxSurprisedFragment)
        }

        this.furlButton = this@BoxSurprisedFragment.findViewById<TreasureBoxButton>(R.id.iv_surprise_furl).apply {
            this.setOnActionClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Forwards to onClick with the button itself, so its id selects the
                    // iv_surprise_furl branch.
                    this@BoxSurprisedFragment.onClick(this@BoxSurprisedFragment.furlButton)
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        readSurprisedBean()
        // readSurprisedBean leaves the bean unset when the argument is missing.
        if (!this::surprisedBean.isInitialized) return

        this.loadBackground()
    }

    override fun onClick(v: View) {
        super.onClick(v)

        // The background view also sends clicks here, but its id matches no branch, so only
        // super.onClick handles it.
        when (v.id) {
            R.id.iv_surprise_furl -> {
                this.dismiss()
            }
            R.id.iv_dialog_close -> {
                this.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity: FragmentActivity? = this.activity
        if (activity == null) {
            // Without an activity the base dialog is used, without the resize theme.
            return super.onCreateDialog(savedInstanceState)
        } else {
            val dialog: Dialog =
                Dialog(activity, R.style.Theme_Resize_Dialog)
            return dialog
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whichever button caused it.
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Guards against a missing argument, since onStart can still run after readSurprisedBean
        // has called dismiss.
        if (!this::surprisedBean.isInitialized) return

        applyWindowColors(Color.TRANSPARENT)

        this.initDialogStyle()

        var gifts = this.surprisedBean.giftInfo ?: ArrayList()

        // With no gifts, setupRecycler is never called, so recyclerView and adapter are not
        // assigned.
        if (gifts.isEmpty()) {
            return
        }

        // Three or more gifts use three columns, and more than three also get a 284dp minimum
        // height. One or two gifts use that many columns, since size rem 3 equals the size below
        // three.
        if (gifts.size >= 3) {
            this.setupRecycler(3)

            if (gifts.size > 3) {
                this.recyclerView.minimumHeight = DensityUtil.dip2px(284f)
            }
        } else {
            this.setupRecycler(gifts.size.rem(3))
            this.recyclerView.minimumHeight = DensityUtil.dip2px(0f)
        }
        this.adapter.setNewData(gifts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Makes the window background transparent before the base class handles the view.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onViewCreated(view, savedInstanceState)
    }

    fun setupRecycler(spanCount: Int) {
        val recycler = this.findViewById<RecyclerView>(R.id.recycler)

        var gridLayoutManager = object : GridLayoutManager(context, spanCount) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        recycler.setLayoutManager(gridLayoutManager)

        // Clears earlier decorations so that repeated setup does not stack offsets.
        while (recycler.itemDecorationCount > 0) recycler.removeItemDecorationAt(0)
        recycler.addItemDecoration(
            SpacingItemDecoration(
                spanCount,
                spanCount,
                DensityUtil.dip2px(27f),
                false
            )
        )

        // A new adapter is made on every call; onStart fills it through setNewData afterwards.
        this.adapter = SurprisedGiftAdapter()
        recycler.adapter = adapter

        this.recyclerView = recycler
    }

    /**
     * firstRowSize receives the span count, so with three columns positions 0 to 2 form the first
     * row and position 3 onward get the 12dp top offset. Top and bottom from the base class are
     * overwritten; its other offsets stay as it set them.
     */
    class SpacingItemDecoration(private val firstRowSize: Int, spanCount: Int, spacing: Int, isReversed: Boolean) :
        GridSpaceItemDecoration(spanCount, spacing, isReversed) {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val pos = parent.getChildLayoutPosition(view)
            // The first row has no vertical gap, every later row gets a top gap.
            if (pos < firstRowSize) {
                outRect.top = 0
                outRect.bottom = 0
            } else {
                outRect.top = DensityUtil.dip2px(12f)
                outRect.bottom = 0
            }
        }
    }

    fun loadBackground() {
        // More than three gifts pick the big image, the same threshold used in initDialogStyle and
        // onStart. FIT_XY stretches the image to the view's size.
        val builder = if ((this.surprisedBean.giftInfo?.size ?: 0) > 3) {
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.bg_treasure_box_action_panel_background_big)).styleBuilder
        } else {
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.bg_treasure_box_action_panel_background_small)).styleBuilder
        }
        builder.setScaleType(ImageView.ScaleType.FIT_XY)
        builder.build().load3(this.backgroundView)
    }

    fun readSurprisedBean() {
        val arguments = arguments

        // A missing bundle or key yields null; a value of another type makes the cast throw.
        val bean = arguments?.getSerializable("KEY_EXTRA_SURPRISED_BEAN") as BoxOpenSurprisedBean?

        if (bean == null) {
            // surprisedBean stays unset here, which the isInitialized checks in onActivityCreated
            // and onStart rely on.
            this.dismiss()
            return
        }

        this.surprisedBean = bean
    }

    fun applyWindowColors(@ColorInt color: Int) {
        var version = Build.VERSION.SDK_INT
        // Status and navigation bar colors need API 21, and below it nothing changes. The
        // navigation bar is black whatever color is passed.
        if (version >= 21) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.setStatusBarColor(color)
            dialog?.window?.navigationBarColor = Color.BLACK
        }
    }

    fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }
}
