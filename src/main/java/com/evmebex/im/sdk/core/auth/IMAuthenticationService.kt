/*
 * Runs the IM client's authentication handshake: it builds and sends an auth request packet, arms
 * a login timeout and acts on the server's answer. A lazily created handler on its own background
 * thread carries two delayed messages, 1 for auth retry and 2 for login timeout, which call back
 * into setEnabled(false) and reset(). A timeout is reported as a failed response through
 * reportEvent. Each failure schedules a retry, and the retry fetches a fresh token over HTTP and
 * restarts the connection through TokenUpdateCallback. The retry counter, the retry interval and
 * the stored login sequence are the state these paths share.
 */
package com.evmebex.im.sdk.core.auth

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.framework.Callback
import com.evmebex.android.lib.utils.FileLogUtils
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.Rom
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.bean.LoginMessageBody
import com.evmebex.im.sdk.constant.AuthType
import com.evmebex.im.sdk.constant.ErrorCode
import com.evmebex.im.sdk.constant.PacketType
import com.evmebex.im.sdk.core.manager.IMControlManager
import com.evmebex.im.sdk.core.runtime.Runtime
import com.evmebex.im.sdk.http.HttpExecutor
import com.evmebex.im.sdk.util.IMConfigKey
import com.evmebex.im.sdk.util.IMConfigToolkit
import com.evmebex.im.sdk.util.IMUtil
import com.evmebex.im.sdk.util.log.IMLogger
import app.im.IMManager
import listener.CallbackManager
import listener.ResultCallback
import app.im.session.Channel
import im.connect.ConnectionManager
import app.push.SessionManager
import state.IMState
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * desc: 自动重新登陆服务
 */

class IMAuthenticationService : Channel {

    /**
     * Counts consecutive failed auth responses for the current login; it is reset to 0 only on
     * success.
     */
    private var retryCount = 0
    /**
     * The handler thread is started the first time getAuthHandler() is called, so the looper
     * exists before the handler is built on it.
     */
    private val authHandlerLazy = lazy {
        val handlerThread = AuthHandlerThread()
        handlerThread.start()
        AuthHandler(this, handlerThread.looper)
    }
    /**
     * Starts at 10s; a successful login sets it to 30s, and getRetryInterval() caps it back to 20s
     * once it reaches 75s.
     */
    private var retryIntervalMs: Long = 1000 * 10// 间隔时间 10s

