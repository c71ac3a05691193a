/*
 * Gathers device facts. Screen metrics and unit conversions come from a context's DisplayMetrics,
 * and the overloads without a context use AppMaster's application context. Network state comes
 * from ConnectivityManager's active network. Hardware data is read line by line from /proc and
 * /sys files through readLineStartingWith. getMobileGrade combines these reads and stores the
 * results in DeviceSP. The network, memory, CPU-name and signature helpers fall back to 0, "" or
 * the Build value instead of throwing.
 */
package com.evmebex.android.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.sharedperference.DeviceSP;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.security.MessageDigest;

public class DeviceUtils {

    /** getNetworkType 的返回值 */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    public static Context appContext() {
        return AppMaster.getInstance().getAppContext();
    }

    public static int getScreenWidth() {
        return getScreenWidth(appContext());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(appContext());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 按屏幕宽度分档：1440 及以上为 2，1080 及以上为 1，其余为 0
     */
    public static int getScreenSize(Context context) {
        int width = getScreenWidth(context);
        // e.g. a width of 1200 is below 1440 but at least 1080, so the result is 1.
        if (width >= 1440) return 2;
        if (width >= 1080) return 1;
        return 0;
    }

    public static int dip2px(float dpValue) {
        return dip2px(appContext(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before the int cast so positive values round to the nearest pixel; e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // Uses the same rounding with scaledDensity, which includes the user's font scale.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        return dimenOfAndroid(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimenOfAndroid(context, "navigation_bar_height");
    }

    /**
     * 只有导航栏真的占了屏幕（实际尺寸大于可用尺寸）时才返回它的高度，否则为 0
     */
    public static int getNavigationBarHeightIfRoom(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return 0;
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // getSize leaves out system decoration and getRealSize does not; e.g. real 1080x2340
        // against usable 1080x2208 means a bar takes up room.
        if (realSize.y > size.y || realSize.x > size.x) {
            return getNavigationBarHeight(context);
        }
        return 0;
    }

    public static int dimenOfAndroid(Context context, String name) {
        Resources res = context.getResources();
        // Looks up the platform's own dimen by name; getIdentifier returns 0 when the name is
        // absent, which gives 0 px instead of an exception.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static NetworkInfo activeNetwork(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and callers treat that as
        // not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetWorkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * NETWORK_WIFI (1)、NETWORK_MOBILE (2) 或无网络 NETWORK_NONE (0)
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        // Every connected type other than Wi-Fi counts as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * "WIFI"、移动网络的子类型名（如 "LTE"），无网络为 ""
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        String name = info.getSubtypeName();
        // Mobile networks usually report a subtype such as "LTE"; when it is empty, the general
        // type name is used instead.
        return StringUtils.isEmpty(name) ? info.getTypeName() : name;
    }

    /**
     * 请求头 Save-Data：非 WiFi 时为 "on"（省流量图片），WiFi 时为 "off"
     */
    public static String getNetworkTypeImage(Context context) {
        return getNetworkType(context) == NETWORK_WIFI ? "off" : "on";
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) return "";
        String name = tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static boolean isExitsSdcard() {
        // Only MEDIA_MOUNTED counts, so a read-only mount gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 总内存字节数（/proc/meminfo 的 MemTotal），读不到为 "0"
     */
    public static String getTotalMemory() {
        return String.valueOf(totalMemoryBytes());
    }

    public static long totalMemoryBytes() {
        String line = readLineStartingWith("/proc/meminfo", "MemTotal");
        if (line == null) return 0;
        try {
            // Strips every non-digit and multiplies the kB value by 1024; e.g. 3906020 kB gives
            // 3999764480 bytes. A non-numeric result gives 0.
            return Long.parseLong(line.replaceAll("\\D+", "")) * 1024L;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * /proc/cpuinfo 里的 Hardware，没有时用 Build.HARDWARE
     */
    public static String getCpuName() {
        String line = readLineStartingWith("/proc/cpuinfo", "Hardware");
        if (line != null && line.contains(":")) {
            // Keeps the trimmed text after the first colon; e.g. "Hardware\t: XYZ" gives "XYZ".
            return line.substring(line.indexOf(':') + 1).trim();
        }
        return Build.HARDWARE;
    }

    public static boolean isCpuMediaTek() {
        String name = getCpuName();
        // Matches a name starting with "mt" in any letter case; e.g. "MT1234" gives true.
        return name != null && name.toLowerCase().startsWith("mt");
    }

    public static boolean isARMV8() {
        // Checks every ABI the device supports, not only the primary one.
        for (String abi : Build.SUPPORTED_ABIS) {
            if ("arm64-v8a".equals(abi)) return true;
        }
        return false;
    }

    /**
     * 读取 CPU 最高频率、核数和总内存，存入 DeviceSP，供 DeviceLevel 分级
     */
    public static void getMobileGrade(Context context) {
        int maxFreq = -1;
        // Counts only entries named cpu followed by digits, so folders such as cpufreq and cpuidle
        // are left out.
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles((dir, name) -> name.matches("cpu\\d+"));
        // When the folder cannot be listed or has no match, the runtime's available processor
        // count is used instead.
        int cores = cpus == null || cpus.length == 0 ? Runtime.getRuntime().availableProcessors() : cpus.length;
        for (int i = 0; i < cores; i++) {
            // An empty prefix matches the first line, which holds the frequency in kHz. Unreadable
            // cores are skipped, and maxFreq stays -1 when none can be read.
            String freq = readLineStartingWith("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq", "");
            if (freq != null) {
                try {
                    maxFreq = Math.max(maxFreq, Integer.parseInt(freq.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // -1 is stored when no core frequency could be read.
        DeviceSP.apply("cpuMaxFreqKHz", maxFreq);
        DeviceSP.apply("numberOfCPUCores", cores);
        DeviceSP.apply("totalMemory", totalMemoryBytes());
    }

    public static String readLineStartingWith(String path, String prefix) {
        // Any read failure, including a missing file, is swallowed and gives null, the same as
        // when no line matches.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(prefix)) return line;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 签名证书的 MD5（十六进制），取不到为 ""
     */
    public static String getSignature(Context context) {
        try {
            // GET_SIGNATURES returns the signing certificates; only the first one is hashed.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return "";
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(info.signatures[0].toByteArray())) {
                // Each byte is masked to 0..255 and printed as two lowercase hex digits, so the
                // result has 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
