/*
 * Contract for presenters that open conversations; the message type returned here is part of the
 * conversation id derived for a target.
 */
package im.conversation

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.im.sdk.bean.Conversation
import com.evmebex.im.sdk.constant.MessageType

interface ConversationPresenter<V: MvpView>: MvpPresenter<V> {
    /**
     * 创建或者获取一个会话对象
     */
    fun getConversation(target: String): Conversation?

    fun getMessageType(): MessageType

}
