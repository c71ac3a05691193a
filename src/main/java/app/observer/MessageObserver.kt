/*
 * Callback for observed data; game messages arrive separately, and both carry an ObserverType.
 */
package app.observer

import com.evmebex.im.component.message.observer.ObserverType
import com.evmebex.im.sdk.bean.IMGameMessage

interface MessageObserver<Data> {

    fun onMessage(type: ObserverType, data: Data)

    fun onGameMessage(type: ObserverType, data: IMGameMessage)
}
