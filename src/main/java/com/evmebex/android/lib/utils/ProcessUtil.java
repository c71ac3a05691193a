/*
 * Finds the name of the process the calling code runs in.
 */
package com.evmebex.android.lib.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class ProcessUtil {

    /**
     * 当前进程名，取不到为 null
     */
    public static String getCurrentProcessName(Context context) {
        // From Android 9 the framework reports the name directly, with no ActivityManager query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return null;
        // Matches the running app processes against this process's pid; if none matches, the
        // result is null.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) return info.processName;
        }
        return null;
    }
}
