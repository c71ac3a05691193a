/*
 * Gathers device attributes (IMEI, build-derived digits, MAC address, model, brand) used by the id
 * builders, caching each in a public static field after a non-empty read. Hardware lookups depend
 * on PrivacyPrefs.isPrivacyStatus(), and for IMEI and getWifiMac also on isPrivacySupported(),
 * plus runtime permissions. When a lookup is not allowed or fails, methods return "", "0", the
 * placeholder MAC "02:00:00:00:00:00", or a timestamp. getCombinedId joins IMEI, build digits, the
 * DeviceId serial and the Wi-Fi MAC into one string. Several accessors return fixed values
 * whatever their arguments.
 */
package app.device.id;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.PermissionUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SALog;

import app.privacy2.PrivacyPrefs;

public class PhoneInfo {
    public static String cachedImei;
    public static String cachedWifiMac;
    public static String cachedWifiMacAddress;

    /**
     * Delegates to DeviceId.getSerial; the context argument is not read.
     */
    public static String getSerialFromDeviceId(Context context) {
        return DeviceId.getSerial();
    }

    public static String cachedDeviceId;
    public static String cachedCombinedId;

    public static String getBuildId() {
        if(!StringUtils.isEmpty(cachedBuildId)){
            return cachedBuildId;
        }
        // Same digit string as in DeviceId.getHardwareId, kept raw here without hashing.
        String m_szDevIDShortStr = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10
                + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10;
        cachedBuildId  =  m_szDevIDShortStr;
        return cachedBuildId;

    }

    /**
     * 如果为空，则返回 02:00:00:00:00:00
     *
     * @return
     */

    public static String cachedMacSetting;

    /**
     * Falls back to the placeholder MAC without caching it.
     */
    public static String getMacSetting() {
        if (!StringUtils.isEmpty(cachedMacSetting)) {
            return cachedMacSetting;
        }
        return "02:00:00:00:00:00";
    }

    @SuppressLint("MissingPermission")
    public static String getEmptyValue() {
        return "";
    }

    public static String getDefaultMac(){
       return "02:00:00:00:00:00";
    }

    public static  String cachedModel;

    public static String getModel() {
        if (!StringUtils.isEmptyOrNullStr(cachedModel)){
            return cachedModel;
        }
        cachedModel = Build.MODEL;
        return cachedModel;
    }



    @SuppressLint("MissingPermission")
    public static String getEmptyAndroidId(Context context) {
        return "";
    }

    public static  String cachedBuildId;

    /**
     * Delegates to DeviceId.getSubscriberId, which returns cachedSubscriberId when non-empty and
     * "" otherwise.
     */
    public static String getSerialId() {
        return DeviceId.getSubscriberId();
    }


    public static  String cachedBrand;

    public static String getBrand() {
        if(!StringUtils.isEmptyOrNullStr(cachedBrand)){
            return cachedBrand;
        }
        cachedBrand = Build.BRAND;
        return cachedBrand;
    }

    public static String getDeviceIdFromContext(Context context) {
        return getSerialFromDeviceId(context);
    }

    public static String getEmptyString() {
        return "";
    }

    @SuppressLint("MissingPermission")
    public static String getZeroCode(Context context) {
        return "0";
    }

    public static String getEmptyId(Context context) {
        return "";
    }

