/*
 * Adapter for a list of menu groups, where each row shows a title over an inner RecyclerView of
 * that group's BottomMenuEntity items, laid out with PagerGridLayoutManager and paged by a snap
 * helper. A full bind sets the title and the inner list. A payload bind whose first payload is a
 * Bundle with a "menus" list rebuilds only the inner list, keeping the item's status. Taps on
 * inner items record badge state in MMKV and are then forwarded to the listener set through
 * setMenuClickListener.
 */
package com.evmebex.chatroom.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.MmkvHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.lib.view.PagerGridLayoutManager
import app.gift.snap.PagerGridSnapHelper
import com.evmebex.chatroom.R
import com.evmebex.chatroom.entity.BottomMenuEntity
import com.evmebex.chatroom.entity.BottomMenuGroup

class MenuGroupAdapter(data: List<BottomMenuGroup>, val context: Context) :
    BaseQuickAdapter<BottomMenuGroup, BaseViewHolder>(R.layout.bottom_menu_group_layout, data) {


    interface MenuClickListener {
        fun onMenuClick(menu: BottomMenuEntity)
    }

    private var menuClickListener: MenuClickListener? = null
    fun setMenuClickListener(listener: MenuClickListener?) {
        this.menuClickListener = listener
    }

    /**
     * Expects at least one payload; only the first is read, and only when it is a Bundle. Keys
     * other than "menus" are ignored, and the title is not touched here.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: BottomMenuGroup, payloads: MutableList<Any>) {
        super.convertPayloads(helper, item, payloads)
        val data = payloads[0]
        var bundle: Bundle? = null
        if (data is Bundle) bundle = data
        bundle?.let {
            it.keySet()?.forEach { key ->
                if (key == "menus") {
                    val list = it.getParcelableArrayList<BottomMenuEntity>(key)
                    val menuRecycler = helper.getView<RecyclerView>(R.id.seats_recycler)
                    // A new group built from the current status and the bundle's list, so the
                    // group name is not carried into this rebuild.
                    setupMenuRecycler(menuRecycler, BottomMenuGroup(item.status, list))
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: BottomMenuGroup) {
        val recyclerTitle = helper.getView<TextView>(R.id.tv_recycler_title)
        val menuRecycler = helper.getView<RecyclerView>(R.id.seats_recycler)
        recyclerTitle.visibility = View.VISIBLE
        menuRecycler.visibility = View.VISIBLE
        recyclerTitle.text = item.groupName
        setupMenuRecycler(menuRecycler, item)
    }


    /**
     * Shared by both bind paths. The layout manager and snap helper are created only when the
     * recycler has none, so a reused row never gets a second snap helper. A fresh MenuAdapter is
     * made on every call.
     */
    private fun setupMenuRecycler(menuRecycler: RecyclerView, item: BottomMenuGroup) {
        if (menuRecycler.layoutManager == null) {
            menuRecycler.layoutManager = PagerGridLayoutManager(context, 1, 5, 1)
            val pagerGridSnapHelper = PagerGridSnapHelper()
            pagerGridSnapHelper.attachToRecyclerView(menuRecycler)
        }
        // The group's status is stored as the recycler's view tag.
        menuRecycler.tag = item.status
        val menuAdapter = MenuAdapter(item.menus)
        menuAdapter.bindToRecyclerView(menuRecycler)
        menuAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Bounds check guards against clicks reported for positions outside the current
                // items.
                if (position >= 0 && position < adapter.itemCount) {
                    val menuObj = adapter.getItem(position)
                    val menu = if (menuObj is BottomMenuEntity) menuObj else null
                    menu?.let {
                        // With no listener set, a tap does nothing at all, not even the MMKV write
                        // below.
                        menuClickListener?.let { listener ->
                            if (it.isNew) {
                                if (it.gameInfoEntity != null) {
                                    MmkvHelper.saveString("game_guide_clicked", it.gameInfoEntity?.game_id)
                                } else {
                                    MmkvHelper.saveString("hotDot_clicked", it.newTag)
                                }
                            }
                            listener.onMenuClick(it)
                        }

                    }
                }
            }

        })
        menuRecycler.adapter = menuAdapter
    }

}
