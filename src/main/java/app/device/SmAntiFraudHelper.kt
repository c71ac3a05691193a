/*
 * Builds an SmAntiFraud.SmOption from a parameter map received over a Flutter MethodChannel,
 * starts the SDK with it, and forwards the SDK's server id result back to Dart as "sm:onSuccess"
 * or "sm:onError" calls. The callback is registered before SmAntiFraud.create runs, so it is in
 * place for any result that call produces. getDeviceId and getSdkVersion pass straight through to
 * the SDK.
 */
package app.device

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.ishumei.smantifraud.SmAntiFraud

import io.flutter.plugin.common.MethodChannel

object SmAntiFraudHelper {
    const val ORGANIZATION_KEY = "organization"
    const val CHANNEL_KEY = "channel"
    const val URL_KEY = "url"
    const val CONF_URL_KEY = "confUrl"

    const val APP_ID_KEY = "appId"
    const val PUBLIC_KEY_KEY = "publicKey"
    const val NOT_COLLECT_KEY = "notCollect"
    const val AREA_KEY = "area"
    const val TRANSPORT_KEY = "transport"
    const val CLOUD_CONF_KEY = "cloudConf"
    const val USE_HTTPS_KEY = "useHttps"
    const val USING_SHORT_BOX_DATA_KEY = "usingShortBoxData"

    /**
     * String options are applied only when present and non-empty, so a missing or blank value
     * leaves the SDK default. Boolean options are applied whenever the key exists, and a null or
     * non-Boolean value there throws a cast exception. The return value is whatever
     * SmAntiFraud.create returns.
     */
    @JvmStatic
    fun create(context: Context, channel: MethodChannel, params: Map<String, Any>)
        : Boolean {
        val option = SmAntiFraud.SmOption()
        // 注册回调
        SmAntiFraud.registerServerIdCallback(
            object : SmAntiFraud.IServerSmidCallback {

                override fun onSuccess(boxId: String) {
                    // Posted to the main looper so channel.invokeMethod runs on the main thread, whatever
                    // thread the SDK calls back on.
                    Handler(Looper.getMainLooper()).post {
                        channel.invokeMethod("sm:onSuccess", boxId)
                    }
                }

                // Same main-thread hop as onSuccess; the integer error code is passed to Dart
                // unchanged.
                override fun onError(errorCode: Int) {
                    Handler(Looper.getMainLooper()).post {
                        channel.invokeMethod("sm:onError", errorCode)
                    }
                }
            }
        )
        // organization
        if (hasNonEmptyString(params, ORGANIZATION_KEY)) {
            val organization = params[ORGANIZATION_KEY] as String
            option.setOrganization(organization)
        }

        // channel
        if (hasNonEmptyString(params, CHANNEL_KEY)) {
            // This local shadows the channel parameter only inside this block; the callback above
            // already captured the MethodChannel.
            val channel = params[CHANNEL_KEY] as String
            option.setChannel(channel)
        }

        // URL
        if (hasNonEmptyString(params, URL_KEY)) {
            val url = params[URL_KEY] as String
            option.setUrl(url)
        }

        // confUrl
        if (hasNonEmptyString(params, CONF_URL_KEY)) {
            val confUrl = params[CONF_URL_KEY] as String
            option.setConfUrl(confUrl)
        }


        // app ID
        if (hasNonEmptyString(params, APP_ID_KEY)) {
            val appId = params[APP_ID_KEY] as String
            option.setAppId(appId)
        }
        // public Key
        if (hasNonEmptyString(params, PUBLIC_KEY_KEY)) {
            val publicKey = params[PUBLIC_KEY_KEY] as String
            option.setPublicKey(publicKey)
        }
        // area
        if (hasNonEmptyString(params, AREA_KEY)) {
            val area = params[AREA_KEY] as String
            option.setArea(area)
        }
        // cloudConf
        if (params.containsKey(CLOUD_CONF_KEY)) {
            option.setCloudConf(params[CLOUD_CONF_KEY] as Boolean)
        }
        // transport
        if (params.containsKey(TRANSPORT_KEY)) {
            option.setTransport(params[TRANSPORT_KEY] as Boolean)
        }
        // useHttps
        if (params.containsKey(USE_HTTPS_KEY)) {
            option.setUsingHttps(params[USE_HTTPS_KEY] as Boolean)
        }
        // notCollect
        if (params.containsKey(NOT_COLLECT_KEY)) {
            // A null value skips setNotCollect entirely, but a non-null value that is not a list
            // still passes an empty set. Non-string items are dropped and duplicates collapse, so
            // ["a", 3, "a"] becomes {"a"}.
            val notCollectList = params[NOT_COLLECT_KEY]
            if (notCollectList != null) {
                val notCollectSet: MutableSet<String?> = HashSet()
                if (notCollectList is List<*>) {
                    for (item in notCollectList) {
                        if (item is String) {
                            notCollectSet.add(item)
                        }
                    }
                }
                option.setNotCollect(notCollectSet)
            }
        }

        // usingShortBoxData
        if (params.containsKey(USING_SHORT_BOX_DATA_KEY)) {
            val usingShortBoxData = params[USING_SHORT_BOX_DATA_KEY] as Boolean
            option.usingShortBoxData(usingShortBoxData)
        }

        return SmAntiFraud.create(context, option)
    }

    @JvmStatic
    fun getDeviceId(): String {
        return SmAntiFraud.getDeviceId()
    }

    @JvmStatic
    fun getSdkVersion(): String {
        return SmAntiFraud.getSDKVersion()
    }


    // True only when the value under the key is a non-empty string
    fun hasNonEmptyString(map: Map<String, Any?>, key: String): Boolean {
        val value = map[key]
        // A present value of another type, such as a number, returns false, so the callers' casts
        // to String only ever see strings.
        return value is String && value.isNotEmpty()
    }
}
