/*
 * Shared base for message senders: it holds the chat target, lifecycle provider, listener and an
 * optional chat-list session, builds payloads and outgoing messages, and uploads image or voice
 * files before handing them back to sendMessage. Subclasses implement sendMessage and read the
 * stored values through the protected getters.
 */
package im.send

import android.content.Context
import app.chat.list.ServerChatAdapter
import com.evmebex.android.im.http.ObjectUploader
import com.evmebex.chat.constant.ChatConsts
import com.evmebex.im.sdk.bean.ChatContentMessage
import com.evmebex.im.sdk.bean.ContentMessage
import com.evmebex.im.sdk.bean.FileMessageContent
import com.evmebex.im.sdk.bean.ImageMessageContent
import com.evmebex.im.sdk.bean.VoiceMessageContent
import com.evmebex.im.sdk.constant.MessageType
import com.evmebex.im.sdk.http.HttpExecutor
import com.evmebex.im.sdk.util.IMConfigToolkit
import com.evmebex.im.sdk.util.IMUtil
import lifecycle.LifecycleProvider

abstract class BaseMessageSender(
        private val context: Context,
        private val provider: LifecycleProvider<*>,
        private var session: ServerChatAdapter?,
        private val chatType: ChatConsts.ChatType,
        private val senderId: String,
        private val chatTarget: String,
        private val listener: MessageListener): MessageSender2 {

    /**
     * Group chats map to the group message type; every other chat type is treated as private.
     */
    private var messageType = if (chatType == ChatConsts.ChatType.Group) MessageType.Group else MessageType.Private

    /**
     * The session can be swapped later because uploads read it at call time; while it is null,
     * uploadAndSend does nothing.
     */
    fun setSession(session: ServerChatAdapter?) {
        this.session = session
    }

    /**
     * 构建输出消息内容
     */
    protected open fun buildPayload(content: String, contentType: Int, contentSonType: String): ContentMessage.Payload {
        // The callers in DefaultMessageSender pass the same number as contentType and as the
        // son-type string, e.g. 3 and "3" for images.
        val payload = ContentMessage.Payload()
        payload.content = content
        payload.contentType = contentType
        payload.setContentSonType(contentSonType)
        return payload
    }
    protected open fun buildMessage(
            messageType: MessageType,
            senderId: String,
            anotherId: String,
            payload: ContentMessage.Payload): ChatContentMessage? {
        // The message goes from the logged-in user's id to this sender's chatTarget, and its
        // conversation id is derived from those two ids and the message type.
        val current = IMConfigToolkit.getUserId()
        val conversationId = IMUtil.createConversationId(messageType, current, chatTarget)
        return IMUtil.buildSendMessage(messageType, current, this.chatTarget, conversationId, payload)
    }

    /**
     * 上传文件并发送消息
     */
    protected open fun uploadAndSend(fileContent: FileMessageContent, message: ChatContentMessage) {
        // Nothing is uploaded unless the HTTP executor has a factory configured.
        if (HttpExecutor.getInstance().httpFactory != null) {
            //发送消息
            val current = context
            val currentSession = session
            // Only image and voice content with a current session is uploaded; the callback sends
            // the uploader's payload together with the already built message back through
            // sendMessage, which then treats the message as saved.
            if (fileContent is ImageMessageContent && currentSession != null) {
                ObjectUploader.getInstance(current).uploadImage(object : ObjectUploader.UploadCallback {
                    override fun callback(payload: ContentMessage.Payload, newMessage: ChatContentMessage?) {
                        sendMessage(payload, message)
                    }
                }, fileContent, message,  currentSession)
            } else if (fileContent is VoiceMessageContent && currentSession != null) {
                ObjectUploader.getInstance(current).uploadVoice(object : ObjectUploader.UploadCallback {
                    override fun callback(payload: ContentMessage.Payload, newMessage: ChatContentMessage?) {
                        sendMessage(payload, message)
                    }
                }, fileContent, message, currentSession)
            }
        }
    }

    /**
     * These accessors let subclasses read the constructor values, which are private here.
     */
    protected fun getListener(): MessageListener {
        return listener
    }

    protected fun getMessageType(): MessageType {
        return messageType
    }

    protected fun getChatTarget(): String {
        return chatTarget
    }
    protected fun getProvider(): LifecycleProvider<*> {
        return provider
    }
    protected fun getSenderId(): String {
        return senderId
    }
}
