/*
 * Captures a wallpaper bean together with the string st; invoking it on a seat listener forwards
 * both, in that order, to updateRoomWallpaperChanged.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomWallpaperBean

class ChatRoomTransferAdapterWrapperUpdateRoomWallpaperChanged(val bean:ChatRoomWallpaperBean,val st:String) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updateRoomWallpaperChanged(this.bean,this.st)
    }
}
