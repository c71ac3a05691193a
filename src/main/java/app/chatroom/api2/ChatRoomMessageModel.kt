/*
 * Fetches chat room message history over the ChatMessageApi service and hands the mapped result to
 * a caller's observer through the inherited makeSubscribe, passing the lifecycle provider along
 * with it.
 */
package app.chatroom.api2

import app.chatroom.api.ChatMessageApi
import com.evmebex.android.lib.retrofit.RichHttpFunc
import com.evmebex.base.net.model.BaseModel
import com.evmebex.base.net.service.ServiceHolder
import com.evmebex.chatroom.factory.data.response.ChatRoomHttpResult
import com.evmebex.im.sdk.bean.ChatContentMessage
import lifecycle.LifecycleProvider
import io.reactivex.Observer

object ChatRoomMessageModel : BaseModel() {

    val service: ChatMessageApi
        /**
         * The service lookup runs under this object's monitor, so concurrent reads on different
         * threads are serialized.
         */
        @Synchronized get() = ServiceHolder.getInstance().getService(ChatMessageApi::class.java)

    fun loadChatRoomHistory(lifecycleProvider: LifecycleProvider<*>?, roomId: Long,
                            curMesTime: Long, observer: Observer<ChatRoomHttpResult<List<ChatContentMessage>>>) {
        makeSubscribe(lifecycleProvider, service.getChatMessages(
                jsonRequest().p("roomId", roomId).p("curMesTime", curMesTime).body()
        ).map(RichHttpFunc<ChatRoomHttpResult<List<ChatContentMessage>>>()), observer)
    }
}
