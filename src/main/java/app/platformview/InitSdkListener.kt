/*
 * Converts the SDK init outcome into a Result, using retCode as the error code string and an empty
 * message when retMsg is null.
 */
package app.platformview

import com.plugin.flutter_sud.FlutterError
import tech.sud.mgp.core.ISudListenerInitSDK

class InitSdkListener(
    private val callback: (Result<Unit>) -> Unit,
) : ISudListenerInitSDK {
    override fun onSuccess() {
        callback(Result.success(Unit))
    }

    override fun onFailure(retCode: Int, retMsg: String?) {
        callback(Result.failure(FlutterError(retCode.toString(), retMsg ?: "")))
    }
}
