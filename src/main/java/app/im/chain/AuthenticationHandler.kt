/*
 * Handles the authentication-side packets of an IM message chain: heartbeat requests, heartbeat
 * responses, auth responses and system commands. For a heartbeat request it syncs the server time
 * from the payload, sets the auth service timeout and sends the same message back as a heartbeat
 * response. For a response it reports the result to the auth service; for a system command it logs
 * out, flags a conflict or restarts the connection, chosen by error code. Each of these packets is
 * then forwarded to the bound callback listener, and the handler returns true only for these four
 * types.
 */
package app.im.chain

import android.os.RemoteException

import com.evmebex.android.lib.utils.FileLogUtils
import com.evmebex.android.lib.utils.TimeManager
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.im.sdk.bean.CMDMessageBody
import com.evmebex.im.sdk.bean.HeartbeatMessageBody
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.bean.ResponseMessageBody
import com.evmebex.im.sdk.constant.CMDType
import com.evmebex.im.sdk.constant.ErrorCode
import com.evmebex.im.sdk.constant.PacketType
import com.evmebex.im.sdk.core.manager.IMControlManager
import com.evmebex.im.sdk.util.IMConfigKey
import com.evmebex.im.sdk.util.IMConfigToolkit
import com.evmebex.im.sdk.util.ServiceTimeManager
import com.evmebex.im.sdk.util.log.IMLogger

import app.push.SessionManager
import im.chain.MessageChain
import listener.CallbackManager
import state.IMState

/**
 * IM认证处理器
 */
class AuthenticationHandler:PassThroughHandler() {

    /**
     * Returns false, leaving the model untouched, when it is not an IMMessage, when packetType is
     * null, or when the type is not one of the four listed below.
     */
    override fun handle(dispatcher: MessageChain<*>, model: Any): Boolean {
        if (model is IMMessage){
            model.let {
                it.packetType?.run {
                    if (this==PacketType.HeartbeatReq
                            ||this==PacketType.HeartbeatResp
                            ||this==PacketType.Response
                            ||this==PacketType.SysCMD){
                        when(this){
                            PacketType.HeartbeatReq->{
                                IMLogger.i("AUTHENTICATION_PREFIX: ","IMAuthenticationService start auth")
                                FileLogUtils.add("IM_SERVER","IMAuthenticationService start auth")
                                // Must run before sendHeartbeatResponse, which rewrites packetType
                                // to HeartbeatResp; syncServerTime only acts on HeartbeatReq, so
                                // swapping the two calls would skip the time sync.
                                syncServerTime(it)
                                //收到服务端的心跳,说明对方活着
                                sendHeartbeatResponse(it)
                            }
                            PacketType.Response->{
                                IMLogger.i("AUTHENTICATION_PREFIX: ","IMAuthenticationService auth response")
                                FileLogUtils.add("IM_SERVER","IMAuthenticationService auth response")
                                handleAuthResponse(it)
                            }
                            PacketType.SysCMD->{
                               handleSysCmd(it)
                                // Login-start is cleared after the command is handled, also when
                                // the code is unmapped or the command type is not Other.
                                IMState.setLoginStart(false)
                            }
                            else->{
                            }
                        }
                        // The listener receives the message after the branch above ran, so a
                        // heartbeat request arrives here already switched to HeartbeatResp. A
                        // RemoteException is caught and dropped, so the method still returns true.
                        try {
                            if(CallbackManager.getInstance().listener!= null && CallbackManager.getInstance().listener.asBinder().isBinderAlive ){
                                CallbackManager.getInstance().listener.sendReply(it)
                            }
                        } catch (e: RemoteException) {
                        }
                        return true
                    }
                }
            }

        }
        return false
    }

    //处理确认消息
    private fun handleAuthResponse(message: IMMessage) {
        // Login-start is cleared before the type check, so it is reset even when the packet type
        // is not Response.
        IMState.setLoginStart(false)
       if(message.packetType==PacketType.Response){
           // The body must be a ResponseMessageBody; any other body makes this cast throw.
           var responseMsgBody =message.body as ResponseMessageBody
           val errCode = responseMsgBody.errorCode
           val errMsg = responseMsgBody.errorMessage
           // Nothing is reported when the auth service is null.
           SessionManager.getInstance().authService?.
                   reportEvent(responseMsgBody.seq,null, errCode, errMsg)
       }
    }

    //处理服务端sys cmd消息
    private fun handleSysCmd(message: IMMessage) {
        if(message.packetType == PacketType.SysCMD){
            var cmdMsgBody = message.body as CMDMessageBody
            cmdMsgBody.payload?.run {
                // A null payload, or an error code that fromCode does not map, ends handling with
                // no action and no notification.
                ErrorCode.fromCode(this.errorCode)?.let {
                    if(cmdMsgBody.cmdType==CMDType.Other){
                        val errMsg = this.errorMessage
                        when(it){
                            ErrorCode.KickOff->{
                                IMControlManager.newInstance().logout()
                            }
                            ErrorCode.Conflict->{
                                IMConfigToolkit.putBoolean(IMConfigKey.Conflicted,true)
                                IMControlManager.newInstance().logout()
                            }
                            ErrorCode.ServerBusy->{
                                IMControlManager.newInstance().reStartConnection()
                            }
                            else->{
                            }
                        }

                        //认证失败不通知业务层
                        if(it != ErrorCode.AuthFailed) {
                            notifyError(it, errMsg)
                        }
                    }

                }
            }
        }
    }

    //发送心跳确认
    private fun sendHeartbeatResponse(message: IMMessage) {
        if(message.packetType == PacketType.HeartbeatReq) {
            val heartbeat = message.body as HeartbeatMessageBody
            val payload = heartbeat.payload
            // Integer division by 1000000000: a payload of 30000000000 gives a timeout of 30, and
            // any payload below 1000000000 gives 0.
            val interval = ValueOf.toLong(payload)/1000000000
            //设置超时
            SessionManager.getInstance().authService?.setTimeout(interval)
            // The incoming message object is reused as the reply by switching its type, so this
            // same instance is sent and later forwarded to the listener.
            message.packetType = PacketType.HeartbeatResp
            SessionManager.getInstance().sendNonNullMessage(message)
        }

    }

    private fun syncServerTime(message: IMMessage) {
        if(message.packetType == PacketType.HeartbeatReq) {
            val heartbeat = message.body as HeartbeatMessageBody
            val payload = ValueOf.toLong(heartbeat.payload)
            // A zero or negative payload leaves both clocks unchanged.
            if(payload >0) {
                // TimeManager receives the payload divided by 1000000 (5000000000 becomes 5000),
                // while ServiceTimeManager receives the raw value.
                TimeManager.getInstance().initServerTime(payload / 1000000)
                ServiceTimeManager.initServerTime(payload)
            }
        }
    }

    /**
     * Calls the listener's onError with the numeric code only when a listener is set and its
     * binder is alive; a RemoteException is ignored.
     */
    private fun notifyError(err:ErrorCode,msg:String){
        //通知业务层
        try {
            if(CallbackManager.getInstance().listener!= null && CallbackManager.getInstance().listener.asBinder().isBinderAlive ){
                CallbackManager.getInstance().listener.onError(err.code,msg)
            }
        } catch (e: RemoteException) {
        }
    }

}
