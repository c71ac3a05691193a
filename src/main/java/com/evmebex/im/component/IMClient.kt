/*
 * Process-wide entry point that lazily creates one ObserverDelegate and hands out dispatchers and
 * observers from it by class. Both lookups are synchronized on this object.
 */
package com.evmebex.im.component

import com.evmebex.im.component.base.ObserverDelegate
import com.evmebex.im.component.base.ServiceDelegate

object IMClient {

    private val serviceLazy = lazy { ServiceDelegate() }

    private val observerLazy = lazy { ObserverDelegate() }

    /**
     * Returns the delegate's dispatcher registered for clazz, cast to the caller's T.
     */
    @Synchronized
    @JvmStatic
    fun <T> getService(clazz: Class<*>) = observerDelegate.getDispatcher<T>(clazz)

    @Synchronized
    @JvmStatic
    fun <T> getObserver(clazz: Class<*>) = observerDelegate.getObserver<T>(clazz)

    val observerDelegate get() = observerLazy.value
}
