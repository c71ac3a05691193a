/*
 * Binder stub for IMPushService2 that turns each incoming call into a call on one lazily created
 * ImConnectionHandler, except clearQueue, which restarts the connection through
 * MainProcessImClient. Calls carrying messages, connection results, sync events or login results
 * are posted to UIHandler's handler and run later. closeChannel, heartbeat, resetSession,
 * reconnect, onConnectStarted, onError, flushMessages and sendReplyWithAck call the handler at
 * once on the calling thread.
 */
package com.evmebex.im.sdk.aidl

import android.os.IBinder
import android.os.RemoteException
import app.im.IMPushService2
import app.im.connection2.ImConnectionHandler
import app.push.MainProcessImClient
import com.evmebex.android.lib.utils.UIHandler
import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.exception.NetworkDisableException
import com.evmebex.im.sdk.exception.UnknownException
import com.evmebex.im.sdk.exception.WriteToClosedSessionException

class IIMPushServiceStub : IMPushService2.Stub() {

    /**
     * Created on first use and shared by every method, so handler state carries across calls.
     */
    private val forwarder: ImConnectionHandler by lazy { ImConnectionHandler() }

    @Throws(RemoteException::class)
    override fun clearQueue() {
        MainProcessImClient.restartConnection()
    }

    override fun closeChannel() {
        forwarder.onNetworkChanged()
    }

    override fun asBinder(): IBinder {
        // The result of super.asBinder() is discarded; the stub itself is returned.
        super.asBinder()
        return this
    }

    override fun heartbeat() {
        // heartbeat and reconnect both report a closed connection and differ only in this flag:
        // true here, false in reconnect.
        forwarder.onConnectionClosed(true)
    }

    override fun resetSession() {
        forwarder.onException(UnknownException())
    }

    override fun logout() {
        UIHandler.get().post { forwarder.onSyncing() }
    }

    override fun reconnect() {
        forwarder.onConnectionClosed(false)
    }

    override fun onConnectStarted() {
        forwarder.onConnecting()
    }

    @Throws(RemoteException::class)
    override fun onError(errorCode: Int, errorMessage: String) {
        forwarder.onError(errorCode, errorMessage)
    }

    override fun onMessageReceived(msg: IMMessage) {
        UIHandler.get().post { forwarder.onContentMessage(msg) }
    }

    override fun onServiceMessageReceived(msg: IMMessage) {
        UIHandler.get().post { forwarder.onCustomerContentMessage(msg) }
    }

    override fun connect() {
        UIHandler.get().post { forwarder.onConnectResult(true, null) }
    }

    override fun disconnect() {
        UIHandler.get().post {
            // Reports a failed connection with NetworkDisableException, where connect reports
            // success with a null error.
            forwarder.onConnectResult(false, NetworkDisableException())
        }
    }

    override fun checkConnection() {
        UIHandler.get().post { forwarder.onSynced() }
    }

    override fun flushMessages() {
        forwarder.onLogining()
    }

    override fun sendMessage(msg: IMMessage) {
        UIHandler.get().post {
            forwarder.dispatchMessage(msg)
        }
    }

    override fun sendReply(msg: IMMessage) {
        UIHandler.get().post {
            forwarder.dispatchSentMessage(msg)
        }
    }

    override fun sendMessageWithAck(withAck: Boolean, msg: IMMessage) {
        UIHandler.get().post {
            // withAck is not read; this always reports a failed send carrying
            // WriteToClosedSessionException.
            forwarder.onSendResult(false, msg, WriteToClosedSessionException())
        }
    }

    override fun sendGameMessage(msg: IMGameMessage?) {
        UIHandler.get().post { forwarder.dispatchGameMessage(msg) }
    }

    override fun configure(
        flag1: Boolean,
        flag2: Boolean,
        code: Int,
        errorMessage: String
    ) {
        UIHandler.get().post {
            // The two flags, code and errorMessage pass through unchanged and in the same order.
            forwarder.onLoginResult(flag1, flag2, code, errorMessage)
        }
    }

    override fun sendReplyWithAck(withAck: Boolean, msg: IMMessage) {
        // Reports a successful send with no exception, runs without posting, and does not read
        // withAck.
        forwarder.onSendResult(true, msg, null)
    }
}
