/*
 * Tracks network connectivity and a bounded retry count to drive polling, leaving the actual poll,
 * offline and connectivity reactions to subclasses. Construction registers the instance with the
 * shared NetworkWrapper, whose update calls are relayed to onConnectivityChanged, and stop resets
 * state and unregisters it. setConnected turns connectivity transitions into onPoll or onOffline
 * calls. nextDelay hands out a fixed delay a limited number of times before returning
 * Long.MAX_VALUE.
 */
package com.evmebex.chatroom.manager.longpolling

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.chatroom.polling.PollingListener
import com.evmebex.android.lib.network.NetworkObserver
import com.evmebex.android.lib.network.NetworkWrapper
import com.evmebex.android.lib.utils.DeviceUtils
import java.lang.ref.WeakReference

open class DefaultPollingStrategy<T> (context: Context) : NetworkObserver {
    private val maxAttempts = 3
    private val retryDelayMs = 3000L
    private var pollCount = 0L
    private var listener: PollingListener<T>? = null
    private var connected = false

    // 网络状态广播接收器
    private val networkStateReceiver = ConnectivityReceiver()
    
    init {
        registerObserver(context)
    }

    private var contextReference = WeakReference<Context>(context)
    
    internal fun getListener(): PollingListener<T>? = listener

    fun setListener(listener: PollingListener<T>?) {
        this.listener = listener
    }

    // 设置网络是否连接
    internal fun setConnected(connected: Boolean) {
        val previousConnected = this.connected
        this.connected = connected
        // A false-to-true change always polls, staying connected polls only when shouldPoll (false
        // by default) agrees, a true-to-false change goes offline, and staying disconnected does
        // nothing.
        if (connected && connected != previousConnected) {
            onPoll()
        } else if (connected && connected == previousConnected) {
            // 即使网络状态没有改变，如果有待执行的轮询任务，也要触发
            if (shouldPoll()) {
                onPoll()
            }
        } else if (!connected && previousConnected != connected) {
            // 网络断开时停止轮询
            onOffline()
        }
    }

    open fun isConnected(): Boolean = connected

    /**
     * Example: after a reset, the first three calls each return 3000 and raise pollCount to 3, and
     * every later call returns Long.MAX_VALUE until resetPollCount or reset sets it back to 0.
     */
    fun nextDelay(): Long {
        return if (pollCount < maxAttempts) {
            pollCount++
            retryDelayMs
        } else {
            Long.MAX_VALUE
        }
    }

    open fun stop() {
        reset()
        NetworkWrapper.getInstance().removeObserver(this)
    }

    fun resetPollCount() {
        pollCount = 0
    }

    fun reset() {
        pollCount = 0
        connected = false
    }

    override fun update(connected: Boolean) {
        super.update(connected)
        // 网络状态改变时回调
        onConnectivityChanged(connected)
    }

    fun registerObserver(context: Context) {
        NetworkWrapper.getInstance().addObserver(this)
    }
    
    /**
     * 网络连通性广播接收器
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
                val connected = DeviceUtils.isNetWorkConnected(context)
                onConnectivityChanged(connected)
            }
        }
    }

    /**
     * By default, going offline only clears the poll count and the connected flag.
     */
    open fun onOffline(){
        reset()
    }

    open fun onConnectivityChanged(connected: Boolean) {
    }
    
    open fun shouldPoll(): Boolean {
        return false
    }
    
    open fun onPoll() {
    }
}
