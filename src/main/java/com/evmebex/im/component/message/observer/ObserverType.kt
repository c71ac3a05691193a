/*
 * Names the message channels that MessageObservableImpl routes to its strategies.
 */
package com.evmebex.im.component.message.observer

enum class ObserverType() {
    ServiceMessage,

    PrivateMessage,
    GroupMessage,
    ChatRoomMessage,

    CmdMessage,
    GameMessage
}
