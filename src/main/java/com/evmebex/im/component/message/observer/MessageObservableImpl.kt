/*
 * One shared observer takes IM messages tagged with an ObserverType and hands each to the strategy
 * for that channel. onMessage picks among five strategies by identity checks on the type.
 * GameMessage and any unmatched type are dropped there, while onGameMessage acts only on
 * GameMessage. Each strategy is created lazily, so one that never receives data is never built.
 */
package com.evmebex.im.component.message.observer

import app.im.subscribe.LifecycleTag
import app.im.subscribe.message.ChatRoomMessageStrategy
import app.im.subscribe.message.DroppedMessageStrategy
import app.im.subscribe.message.EmptyMessageStrategy
import app.im.subscribe.message.GameMessageStrategy
import app.im.subscribe.message.IgnoredMessageStrategy
import app.im.subscribe.message.ServiceMessageStrategy
import app.observer.MessageObserver
import app.observer.ObserverMarker
import com.evmebex.im.component.base.IObservable
import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage

class MessageObservableImpl : ObserverMarker,
    MessageObserver<IMMessage>, LifecycleTag, IObservable {

    companion object{
        /**
         * Built when the companion initializes; getInstance exposes it only as ObserverMarker, so
         * callers see none of the other interfaces.
         */
        private val instance = MessageObservableImpl()
        fun getInstance(): ObserverMarker = instance
    }

    private val mPrivateStrategy: DroppedMessageStrategy by lazy { DroppedMessageStrategy() }
    private val mGroupStrategy: IgnoredMessageStrategy by lazy { IgnoredMessageStrategy() }
    private val mChatRoomStrategy: ChatRoomMessageStrategy by lazy { ChatRoomMessageStrategy() }
    private val mCmdStrategy: EmptyMessageStrategy by lazy { EmptyMessageStrategy() }
    private val mServiceStrategy: ServiceMessageStrategy by lazy { ServiceMessageStrategy() }
    private val mGameStrategy: GameMessageStrategy by lazy { GameMessageStrategy() }


    override fun onMessage(
        type: com.evmebex.im.component.message.observer.ObserverType,
        data: IMMessage
    ) {
        // Identity comparison works because each enum constant is a single instance; a type
        // matching no branch falls through and the message is not forwarded.
        if (type === com.evmebex.im.component.message.observer.ObserverType.ChatRoomMessage) {
            mChatRoomStrategy.onData(data)
        } else if (type === com.evmebex.im.component.message.observer.ObserverType.PrivateMessage) {
            mPrivateStrategy.onData(data)
        } else if (type === com.evmebex.im.component.message.observer.ObserverType.GroupMessage) {
            mGroupStrategy.onData(data)
        } else if (type === com.evmebex.im.component.message.observer.ObserverType.CmdMessage) {
            mCmdStrategy.onData(data)
        } else if (type === com.evmebex.im.component.message.observer.ObserverType.ServiceMessage) {
            mServiceStrategy.onData(data)
        }
    }

    override fun onGameMessage(type: ObserverType, data: IMGameMessage) {
        // onGameMessage forwards only when the type is GameMessage; other types are ignored.
        if (type === ObserverType.GameMessage) {
            mGameStrategy.onData(data)
        }
    }

}
