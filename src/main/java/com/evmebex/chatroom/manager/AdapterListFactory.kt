package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

import java.lang.ref.WeakReference
import java.util.ArrayList

// Supplies the empty list that holds weak references to the registered listeners.
object AdapterListFactory : Function0<ArrayList<WeakReference<ChatRoomPresenterView.ChatRoomSeatListener>>> {
    /**
     * Every call builds a fresh list, so callers never share one instance.
     */
    override fun invoke(): ArrayList<WeakReference<ChatRoomPresenterView.ChatRoomSeatListener>> = ArrayList()
}
