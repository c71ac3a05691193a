/*
 * Gathers device, network and user identifiers for requests: a user-agent style string, maps of
 * build, cell, SIM and wifi fields, and a stored device ID and uuid. Most identifier reads happen
 * only when PrivacyPrefs.isPrivacyStatus() returns true. Otherwise the methods return empty maps,
 * empty strings, cached values or empty tokens. getDeviceId and getUuid keep their results through
 * MmkvHelper and in dot-files under StoragePaths' temp directory. getLygDir creates the .lyg
 * folder that holds a second copy of the device ID.
 */
package app.net.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.sharedperference.DeviceSP;
import com.evmebex.android.lib.utils.DESUtils;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.PermissionUtils;
import com.evmebex.android.lib.utils.PhoneInfoUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.cache.MmkvHelper;
import app.config.AppConfig;
import app.config.UserSession;
import app.velnedor.SystemUtils;
import app.device.id.DeviceIdHelper;
import app.device.id.PhoneInfo;
import app.privacy2.PrivacyPrefs;
import app.config2.StoragePaths;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {

    /**
     * Returns the DES-encoded IMEI-or-default. If encoding gives an empty string, it falls back to
     * the combined ID and then to a random UUID. It returns "" rather than null when the status
     * check is false or when any step throws.
     */
    public static String getEncryptedDeviceId() {
        if (PrivacyPrefs.isPrivacyStatus()) {
            try {
                String imei = PhoneInfo.getImeiOrDefault(AppMaster.getInstance().getAppContext());
                String tmp = DESUtils.encode("YOUR_DES_KEY", imei);
                if (StringUtils.isEmpty(tmp)) {
                    tmp = PhoneInfo.getCombinedId(AppMaster.getInstance().getAppContext());
                    if (StringUtils.isEmpty(tmp)) {
                        tmp = SystemUtils.getRandomUuid(AppMaster.getInstance().getAppContext().getApplicationContext());
                    }
                }
                return tmp;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * The initial capacity of 22 holds every key without rehashing. The build, screen, memory and
     * operator entries are always present. bluetooth, wifiMac, netType and ASAF-TOKEN depend on
     * the privacy status, and netType also needs READ_PHONE_STATE. The language entry is filled
     * from AppConfig.getUrl(), the same value getUserAgent sends as region.
     */
    public static Map<String, String> getDeviceInfo() {
        Map<String, String> info = new HashMap<>(22);
        info.put("buildFingerprint", Build.FINGERPRINT);
        info.put("buildId", Build.ID);
        info.put("buildProduct", Build.PRODUCT);
        info.put("buildDisplay", Build.DISPLAY);
        info.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        info.put("cpu", DeviceUtils.getCpuName());
        info.put("abi", Build.CPU_ABI);
        info.put("abi2", Build.CPU_ABI2);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("hardware", Build.HARDWARE);
        info.put("brand", Build.BRAND);
        info.put("dpi", String.valueOf(DeviceUtils.getScreenDensity(AppMaster.getInstance().getAppContext())));
        info.put("memsize", DeviceUtils.getTotalMemory());
        info.put("screenSize", String.valueOf(DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext())) + "," + String.valueOf(DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext())));
        info.put("language", AppConfig.getInstance().getUrl());
        info.put("timeZoneId", AppMaster.getInstance().getTimeZone());
        info.put("appVersion", String.valueOf(AppMaster.getInstance().getVersionCode()));
        info.put("operator", DeviceUtils.getNetworkOperatorName(AppMaster.getInstance().getAppContext()));
        info.put("appHash1", DeviceUtils.getSignature(AppMaster.getInstance().getAppContext()));
        if (PrivacyPrefs.isPrivacyStatus()) {
            info.put("bluetooth", PhoneInfo.getEmptyId(AppMaster.getInstance().getAppContext()));
            info.put("wifiMac", PhoneInfo.getMacSetting());
            if (PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                PhoneInfoUtils utils = new PhoneInfoUtils(AppMaster.getInstance().getAppContext());
                int netWorkStatus = utils.getNetWorkStatus(AppMaster.getInstance().getAppContext());
                info.put("netType", String.valueOf(netWorkStatus));
            }
        }
        info.put("countryCode", SystemUtils.getCountryCode());
        // isRoot is set to the constant "2" on every call.
        info.put("isRoot", "2");
        if (PrivacyPrefs.isPrivacyStatus() && !StringUtils.isEmpty(AppMaster.getInstance().aliDeviceToken())) {
            info.put("ASAF-TOKEN", AppMaster.getInstance().aliDeviceToken());
        }
        return info;
    }

    /**
     * Synchronized on the DeviceInfo class, so concurrent callers build their strings one at a
     * time. The result is a single parenthesised run of space-separated key/value tokens, for
     * example " (LYG; id/7 v/5.1.8 ... p/2 vc/42)". For that reason, spaces are stripped from most
     * values before they are appended.
     */
    public synchronized static String getUserAgent(){
        StringBuilder userAgent = new StringBuilder();
        userAgent.append(" (");
        userAgent.append("LYG;");
        userAgent.append(" id/" + AppMaster.getInstance().getAppIdInLyg());
        userAgent.append(" v/5.1.8");
        userAgent.append(" realVer/5.1.8");
        userAgent.append(" f/" + AppMaster.getInstance().getChannel());
        // c1, c2 and m come from DeviceSP and appear as -1 when nothing has been stored under
        // those keys.
        userAgent.append(" c1/" + DeviceSP.readInt("cpuMaxFreqKHz", -1));
        userAgent.append(" c2/" + DeviceSP.readInt("numberOfCPUCores", -1));
        userAgent.append(" m/" + DeviceSP.readLong("totalMemory", -1));
        String uuid2 = PhoneInfo.getCombinedId(AppMaster.getInstance().getAppContext());
        if (!StringUtils.isEmpty(uuid2)) {
            userAgent.append(" uuid2/" + uuid2.replaceAll(" ", ""));
        }
        String uuid1 = SystemUtils.getRandomUuid(AppMaster.getInstance().getAppContext());
        if (!StringUtils.isEmpty(uuid1)) {
            userAgent.append(" uuid1/" + uuid1.replaceAll(" ", ""));
        }
        // Both privacy checks must pass. Otherwise the else branch still appends uuid/, sensorsId/
        // and mac/ with empty values, so those keys appear in the string either way.
        if (PrivacyPrefs.isPrivacyStatus() && PrivacyPrefs.isPrivacySupported()) {
            String uuid = DESUtils.encode("YOUR_DES_KEY", PhoneInfo.getImeiOrDefault(AppMaster.getInstance().getAppContext()));
            if (!StringUtils.isEmpty(uuid)) {
                userAgent.append(" uuid/" + uuid.replaceAll(" ", ""));
            }
            String sensorsId = null;
            try {
                // A failure in the analytics SDK is caught so that it only drops the sensorsId
                // token instead of aborting the whole string.
                sensorsId = SensorsDataAPI.sharedInstance().getAnonymousId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!StringUtils.isEmpty(sensorsId)) {
                userAgent.append(" sensorsId/" + sensorsId);
            }
            String wifiMac = PhoneInfo.getWifiMac();
            if (!StringUtils.isEmpty(wifiMac)) {
                userAgent.append(" mac/" + wifiMac.replaceAll(" ", ""));
            }
        } else {
            userAgent.append(" uuid/");
            userAgent.append(" sensorsId/");
            userAgent.append(" mac/");
        }
        String aid = PhoneInfo.getDeviceIdFromContext(AppMaster.getInstance().getAppContext());
        if (!StringUtils.isEmpty(aid)) {
            userAgent.append(" aid/" + aid.replaceAll(" ", ""));
        }
        //b
        String b = Build.MODEL;
        if (!StringUtils.isEmpty(b)) {
            // The model with spaces removed is DES-encoded. For a model "Pixel 7", the text
            // "Pixel7" is encoded.
            String encode = DESUtils.encode("YOUR_DES_KEY", b.replaceAll(" ", ""));
            userAgent.append(" b/" + encode);
        }

        //res
        String resolution = DESUtils.encode("YOUR_DES_KEY",
                DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()) + "*" + DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext()));
        // res is the encoded text "width*height", for example "1080*2400" before encoding.
        userAgent.append(" res/" + resolution);

        // lt is in whole seconds. Integer division drops the milliseconds, so 1234567 ms becomes
        // 1234.
        userAgent.append(" lt/" + System.currentTimeMillis() / 1000);

        userAgent.append(" os/Android");

        //osv
        String osver = Build.VERSION.SDK;
        if (!StringUtils.isEmpty(osver)) {
            // Build.VERSION.SDK is the API level as a string, for example "33".
            userAgent.append(" osv/" + osver.replaceAll(" ", ""));
        }

        //net
        String nettype = DeviceUtils.getNetworkTypeName(AppMaster.getInstance().getAppContext());
        if (!StringUtils.isEmpty(nettype)) {
            userAgent.append(" net/" + nettype.replaceAll(" ", ""));
        }

        //tz
        String tz = SystemUtils.getTimeZoneOffset();
        userAgent.append(" tz/" + tz);

        //region
        String region = AppConfig.getInstance().getUrl();
        userAgent.append(" region/" + region);

        userAgent.append(" p/2");

        //car
        String car = DeviceUtils.getNetworkOperatorName(AppMaster.getInstance().getAppContext());
        if (!StringUtils.isEmpty(car)) {
            // The carrier name is sent DES-encoded with its spaces removed, and only when it is
            // non-empty.
            userAgent.append(" car/" + DESUtils.encode("YOUR_DES_KEY", car.replaceAll(" ", "")));
        }

        //vc
        String vc = String.valueOf(AppMaster.getInstance().getVersionCode());
        userAgent.append(" vc/" + vc);

        //uid
        String uid = UserSession.getHxUserId();
        // 如果uid为空则按游客处理
        if (!StringUtils.isEmpty(uid)) {
            userAgent.append(" uid/" + uid);
        }
        String token = UserSession.getHxUserToken();

        if (!StringUtils.isEmpty(token)) {
            // The session token is appended in plain text whenever it is non-empty, independent of
            // the privacy status.
            userAgent.append(" t/" + token);
        }
        // Uses the same rule as getDeviceInfo: the token is added only under privacy status and
        // only when non-empty.
        if (PrivacyPrefs.isPrivacyStatus() && !StringUtils.isEmpty(AppMaster.getInstance().aliDeviceToken())) {
            userAgent.append(" ASAF-TOKEN/" + AppMaster.getInstance().aliDeviceToken());
        }
        userAgent.append(")");
        return userAgent.toString();
    }


    /**
     * 获取设备ID
     *
     * @return 设备 ID
     */
    public static String getDeviceId() {
        // Lookup order is the MMKV key, then the temp-dir file, then the .lyg file, then
        // DeviceIdHelper. When the status check is false, this returns the MMKV value, or "",
        // without touching the files.
        String androidId = MmkvHelper.getStringOrDefault("lyg_device_id", "");
        if (PrivacyPrefs.isPrivacyStatus()) {
            if (StringUtils.isEmpty(androidId)) {
                if (StringUtils.isEmpty(androidId)) {
                    androidId = FileUtils.readFile2String(StoragePaths.getTempDirPath() + File.separator + ".deviceId.txt", "");
                }
                if (StringUtils.isEmpty(androidId)) {
                    androidId = FileUtils.readFile2String(getLygDir() + File.separator + ".deviceId.txt", "");
                }
            }
            if (StringUtils.isEmpty(androidId)) {
                androidId = DeviceIdHelper.getDeviceId(AppMaster.getInstance().getAppContext());
            }
            // A non-empty ID is written back to all three stores. If any one copy survives, the
            // next call restores the other two.
            if (!StringUtils.isEmpty(androidId)) {
                MmkvHelper.saveString("lyg_device_id", androidId);
                File tempFile = new File(StoragePaths.getTempDirPath() + File.separator + ".deviceId.txt");
                FileUtils.writeFileFromString(tempFile, androidId, false);
                String path = getLygDir();
                File lygFile = new File(path + File.separator + ".deviceId.txt");
                FileUtils.writeFileFromString(lygFile, androidId, false);
            }
        }
        return androidId;
    }


    /**
     * Returns an empty map unless the status check is true. When it is true, base-station
     * information is loaded before lac, mnc and cid are read.
     */
    public static Map<String, String> getCellInfo() {
        Map<String, String> info = new HashMap<>(3);
        if (PrivacyPrefs.isPrivacyStatus()) {
            PhoneInfoUtils utils = new PhoneInfoUtils(AppMaster.getInstance().getAppContext());
            utils.getBaseStationInformation();
            info.put("lac", utils.getLac());
            info.put("mnc", utils.getMnc());
            info.put("cid", utils.getCid());
        }
        return info;
    }

    /**
     * Returns a new empty map on every call. The status call's result is discarded.
     */
    @SuppressLint("MissingPermission")
    public static Map<String, String> getPermissionInfo() {
        HashMap<String, String> info = new HashMap<>(1);
        PrivacyPrefs.isPrivacyStatus();
        return info;
    }

    /**
     * Creates the .lyg folder under the temp directory when it is missing. It returns the path
     * string whether or not mkdirs succeeded.
     */
    public static String getLygDir() {
        String lygDirPath = StoragePaths.getTempDirPath() + File.separator + ".lyg";
        File lygFile = new File(lygDirPath);
        if (!lygFile.exists()) {
            lygFile.mkdirs();
        }
        return lygDirPath;
    }

    public static Map<String, String> getSimInfo() {
        Map<String, String> info = new HashMap<>(4);
        if (!PrivacyPrefs.isPrivacyStatus()) {
            return info;
        }
        try {
            PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(AppMaster.getInstance().getAppContext());
            // imsi and simId are filled with the same value. Each entry is added only when it is
            // non-empty.
            String simId = PhoneInfo.getEmptyString();
            if (!StringUtils.isEmpty(simId)) {
                info.put("imsi", simId);
                info.put("simId", simId);
            }
            if (!StringUtils.isEmpty(phoneInfoUtils.getNativePhoneNumber())) {
                info.put("phoneNumber", phoneInfoUtils.getNativePhoneNumber());
            }
            if (!StringUtils.isEmpty(phoneInfoUtils.getIccid())) {
                info.put("sim", phoneInfoUtils.getIccid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * MMKV is checked first. Without privacy status, the cached value or "" is returned at once.
     */
    public static String getUuid() {
        String uuid = MmkvHelper.getStringOrDefault("lyg_uuid", "");
        if (!PrivacyPrefs.isPrivacyStatus()) {
            return uuid;
        }
        if (StringUtils.isEmpty(uuid)) {
            try {
                //先去读取是否有缓存的uuid
                uuid = FileUtils.readFile2String(StoragePaths.getTempDirPath() + File.separator + ".uuid.txt", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The generated value is saved to MMKV and to the .uuid.txt file, so later calls find
            // it in MMKV.
            if (StringUtils.isEmpty(uuid)) {
                uuid = DeviceInfo.getEncryptedDeviceId();
                //将uuid写入到mmkv
                MmkvHelper.saveString("lyg_uuid", uuid);
                //缓存到缓存目录下
                File tempUUIDFile = new File(StoragePaths.getTempDirPath() + File.separator + ".uuid.txt");
                FileUtils.writeFileFromString(tempUUIDFile, uuid, false);
            }
        }
        return uuid;
    }

    /**
     * All three wifi entries are added together, and only when the status check is true. Otherwise
     * the map is empty.
     */
    public static Map<String, String> getWifiInfo() {
        Map<String, String> info = new HashMap<>(3);
        if (PrivacyPrefs.isPrivacyStatus()) {
            info.put("wifiList", PhoneInfo.getEmptyAndroidId(AppMaster.getInstance().getAppContext()));
            info.put("wifiSSID", PhoneInfo.getZeroCodeAlt(AppMaster.getInstance().getAppContext()));
            info.put("wifiBbsid", PhoneInfo.getZeroCode(AppMaster.getInstance().getAppContext()));
        }
        return info;
    }
}
