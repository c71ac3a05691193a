/*
 * Sends text, custom, image and voice messages to the customer-service backend. sendMessage
 * decides from the payload whether a file still needs uploading: if so, it builds a message and
 * passes it to the base upload step, which later calls sendMessage again with that message;
 * otherwise it builds or reuses the message, and dispatchMessage posts it through
 * CustomerServiceModel. The nested callbacks copy the server's reply onto the message or mark it
 * failed, then notify the MessageListener.
 */
package im.send

import android.content.Context
import app.chat.list.ServerChatAdapter
import app.image2.ImageUtils
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks.ErrorListener
import app.mvp.observer.PresenterCallbacks.LoadingListener
import app.mvp.observer.PresenterCallbacks.ResultListener
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.FileType
import com.evmebex.android.lib.utils.GSON
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.chat.constant.ChatConsts
import com.evmebex.im.sdk.bean.ChatContentMessage
import com.evmebex.im.sdk.bean.ChatContentMessage.ChatMessageStatus
import com.evmebex.im.sdk.bean.ContentMessage
import com.evmebex.im.sdk.bean.FileMessageContent
import com.evmebex.im.sdk.bean.ImageMessageContent
import com.evmebex.im.sdk.bean.VoiceMessageContent
import bean.CustomerServiceHttpResult
import customer.service.CustomerServiceModel
import lifecycle.LifecycleProvider
import java.io.File

/**
 * 消息发送实体类
 *
 */
