/*
 * Reports cashier heartbeat state as out_wallet_cashier_rd_heart_beat analytics events. The
 * constructor reads the beat interval and timeout from the optional config. reportDySdkHeartBeat
 * maps an SDK status code into callStatus, sends a status event and may then cancel.
 * cancelWithStage stops countDownTimer, if one is set, and reports the final count. callStatus is
 * shared, so every later event carries the value set by the most recent code.
 */
package payment.heartbeat

import android.os.Bundle
import android.os.CountDownTimer
import com.ss.android.melrevan.base.d_2
import org.json.JSONObject
import analytics.Analytics
import cashier.CashierConfig

/**
 * 收银台心跳计时与埋点上报
 * 从 Config 中解析心跳参数
 * @param config Cashier 心跳配置，可能为 null
 */
class CashierHeartBeatTimer(private val config: CashierConfig?) {
    // 计时器实例
    private var countDownTimer: CountDownTimer? = null

    /**
     * Multiplied by beatIntervalMs to give beat_duration in the cancel event.
     */
    private var beatCount = 0
    /**
     * Sent as out_link_node in every event and replaced by each reportDySdkHeartBeat call.
     */
    private var callStatus: String = "CALLING"

    // 从 Config 加载的参数，带默认值
    private var beatIntervalMs: Long = 500L
    private var timeoutMs: Long = 10000L

    /**
     * A null config, a missing value or non-integer text such as "0.5" keeps the defaults, because
     * toLongOrNull returns null. An exception skips the remaining assignments and leaves those
     * fields at their defaults.
     */
    init {
        try {
            // 解析心跳间隔
            val cashierValue = config?.heartBeatConfig()

            val rawBeatInterval = cashierValue?.beatInterval()
            beatIntervalMs = rawBeatInterval?.toLongOrNull() ?: 500L

            // 解析心跳超时
            val rawTimeout = cashierValue?.timeout()
            timeoutMs = rawTimeout?.toLongOrNull() ?: 10_000L
        } catch (t: Throwable) {
        }
    }

    /**
     * 上报抖音 SDK 回调的状态
     */
    fun reportDySdkHeartBeat(code: Int, bundle: Bundle?) {
        // A null bundle or a missing key means no stop.
        val stop = bundle?.getBoolean("stopHeartBeat", false) ?: false
        // Joins every bundle entry as key=value with underscores, e.g. a=1 and b=x give "a=1_b=x".
        // The order follows keySet, and a null bundle gives "".
        val extraParamsStr = bundle?.let { extra ->
            extra.keySet().joinToString(separator = "_") { key -> "$key=${extra.get(key)}" }
        } ?: ""

        // 根据状态码更新调用状态
        callStatus = when (code) {
            // Code 1000 writes the dy_start_success flag into d_2.h?.g when that is non-null. It
            // also sends a page event before the status becomes CALL_SUCCESS.
            1000 -> {
                val extras = d_2.h?.g
                if (extras != null) {
                    extras["dy_start_success"] = "1"
                }
                Analytics.trackPageEvent(
                    "middle_page",
                    "dy_start_success_callback",
                    extraParamsStr,
                    JSONObject().apply {
                        try {
                            put("code", code)
                        } catch (e: Exception) {
                        }
                    }
                )
                "CALL_SUCCESS"
            }
            // Any code not listed is stored as its decimal text, e.g. 1004 becomes "1004".
            1001 -> "PULL_START"
            1002 -> "PULL_END"
            1003 -> "CASHIER_IMP"
            else -> code.toString()
        }

        // Sent with no count, so beat_status is 0 and neither count nor beat_duration is added.
        reportHeartBeat(
            from = "",
            count = null,
            extraParams = extraParamsStr
        )

        // Runs after the status event, so the cancel event carries the same callStatus.
        if (stop) {
            cancelWithStage("DY_NOTIFY_CANCEL", extraParamsStr)
        }
    }

    /**
     * 上报一次心跳埋点，count 为空时 beat_status 为 0
     */
    private fun reportHeartBeat(from: String, count: Int? = null, extraParams: String? = null) {
        // Each put is guarded on its own, so one failing field does not drop the others.
        val params = JSONObject()
        try {
            params.put("out_link_node", callStatus)
        } catch (e: Exception) {
        }

        try {
            params.put("from", from)
        } catch (e: Exception) {
        }

        if (count != null) {
            try {
                params.put("count", count)
            } catch (e: Exception) {
            }

            try {
                // Example: count 4 at the default 500 ms gives beat_duration 2000.
                params.put("beat_duration", count * beatIntervalMs)
            } catch (e: Exception) {
            }
        }

        // Null and empty extras are both left out.
        if (!extraParams.isNullOrEmpty()) {
            try {
                params.put("extra_params", extraParams)
            } catch (e: Exception) {
            }
        }

        try {
            params.put("beat_status", if (count != null) 1 else 0)
        } catch (e: Exception) {
        }

        Analytics.trackEvent("out_wallet_cashier_rd_heart_beat", params)
    }

    /**
     * 取消计时器，记录并清空
     * @param stage 取消原因
     */
    fun cancelWithStage(stage: String, extraParams: String?) {
        // Does nothing without a running timer. Clearing the reference means a repeated cancel
        // reports nothing.
        countDownTimer?.let {
            // 取消计时器并清空引用
            it.cancel()
            countDownTimer = null
            // 转换 stage 字符串为 status 值
            val beatStatus = when (stage) {
                "ON_ACTIVITY_RESULT_CANCEL" -> 4
                "COUNTDOWN_CANCEL" -> 3
                "ACTIVITY_DESTROY_CANCEL" -> 5
                "DY_NOTIFY_CANCEL" -> 2
                else -> -1
            }

            // 埋点上报结束事件
            Analytics.trackEvent("out_wallet_cashier_rd_heart_beat", JSONObject().apply {
                try {
                    put("out_link_node", callStatus)
                } catch (e: Exception) {
                }

                try {
                    put("count", beatCount)
                } catch (e: Exception) {
                }

                try {
                    put("beat_status", beatStatus)
                } catch (e: Exception) {
                }

                try {
                    put("beat_duration", beatCount * beatIntervalMs)
                } catch (e: Exception) {
                }

                if (!extraParams.isNullOrEmpty()) {
                    try {
                        put("extra_params", extraParams)
                    } catch (e: Exception) {
                    }
                }
            })
        }
    }
}
