/*
 * Relays IM connection state to lifecycle-scoped observers through one eagerly created instance.
 * observe registers under the AuthType.Primary key, and dispatch hands each state to
 * ConnectionStateStrategy, which posts under that same key, so registration and delivery meet in
 * one strategy.
 */
package app.im.connection

import androidx.lifecycle.LifecycleOwner
import app.im.subscribe.AbstractLifecycleSubscriber
import app.im.subscribe.EventObserver
import com.evmebex.im.component.base.IObservable
import com.evmebex.im.component.base.define.SubscribeType.AuthType
import com.evmebex.im.component.base.strategy.AbstractStrategy
import com.evmebex.im.sdk.constant.ConnectionState

/**
 * Application-scoped hub for IM connection state.
 */
class ConnectionStateHub private constructor() : AbstractLifecycleSubscriber<ConnectionState>(), ConnectionStateObservable, DataSink<ConnectionState>, IObservable {

    override var strategy: AbstractStrategy<ConnectionState> = ConnectionStateStrategy()

    override fun observe(owner: LifecycleOwner, observer: EventObserver<in ConnectionState>) {
        strategy.observe(owner, AuthType.Primary.value, observer)
    }

    override fun dispatch(data: ConnectionState) {
        strategy.onData(data)
    }

    companion object Holder {
        private val instance = ConnectionStateHub()
        /**
         * Exposed only as ConnectionStateObservable, so callers through it see observe and bind
         * but not dispatch.
         */
        val sharedInstance: ConnectionStateObservable get() = instance
    }

}
