/*
 * Posts each incoming IMGameMessage unchanged to subscribers under the GameType.Primary key; typed
 * to game messages rather than IMMessage.
 */
package app.im.subscribe.message

import com.evmebex.im.component.base.define.SubscribeType.GameType
import com.evmebex.im.component.base.strategy.AbstractStrategy
import com.evmebex.im.sdk.bean.IMGameMessage

class GameMessageStrategy : AbstractStrategy<IMGameMessage>() {

    override fun onData(data: IMGameMessage) {
        postValue(GameType.Primary.value, data)
    }

}
