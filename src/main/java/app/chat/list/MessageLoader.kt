/*
 * Lets the history adapter find its anchor message and load a page of messages for a conversation.
 */
package app.chat.list

import com.evmebex.im.sdk.bean.ChatContentMessage

interface MessageLoader {

    fun findFirstMessage(): ChatContentMessage?

    fun loadMessages(conversationId: String, message: ChatContentMessage?, time: Long, count: Int): List<ChatContentMessage>?
}
