/*
 * Keeps event observers in a concurrent map keyed by the observer, each entry tied to a lifecycle
 * owner and an id, and delivers events to active entries that match a target id. register,
 * unregister and bind do nothing off the main thread, while dispatchEvent has no thread check.
 */
package com.evmebex.im.component.base

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evmebex.android.lib.utils.AppUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.lygkotlin.isMainThread
import app.im.subscribe.EventObserver
import app.im.subscribe.LifecycleSubscriber
import app.im.subscribe.ObserverEntry
import java.util.concurrent.ConcurrentHashMap

/**
 * 观察者管理类
 */
class ObserverStorage : LifecycleSubscriber<Any?> {

    private val observers by lazy { ConcurrentHashMap<EventObserver<Any?>, ObserverEntry<Any?>>() }


    // region 订阅管理

    /**
     * 仅在主线程注册观察者，页面已销毁时忽略
     */
    @MainThread
    fun register(owner: LifecycleOwner, observerId: Int, observer: EventObserver<Any?>) {
        if (!isMainThread()) return
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // Ignore
            return
        }
        val entry = ObserverEntry(owner, observerId, observer)
        // putIfAbsent keeps the first entry, so registering the same observer again leaves its
        // original id and owner in place; a different owner raises an exception that is caught at
        // once and only shows a toast in debug builds.
        val existing = observers.putIfAbsent(observer, entry)
        try {
            if (existing != null && !existing.isOwnedBy(owner)) {
                throw IllegalArgumentException("Cannot add the same observer with different lifecycle")
            }
        } catch (e: IllegalArgumentException) {
            if (AppUtils.isDebugable()) ToastUtil.s("发生内存泄漏了，请在测试环境检查数据观察者是否在页面销毁中取消订阅")
        }
    }

    /**
     * 反注册观察者
     */
    @MainThread
    fun unregister(observer: EventObserver<Any?>) {
        if (!isMainThread()) return
        observers.remove(observer)
    }

    /**
     * 反注册该 owner 下的所有观察者
     */
    @MainThread
    override
    fun bind(owner: LifecycleOwner) {
        if (!isMainThread()) return
        // Removing entries inside this loop does not throw, because ConcurrentHashMap iterators
        // are weakly consistent.
        observers.forEach {
            val key = it.key
            val value = it.value
            if (value.isOwnedBy(owner)) {
                unregister(key)
            }
        }
    }

    // endregion

    /**
     * 通知
     */
    fun dispatchEvent(targetId: Int, data: Any?) {
        val curObsm = observers.values
        // The filtered list is a snapshot, so observers registered or unregistered during delivery
        // do not change who receives this event.
        val trueData = curObsm.filter {
            it.isActive() && it.matchesId(targetId)
        }
        trueData.forEach {
            it.deliver(data)
        }
    }
}
