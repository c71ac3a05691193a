/*
 * Records, in IMConfigToolkit, which vendor push bridge class and which optional background
 * message listener class to use, then creates the bridge for the current ROM by reflection and
 * starts that vendor's push. setBridgeClasses stores config only in the main process and then
 * calls refreshPushAsync. That task clears registration ids older than a day, stamps the start
 * time, starts the first configured bridge and binds PushServiceClient. Each getter builds its
 * bridge once from the stored class name and caches it in a public field. getPushType maps the
 * first non-empty vendor id to a numeric code.
 */
package app.push

import android.content.Context
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.utils.Rom
import com.evmebex.android.lib.utils.RxUtils
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.im.sdk.thirdpush.HWPushBridge
import com.evmebex.im.sdk.thirdpush.MiPushBridge
import com.evmebex.im.sdk.thirdpush.OppoPushBridge
import com.evmebex.im.sdk.thirdpush.VivoPushBridge
import com.evmebex.im.sdk.util.IMConfigKey
import com.evmebex.im.sdk.util.IMConfigToolkit
import com.evmebex.im.sdk.util.IMUtil
import com.evmebex.im.sdk.util.log.IMLogger

/**
 * Stores the configured vendor push bridge class names and lazily
 * instantiates the bridge matching the device ROM.
 */
open class PushBridgeManager {

    /**
     * Cached bridge instances; each stays null until its getter runs on a matching ROM with a
     * loadable class name, and a failed load leaves it null so the next call retries.
     */
    var miPushBridge: MiPushBridge? = null
    var huaweiPushBridge: HWPushBridge? = null
    var oppoPushBridge: OppoPushBridge? = null
    var vivoPushBridge: VivoPushBridge? = null

    fun setBridgeClasses(
        context: Context,
        cls: Class<*>?,
        miCls: Class<out MiPushBridge>?,
        hCls: Class<out HWPushBridge>?,
        oPushCls: Class<out OppoPushBridge>?,
        vPushCls: Class<out VivoPushBridge>?
    ): Boolean {
        // Outside the main process nothing is stored or refreshed and false is returned.
        if (!IMUtil.isMainProcess()) return false

        if (cls == null) {
            IMConfigToolkit.remove(IMConfigKey.BackgroundMessageListener)
        } else {
            IMConfigToolkit.putString(IMConfigKey.BackgroundMessageListener, cls.name)
        }
        // Only the first non-null vendor class is stored, checked Mi, Huawei, Oppo, Vivo, and the
        // other vendor keys are left as they were; for example passing only hCls writes
        // HWPushBridge but keeps any earlier MiPushBridge entry, which refreshPushAsync checks
        // first.
        if (miCls != null) {
            IMConfigToolkit.putString(IMConfigKey.MiPushBridge, miCls.name)
        } else if (hCls != null) {
            IMConfigToolkit.putString(IMConfigKey.HWPushBridge, hCls.name)
        } else if (oPushCls != null) {
            IMConfigToolkit.putString(IMConfigKey.OppoPushBridge, oPushCls.name)
        } else if (vPushCls != null) {
            IMConfigToolkit.putString(IMConfigKey.VivoPushBridge, vPushCls.name)
        } else {
            // With every vendor class null, all six bridge keys are removed, including MZ and Fcm,
            // which this class never writes.
            IMConfigToolkit.remove(IMConfigKey.MiPushBridge)
            IMConfigToolkit.remove(IMConfigKey.HWPushBridge)
            IMConfigToolkit.remove(IMConfigKey.MZPushBridge)
            IMConfigToolkit.remove(IMConfigKey.FcmPushBridge)
            IMConfigToolkit.remove(IMConfigKey.OppoPushBridge)
            IMConfigToolkit.remove(IMConfigKey.VivoPushBridge)
        }
        // The refresh runs even when every key was just removed; then no bridge starts, but the
        // stop flag reset and the bind still happen.
        refreshPushAsync(context, miCls, hCls, oPushCls, vPushCls)
        return true
    }

