/*
 * Bridges one MINA IoSession to the IM message layer. Outgoing plain, proto and game messages and
 * heartbeats go out through a MessageSender2 bound to the session. Incoming ones are dispatched by
 * an internal listener through a handler chain of PassThroughHandler, PassThroughHandler2,
 * MessageChainHandler and AuthenticationHandler. The listener answers content message lists with a
 * plain Response ack and game messages with a proto ack. close() shuts the sender and listener,
 * then detaches and closes the chat handler.
 */
package im.client.connector

import com.evmebex.android.lib.utils.AppUtils
import com.evmebex.android.lib.utils.FileLogUtils
import com.evmebex.android.lib.utils.IOUtil
import com.evmebex.android.lib.utils.TimeManager
import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.bean.IMProtoMessage
import com.evmebex.im.sdk.bean.ResponseMessageBody
import com.evmebex.im.sdk.constant.PacketFormat
import com.evmebex.im.sdk.constant.PacketType
import com.evmebex.im.sdk.util.log.IMLogger
import com.evmebex.improto.IMProto

import app.im.chain.AuthenticationHandler
import app.im.chain.ChainHandler
import app.im.chain.MessageChainHandler
import app.im.chain.PassThroughHandler
import app.im.chain.PassThroughHandler2
import im.chain.BaseMessageChain
import messaging.sender.MessageSender2

import org.apache.mina.core.session.IoSession

/**
 * IM客户端连接器，你可以把它看做是一个桥（Bridge)
 * @property session IoSession
 * @property sender MessageSender2
 * @property handlerChain ChainHandler 消息责任链
 * @property listener AutomatonMessageChain 消息监听责任链
 */
class IMClientConnector(private val session:IoSession) : IMConnector {
    private val sender = MessageSender2(session)
    private val handlerChain = PassThroughHandler()
    /**
     * Replies from this listener go back out through sendMessage and sendGameMessage, so they
     * share the sender used for all outgoing traffic.
     */
    private val listener = object : BaseMessageChain() {
        override fun handleGameMessage(message: IMGameMessage) {
            sendGameAck(message)
        }

        override fun handleMessage(message: IMMessage) {
            respondToMessage(message)
        }
    }

    private val chatHandler = MessageChainHandler(listener)
    private val authHandler = AuthenticationHandler() //认证和心跳端的处理
    private val passHandler = PassThroughHandler2() //透传给后面

    init {
        // Appends the handlers in the order written after the PassThroughHandler head, with the
        // auth handler last.
        handlerChain.append(passHandler).append(chatHandler).append(authHandler)
    }

    /**
     * 发送IM消息
     * @param message IMMessage
     */
    override fun sendMessage(message: IMMessage) = sender.send(message)

    override fun sendGameMessage(message: IMGameMessage) = sender.send(message)

    /**
     * 接收IM消息
     * @param message IMMessage
     */
    override fun receiveMessage(message: IMMessage) = listener.dispatchMessage(handlerChain,message)

    /**
     * 发送proto IM消息
     * @param message IMProtoMessage
     */
    override fun sendProtoMessage(message: IMProtoMessage) = sender.send(message)


    override fun receiveGameMessage(message: IMGameMessage) = listener.dispatchGameMessage (handlerChain,message)

    /**
     * 接收proto IM消息
     * @param message IMProtoMessage
     */
    override fun receiveProtoMessage(message: IMProtoMessage) = listener.dispatchProtoMessage(handlerChain,message)

    /**
     * 释放资源
     */
    override fun close() {
        sender.close()
        listener.close()
        // The chat handler is removed from the chain by class before it is closed.
        handlerChain.removeHandler(MessageChainHandler::class.java)
        IOUtil.closeQuality(chatHandler)

    }
    //发送心跳
    override fun sendHeartbeat() {
        // Logging happens only when AppUtils.isDebugable() is true; the heartbeat is sent either
        // way.
        if(AppUtils.isDebugable()){
            IMLogger.i("HEARTBEAT_PREFIX: ","IMClientConnector sendHeartbeat")
            FileLogUtils.add("IM_SERVER","IMClientConnector sendHeartbeat")
        }
        sender.heartbeat()
    }

    /**
     * 响应请求
     * @param message IMMessage
     */
    private fun respondToMessage(message: IMMessage) {
        // Only ContentMessageList messages are acknowledged; any other type gets no reply. The ack
        // copies the incoming seq and reports error code 0.
        if(message.packetType == PacketType.ContentMessageList) {
            val body = ResponseMessageBody.obtain()
            // The obtained body and message are each cleared before their fields are set.
            body.clear()
            body.seq = message.seq
            body.errorCode = 0
            body.errorMessage = "Success"
            val ack = IMMessage.obtain()
            ack.clear()
            ack.packetType = PacketType.Response
            ack.body = body
            ack.packetFormat = PacketFormat.Plain
            sendMessage(ack)
        }
    }

    private fun sendGameAck(message: IMGameMessage) {

        // The proto carries the incoming seq and uuid plus the current service time.
        val proto = IMProto.JingResponseAck
                .newBuilder()
                .setSeq(message.seq)
                .setUuid(message.uuid)
                .setServiceTime(TimeManager.getInstance().getServiceTime())
                .build()

        val ack = IMGameMessage()
        // The outer message takes a fresh seq from MessageSender2.next() but keeps the incoming
        // uuid, so the original seq survives only inside the proto.
        ack.seq = MessageSender2.next()
        ack.uuid = message.uuid
        ack.packetType = PacketType.PTJING_RES_ACK
        ack.setJingResponseAck(proto)
        // build() runs after every field is set and before the ack is sent.
        ack.build()
        sendGameMessage(ack)

    }

}
