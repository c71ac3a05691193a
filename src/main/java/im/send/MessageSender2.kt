/*
 * Extends the picture-sending contract with sendMessage, which sends a payload and reuses a given
 * message when one is passed.
 */
package im.send

import com.evmebex.android.im.http.IPictureSender
import com.evmebex.im.sdk.bean.ChatContentMessage
import com.evmebex.im.sdk.bean.ContentMessage

interface MessageSender2: IPictureSender {
    /**
     * 发送消息
     */
    fun sendMessage(payload: ContentMessage.Payload, message: ChatContentMessage?): ChatContentMessage?
}
