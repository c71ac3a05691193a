/*
 * Holds a nullable chat room list behind one shared instance; clear drops it back to null.
 */
package app.chatroom.cache

import com.evmebex.android.chatroom.ChatRoomEntity

class ChatRoomHolder {

    private var chatRooms: List<ChatRoomEntity>? = null

    companion object {
        val shared: ChatRoomHolder = ChatRoomHolder()
        @JvmStatic
        val instance: ChatRoomHolder
            get() = shared
    }

    fun clear() {
        chatRooms = null
    }

    fun getChatRooms(): List<ChatRoomEntity>? {
        return chatRooms
    }

    /**
     * Returns 0 while the list is null, as it is after clear.
     */
    fun getCount() : Int {
        return getChatRooms()?.size ?: 0
    }
}
