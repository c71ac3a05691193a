/*
 * Youth-mode helpers: a night-hour check, a launcher that opens the React Native youth-mode scene
 * with a status read from MMKV storage, and a check for whether that scene is the current
 * activity.
 */
package app.youth

import android.content.Context
import app.cache.MmkvHelper
import app.chat.support.PageNavigator
import com.evmebex.android.lib.utils.AppManager
import com.evmebex.android.lib.utils.GSON
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.reactnative.activity.LYGRNActivity
import java.util.Calendar
import java.util.Date

object YouthMode {

    @JvmStatic
    fun openYouthMode(context: Context) {
        reportYouthModeStatus(context, false)
    }

    @JvmStatic
    fun isTeenagerTime(): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        LogUtils.e( "isTeenagerTime--->",calendar[Calendar.HOUR_OF_DAY]);

        // Local hour 22 or later, or before 6, counts as night: hour 23 gives true, hour 6 gives
        // false.
        return calendar[Calendar.HOUR_OF_DAY] >= 22 || calendar[Calendar.HOUR_OF_DAY] < 6;
    }

    @JvmStatic
    fun reportYouthModeStatus(context: Context, needReport: Boolean) {
        var youthModeStatus: Int = 0
        val status = MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS" ?: "", 0)
        // A stored status of 1 is reported as 2 during those night hours; any other stored value,
        // default 0, passes through unchanged.
        youthModeStatus = if (status == 1 && isTeenagerTime()) {
            2;
        } else {
            status;
        }

        PageNavigator.openReactNative(context,GSON.create().json(mapOf("youthModeStatus" to youthModeStatus))
                , "SCENE_YOUTH_MODE");
    }

    @JvmStatic
    @Synchronized
    fun isInYouthModeScene(): Boolean {
        // True only when the foreground activity is an LYGRNActivity whose intent carries
        // routeName equal to the youth-mode scene.
        if (AppManager.getAppManager().currentActivity() is LYGRNActivity) {
            var rnActivity = AppManager.getAppManager().currentActivity()
            var intent = rnActivity.intent;
            var bundle = intent.extras;
            var routeName = bundle?.get("routeName")
            if (routeName == "SCENE_YOUTH_MODE") {
                return true;
            }
        }
        return false;
    }
}
