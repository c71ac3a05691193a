package hume

import android.content.Context

/**
 * The channel that an ad platform's packer writes into the APK. This build carries none, and no
 * packer SDK is linked, so both answer empty.
 */
object HumeHelper {
    @JvmStatic
    fun getHumeChannel(context: Context): String = ""

    @JvmStatic
    fun getHumeSdkVersion(): String = ""
}