    fun getHuaweiBridge(): HWPushBridge? {
        // The ROM check comes before the cache, so on a non-EMUI device this returns null even if
        // the field was set.
        if (Rom.isEmui()) {
            if (huaweiPushBridge == null) {
                val value = IMConfigToolkit.getString(IMConfigKey.HWPushBridge)
                if (!value.isNullOrEmpty()) {
                    try {
                        // Reflection needs a class with a public no-argument constructor; a
                        // missing class, a failing constructor or a wrong type all end in the
                        // catch and are only logged.
                        val clazz = Class.forName(value)
                        val instance = clazz.newInstance()
                        huaweiPushBridge = instance as HWPushBridge
                    } catch (e: Exception) {
                        IMLogger.exception("BIND_DEVICE_PREFIX: ", "获取Hw桥接异常", e)
                    }
                }
            }
            return huaweiPushBridge
        }
        return null
    }

    fun getMiBridge(): MiPushBridge? {
        if (Rom.isMiui()) {
            if (miPushBridge == null) {
                val value = IMConfigToolkit.getString(IMConfigKey.MiPushBridge)
                if (!value.isNullOrEmpty()) {
                    try {
                        val clazz = Class.forName(value)
                        val instance = clazz.newInstance()
                        miPushBridge = instance as MiPushBridge
                    } catch (e: Exception) {
                        IMLogger.exception("BIND_DEVICE_PREFIX: ", "获取Mi桥接异常", e)
                    }
                }
            }
            return miPushBridge
        }
        return null
    }

    fun getOppoBridge(): OppoPushBridge? {
        if (Rom.isOppo()) {
            if (oppoPushBridge == null) {
                val value = IMConfigToolkit.getString(IMConfigKey.OppoPushBridge)
                if (!value.isNullOrEmpty()) {
                    try {
                        val clazz = Class.forName(value)
                        val instance = clazz.newInstance()
                        oppoPushBridge = instance as OppoPushBridge
                    } catch (e: Exception) {
                        IMLogger.exception("BIND_DEVICE_PREFIX: ", "获取Hw桥接异常", e)
                    }
                }
            }
            return oppoPushBridge
        }
        return null
    }

    fun getVivoBridge(): VivoPushBridge? {
        if (Rom.isVivo()) {
            if (vivoPushBridge == null) {
                val value = IMConfigToolkit.getString(IMConfigKey.VivoPushBridge)
                if (!value.isNullOrEmpty()) {
                    try {
                        val clazz = Class.forName(value)
                        val instance = clazz.newInstance()
                        vivoPushBridge = instance as VivoPushBridge
                    } catch (e: Exception) {
                        IMLogger.exception("BIND_DEVICE_PREFIX: ", "获取Hw桥接异常", e)
                    }
                }
            }
            return vivoPushBridge
        }
        return null
    }

