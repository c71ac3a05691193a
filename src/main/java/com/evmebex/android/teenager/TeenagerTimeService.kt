/*
 * Started, unbound service that polls on a timer, with the first tick at once and then every 5
 * minutes, or every 5 seconds in debuggable builds. On each tick, when MMKV's SP_TEENAGER_STATUS
 * is 1 and YouthMode reports teenager time, it opens youth mode if not already in that scene and
 * sets SP_IS_TEENAGER_LAUNCH_FINISH_CHECK_ON. The subscription is held in one field and disposed
 * in onDestroy.
 */
package com.evmebex.android.teenager

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.youth.YouthMode
import app.cache.MmkvHelper
import com.evmebex.android.lib.utils.AppUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class TeenagerTimeService : Service() {
    private var disposable: Disposable? = null
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null

    }

    @SuppressLint("CheckResult")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Same period of 5 either way; only the unit changes between debuggable and other builds.
        val time = if (AppUtils.isDebugable()) TimeUnit.SECONDS else TimeUnit.MINUTES
        // Each onStartCommand call replaces the previous interval.
        disposable?.dispose()
        disposable = Observable.interval(0, 5, time).subscribe(object : Consumer<Long?> {
            override fun accept(aLong: Long?) {
                // A missing status reads as 0, so nothing happens until it has been set to 1.
                if (MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1) {
                    if (YouthMode.isTeenagerTime()) {
                        if (!YouthMode.isInYouthModeScene()) {
                            YouthMode.openYouthMode(this@TeenagerTimeService)
                        }
                        MmkvHelper.putBoolean("SP_IS_TEENAGER_LAUNCH_FINISH_CHECK_ON", true)
                    } else {
                        MmkvHelper.getBooleanOrDefault("SP_IS_TEENAGER_LAUNCH_FINISH_CHECK_ON", true)
                        YouthMode.isInYouthModeScene()
                    }
                }
            }
        })
        return super.onStartCommand(intent, flags, startId)
    }
}
