/*
 * Bottom sheet that lists chat room wallpapers in a three-column grid and saves the chosen one
 * when it closes. onActivityCreated asks the presenter for the list, and showWallpapers fills the
 * adapter and marks the room's current picture. Each new tap marks a single item and reports it
 * through the wallpaper listener at once. onDismiss sends the marked picId to ChatRoomModel for
 * the room held by ChatRoomSeatManager.
 */
package com.evmebex.chatroom.dialog.wallpaper

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.UserSession
import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver
import app.chatroom.api2.ChatRoomModel
import chatroom.wallpaper.WallpaperPresenter
import chatroom.wallpaper.WallpaperPresenterImpl
import chatroom.wallpaper.WallpaperView
import app.chatroom.ChatRoomSeatManager as ChatRoomHolder
import app.chatroom.ui.GridSpaceItemDecoration
import app.image.ImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.base.fragment.BaseMvpDialogFragment
import com.evmebex.chatroom.R
import com.evmebex.chatroom.cmd.bean.ChatRoomWallpaperBean
import com.evmebex.chatroom.factory.data.bean.RoomWallpaperBean
import com.evmebex.chatroom.factory.data.response.ChatRoomHttpResult
import com.evmebex.utils.DrawableUtil

class ChatRoomWallpaperDialog : BaseMvpDialogFragment<WallpaperView, WallpaperPresenter>(), WallpaperView {

