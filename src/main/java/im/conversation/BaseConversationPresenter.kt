/*
 * Gives presenters a shared getConversation: it derives a conversation id from the subclass's
 * getMessageType, the logged-in user's id and the target, then returns whatever the conversation
 * store gives back for that id.
 */
package im.conversation

import com.evmebex.android.lib.mvp.MvpBasePresenter
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.im.sdk.bean.Conversation
import com.evmebex.im.sdk.util.ConversationStore
import com.evmebex.im.sdk.util.IMUtil
import app.config.UserSession

abstract class BaseConversationPresenter<V: MvpView> : MvpBasePresenter<V>(), ConversationPresenter<V> {

    /**
     * 创建或者获取一个会话对象
     */
    override fun getConversation(target: String): Conversation? {
        // Both ids must be non-empty; otherwise null is returned and nothing is stored.
        return if (!StringUtils.isEmpty(UserSession.getHxUserId()) && !StringUtils.isEmpty(target)) {
            val conversationId = IMUtil.createConversationId(getMessageType(), UserSession.getHxUserId(), target)
            ConversationStore.saveOrUpdateConversation(conversationId)
        } else {
            null
        }
    }
}
