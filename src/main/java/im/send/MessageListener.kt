package im.send

import com.evmebex.im.sdk.bean.ChatContentMessage

interface MessageListener {
    /**
     * 消息发送成功
     * @param message 发送的消息实体
     * @param isSaved 消息是否已经保存
     */
    fun onSendSuccess(message: ChatContentMessage, isSaved: Boolean)

    /**
     * 消息发送失败
     * @param errorMsg 错误描述
     * @param isSaved 消息是否已经保存
     * @param contentType 消息类型
     * @param content 消息内容
     */
    fun onSendFailure(errorMsg: String, isSaved: Boolean, contentType: Int, content: String)

    /**
     * 消息保存完回调
     * @param message 保存的消息
     * @param isSaved 消息是否已经保存
     */
    fun onMessageSaved(message: ChatContentMessage?, isSaved: Boolean)
}