    companion object {
        private val TAG = ChatRoomWallpaperDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): ChatRoomWallpaperDialog {
            return ChatRoomWallpaperDialog()
        }
    }

    private var recyclerView: RecyclerView? = null
    private lateinit var mAdapter: WallpaperAdapter
    /**
     * Called on every new selection with the room id, the picId and the large background URL. It
     * is not called when an already chosen item is tapped again.
     */
    private var wallpaperListener: ((data: ChatRoomWallpaperBean) -> Unit)? = null
    /**
     * Stays -1 until showWallpapers sets it from bean.current. The item click handler uses it to
     * find which row to redraw as deselected.
     */
    private var currentPicId = -1

    fun setWallpaperListener(listener: (data: ChatRoomWallpaperBean) -> Unit) {
        this.wallpaperListener = listener
    }

    /**
     * Presenter callback. A successful config closes the dialog; a failure leaves it open.
     */
    override fun showConfigResult(configSuc: Boolean) {
        if (configSuc) {
            dismiss()
        }
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_chatroom_wallpaper
    }

    /**
     * Runs from onStart. The window fills the width and is 75% of the display height, for example
     * 2000 px becomes 1500 px, pinned to the bottom with the fragment animation.
     */
    fun initDialogStyle() {
        dialog?.window?.apply window@{
            val metrics = DisplayMetrics()
            this.windowManager.defaultDisplay.apply {
                this@window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (this.height * 0.75f).toInt())
                this@window.setGravity(Gravity.BOTTOM)
                this@window.setWindowAnimations(R.style.dialogFragmentAnim)
            }
        }
    }

    /**
     * The adapter is created and stored here. That must happen before showWallpapers or onDismiss
     * touch mAdapter.
     */
    override fun initWidgets() {
        super.initWidgets()
        recyclerView = findViewById<RecyclerView>(R.id.recycler).apply {
            this.layoutManager = GridLayoutManager(this@ChatRoomWallpaperDialog.context, 3)
            this.addItemDecoration(GridSpaceItemDecoration(3, DensityUtil.dip2px(12f), true))
            this.adapter = WallpaperAdapter().also {
                this@ChatRoomWallpaperDialog.mAdapter = it
                (it as? BaseQuickAdapter<*, *>)?.setOnItemClickListener { adapter, _, position ->
                    (adapter.getItem(position) as? RoomWallpaperBean.WallpaperBean)?.let { item ->
                        if (!item.isChoice) {
                            // Clears every flag so that exactly one item ends up chosen.
                            adapter.data.forEach {
                                (it as RoomWallpaperBean.WallpaperBean).isChoice = false
                            }
                            item.isChoice = true
                            // Only the tapped row and the previous row are redrawn, not the whole
                            // list.
                            adapter.notifyItemChanged(position)
                            //处理上一次的
                            val lastChoiceId = currentPicId
                            // Finds the row of the previous choice by picId and redraws it. For
                            // example, with current id 7 at index 2 and a tap at index 5, rows 5
                            // and 2 are refreshed. If the old id is -1 or no longer in the list,
                            // no extra row is refreshed.
                            for (index in 0 until adapter.data.size) {
                                val wallpaper = adapter.getItem(index) as? RoomWallpaperBean.WallpaperBean ?: continue
                                if (lastChoiceId == wallpaper.picId) {
                                    adapter.notifyItemChanged(index)
                                    break
                                }
                            }

                            currentPicId = item.picId

                            wallpaperListener?.invoke(ChatRoomWallpaperBean(ChatRoomHolder.getInstance().roomId, item.picId, item.bgBig))
                        }
                    }
                }
            }
        }
    }

    /**
     * The list is requested once the activity is created. The result arrives through
     * showWallpapers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter.requestWallpapers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window background before the base class inflates the content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Saves the selection on every dismiss, using the first item marked as chosen. If no item is
     * marked, no request is sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val roomId = ChatRoomHolder.getInstance().roomId

        // The callbacks do nothing once the fragment is no longer alive. A null result or a
        // non-zero errorCode shows the server message as a toast, if one is present.
        val observer = QuietObserver<ChatRoomHttpResult<Void>?>(
                null,
                object : PresenterCallbacks.ResultListener<ChatRoomHttpResult<Void>> {
                    override fun onResult(t: ChatRoomHttpResult<Void>?) {
                        if (!isAlived) return
                        if (t == null || t.errorCode != 0) {
                            t?.errorMsg?.let { errMsg -> ToastUtil.s(errMsg) }
                        }
                    }
                },
                object : PresenterCallbacks.ErrorListener {
                    override fun onApiError(e: ApiException?) {
                        if (!isAlived) return
                        e?.let {
                            it.errorMsg?.let { errMsg -> ToastUtil.s(errMsg) }
                        }
                    }
                })

        // Any exception here ends onDismiss silently. This includes reading mAdapter before
        // initWidgets assigned it.
        try {
            mAdapter.data.firstOrNull { it.isChoice }?.let {
                ChatRoomModel.getInstance().setRoomPicById(null, UserSession.getHxUserIdAsLong(), roomId, it.picId, observer)
            }
        } catch (e: Exception) {
            return
        }
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(): WallpaperPresenter {
        return WallpaperPresenterImpl()
    }

    /**
     * Marks as chosen only the pictures whose picId equals bean.current. The list is then
     * replaced, and currentPicId is synced so later taps can redraw the old row.
     */
    override fun showWallpapers(bean: RoomWallpaperBean) {
        mAdapter.let { adapter ->
            currentPicId = bean.current
            bean.pics.forEach {
                it.isChoice = it.picId == bean.current
            }
            adapter.setNewData(bean.pics)
        }
    }

    class WallpaperAdapter : BaseQuickAdapter<RoomWallpaperBean.WallpaperBean, BaseViewHolder>(R.layout.item_wallpaper_layout) {

        /**
         * The two border calls differ only in colour: the accent colour for the chosen item, 0
         * otherwise. Both use the same 1 dp and 6 dp sizes.
         */
        override fun convert(helper: BaseViewHolder, item: RoomWallpaperBean.WallpaperBean) {
            // set image
            val wallpaperView = helper.getView<ImageView>(R.id.iv_wallpaper)
            if (item.isChoice) {
                wallpaperView.background = DrawableUtil.createBorderDrawableWidth(0, ResUtil.getColor(R.color.app_accent_second), DensityUtil.dip2px(1f), DensityUtil.dip2px(6f))
            } else {
                wallpaperView.background = DrawableUtil.createBorderDrawableWidth(0, 0, DensityUtil.dip2px(1f), DensityUtil.dip2px(6f))
            }

            ImageManager
                    .loadUrl(item.bg)
                    .styleBuilder
                    .apply {
                        this.setScaleType(ImageView.ScaleType.FIT_XY)
                        // Uses the same 6 dp value that is passed to the border drawable.
                        this.setSize(DensityUtil.dip2px(6f))
                    }
                    .build()
                    .load3(wallpaperView)

            // set selected
            helper.getView<ImageView>(R.id.iv_selected).visibility = if (item.isChoice) View.VISIBLE else View.INVISIBLE
        }
    }
}
