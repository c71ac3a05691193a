/*
 * Callable action that starts or restarts the IM connection through IMControlManager, but only
 * once both a user id and a cookie have been supplied.
 */
package com.evmebex.im.sdk.core.manager

import com.evmebex.android.lib.utils.FileLogUtils
import com.evmebex.android.lib.utils.StringUtils
import state.IMState

class ConnectIfReadyAction(private val manager: IMControlManager, private val userId: String, private val cookie: String) : () -> Unit {
    override fun invoke() {
        // These values are only checked for emptiness; connect reads its own user id and cookie
        // from IMConfigToolkit.
        if (!StringUtils.isEmpty(this@ConnectIfReadyAction.userId) && !StringUtils.isEmpty(this@ConnectIfReadyAction.cookie)) {
            if (!IMState.isConnected()) {
                if (!IMState.isDestroyed()) {
                    manager.connect()
                }
            } else {
                manager.reStartConnection()
            }
        } else {
            FileLogUtils.add("IM_SERVER", "ChildProcess, UserId or Cookie is Empty, Not to connect")
        }
    }
}
