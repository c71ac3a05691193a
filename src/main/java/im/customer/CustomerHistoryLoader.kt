/*
 * Fetches one page of customer-service history around a given message and turns each returned item
 * into a chat message marked sent or received relative to the logged-in user.
 */
package im.customer

import com.evmebex.im.sdk.bean.ChatContentMessage
import com.evmebex.im.sdk.bean.ChatContentMessage.ChatMessageDirect
import com.evmebex.im.sdk.bean.ChatContentMessage.ChatMessageStatus
import com.evmebex.im.sdk.util.IMConfigToolkit
import com.evmebex.im.sdk.util.IMUtil
import customer.service.CustomerHistoryModel

class CustomerHistoryLoader(conversationId: String, private val startTime: Long) {


    fun loadHistory(message: ChatContentMessage?): List<ChatContentMessage> {
        val uuid = message?.uuid
        // The anchor is the message's timestamp only when the message has a uuid and is later than
        // startTime; e.g. startTime 1000 and a message at 1500 gives 1500, while a message without
        // a uuid or at 900 gives 1000.
        val t = if (message != null && uuid != null && startTime < message.timestamp) {
            message.timestamp
        } else {
            startTime
        }
        val result = CustomerHistoryModel.getInstance().fetchHistory(t, uuid)
        // A null result, a non-zero errorCode or a result with no items yields an empty list.
        if (result != null && result.errorCode == 0) {
            return result.data?.items?.map {
                val m = it.buildMessage()
                val userId = IMUtil.parseLong(IMConfigToolkit.getUserId())
                // Messages from the current user become Send and SendSuccess; all others become
                // Receive and Unacked.
                m.direct = if (m.senderId == userId) {
                    ChatMessageDirect.Send
                } else {
                    ChatMessageDirect.Receive
                }
                if (m.direct == ChatMessageDirect.Send) {
                    m.setStatus(ChatMessageStatus.SendSuccess)
                } else {
                    m.setStatus(ChatMessageStatus.Unacked)
                }
                m
            }.orEmpty()
        }
        return emptyList()
    }
}
