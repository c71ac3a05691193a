/*
 * Static entry points that forward login start, logout and reset to the OneKeyLoginManager
 * singleton, adding no state or checks of their own; @JvmStatic lets Java callers invoke them
 * without going through INSTANCE.
 */
package app.sdk

import android.content.Context

import app.login.helper.LoginCallback
import app.login.helper.OneKeyLoginManager

/**
 * 封装一键登录、退出等 SDK 操作
 */
object ChatSdkHelper {

    /**
     * 发起一键登录
     */
    @JvmStatic
    fun openAuthPage(context: Context?, callback: LoginCallback?) {
        OneKeyLoginManager.getInstance().startOneKeyLogin(context, callback)
    }

    /**
     * 退出登录
     */
    @JvmStatic
    fun quitAuthPage() {
        OneKeyLoginManager.getInstance().exitLogin()
    }

    /**
     * 重置
     */
    @JvmStatic
    fun release() {
        OneKeyLoginManager.getInstance().reset()
    }
}
