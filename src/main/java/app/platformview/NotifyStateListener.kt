/*
 * Converts the game's reply to a state notification into a Result; the success data is dropped,
 * and a null failure message becomes an empty string.
 */
package app.platformview

import com.plugin.flutter_sud.FlutterError
import tech.sud.mgp.core.ISudListenerNotifyStateChange

class NotifyStateListener(
    private val callback: (Result<Unit>) -> Unit,
) : ISudListenerNotifyStateChange {
    override fun onSuccess(data: String?) {
        callback(Result.success(Unit))
    }

    override fun onFailure(retCode: Int, retMsg: String?) {
        callback(Result.failure(FlutterError(retCode.toString(), retMsg ?: "")))
    }
}
