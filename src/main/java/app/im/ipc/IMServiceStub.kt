/*
 * Implements the IIMActivity binder stub by forwarding each call without checks. Listener add and
 * remove go to CallbackManager. Text, message, proto and game sends, plus connect, disconnect,
 * session close and flush, go to ImFacade.
 */
package app.im.ipc

import android.os.RemoteException
import app.im.IIMActivity
import app.im.IMPushService2
import listener.CallbackManager
import app.push.ImFacade
import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.bean.IMProtoMessage

class IMServiceStub :
    IIMActivity.IIMActivityStub() {
    override fun addListener(listener: IMPushService2) {
        CallbackManager.getInstance().addListener(listener)
    }

    override fun removeListener(listener: IMPushService2) {
        CallbackManager.getInstance().removeListener(listener)
    }

    override fun sendText(text: String) {
        ImFacade.handleString(text)
    }


    /**
     * Ends the session through onSessionClosed, whereas closeConnection calls disconnect.
     */
    override fun stop() {
        ImFacade.onSessionClosed()
    }

    @Throws(RemoteException::class)
    override fun connection() {
        ImFacade.connect()
    }

    override fun closeConnection() {
        ImFacade.disconnect()
    }

    /**
     * start and ping both call only flush, so they behave identically here.
     */
    override fun start() {
        ImFacade.flush()
    }

    @Throws(RemoteException::class)
    override fun ping() {
        ImFacade.flush()
    }

    override fun sendProtoMessage(msg: IMProtoMessage) {
        ImFacade.sendProtoMessage(msg)
    }

    override fun sendMessage(svcMsg: IMMessage) {
        ImFacade.sendMessage(svcMsg)
    }

    override fun sendGameMessage(msg: IMGameMessage) {
        ImFacade.sendGameMessage(msg)
    }


}
