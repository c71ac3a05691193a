/*
 * Both outcomes end in empty bodies, so any reply is discarded.
 */
package app.platformview

import tech.sud.mgp.core.ISudListenerNotifyStateChange

/** onExpireCode 回调里用：通告刷新 code 不需要结果。 */
class NoopStateListener : ISudListenerNotifyStateChange {
    override fun onSuccess(data: String?) {
    }

    override fun onFailure(retCode: Int, retMsg: String?) {
    }
}
