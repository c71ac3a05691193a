/*
 * Supplies chat history by passing page loads to a CustomerHistoryLoader built from the
 * conversation id and the service time read at construction. Its anchor is the first listed
 * message whose sub-type is not "10001".
 */
package app.chat.list

import android.content.Context
import im.customer.CustomerHistoryLoader
import com.evmebex.android.lib.utils.TimeManager
import com.evmebex.android.widgets.ChatListView
import com.evmebex.chat.constant.ChatConsts
import com.evmebex.im.sdk.bean.ChatContentMessage
import com.evmebex.im.sdk.bean.Conversation

class ServerChatAdapter(ctx: Context, listView: ChatListView, conversation: Conversation, chatTarget: String, chatType: ChatConsts.ChatType): ChatHistoryAdapter(ctx, listView, conversation, chatTarget, chatType) {

    private val historyLoader: CustomerHistoryLoader

    init {
        this.historyLoader = CustomerHistoryLoader(conversation.getId(), TimeManager.getInstance().getServiceTime())
    }

    /**
     * Only the anchor message reaches the loader; conversationId, time and count are ignored, so
     * the page is whatever loadHistory returns.
     */
    override fun loadMessages(conversationId: String, message: ChatContentMessage?, time: Long, count: Int): List<ChatContentMessage>? {
        return this.historyLoader.loadHistory(message).let {
            if(!it.isNullOrEmpty()) {
            }
            it
        }
    }

    override fun findFirstMessage(): ChatContentMessage? {
        val messages = this.getMessages()
        var message: ChatContentMessage? = null
        for(msg in messages) {
            // Returns null when the list is empty or every message has that sub-type.
            if(msg.getContentSonType() != "10001") {
                message = msg
                break
            }
        }
        return message
    }
}
