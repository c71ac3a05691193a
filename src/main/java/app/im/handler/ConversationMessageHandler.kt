/*
 * Filters service messages from the IM layer for one conversation, rewrites some of them, and
 * passes the chat messages to subclasses in a single batch. Subclasses supply dispatchMessages for
 * delivery and onSessionKicked for one kind of non-chat message. The login callback is left empty.
 */
package app.im.handler

import app.db.DaoProvider
import com.evmebex.android.lib.utils.GSON
import com.evmebex.im.sdk.bean.ChatContentMessage
import com.evmebex.im.sdk.bean.ContentMessage
import com.evmebex.im.sdk.bean.Conversation
import com.evmebex.im.sdk.bean.IMMessage
import listener.ListenerAdapter

abstract class ConversationMessageHandler(val conversation: Conversation) : ListenerAdapter() {

    abstract fun onSessionKicked()
    abstract fun dispatchMessages(messages: ArrayList<ChatContentMessage>)

    /**
     * Content son types that are filtered out of received messages
     */
    fun isIgnoredCode(contentSonType: String): Boolean {
        return when (contentSonType) {
            "11002" -> true
            "11001" -> true
            "11004" -> true
            "11006" -> true
            "11003" -> true
            "11009" -> true
            "11010" -> true
            "11011" -> true
            "11012" -> true
            "11013" -> true
            "11014" -> true
            "11015" -> true
            "11005" -> true
            else -> false
        }
    }

    override fun onLoginDone(
        b: Boolean,
        b1: Boolean,
        b2: Boolean,
        i: Int,
        errorMessage: String,
    ) {
    }

    override fun onServiceMessageReceived(msg: IMMessage): Boolean {

        // Non-content messages give null here, so nothing is processed and false is returned.
        val contentMessages = if (msg.isContentMessage) msg.contentMessages else null
        val chatMessages = ArrayList<ChatContentMessage>()
        val conversationId = conversation.id

        // Ignored son types are dropped before the rewrite below, so they are never converted or
        // dispatched.
        contentMessages?.filter {
            val contentSonType = (it as ContentMessage).contentSonType
            return@filter ! isIgnoredCode(contentSonType)
        }?.forEach {
            val contentMessage = it as ContentMessage
            val contentSonType = contentMessage.contentSonType
            // These two son types get content type 102 on both the message and its payload, and
            // payloadStr is serialized again so it matches. This runs before the conversation
            // check.
            if (contentSonType == "11007" || contentSonType == "11008") {
                contentMessage.contentType = 102
                val payload = contentMessage.payload
                payload.contentType = 102
                contentMessage.payloadStr = GSON.create().json(payload)
            }

            // Messages for other conversations are skipped, even after they have been rewritten.
            if (conversationId == contentMessage.conversationId) {
                if (contentMessage.isChatMessage) {
                    // Both branches collect the message and make the same user DAO delete call.
                    // This branch also changes content type 403 to 1 when the son type is "10001".
                    if (contentMessage.contentType == 403 && contentSonType == "10001") {
                        val chatContentMessage = contentMessage as ChatContentMessage
                        chatContentMessage.contentType = 1

                        chatMessages.add(chatContentMessage)

                        DaoProvider.getUserDao().deleteById("lyg_customer")
                    }else {

                        chatMessages.add(contentMessage as ChatContentMessage)

                        DaoProvider.getUserDao().deleteById("lyg_customer")
                    }
                } else {
                    // return@forEach only moves on to the next message, so later messages are
                    // still handled after onSessionKicked.
                    if (contentMessage.contentType == 403 && contentSonType == "61001") {
                        onSessionKicked()
                        return@forEach
                    }
                }
            }
        }
        if (chatMessages.isNotEmpty()) {
            dispatchMessages(chatMessages)
        }
        return false
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