    @SuppressLint({"MissingPermission", "WifiManagerLeak"})
    public static String getWifiMac() {
        // Without consent and support, the cached field is returned as it is, which may be null
        // before any permitted lookup.
        if (PrivacyPrefs.isPrivacyStatus() && PrivacyPrefs.isPrivacySupported()) {
            if (!StringUtils.isEmpty(cachedWifiMacAddress)) {
                return cachedWifiMacAddress;
            }
            try {
                // The lookup is gated on ACCESS_WIFI_STATE.
                if (PermissionUtils.hasPermission(android.Manifest.permission.ACCESS_WIFI_STATE)) {
                    WifiManager wifiManager = (WifiManager) AppMaster.getInstance().getAppContext().getSystemService(Context.WIFI_SERVICE);
                    cachedWifiMacAddress = wifiManager.getConnectionInfo().getMacAddress();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // A failed lookup or missing permission caches the placeholder, so later calls skip
            // the system service.
            if (StringUtils.isEmpty(cachedWifiMacAddress)) {
                cachedWifiMacAddress = "02:00:00:00:00:00";
            }
        }
        return cachedWifiMacAddress;
    }

    public static String getDefaultMacAddress(){
        return "02:00:00:00:00:00";
    }

    public static String getCombinedId(Context context) {
        // Returns "" before consent and does not cache it.
        if (!PrivacyPrefs.isPrivacyStatus()) {
            return "";
        }

        if (StringUtils.isEmpty(cachedCombinedId)) {
            StringBuffer sb = new StringBuffer();
            // Order matters for the resulting string: IMEI, build digits, serial or installation
            // id, an empty string, then the Wi-Fi MAC.
            sb.append(getImeiOrDefault(context)).append(getBuildId()).append(getDeviceIdFromContext(context)).append(getEmptyValue()).append(getWifiMac());

            cachedCombinedId = sb.toString();
            // Caching depends on an emptiness check, so an empty result is rebuilt on the next
            // call.
            return sb.toString();
        }

        return cachedCombinedId;
    }

    /**
     * 如果为空，则返回 0
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getZeroCodeAlt(Context context) {
        return "0";
    }

    @SuppressLint("MissingPermission")
    public static String getImei() {
        if (!StringUtils.isEmptyOrNullStr(cachedImei)) {
            return cachedImei;
        }
        String deviceId = "";

        if (PrivacyPrefs.isPrivacyStatus() && PrivacyPrefs.isPrivacySupported()) {
            try {
                if (PermissionUtils.hasPermission(android.Manifest.permission.READ_PHONE_STATE)) {
                    TelephonyManager tm = (TelephonyManager) AppMaster.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        // API 26–28 uses getImei, older releases use getDeviceId, and API 29 and
                        // above reads the IMEI only with carrier privileges.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                deviceId = tm.getImei();
                            } else {
                                deviceId = tm.getDeviceId();
                            }
                        } else {
                            if (tm.hasCarrierPrivileges()) {
                                deviceId = tm.getImei();
                            } else {
                                deviceId = "";
                            }
                        }
                    } else {
                        deviceId = "";
                    }
                } else {
                    deviceId = "";
                }
            } catch (Exception e) {
                SALog.printStackTrace(e);
                deviceId = "";
            }
        } else {
            deviceId = "";
        }

        // Before consent, each call returns a fresh current time in milliseconds and caches
        // nothing.
        if (!PrivacyPrefs.isPrivacyStatus()) {
            return "" + System.currentTimeMillis();
        }
        cachedImei = deviceId;
        if (StringUtils.isEmptyOrNullStr(deviceId)) {
            // With no IMEI after consent, the current time in milliseconds is used and cached, so the value is
            // stable only within this process.
            cachedImei = "" + System.currentTimeMillis();
        }

        return cachedImei;
    }

    @SuppressLint("MissingPermission")
    public static String getDefaultSimId() {
        return getEmptyString();
    }

    public static String getImeiOrDefault(Context context) {
        // cachedDeviceId is filled only after consent; before that each call goes straight to
        // getImei and gets a new timestamp.
        if (!StringUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        if (!PrivacyPrefs.isPrivacyStatus()) {
            return getImei();
        }
        cachedDeviceId = getImei();
        return cachedDeviceId;
    }

    @SuppressLint("MissingPermission")
    public static String getMacAddress2(Context context) {
        if (!StringUtils.isEmptyOrNullStr(cachedWifiMac)) {
            return cachedWifiMac;
        }
        String wifiMac = "";
        if (PrivacyPrefs.isPrivacyStatus()) {
            // On API 23 and above getMacFallback is used, which returns the placeholder once
            // consent is given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                wifiMac = getMacFallback();
            } else {
                WifiManager wifiManager = null;
                if (PermissionUtils.hasPermission(android.Manifest.permission.ACCESS_WIFI_STATE)) {
                    wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        wifiMac = wifiManager.getConnectionInfo().getMacAddress();
                    } else {
                        wifiMac = "";

                    }
                } else {
                    wifiMac = "";
                }
                // An empty or placeholder MAC from WifiManager is also routed to the fallback.
                if (TextUtils.isEmpty(wifiMac) || getDefaultMacAddress().equals(wifiMac)) {
                    wifiMac = getMacFallback();
                }
            }

            // The placeholder becomes null. On API 23 and above with consent, the fallback always
            // yields the placeholder, so the result there is null.
            if(getDefaultMacAddress().equals(wifiMac)){
                wifiMac = null;
            }

            if (!TextUtils.isEmpty(wifiMac)) {
                // Colons are stripped: "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
                wifiMac = wifiMac.replaceAll(":", "");
            }
        }

        // A null or "" result is cached, but the check above treats it as empty, so the next call
        // computes it again.
        cachedWifiMac = wifiMac;
        return wifiMac;
    }
    public static String getMacFallback() {
        if (!PrivacyPrefs.isPrivacyStatus()) {
            return "";
        }
        // getDefaultMac always returns the placeholder, so under consent this method returns the
        // placeholder.
        String macSetting = getDefaultMac();
        if (TextUtils.isEmpty(macSetting) || getDefaultMacAddress().equals(macSetting)) {
            macSetting = getDefaultMacAddress();
        }

        return macSetting;
    }
}
