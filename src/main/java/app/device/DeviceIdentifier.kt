/*
 * Produces a device identifier, preferring the system ANDROID_ID and falling back to the
 * per-install UUID from InstallationIdStore, and keeps the result in memory so later calls skip
 * both lookups. An empty result is stored but still counts as a miss, so the next call looks it up
 * again.
 */
package app.device

import android.content.Context
import android.provider.Settings

object DeviceIdentifier {
    @JvmField
    var cachedId: String? = null

    @JvmStatic
    fun getDeviceId(context: Context): String? {
        // 如果内存缓存有就直接返回
        if (!cachedId.isNullOrEmpty()) return cachedId
        // 否则尝试获取 ANDROID_ID
        if (cachedId.isNullOrEmpty()) {
            cachedId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

            // ANDROID_ID 为空或可疑，降级使用应用级安装ID
            if (isInvalidId(cachedId ?: "")) {
                cachedId = getFallbackId(context)
            }
        }
        return cachedId
    }

    fun getFallbackId(context: Context): String {
        val installationId = InstallationIdStore.getInstallationId(context)
        return installationId?.lowercase()?.trim()?.takeIf { !isInvalidId(it) } ?: ""
    }

    /**
     * Example: "0000" becomes empty once the zeros are removed, so it is rejected, while "a0b"
     * passes; "null" or "unknown" anywhere in the string also rejects it.
     */
    fun isInvalidId(id: String): Boolean {
        return id.isEmpty() ||
                id.contains("null") ||
                id.contains("unknown") ||
                id.replace("0", "").isEmpty()
    }
}
