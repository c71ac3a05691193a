/*
 * Resolves a requested declaration class to a shared dispatcher or observer singleton, checking a
 * per-kind cache first and storing the result on the first lookup. Dispatchers and observers use
 * separate maps, but both can end up holding the same MessageObservableImpl or ConnectionStateHub
 * instance. Classes that match neither branch throw IllegalArgumentException.
 */
package com.evmebex.im.component.base

import app.im.connection.ConnectionStateHub
import app.im.connection.ConnectionStateObservable
import app.im.connection.DataSink
import com.evmebex.im.component.message.observer.MessageObservableImpl
import app.observer.MessageObserver
import app.observer.ObserverMarker

/**
 * 按声明类缓存并提供分发器与观察者实例
 */
class ObserverDelegate {

    /**
     * Both maps are created on first access and keyed by the exact class passed in, so two
     * different classes that resolve to the same singleton each get their own entry.
     */
    val observables by lazy { HashMap<Class<*>, IObservable>() }
    val dispatchers by lazy { HashMap<Class<*>, IObservable>() }

    /**
     * @param clazz 需要被调组件的分发器声明类
     */
    fun <T> getDispatcher(clazz: Class<*>): T {
        val curObsm = dispatchers[clazz]
        if (curObsm != null) {
            return curObsm as T
        }

        // This is true when clazz is MessageObserver or one of its supertypes; a class that is a
        // supertype of both MessageObserver and DataSink resolves here because this check runs
        // first.
        val isAssigned = clazz.isAssignableFrom(MessageObserver::class.java)
        if (isAssigned) {
            val temp = MessageObservableImpl.getInstance()
            dispatchers[clazz] = temp as IObservable
            return temp as T
        }

        if (clazz.isAssignableFrom(DataSink::class.java)) {
            val temp = ConnectionStateHub.sharedInstance
            dispatchers[clazz] = temp as IObservable
            return temp as T
        }

        throw IllegalArgumentException("not support dispatcher path : " + clazz.simpleName)
    }

    /**
     * @param clazz 需要被调组件的观察者声明类
     */
    fun <T> getObserver(clazz: Class<*>): T {
        val curObsm = observables[clazz]
        if (curObsm != null) {
            return curObsm as T
        }
        val isAssigned = clazz.isAssignableFrom(ObserverMarker::class.java)
        if (isAssigned) {
            val temp = MessageObservableImpl.getInstance()
            observables[clazz] = temp as IObservable
            return temp as T
        }
        if (clazz.isAssignableFrom(ConnectionStateObservable::class.java)) {
            val temp = ConnectionStateHub.sharedInstance
            observables[clazz] = temp as IObservable
            return temp as T
        }
        throw IllegalArgumentException("not support observer path : " + clazz.simpleName)
    }
}
