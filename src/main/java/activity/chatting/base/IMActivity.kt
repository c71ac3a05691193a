/*
 * Declares a generic abstract activity base whose presenter must be a ConversationPresenter for
 * the same view type.
 */
package activity.chatting.base

import im.conversation.ConversationPresenter
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.base.activity.BaseMvpActivity

abstract class IMActivity<V: MvpView, P: ConversationPresenter<V>>: BaseMvpActivity<V, P>() {
}
