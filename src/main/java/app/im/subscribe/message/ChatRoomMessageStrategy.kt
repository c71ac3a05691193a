/*
 * Posts every incoming IMMessage unchanged to subscribers registered under the
 * ChatRoomType.Primary key of the inherited AbstractStrategy.
 */
package app.im.subscribe.message

import com.evmebex.im.component.base.define.SubscribeType.ChatRoomType
import com.evmebex.im.component.base.strategy.AbstractStrategy
import com.evmebex.im.sdk.bean.IMMessage

class ChatRoomMessageStrategy : AbstractStrategy<IMMessage>() {

    override fun onData(data: IMMessage) {
        postValue(ChatRoomType.Primary.value, data)
    }

}
