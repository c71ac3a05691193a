/*
 * Routes incoming IM messages to the MessageObserver obtained from IMClient, tagging each with an
 * ObserverType. Content messages are sorted by the type of their first content entry into chat
 * room, service, private or group streams. Game messages go straight to the game stream. One
 * shared instance is exposed through INSTANCE and sharedInstance.
 */
package com.evmebex.im.component

import app.observer.MessageObserver
import com.evmebex.im.component.message.observer.ObserverType
import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.constant.MessageType

class MessageDispatcher {
    /**
     * The observer is fetched from IMClient on first use, not when the dispatcher is constructed.
     */
    private val dispatcherLazy = lazy { IMClient.getService<MessageObserver<IMMessage>>(MessageObserver::class.java) }

    fun dispatch(msg: IMMessage) {
        // Messages that are not content messages are dropped without notifying the observer.
        if (!msg.isContentMessage) return
        // Only the first content entry decides the route. An empty list, a null type, or any type
        // beyond the four handled here delivers nothing.
        msg.contentMessages.firstOrNull()?.messageType?.let { type ->
            when (type) {
                MessageType.RoomChat -> {
                    observerService.onMessage(ObserverType.ChatRoomMessage, msg)
                }
                MessageType.Service -> {
                    observerService.onMessage(ObserverType.ServiceMessage, msg)
                }
                MessageType.Private -> {
                    observerService.onMessage(ObserverType.PrivateMessage, msg)
                }
                MessageType.Group -> {
                    observerService.onMessage(ObserverType.GroupMessage, msg)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 分发游戏消息
     */
    fun dispatchGame(msg: IMGameMessage) {
        observerService.onGameMessage(ObserverType.GameMessage, msg)
    }

    val observerService get() = dispatcherLazy.value

    companion object {
        @JvmStatic
        val INSTANCE = MessageDispatcher()

        /**
         * Returns the same object as INSTANCE.
         */
        @JvmStatic
        val sharedInstance get() = INSTANCE
    }
}