    fun login(userId: String, cookie: String, timestamp: Long) {
        // A persisted LoginStart flag means an auth request is already in flight, so no second
        // request is built.
        val isLoginStart = IMConfigToolkit.getBoolean(
                IMConfigKey.LoginStart, false)
        if (isLoginStart) {//登陆过程中
            IMLogger.i("AUTHENTICATION_PREFIX: ", "LoginStart LoginStart LoginStart: " + userId)
            FileLogUtils.add("IM_SERVER", "LoginStart LoginStart LoginStart: " + userId)
            try {
                // Each call posts another timeout message, and earlier ones stay queued until
                // close() or a matching reportEvent removes them.
                scheduleLoginTimeout()
                if (CallbackManager.getInstance().listener != null && CallbackManager.getInstance().listener.asBinder().isBinderAlive) {
                    CallbackManager.getInstance().listener.flushMessages()
                }
            } catch (e: RemoteException) {
            }

            return
        }
        // A new request is sent only when no login sequence is ready and no user id is known in
        // IMState; otherwise it falls through to the same re-arm and flush as the in-flight case.
        if (!IMState.isLoginSeqReady() && IMState.getUserId() == null ){
            IMState.setLoginStart(true)
            // A non-positive timestamp is replaced by the current Unix time in seconds, e.g. 0
            // becomes the current time in seconds.
            val time = if (timestamp <= 0) System.currentTimeMillis() / 1000 else timestamp
            val authType = getAuthType()

            IMConfigToolkit.putBoolean(IMConfigKey.Conflicted, false)

            IMLogger.i("AUTHENTICATION_PREFIX: ", "Hash before, userId:" + userId + ", timestamp:" + time)
            FileLogUtils.add("IM_SERVER", "Hash before, userId:" + userId + ", timestamp:" + time)

            // Only Hash auth hashes userId, cookie and timestamp together; any other auth type
            // sends the cookie as it is.
            val sha1 = if (authType == AuthType.Hash) IMUtil.authHash(userId, cookie, time.toString()) else cookie

            IMLogger.i("AUTHENTICATION_PREFIX: ", "Hash after, userId:${userId}, timestamp:${time}, authType:${authType}")
            FileLogUtils.add("IM_SERVER", "Hash after, userId:${userId}, timestamp:${time}, authType:${authType}")

            var systemVersion = IMUtil.getSystemVersion()
            // Blank or null parts become empty strings so the version string keeps its fixed
            // shape.
            systemVersion = if (StringUtils.isEmptyOrNullStr(systemVersion)) "" else systemVersion

            var appVersion = AppMaster.getInstance().versionName
            appVersion = if (StringUtils.isEmptyOrNullStr(appVersion)) "" else appVersion

            var lang = Locale.getDefault().language
            // The language falls back to "zh" when the locale reports none.
            lang = if (StringUtils.isEmptyOrNullStr(lang)) "zh" else lang

            // The result looks like "Android-<system>_<app>_<lang>_<deviceId>", e.g.
            // "Android-13_2.1.0_en_abc".
            val version = StringBuilder().append("Android")
                    .append("-")
                    .append(systemVersion)
                    .append("_")
                    .append(appVersion)
                    .append("_")
                    .append(lang)
                    .append("_")
                    .append(IMState.getDeviceId())
                    .toString()

            val deviceInfo = IMMessage()
            deviceInfo.packetType = PacketType.AuthRequest
            val authBody = LoginMessageBody()
            val payload = LoginMessageBody.LoginPayload()
            payload.cookie = sha1
            payload.userId = IMUtil.parseLong(userId)
            payload.timestamp = time.toString()
            authBody.authType = authType.value
            authBody.payload = payload
            authBody.version = version

            deviceInfo.body = authBody

            // The timeout is armed only after the packet is handed to the session.
            SessionManager.getInstance().sendNonNullMessage(deviceInfo)
            scheduleLoginTimeout()
            IMLogger.i("AUTHENTICATION_PREFIX: ", "Send auth message end, userId:" + userId)
            FileLogUtils.add("IM_SERVER", "Send auth message end, userId:" + userId)
            return
        }
        IMLogger.i("AUTHENTICATION_PREFIX: ", "LoginStart LoginStart LoginStart: " + userId)
        FileLogUtils.add("IM_SERVER", "LoginStart LoginStart LoginStart: " + userId)
        try {
            scheduleLoginTimeout()
            if (CallbackManager.getInstance().listener != null && CallbackManager.getInstance().listener.asBinder().isBinderAlive) {
                CallbackManager.getInstance().listener.flushMessages()
            }
        } catch (e: RemoteException) {
        }
    }