class DefaultMessageSender(
        context: Context,
        provider: LifecycleProvider<*>,
        session: ServerChatAdapter?,
        chatType: ChatConsts.ChatType,
        senderId: String,
        chatTarget: String,
        listener: MessageListener
): BaseMessageSender(context, provider, session, chatType, senderId, chatTarget, listener) {

    private val senderContext: Context = context

    /**
     * 发送消息
     */
    fun sendCustomText(content: String) {
        // Custom content uses content type 2 and text uses 1, with the son type set to the same
        // number as a string.
        val payload = buildPayload(content, 2, 2.toString())
        sendMessage(payload,null)
    }

    fun sendText(content: String) {
        val payload = buildPayload(content, 1, 1.toString())
        sendMessage(payload,null)
    }

    /**
     * 发送消息
     */
    override fun sendMessage(payload: ContentMessage.Payload, message: ChatContentMessage?): ChatContentMessage? {
        // A non-null message means it was already built, e.g. on the second pass after an upload,
        // and isSaved reports this in every listener call.
        val isSaved = (message != null)
        var uploadNeed = false
        var fileContent: FileMessageContent? = null
        when (payload.contentType) {
            3 -> { // 图片
                fileContent = GSON.create().data(payload.content).getSync(ImageMessageContent::class.java)
                // An image needs uploading only when its content parsed and has no remote URL yet.
                uploadNeed = if (fileContent != null) {
                    StringUtils.isEmpty(fileContent.getRemoteUrl())
                } else {
                    false
                }
            }
            4 -> { // 语音
                fileContent = GSON.create().data(payload.content).getSync(VoiceMessageContent::class.java)
                if (fileContent != null) {
                    // 本地有AAC文件但没有远程地址，或本地有音频文件但没有远程地址时需要上传
                    val aacCase = !(StringUtils.isEmptyOrNullStr(fileContent.getLocalAACUrl()) || !StringUtils.isEmptyOrNullStr(fileContent.getRemoteAACUrl()))

                    // Each case is true when a local path is set but the matching remote URL is
                    // empty; e.g. a local AAC file with no remote AAC URL makes aacCase true, and
                    // an upload is needed if either case holds.
                    val streamCase = !(StringUtils.isEmptyOrNullStr(fileContent.getLocalUrl()) || !StringUtils.isEmptyOrNullStr(fileContent.getRemoteUrl()))

                    uploadNeed = aacCase || streamCase
                }
            }
            else -> {
            }
        }

        val current = getMessageType()
        val senderId = getSenderId()
        val chatTarget = getChatTarget()
        var newMessage = message
        // With an upload pending, a fresh message is built and nothing is dispatched on this pass;
        // sending waits for the upload callback.
        if (uploadNeed) {
            newMessage = buildMessage(current, senderId, chatTarget, payload)
            val newMessage2 = newMessage
            if (fileContent != null && newMessage2 != null) {
                uploadAndSend(fileContent, newMessage2)
            }
        } else {
            // The file content, with its url details, is serialized into the payload so the sent
            // message carries them.
            fileContent?.let {
                //设置发送重要内容，url等信息
                payload.setContentForSend(it.buildStringMessage())
            }

            if (newMessage != null) {// 已有消息，直接发送
                dispatchMessage(isSaved, newMessage, getListener())
            } else {// 发送新消息
                newMessage = buildMessage(current, senderId, getChatTarget(), payload)
                if (newMessage != null) {
                    dispatchMessage(isSaved, newMessage, getListener())
                }
            }
        }
        // The listener hears about the message on every call, including the upload pass, where the
        // message is null if building it failed.
        getListener().onMessageSaved(newMessage, isSaved)
        return newMessage
    }

    /**
     * 发送图片
     */
    override fun sendPicture(path: String, sendOriginalImage: Boolean) {
        val file = File(path)
        if (file.exists() && file.canRead()) {
            var mimetype = FileType.getFileType(path)
            // An unknown file type falls back to jpeg.
            if (StringUtils.isEmpty(mimetype)) {
                mimetype = "jpeg"
            }
            val fileContent = ImageMessageContent()
            // Width and height come from reading the image bounds at the path.
            val options = ImageUtils.getImageBounds(path)
            fileContent.setFileName(file.name)
            fileContent.setMimeType(mimetype)
            fileContent.setLocalUrl(path)
            fileContent.setWidth(options.outWidth)
            fileContent.setHeight(options.outHeight)
            fileContent.setSendOriginalImage(sendOriginalImage)

            val payload = buildPayload(fileContent.toString(), 3, 3.toString())
            sendMessage(payload,null)
        }
    }

    /**
     * 发送图片消息内容
     */
    fun sendImageContent(content: ImageMessageContent) {
        val payload = buildPayload(content.toString(), 3, 3.toString())
        sendMessage(payload,null)
    }

    /**
     * 发送消息
     */
    protected fun dispatchMessage(isSaved: Boolean, message: ChatContentMessage,listener: MessageListener): ChatContentMessage {
        // When the provider is not an MvpView, the observer gets a PlaceholderView that always
        // reports itself alive, and loading show and hide calls do nothing.
        val p = getProvider()
        val listener1 = SendSuccessCallback(message, listener, isSaved)
        val errorListener = SendFailureCallback(message, listener, isSaved)
        val loadingListener = NoOpLoadingCallback()
        val observer = LoadingObserver(p as? MvpView ?: PlaceholderView(), listener1, errorListener)
        observer.setLoadingListener(loadingListener)
        // The same message object is returned, and the callbacks later update it in place.
        CustomerServiceModel.getInstance().sendMessage(p, message, observer)
        return message
    }

    class NoOpLoadingCallback : LoadingListener {
        override fun onShowLoading() {}

        override fun onHideLoading() {}

    }

    /**
     * It is an inner class so it can return the sender's context.
     */
    inner class PlaceholderView : MvpView {
        override fun getContext(): Context {
            return senderContext
        }

        override fun isAlived(): Boolean {
            return true
        }

        override fun showLoading() {
        }

        override fun showError(errorMsg: String?) {
        }

        override fun dismissLoading() {
        }

    }

    class SendSuccessCallback(
            private val message: ChatContentMessage,
            private val listener: MessageListener,
            private val isSaved: Boolean): ResultListener<CustomerServiceHttpResult<ChatContentMessage>> {

        override fun onResult(result: CustomerServiceHttpResult<ChatContentMessage>) {
            val data = result.data
            // Server fields overwrite the local ones only when the reply carries data; the
            // listener is told of success either way.
            if (data != null) {
                message.uuid = data.uuid
                message.setStatus(ChatMessageStatus.SendSuccess)
                message.timestamp = data.timestamp
                message.senderId = data.senderId
                message.timestampStr = data.timestampStr
            }
            listener.onSendSuccess(message, isSaved)
        }
    }

    class SendFailureCallback(private val message: ChatContentMessage, private val listener: MessageListener, private val isSaved: Boolean): ErrorListener {

        override fun onApiError(error: ApiException) {
            // A failed send marks the message SendFail and passes the error text plus the
            // message's type and content to the listener.
            message.setStatus(ChatMessageStatus.SendFail)
            listener.onSendFailure(error.errorMsg, isSaved, message.contentType, message.content)
        }
    }
}
