/*
 * Contract for an IM connection: sending and receiving plain, proto and game messages, sending
 * heartbeats, and releasing resources through Closeable.
 */
package im.client.connector

import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.bean.IMProtoMessage

import java.io.Closeable

interface IMConnector: Closeable {
    //发送心跳检测
    fun sendHeartbeat()
    //发送消息
    fun sendMessage(message: IMMessage)
    //发送proto消息
    fun sendProtoMessage(message: IMProtoMessage)
    //发送消息
    fun sendGameMessage(message: IMGameMessage)
    //接收消息
    fun receiveMessage(message: IMMessage)
    //接收proto消息
    fun receiveProtoMessage(message: IMProtoMessage)
    //接收消息
    fun receiveGameMessage(message: IMGameMessage)

}
