/*
 * Holds process-wide runtime parameters. They are loaded once, on the first getRuntimeParams call,
 * from the cached RuntimeParams JSON string and then reused.
 */
package com.evmebex.im.sdk.core.runtime

import com.evmebex.android.lib.utils.GSON
import com.evmebex.im.sdk.bean.RuntimeParams
import com.evmebex.im.sdk.util.IMConfigKey
import com.evmebex.im.sdk.util.IMConfigToolkit

/**
 * IM服务运行时,全局仅有一份，且长期存驻，直到进程结束
 */

class Runtime {
    /**
     * Kotlin lazy uses synchronized mode by default, so concurrent first reads load only once, and
     * later changes to the stored string are not picked up.
     */
    private val runtimeParams: Lazy<RuntimeParams> = lazy { loadRuntimeParams() }

    private fun loadRuntimeParams() : RuntimeParams {
        // A null or empty cached string, or any exception while reading or parsing it, yields
        // RuntimeParams.getDefault().
        return try {
            //获取缓存的运行时配置，没有则使用默认配置
            val params = IMConfigToolkit.getString(IMConfigKey.RuntimeParams)
            if (null != params && params.isNotEmpty()) {
                GSON.create().data(params).getSync(RuntimeParams::class.java)
            }else{
                RuntimeParams.getDefault()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            RuntimeParams.getDefault()
        }
    }

    fun getRuntimeParams() = runtimeParams.value

    companion object RuntimeCompanion {

        private val instance = Runtime()

        @JvmStatic
        fun getInstance(): Runtime {
            return instance
        }
    }
}
