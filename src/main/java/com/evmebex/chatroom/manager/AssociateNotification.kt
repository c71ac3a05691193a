/*
 * Holds one ChatRoomFMTopicBean and forwards it to the given listener's associateNotification each
 * time the function is invoked.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomFMTopicBean

class AssociateNotification(private val bean: ChatRoomFMTopicBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.associateNotification(bean)
    }

}
