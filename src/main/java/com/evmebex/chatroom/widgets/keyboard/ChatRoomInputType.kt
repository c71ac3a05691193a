/*
 * Enumerates three input kinds, Message, Nobility and Call, with no attached values.
 */
package com.evmebex.chatroom.widgets.keyboard

enum class ChatRoomInputType{
    Message,
    Nobility,
    Call,
}
