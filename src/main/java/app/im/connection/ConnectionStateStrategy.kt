/*
 * Routes each connection state to subscribers registered under AuthType.Primary, the key
 * ConnectionStateHub.observe uses, as an InvalidSubscribeStrategy subclass rather than a plain
 * AbstractStrategy.
 */
package app.im.connection

import com.evmebex.im.component.base.define.SubscribeType.AuthType
import com.evmebex.im.component.base.strategy.AbstractStrategy
import com.evmebex.im.sdk.constant.ConnectionState

/**
 * Posts connection state to the primary auth subscribers.
 */
class ConnectionStateStrategy : AbstractStrategy.InvalidSubscribeStrategy<ConnectionState>() {

    override fun onData(data: ConnectionState) {
        postValue(AuthType.Primary.value, data)
    }

}
