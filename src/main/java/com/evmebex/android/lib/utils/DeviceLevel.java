/*
 * Rates the device as HIGH, MIDDLE or LOW. MediaTek and non-ARMv8 CPUs are always LOW. Other
 * devices are graded by the CPU frequency, core count and memory figures cached in DeviceSP, plus
 * the Android API level.
 */
package com.evmebex.android.lib.utils;

import android.os.Build;

import com.evmebex.android.lib.sharedperference.DeviceSP;

public class DeviceLevel {
    public static final int HIGH = 0;
    public static final int MIDDLE = 1;
    public static final int LOW = 2;

    public static final int HIGH_MAX_CPU = 2800000;
    public static final int MIDDLE_MAX_CPU = 2300000;
    public static final int HIGH_MAX_CPU_NUMBER = 8;
    public static final int MIDDLE_MAX_CPU_NUMBER = 6;
    public static final long HIGH_MAX_MEMORY = 5000000000L;
    public static final long MIDDLE_MAX_MEMORY = 3000000000L;

    public static int getLevel() {
        if (DeviceUtils.isCpuMediaTek()) {
            return LOW;
        } else if (DeviceUtils.isARMV8()) {
            // Each missing value defaults to -1, which fails every threshold and yields LOW.
            int maxFreq = DeviceSP.readInt("cpuMaxFreqKHz", -1);
            int numberOfCPUCores = DeviceSP.readInt("numberOfCPUCores", -1);
            long totalMemory = DeviceSP.readLong("totalMemory", -1);
            // HIGH is tested before MIDDLE, so a device that meets both is HIGH. For example,
            // 2,400,000 frequency, 8 cores and 4,000,000,000 memory on API 28 miss HIGH on
            // frequency and memory but meet MIDDLE.
            if (maxFreq > HIGH_MAX_CPU && numberOfCPUCores >= HIGH_MAX_CPU_NUMBER && totalMemory > HIGH_MAX_MEMORY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return HIGH;
            } else if (maxFreq > MIDDLE_MAX_CPU && numberOfCPUCores >= MIDDLE_MAX_CPU_NUMBER && totalMemory > MIDDLE_MAX_MEMORY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return MIDDLE;
            } else {
                return LOW;
            }
        } else {
            return LOW;
        }
    }
}
