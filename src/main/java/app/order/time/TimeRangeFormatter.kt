/*
 * Formats an end time as a today or tomorrow label followed by its 24-hour hour and minute. The
 * hour and the minute each go through the same placeholder string resource.
 */
package app.order.time

import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.TimeUtils
import com.evmebex.pay.R

import java.util.Calendar

object TimeRangeFormatter {
    @JvmStatic
    fun formatTimeRange(startMillis: Long, endMillis: Long): StringBuilder {
        //把开始时间变成当天的零点零分零秒
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startMillis
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        //把结束时间和开始当天零点的时间按天进行比较（86400000 为一天的毫秒数）
        val dayTimeSpan = TimeUtils.getTimeSpan(calendar.timeInMillis, endMillis, 86400000)
        var today = ResUtil.getString(R.string.pay_today)
        // Only a span of exactly 1 picks tomorrow; a span of 0, 2 or more, or a negative span
        // keeps the today label.
        if (dayTimeSpan == 1L) { // 是明日的时间
            today = ResUtil.getString(R.string.pay_tomorrow)
        }

        //结束时间的时分
        val timeStrBuilder = StringBuilder()
            .append(today)
        val endTimeCal = Calendar.getInstance()
        // Uses the default time zone from Calendar.getInstance, like the start calendar, so the
        // day boundary and the shown hour agree.
        endTimeCal.timeInMillis = endMillis
        timeStrBuilder.append(ResUtil.getString(R.string.pay_services_placeholder_period_time, endTimeCal[Calendar.HOUR_OF_DAY]))
            .append(":")
            .append(ResUtil.getString(R.string.pay_services_placeholder_period_time, endTimeCal[Calendar.MINUTE]))
        return timeStrBuilder
    }
}
