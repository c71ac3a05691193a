package app.im.connection

import androidx.lifecycle.LifecycleOwner
import app.im.subscribe.EventObserver
import app.im.subscribe.LifecycleSubscriber
import com.evmebex.im.sdk.constant.ConnectionState

/**
 * Read side of the hub; ConnectionStateHub exposes only this type through sharedInstance.
 */
interface ConnectionStateObservable : LifecycleSubscriber<ConnectionState> {

    /**
     * Register an observer for connection state, scoped to [owner].
     */
    fun observe(owner: LifecycleOwner, observer: EventObserver<in ConnectionState>)
}
