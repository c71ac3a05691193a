/*
 * Checks the IM link once and, when it is not ready, asks for a reconnect if the service still
 * reports a connection, or otherwise releases the push service.
 */
package app.chatroom

import app.im.IMPushHelper
import com.evmebex.android.lib.utils.LogUtils

class ImStatusChecker {
    companion object {
        fun checkImStatus() {
            LogUtils.e("im 状态检测 checkImStatus===========>")
            if (IMPushHelper.isNetworkReady()) {
                LogUtils.e("im 状态检测 已连接===========>")
                return
            }
            if (IMPushHelper.isConnected()) {
                LogUtils.e("im 状态检测 重连接=====服务正常======>")
                IMPushHelper.reconnectIfNeeded()
            } else {
                LogUtils.e("im 状态检测 重连接======服务断开=====>")
                IMPushHelper.releasePush()
            }
        }
    }
}
