/*
 * Binds a MeetMvpBean to a function value that, given a seat listener, calls its onMeetMvp with
 * that bean.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.meet.MeetMvpBean

class ChatRoomTransferAdapterWrapperOnMeetMvp1(
    private val bean: MeetMvpBean
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onMeetMvp(bean)
    }
}
