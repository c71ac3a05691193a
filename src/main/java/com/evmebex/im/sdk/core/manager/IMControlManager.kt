/*
 * Drives the IM connection lifecycle by running each state change through
 * ProcessRunner.runInChildProcess and recording it with FileLogUtils. Connection state lives in
 * IMState flags, stored settings live in IMConfigToolkit, and network work goes through ImFacade.
 * reStartConnection resets the flags and then calls resume, and resume calls connect. connect only
 * goes ahead while the session is neither connected nor logged in. destroy raises the destroyed
 * flag, and while it is set neither resume nor reStartConnection reaches connect; nothing in the
 * shown code sets it back to false.
 */
package com.evmebex.im.sdk.core.manager

import app.config.UserSession
import app.push.ImFacade
import com.evmebex.android.lib.utils.FileLogUtils
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.im.sdk.util.IMConfigKey
import com.evmebex.im.sdk.util.IMConfigToolkit
import com.evmebex.im.sdk.util.log.IMLogger
import com.evmebex.im.sdk.util.log.LogTitle
import im.scheduler.ProcessRunner
import state.IMState

class IMControlManager {

    fun connect() {
        ProcessRunner.runInChildProcess {
            IMLogger.d(LogTitle.CONTROL_MANAGER_PREFIX, "connect()")
            FileLogUtils.add("IM_SERVER", "ChildProcess, connect()")

            // Both flags must be clear, which is why reStartConnection resets them before
            // resuming.
            if (!IMState.isConnected() && !IMState.isLoggedIn()) {
                // If any of the four credentials is empty or a null string, the block ends without
                // connecting and without writing a log line.
                if (!StringUtils.isEmptyOrNullStr(UserSession.getHxUserToken()) &&
                        !StringUtils.isEmptyOrNullStr(UserSession.getHxUserId())) {
                    val userId = IMConfigToolkit.getUserId()
                    val cookie = IMConfigToolkit.getCookie()

                    if (!StringUtils.isEmptyOrNullStr(userId) && !StringUtils.isEmptyOrNullStr(cookie)) {
                        // The cookie is masked so its value is not written to the file log.
                        FileLogUtils.add("IM_SERVER", "ChildProcess, UserId : $userId, Cookie : ***")
                        ImFacade.connect()
                    }
                }
            } else {
                FileLogUtils.add("IM_SERVER", "ChildProcess, Im user connected, not to connecting")
            }
        }
    }

    fun destroy() {
        IMLogger.d(LogTitle.CONTROL_MANAGER_PREFIX, "destroy()")
        FileLogUtils.add("IM_SERVER", "ChildProcess, destroy()")
        ProcessRunner.runInChildProcess {
            // All progress flags are cleared, and stopped and destroyed are raised, before
            // disconnecting. The destroyed guards in resume and reStartConnection then block any
            // later reconnect.
            IMState.setConnecting(false)
            IMState.setConnected(false)
            IMState.setLoginStart(false)
            IMState.setLoggedIn(false)
            IMState.setStopped(true)
            IMState.setDestroyed(true)

            //子进程断开连接，并不清除已有连接配置
            ImFacade.disconnect()
        }
    }

    fun logout() {
        IMLogger.d(LogTitle.CONTROL_MANAGER_PREFIX, "logout()")
        FileLogUtils.add("IM_SERVER", "ChildProcess, logout()")
        ProcessRunner.runInChildProcess {
            // Clears the stored credentials and every state key listed here, then closes the
            // session and runs destroy, which sets destroyed again; the device id is cleared last.
            IMConfigToolkit.remove(IMConfigKey.UserId)
            IMConfigToolkit.remove(IMConfigKey.Cookie)
            IMConfigToolkit.remove(IMConfigKey.Connected)
            IMConfigToolkit.remove(IMConfigKey.Connecting)
            IMConfigToolkit.remove(IMConfigKey.LoggedIn)
            IMConfigToolkit.remove(IMConfigKey.Stopped)
            IMConfigToolkit.remove(IMConfigKey.Destroyed)
            IMConfigToolkit.remove(IMConfigKey.LoginStart)
            IMConfigToolkit.remove(IMConfigKey.Conflicted)
            ImFacade.onSessionClosed()
            destroy()
            IMState.clearDeviceId()
        }
    }

    fun reStartConnection() {
        IMLogger.d(LogTitle.CONTROL_MANAGER_PREFIX, "reStartConnection()")
        FileLogUtils.add("IM_SERVER", "ChildProcess, reStartConnection()")

        ProcessRunner.runInChildProcess {
            // When already destroyed, the teardown is skipped, and the resume call below also does
            // nothing.
            if (!IMState.isDestroyed()) {
                ImFacade.closeSession()

                IMState.setConnecting(false)
                IMState.setConnected(false)
                IMState.setLoginStart(false)
                IMState.setLoggedIn(false)
                IMState.setStopped(true)

                //重新连接前清除登录时的消息序列号
                IMConfigToolkit.remove(IMConfigKey.UserLoginMessageSeq)
            }
            // Runs whether or not the teardown above ran.
            resume()
        }
    }

    fun resume() {
        IMLogger.d(LogTitle.CONTROL_MANAGER_PREFIX, "resume()")
        FileLogUtils.add("IM_SERVER", "ChildProcess, resume()")
        ProcessRunner.runInChildProcess {
            if (!IMState.isDestroyed()) {
                connect()
            }
        }
    }

    companion object {

        private val instance = IMControlManager()

        /**
         * Returns the same eagerly created instance on every call, despite the name.
         */
        @JvmStatic
        fun newInstance(): IMControlManager {
            IMLogger.d(LogTitle.CONTROL_MANAGER_PREFIX, "newInstance")
            FileLogUtils.add("IM_SERVER", "ChildProcess, IMControlManager newInstance")
            ProcessRunner.runInChildProcess {
                instance
            }
            return instance
        }
    }
}
