/*
 * Binds a list of seat groups, where each row shows a title and a nested grid of seats that does
 * not scroll. The grid's inner adapter is created or diff-updated in bindSeats. Full binds and
 * "seats" payload binds both go through bindSeats, which picks margins, column count and item
 * layout from the group's status. Seat events from every inner adapter are passed on to the single
 * SeatActionListener set on this adapter.
 */
package com.evmebex.chatroom.adapter.chatroom.newperson

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.list.diff.SeatDiffCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSheer
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.chatroom.R
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup

/**
 * 新玩法麦位分组 适配器
 */
class ChatRoomSeatsAdapter4Outer(
    list: List<Seat4NewPersonGroup>? = null
) : BaseQuickAdapter<Seat4NewPersonGroup, BaseViewHolder>(R.layout.item_chat_room_seats_4_new_person_outer_layout, list) {
    /**
     * This is read each time an inner seat event fires, so a listener set after rows are bound
     * still gets events. While it is null, events are dropped.
     */
    private var listener: SeatActionListener? = null


    /**
     * For a partial bind, only the first payload is inspected, and only a Bundle with a "seats"
     * key updates the row. It builds a group from the row's current status and the new seat list,
     * so the title is left as it is.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: Seat4NewPersonGroup, payloads: MutableList<Any>) {
        super.convertPayloads(helper, item, payloads)
        val payload = payloads[0]
        if (payload is Bundle) {
            payload.keySet()?.forEach { key ->
                when(key) {
                    "seats" -> {
                        val seats = payload.getParcelableArrayList<Seat4NewPerson>(key)
                        val recycler = helper.getView<RecyclerView>(R.id.seats_recycler)
                        bindSeats(recycler, Seat4NewPersonGroup(item.status, seats))
                    }
                }
            }
        }
    }

    /**
     * Rows with status 1 hide the title and any other status shows it; both cases then bind the
     * grid.
     */
    override fun convert(helper: BaseViewHolder, item: Seat4NewPersonGroup) {
        val title = helper.getView<TextView>(R.id.tv_recycler_title)
        val recycler = helper.getView<RecyclerView>(R.id.seats_recycler)
        if (item.status == 1L) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
        }
        bindSeats(recycler, item)
    }

    /**
     * The margins use safe casts, so if the grid's layout params are not the type expected for the
     * status, the margins stay as they are. For example, status 1 gives zero side margins and 3
     * columns, while status 2 gives 10dp margins and 4 columns.
     */
    private fun bindSeats(recycler: RecyclerView, group: Seat4NewPersonGroup) {
        when(group.status) {
            1L -> {
                val lp = recycler.layoutParams as? RecyclerView.LayoutParams
                lp?.leftMargin = DensityUtil.dip2px(0f)
                lp?.rightMargin = DensityUtil.dip2px(0f)
            }
            else -> {
                val lp = recycler.layoutParams as? RelativeLayout.LayoutParams
                lp?.leftMargin = DensityUtil.dip2px(10f)
                lp?.rightMargin = DensityUtil.dip2px(10f)
            }
        }
        // Built on the first bind of this view and rebuilt when the status differs from the one
        // the view was last bound with.
        val statusChanged = recycler.tag != group.status
        if (recycler.layoutManager == null || statusChanged) {
            // Vertical scrolling is turned off so the grid lays out all its seats and scrolls with
            // the outer list instead of on its own.
            val manager = object : GridLayoutManager(recycler.context, if (group.status == 1L) 3 else 4, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            recycler.layoutManager = manager
        }
        // The status is saved on the view so the next bind of a recycled row can tell whether it
        // changed.
        recycler.tag = group.status
        // The inner adapter is also created on the first bind and recreated when the status
        // changes, so its item layout matches the status.
        if (recycler.adapter == null || statusChanged) {
            val resId =
                if(group.status == 1L) R.layout.item_chat_room_on_seats_4_new_person_layout
            else R.layout.item_chat_room_un_seats_4_new_person_layout
            val adapter = ChatRoomSeatsAdapter4NewPerson(resId, group.seats)
            adapter.setOnItemClickListener { _, _, _ -> }
            // Inner callbacks map onto the outer listener: a sent sheer goes to onPersonSheer, a
            // seat request to onUserClick and a seat selection to onUserAction.
            adapter.setListener(object : ChatRoomSeatsAdapter4NewPerson.SeatListener{
                override fun onSheerSent(sheer: ChatRoomPersonSheer) {
                    listener?.onPersonSheer(sheer)
                }

                override fun onSeatRequested(userId: String) {
                    listener?.onUserClick(userId)
                }

                override fun onSeatSelected(userId: String) {
                    listener?.onUserAction(userId)
                }
            })
            recycler.adapter = adapter
        } else {
            // When the status is the same and an adapter is already present, the old list is
            // compared with the new one through SeatDiffCallback and only the changed items are
            // refreshed.
            val adapter = recycler.adapter as ChatRoomSeatsAdapter4NewPerson
            val oldSeats = adapter.data
            val newSeats = group.seats
            val diff = DiffUtil.calculateDiff(SeatDiffCallback(oldSeats, newSeats))
            adapter.setNewDiffData(diff, newSeats)
        }
    }

    fun setSeatActionListener(listener: SeatActionListener?) {
        this.listener = listener
    }

    /**
     * Scans groups from last to first, and each group's seats from last to first, and returns the
     * first seat that is not an invite type. Groups with null seats are skipped, and null is
     * returned if no seat qualifies or the list is empty. For groups [(s1, invite), (invite)] it
     * returns s1.
     */
    fun findLastNonInviteSeat(): Seat4NewPerson? {
        if (data.size > 0) {
            for(index in data.size - 1 downTo 0) {
                data[index]?.seats?.let {
                    for (j in it.size - 1 downTo 0) {
                        val item = it[j]
                        if (!item.isInviteType) {
                            return item
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * True only when the adapter holds at least one group.
     */
    fun hasData(): Boolean = !data.isNullOrEmpty()

    interface SeatActionListener {
        fun onPersonSheer(sheer: ChatRoomPersonSheer)
        fun onUserClick(userId: String)
        fun onUserAction(userId: String)
    }
}
