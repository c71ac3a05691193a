/*
 * Passes each ChatRoomView callback on to every registered view, holding them through weak
 * references so a registered view can still be garbage collected. addTransfer keeps at most one
 * entry per instance. Each callback takes a snapshot of the list, skips cleared references and
 * calls the live views in registration order.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.entity.ChatRoomListMsgBean
import java.lang.ref.WeakReference

class ChatRoomChatMessagesTransferAdapterWrapper : ChatRoomPresenterView.ChatRoomView {

    /**
     * Created on first access, so an instance that never registers a view never allocates the
     * list.
     */
    private val adapter: Lazy<ArrayList<WeakReference<ChatRoomPresenterView.ChatRoomView>>> = lazy {
        ArrayList<WeakReference<ChatRoomPresenterView.ChatRoomView>>()
    }

    override fun chatMessageAt() {
        forEachTransfer { it.chatMessageAt() }
    }

    override fun notifyItemChanged() {
        forEachTransfer { it.notifyItemChanged() }
    }

    override fun muteBombCatMessageReceive(): Boolean {
        // Every live transfer is called, and true is returned if any of them answers true.
        var muted = false
        // The block's result is discarded, so there is no early exit: with views answering false,
        // true, false, all three are called and true is returned.
        forEachTransferBoolean {
            val answer = it.muteBombCatMessageReceive()
            if (answer) muted = true
            answer
        }
        return muted
    }

    fun addTransfer(transfer: ChatRoomPresenterView.ChatRoomView) {
        // Removing before adding drops any duplicate, and moves a view that registers again to the
        // end of the call order.
        removeTransfer(transfer)
        adapter.value.add(WeakReference(transfer))
    }

    fun removeTransfer(transfer: ChatRoomPresenterView.ChatRoomView) {
        // Iterates over a copy, so removing from the list inside the loop cannot throw
        // ConcurrentModificationException.
        adapter.value.toTypedArray().forEach {
            if (it.get() == transfer) {
                adapter.value.remove(it)
            }
        }
    }

    override fun notifyItemChanged(position: Int, tag: String?) {
        forEachTransfer { it.notifyItemChanged(position, tag) }
    }

    override fun chatAllMessage(msgBean: ChatRoomListMsgBean?) {
        forEachTransfer { it.chatAllMessage(msgBean) }
    }

    override fun chatMessageAdded(count: Int, msgBean: ChatRoomListMsgBean?) {
        forEachTransfer { it.chatMessageAdded(count, msgBean) }
    }

    override fun chatMessageNotifyDataChanged(
        isTooFast: Boolean,
        isForceAnim: Boolean,
        msgBean: ChatRoomListMsgBean?
    ) {
        forEachTransfer {
            it.chatMessageNotifyDataChanged(isTooFast, isForceAnim, msgBean)
        }
    }

    override fun chatMessageNewData(
        list: MutableList<ChatRoomListMsgBean>?,
        msgBean: ChatRoomListMsgBean?
    ) {
        forEachTransfer { it.chatMessageNewData(list, msgBean) }
    }

    // Runs the block on every registered transfer that has not been collected yet
    fun forEachTransfer(block: (ChatRoomPresenterView.ChatRoomView) -> Unit) {
        // The snapshot keeps views added or removed during a callback out of the current pass, and
        // mapNotNull drops any reference cleared after the filter.
        val transfers =
            adapter.value.toTypedArray().filter { it.get() != null }.mapNotNull { it.get() }
        transfers.forEach { block(it) }
    }

    /**
     * Works like forEachTransfer, but the block returns a Boolean that is ignored.
     */
    fun forEachTransferBoolean(
        block: (ChatRoomPresenterView.ChatRoomView) -> Boolean
    ) {
        val transfers =
            adapter.value.toTypedArray().filter { it.get() != null }.mapNotNull { it.get() }
        transfers.forEach { block(it) }
    }

}