    fun refreshPushAsync(
        context: Context,
        miCls: Class<out MiPushBridge>?,
        hCls: Class<out HWPushBridge>?,
        oPushCls: Class<out OppoPushBridge>?,
        vPushCls: Class<out VivoPushBridge>?
    ) {
        RxUtils.io(null, object : RxUtils.RxSimpleTask<Any>() {
            override fun onNext(returnData: Any) {
                super.onNext(returnData)
                // The bridge is chosen by the stored config keys, not by the class arguments, in
                // Mi, Huawei, Oppo, Vivo order; if the matching getter returns null because the
                // ROM differs, no push is started. Only the Vivo start uses the passed context.
                if (!StringUtils.isEmpty(IMConfigToolkit.getString(IMConfigKey.MiPushBridge))) {
                    getMiBridge()?.startMiPush(AppMaster.getInstance().appContext)
                } else if (!StringUtils.isEmpty(IMConfigToolkit.getString(IMConfigKey.HWPushBridge))) {
                    getHuaweiBridge()?.startHWPush(AppMaster.getInstance().appContext)
                } else if (!StringUtils.isEmpty(IMConfigToolkit.getString(IMConfigKey.OppoPushBridge))) {
                    getOppoBridge()?.startOppoPush(AppMaster.getInstance().appContext)
                } else if (!StringUtils.isEmpty(IMConfigToolkit.getString(IMConfigKey.VivoPushBridge))) {
                    getVivoBridge()?.startVivoPush(context)
                }
                // The stop flag is cleared and the push service bound whether or not any bridge
                // was started.
                IMConfigToolkit.putBoolean(IMConfigKey.IS_USER_STOPED, false)
                PushServiceClient.getInstance().bind()
            }

            override fun doSth(vararg args: Any?): Any {
                val now = System.currentTimeMillis()
                // With no stored start time old is 0, so the first run never clears any
                // registration id.
                val old = IMConfigToolkit.getLong(IMConfigKey.LastStartTime, 0L)
                // Registration ids are reset when the last start was more than a day ago
                if (miCls != null) {
                    val miBridge = getMiBridge()
                    val enabled = miBridge?.isMIUIPushEnabled(context) ?: false
                    // The gap must be strictly over 86400000 ms: old = 1000 and now = 86401001
                    // clears the id, while exactly one day later does not.
                    if (miBridge != null && enabled && old > 0 && now - old > 86400000) {
                        miBridge.clearMiRegId()
                    }
                }
                if (hCls != null) {
                    val hwBridge = getHuaweiBridge()
                    // Unlike the other vendors, the Huawei token is deleted without checking
                    // whether push is enabled.
                    if (hwBridge != null && old > 0 && now - old > 86400000) {
                        hwBridge.delToken()
                    }
                }
                if (oPushCls != null) {
                    val oppoBridge = getOppoBridge()
                    val enabled = oppoBridge?.isOppoPushEnabled(context) ?: false
                    if (oppoBridge != null && enabled && old > 0 && now - old > 86400000) {
                        oppoBridge.clearOppoRegId()
                    }
                }
                if (vPushCls != null) {
                    val vivoBridge = getVivoBridge()
                    val enabled = vivoBridge?.isVivoPushEnabled(context) ?: false
                    if (vivoBridge != null && enabled && old > 0 && now - old > 86400000) {
                        vivoBridge.clearVivoRegId()
                    }
                }
                // Every run drops the stored device bind value and moves LastStartTime to now, so
                // the next one-day window counts from this start.
                IMConfigToolkit.remove(IMConfigKey.UserDeviceBindValue)
                IMConfigToolkit.putLong(IMConfigKey.LastStartTime, now)
                // onNext passes the returned value only to super and does not use it otherwise.
                return ""
            }
        })
    }

    fun getPushType(): Int {
        var miRegId = ""
        if (Rom.isMiui()) {
            // Ids are read only from bridges whose ROM matches, so on other devices each id stays
            // "" and cannot affect the result.
            miRegId = getMiBridge()?.miRegId?.toString() ?: ""
        }
        var hwToken = ""
        if (Rom.isEmui()) {
            hwToken = getHuaweiBridge()?.token?.toString() ?: ""
        }
        var oppoRegId = ""
        if (Rom.isOppo()) {
            oppoRegId = getOppoBridge()?.oppoRegId?.toString() ?: ""
        }
        var vivoRegId = ""
        if (Rom.isVivo()) {
            vivoRegId = getVivoBridge()?.vivoRegId?.toString() ?: ""
        }
        // Type code of the first vendor with a non-empty id, 4 otherwise
        return when {
            !StringUtils.isEmpty(miRegId) -> 3
            !StringUtils.isEmpty(hwToken) -> 5
            !StringUtils.isEmpty(oppoRegId) -> 7
            !StringUtils.isEmpty(vivoRegId) -> 8
            else -> 4
        }
    }
}
