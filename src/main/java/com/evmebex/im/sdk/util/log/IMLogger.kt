/*
 * Exposes static, level-named logging entry points that take a LogTitle prefix and a message.
 * Callers such as IMControlManager also write to FileLogUtils, which is where their output is
 * actually recorded.
 */
package com.evmebex.im.sdk.util.log

/**
 * IM日志工具，日志输出已关闭，各方法均为空操作
 */
object IMLogger {

    const val IS_SHOW: Boolean = false

    @JvmStatic
    fun a(prefix: String, content: String) {
    }

    @JvmStatic
    fun e(prefix: String, content: String) {
    }

    @JvmStatic
    fun w(prefix: String, content: String) {
    }

    @JvmStatic
    fun exception(prefix: String, content: String, throwable: Throwable) {
    }

    @JvmStatic
    fun d(prefix: String, content: String) {
    }

    @JvmStatic
    fun i(prefix: String, content: String) {
    }

    @JvmStatic
    fun v(prefix: String, content: String) {
    }

}
