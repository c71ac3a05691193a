/*
 * Base for strategies that take typed data through onData and hand it, tagged with an integer
 * subscribe type, to observers kept in an ObserverStorage. Observers register per lifecycle owner
 * and type through observe, and bind passes an owner to the storage. Both dispatch and postValue
 * end in storage.dispatchEvent; postValue routes the call through runOnMainThread first.
 */
package com.evmebex.im.component.base.strategy

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import app.im.subscribe.EventObserver
import app.im.subscribe.LifecycleSubscriber
import com.evmebex.im.component.base.ObserverStorage
import com.evmebex.im.component.base.define.SubscribeType.CommonType
import com.evmebex.lygkotlin.runOnMainThread

abstract class AbstractStrategy<Target>(
    val storage: ObserverStorage = ObserverStorage()
) : LifecycleSubscriber<Target> {

    abstract fun onData(data: Target)

    fun dispatch(subscribeType: Int, data: Any?) {
        storage.dispatchEvent(subscribeType, data)
    }

    fun postValue(subscribeType: Int, data: Any?) {
        runOnMainThread {
            dispatch(subscribeType, data)
        }
    }

    @MainThread
    override fun bind(owner: LifecycleOwner) {
        storage.bind(owner)
    }

    @MainThread
    fun observe(owner: LifecycleOwner, type: Int, observer: EventObserver<in Target>) {
        // The observer is cast to EventObserver<Any?> so a storage typed for Any? can hold it;
        // Kotlin does not check this cast at runtime.
        storage.register(owner, type, observer as EventObserver<Any?>)
    }

    // Posts every value under the Invalid subscribe type.
    open class InvalidSubscribeStrategy<Target> : AbstractStrategy<Target>() {

        /**
         * Fixed for every instance, so onData always tags data with CommonType.Invalid's value.
         */
        val subscribeType: CommonType = CommonType.Invalid

        override fun onData(data: Target) {
            postValue(subscribeType.value, data)
        }
    }
}
