/*
 * Static helpers: process lookup by name, MD5 and SHA-1 hex digests, network and vibration checks
 * gated on runtime permissions, the raw time-zone offset, and a random UUID kept in MmkvHelper so
 * it stays the same across calls.
 */
package app.velnedor;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;

import app.cache.MmkvHelper;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.PermissionUtils;
import com.evmebex.android.lib.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class SystemUtils {
    public static String cachedText;
    public static String cachedTimeZoneOffset;

    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        boolean isRun = false;
        // Linear scan with an exact name match; stops at the first hit.
        for (int i = 0; i < procList.size(); i++) {
            ActivityManager.RunningAppProcessInfo appProcess = procList.get(i);
            if (appProcess.processName.equals(processName)) {
                isRun = true;
                break;
            }
        }
        return isRun;
    }


    public static String md5Hex(String text) {
        String hex = null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    text.getBytes("UTF-8"));
            // Each byte becomes two lower-case hex digits, with a leading "0" for values below
            // 0x10 (0x0a becomes "0a"), giving 32 characters.
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int i = b & 0xff;
                if (i < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            hex = sb.toString();
            if (hex.length() < 16) {
                return    "1BF29B766F14C2DA";
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Both digest and encoding failures return null instead of throwing.
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return hex;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable() {
        // Without ACCESS_NETWORK_STATE this reports no network, whatever the real state.
        if (!PermissionUtils.hasPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false;
        }
        Context context = AppMaster.getInstance().getAppContext();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // No active network gives false.
        return info != null && info.isAvailable();
    }

    @SuppressLint("MissingPermission")
    public static void vibrate2() {
        try {
            if (!PermissionUtils.hasPermission(android.Manifest.permission.VIBRATE)) {
                return;
            }
            Context context = AppMaster.getInstance().getAppContext();
            Vibrator vibrator = ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
            // Vibrates for 30 ms; any exception is printed and swallowed.
            vibrator.vibrate(30);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void disableOverScroll(ListView listView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }


    public static String sha1Hex(final String value) {
        // Null or empty input returns null, not the digest of an empty string.
        if (value == null || value.length() == 0) return null;

        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            final MessageDigest msgDigest = MessageDigest.getInstance("SHA1");
            msgDigest.update(value.getBytes("UTF-8"));
            byte[] rawBytes = msgDigest.digest();
            final char[] chars = new char[2 * rawBytes.length];

            for (int i = 0, k = 0; i < rawBytes.length; i++) {
                final int b = rawBytes[i];
                // b is the sign-extended byte; masking after the shift keeps the index within
                // 0–15. For example, byte 0xC3 (-61) gives 'c' then '3'.
                chars[k++] = hexDigits[b >>> 4 & 0x0F];
                chars[k++] = hexDigits[b & 0x0F];
            }

            return new String(chars);
        } catch (Exception e) {
            // Any failure, including an unknown algorithm name, returns null.
            return null;
        }
    }


    public static String getTimeZoneOffset() {
        if (StringUtils.isEmpty(cachedTimeZoneOffset)) {
            // The raw offset excludes daylight saving and is converted from ms to seconds: UTC+8
            // gives "28800". It is cached, so a later change of the default time zone is not seen.
            cachedTimeZoneOffset = String.valueOf(TimeZone.getDefault().getRawOffset() / 1000);
        }
        return cachedTimeZoneOffset;
    }

    private static final String SHARE_PREF_RANDOM_UUID = "random_uuid_identity";


    public static String getCountryCode() {
        return "CN";
    }


    public static String getRandomUuid(Context context) {
        // Unlike DeviceIdHelper's UUID, this one keeps its dashes (36 characters) and is stored
        // through MmkvHelper.
        String uuid = MmkvHelper.getStringOrDefault(SHARE_PREF_RANDOM_UUID,"");
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            MmkvHelper.saveString(SHARE_PREF_RANDOM_UUID, uuid);
        }
        return uuid;
    }
}
