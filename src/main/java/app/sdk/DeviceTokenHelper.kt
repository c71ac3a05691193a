package app.sdk

import android.content.Context

import com.evmebex.android.lib.utils.AliDeviceCheck

/**
 * 设备指纹 SDK 管理
 * 初始化 + 获取 DeviceToken
 */
object DeviceTokenHelper {

    /**
     * 初始化设备指纹 SDK
     */
    @JvmStatic
    fun init(context: Context?) {
        AliDeviceCheck.getInstance().init(context)
    }

    /**
     * 获取设备指纹 Token
     */
    @JvmStatic
    fun getDeviceToken(): String? {
        // The result can be null, so callers must check it before use.
        return AliDeviceCheck.getInstance().deviceToken()
    }
}