    /**
     * When the service is active and not logged in, this starts a login with the stored
     * credentials and passes timeout through as the auth timestamp.
     */
    override fun setTimeout(timeout: Long) {
        if (IMState.isActive()) {
            val userId = IMConfigToolkit.getUserId()
            val cookie = IMConfigToolkit.getCookie()
            if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(cookie) && !IMState.isLoggedIn()) {
                login(userId, cookie, timeout)
            }
        }
    }

    /**
     * Keeps the fallback retry delay below 75s by dropping it to 20s at that bound.
     */
    fun getRetryInterval(): Long {
        if (retryIntervalMs >= 75 * 1000) {
            retryIntervalMs = 20 * 1000//设置为20s
        }
        return retryIntervalMs
    }

    /**
     * Cancels both pending handler messages so that neither a retry nor a timeout fires
     * afterwards.
     */
    override fun close() {
        // 1: auth retry, 2: login timeout
        getAuthHandler().removeMessages(1)
        getAuthHandler().removeMessages(2)
    }

    fun scheduleLoginTimeout() {
        val params = Runtime.getInstance().getRuntimeParams()
        val msg = Message.obtain()
        msg.what = 2 // login timeout
        // The delay comes from the runtime parameters' loginTimeout, in milliseconds.
        getAuthHandler().sendMessageDelayed(msg, params.loginTimeout.toLong())
    }

    /**
     * Handles a login timeout: it clears the in-flight flag, then reports a failure under the
     * currently stored login sequence so reportEvent treats it as the current login.
     */
    override fun reset() {
        IMState.setLoginStart(false)
        reportEvent(IMConfigToolkit.getInteger(IMConfigKey.UserLoginMessageSeq, 0), false, ErrorCode.AuthFailed.code, "Login timeout.")
        setEnabled(true)
    }

    /**
     * Only false does anything here: it asks the HTTP layer for a new IM token, and
     * TokenUpdateCallback receives the result.
     */
    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            HttpExecutor.getInstance().httpFactory.getIMToken(TokenUpdateCallback())
        }
    }

    /**
     * Dispatches the delayed retry and timeout messages on the auth thread; it holds the service
     * weakly and drops any message whose service has been collected.
     */
    class AuthHandler(authentication:Channel, looper: Looper) : Handler(looper) {

        private val serviceRef: WeakReference<Channel> = WeakReference(authentication)

        override fun handleMessage(msg: Message) {
            val service = serviceRef.get()
            if (service != null) {
                when (msg.what) {
                    1 -> service.setEnabled(false) // auth retry
                    2 -> service.reset() // login timeout
                }
            }
        }

    }

    /**
     * On success the new token replaces the stored cookie before the connection restarts, so the
     * next login uses it.
     */
    class TokenUpdateCallback : ResultCallback<String> {
        override fun onSuccess(token: String) {
            IMLogger.i("AUTHENTICATION_PREFIX: ", "Http request update token")
            FileLogUtils.add("IM_SERVER", "Http request update token")
            IMConfigToolkit.putCookie(token)
            IMControlManager.newInstance().reStartConnection()
        }

        override fun onFailure(errorCode: Int?, errorMessage: String) {
            IMLogger.i("AUTHENTICATION_PREFIX: ", "Http request update token failed. errorCode: $errorCode, errorMessage: $errorMessage")
            FileLogUtils.add("IM_SERVER", "Http request update token failed. errorCode: $errorCode, errorMessage: $errorMessage")
            // Error -1002 is reported to a live listener as AuthFailed and does not restart the
            // connection; any other error restarts it.
            if (errorCode != null && errorCode == -1002) {
                IMLogger.i("AUTHENTICATION_PREFIX: ", "Http request auth failed. errorCode = -1002")
                FileLogUtils.add("IM_SERVER", "Http request auth failed. errorCode = -1002")
                if (CallbackManager.getInstance().listener != null && CallbackManager.getInstance().listener.asBinder().isBinderAlive) {
                    CallbackManager.getInstance().listener
                            .onError(ErrorCode.AuthFailed.code, errorMessage)
                }
            } else {
                IMControlManager.newInstance().reStartConnection()
            }
        }
    }


    /**
     * Handles an auth response or a synthetic timeout and ignores any messageSeq that is not the
     * stored login sequence.
     */
    override fun reportEvent(messageSeq: Int, success: Boolean?, errorCode: Int, errorMessage: String?) {

        val isCurrentLogin = messageSeq == IMConfigToolkit.getInteger(IMConfigKey.UserLoginMessageSeq, 0)
        IMLogger.i("AUTHENTICATION_PREFIX: ", "IMAuthenticationService auth response: messageSeq = " + messageSeq + " , errorCode = " + errorCode + " , errorMessage = " + errorMessage)
        FileLogUtils.add("IM_SERVER", "IMAuthenticationService auth response: messageSeq = " + messageSeq + " , errorCode = " + errorCode + " , errorMessage = " + errorMessage)

        if (isCurrentLogin) {

            val handler = getAuthHandler()
            // A matching response cancels the pending timeout and retry before it decides what to
            // schedule next.
            handler.removeMessages(2)
            handler.removeMessages(1)

            // Removing the stored sequence means a repeated response with the same non-zero
            // sequence no longer matches.
            IMConfigToolkit.remove(IMConfigKey.UserLoginMessageSeq)

            //0 success, other fail
            val isSuccess = success ?: (errorCode == 0 || "Success".equals(errorMessage, true))
            var shouldRetryLogin: Boolean = false

            // With success null, the result counts as success when errorCode is 0 or errorMessage
            // equals "Success" ignoring case.
            if (isSuccess) {
                retryCount = 0
                retryIntervalMs = 1000 * 30
                IMState.setLoggedIn(true)
                if (!Rom.isMiui() && !Rom.isOppo() && !Rom.isVivo() && !Rom.isEmui()) {
                    // The push token is bound over HTTP only when the ROM is none of MIUI, OPPO,
                    // Vivo or EMUI.
                    HttpExecutor.getInstance().thirdPushBindDevice(IMManager.getPushToken(), PushBindDeviceCallback)
                }
            } else {
                retryCount++
                val longTime = IMUtil.parseLong(errorMessage)
                // The error message is read as a delay; a retry is flagged only when that delay is
                // positive and fewer than 3 failures have occurred.
                shouldRetryLogin = longTime > 0 && retryCount < 3
                val message = Message.obtain()
                message.what = 1 // auth retry

                // While the connection manager allows retries, the server-given delay is used and
                // its retry count goes up; otherwise the capped local interval is used.
                if (ConnectionManager.getInstance().canRetry()) {
                    ConnectionManager.getInstance().increaseRetryCount()
                    handler.sendMessageDelayed(message, longTime)
                } else {
                    handler.sendMessageDelayed(message, getRetryInterval())
                }
                IMLogger.i("AUTHENTICATION_PREFIX: ", "IMAuthenticationService Auth failed, retry count " + retryCount + "次")
                FileLogUtils.add("IM_SERVER", "IMAuthenticationService Auth failed, retry count " + retryCount + "次")
            }
            // The listener hears every success but only every third failure, e.g. at retryCount 3
            // or 6, and by then shouldRetryLogin is false because retryCount is no longer below 3.
            if (isSuccess || (!isSuccess && retryCount % 3 == 0)) {
                if (CallbackManager.getInstance().listener != null && CallbackManager.getInstance().listener.asBinder().isBinderAlive) {
                    CallbackManager.getInstance().listener.configure(isSuccess, shouldRetryLogin, errorCode, errorMessage)
                }
                IMLogger.i("AUTHENTICATION_PREFIX: ", "IMAuthenticationService Auth " + if (isSuccess) "Succeed" else "Failed")
                FileLogUtils.add("IM_SERVER", "IMAuthenticationService Auth " + if (isSuccess) "Succeed" else "Failed")
            }
        }
    }

    /**
     * Reads the stored auth type, with Hash as both the default and the fallback for an unknown
     * value.
     */
    fun getAuthType(): AuthType {
        return AuthType.fromValue(IMConfigToolkit.getInteger(IMConfigKey.AuthType, AuthType.Hash.value)) ?: AuthType.Hash
    }

    /**
     * Every caller shares the single handler, and therefore the single thread, from the lazy
     * holder.
     */
    fun getAuthHandler(): AuthHandler {
        return authHandlerLazy.value
    }

    /**
     * Gives the auth handler a named background looper so that delayed messages run off the
     * caller's thread.
     */
    class AuthHandlerThread : HandlerThread("Authentication Handler Thread")

    object PushBindDeviceCallback : Callback<Boolean> {
        override fun call(response: Boolean) {
            onBindDeviceResult(response)
        }

        /**
         * Only a successful bind is logged; a failed one is ignored.
         */
        fun onBindDeviceResult(success: Boolean) {
            if (success) {
                LogUtils.e("IM normal push bindDevice success")
            }
        }
    }
}
