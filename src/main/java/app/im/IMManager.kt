/*
 * Keeps one process-wide IMManager, a PushBridgeManager, and chooses the push token this device
 * reports. getPushToken reads the bridges from that shared instance, and unbindDevice2 passes
 * straight through to the HTTP executor.
 */
package app.im

import app.push.PushBridgeManager
import com.evmebex.im.sdk.http.HttpExecutor
import com.evmebex.im.sdk.thirdpush.MiPushBridge
import com.evmebex.im.sdk.util.IMConfigToolkit

class IMManager : PushBridgeManager() {
    /**
     * Forwards to the HttpExecutor singleton's unbindDevice, with no checks of its own.
     */
    fun unbindDevice2() {
        HttpExecutor.getInstance().unbindDevice()
    }

    companion object {

        /**
         * Created eagerly when the companion loads, so every getInstance call returns this same
         * object.
         */
        private val instance = IMManager()

        @JvmStatic
        fun getInstance(): IMManager {
            return instance
        }

        fun getMiPushBridge(manager: IMManager): MiPushBridge? {
            return manager.getMiBridge()
        }

        // 按华为、小米、OPPO、vivo 的顺序取第一个已存在的推送通道的 token，取不到时使用设备 ID
        @JvmStatic
        fun getPushToken(): String {
            // The first bridge that exists decides the result: if a Huawei bridge exists but its
            // token is null, the device ID is returned and the Mi, OPPO and vivo bridges are never
            // asked.
            getInstance().getHuaweiBridge()?.let {
                return it.getToken() ?: IMConfigToolkit.getDeviceId()
            }
            getMiPushBridge(getInstance())?.let {
                return it.getMiRegId() ?: IMConfigToolkit.getDeviceId()
            }
            getInstance().getOppoBridge()?.let {
                return it.oppoRegId ?: IMConfigToolkit.getDeviceId()
            }
            getInstance().getVivoBridge()?.let {
                return it.vivoRegId ?: IMConfigToolkit.getDeviceId()
            }
            return IMConfigToolkit.getDeviceId()
        }
    }
}
