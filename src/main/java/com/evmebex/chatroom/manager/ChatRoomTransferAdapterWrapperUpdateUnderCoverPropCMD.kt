/*
 * Wraps an under-cover prop bean; invoking this function on a seat listener passes that same bean
 * to updateUnderCoverPropCMD.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverPropBean

class ChatRoomTransferAdapterWrapperUpdateUnderCoverPropCMD(val bean:ChatRoomUnderCoverPropBean) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit){

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updateUnderCoverPropCMD(this.bean);
    }
}
