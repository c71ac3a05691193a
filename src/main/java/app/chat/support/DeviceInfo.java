/*
 * Gathers device identifiers and hardware details, DES-encodes them with DESUtils under a fixed
 * key string, and sends them through SplashModel requests. buildDeviceInfoJson fills a map only
 * when PrivacyPrefs reports privacy status, and adds each group of details only when its
 * permission check passes. The channel is added in every case. reportDeviceInfo sends encoded
 * per-field values and then calls uploadDeviceInfoAsync, which builds the JSON on a background
 * thread and passes it to uploadToken. Every request here shares defaultCallback.
 */
package app.chat.support;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DESUtils;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.PermissionUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.permission.PermissionChecker;

import app.model.settings.SplashModel;
import app.config.UserSession;
import app.config.device.DeviceInfoCollector;
import app.mvp.observer.QuietObserver;
import app.privacy2.PrivacyPrefs;
import gift.manage.GiftSyncController;
import app.device.id.PhoneInfo;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {

    public static void init(Context context) {

    }

    public static String getDeviceInfo(Context mContext) {
        return buildDeviceInfoJson(mContext);
    }

    /**
     * Shared observer for every SplashModel call in this class; its success and error lambdas are
     * empty, so responses and failures are dropped.
     */
    public static QuietObserver defaultCallback = new QuietObserver<>(null, data -> {}, err -> {});

    public static void downloadGiftResources(final Activity activity) {
        //等待一段时间,然后从网络下载礼物资源
        UIHandler.get().postDelayed(() -> {
            LogUtils.e("\n礼物素材下载========>ProfileDataUtils====>");
            GiftSyncController.getInstance().syncGifts(activity, false, false);
            GiftSyncController.getInstance().requestGiftSync(activity, 1, 0L);
        },5 * 1000);
    }

    public static String buildDeviceInfoJson(Context mContext) {
        try {
            // The initial capacity of 70 only sizes the table; the number of entries depends on
            // which branches below run.
            Map<Object, Object> map = new HashMap<>(70);
            // Without privacy status the map holds at most the channel, so the result is the
            // encoding of {} or {"chanel":...}.
            if (PrivacyPrefs.isPrivacyStatus()) {
                map.put("imei", DeviceInfoCollector.getUuid());
                map.put("deviceId", DeviceInfoCollector.getDeviceId());
                // Each group is merged with putAll, so a key returned by a later group overwrites
                // the same key from an earlier one.
                map.putAll(DeviceInfoCollector.getDeviceInfo());
                if (PermissionUtils.hasPermission(mContext, "android.permission.READ_PHONE_STATE")) {
                    map.putAll(DeviceInfoCollector.getSimInfo());
                }

                if (PermissionChecker.checkAllGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION")) {
                    map.putAll(DeviceInfoCollector.getCellInfo());
                }
                if (PermissionUtils.hasPermission(mContext, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                    map.putAll(DeviceInfoCollector.getPermissionInfo());
                }
                if (PermissionUtils.hasPermission(mContext, "android.permission.ACCESS_WIFI_STATE")) {
                    map.putAll(DeviceInfoCollector.getWifiInfo());
                }
            }
            String chanel = AppMaster.getInstance().getChannel();
            if (!StringUtils.isEmptyOrNullStr(chanel)) {
                // The key is written as "chanel"; readers of this JSON must use that exact
                // spelling.
                map.put("chanel", chanel);
            }
            // Any exception from a collector, Gson or DESUtils falls to the catch below, and the
            // method then returns "".
            return DESUtils.encode("YOUR_DES_KEY", new Gson().toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void reportDeviceInfo(Activity activity){
        if (!PrivacyPrefs.isPrivacyStatus()) {
            return;
        }
        try{
            // With no network the method returns before collecting anything, so neither request
            // below is sent.
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) return;
            //采集用户手机信息,上传服务器
            String strImei = PhoneInfo.getImeiOrDefault(AppMaster.getInstance().getAppContext());
            String strDeviceId = PhoneInfo.getDeviceIdFromContext(AppMaster.getInstance().getAppContext());
            String strMAC = PhoneInfo.getWifiMac();
            String strIp = PhoneInfo.getEmptyString();
            String strPhoneModel = android.os.Build.MODEL;
            String strSDK = android.os.Build.VERSION.SDK;
            String strScreenSize = DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()) + "_"
                    + DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext());

            //加密
            strImei = StringUtils.isEmpty(strImei) ? "" : DESUtils.encode("YOUR_DES_KEY",strImei);
            strDeviceId = StringUtils.isEmpty(strDeviceId) ? "" : DESUtils.encode("YOUR_DES_KEY",strDeviceId);

            strMAC = StringUtils.isEmpty(strMAC) ? "" : DESUtils.encode("YOUR_DES_KEY",strMAC);
            strIp = StringUtils.isEmpty(strIp) ? "" : DESUtils.encode("YOUR_DES_KEY",strIp);
            strPhoneModel = StringUtils.isEmpty(strPhoneModel) ? "" : DESUtils.encode("YOUR_DES_KEY",strPhoneModel);
            strSDK = StringUtils.isEmpty(strSDK) ? "" : DESUtils.encode("YOUR_DES_KEY",strSDK);
            strScreenSize = StringUtils.isEmpty(strScreenSize) ? "" : DESUtils.encode("YOUR_DES_KEY",strScreenSize);

			// The arguments go in the order MAC, device id, IMEI, IP, model, screen size, SDK,
			// which differs from the order they are collected in.
			SplashModel.getInstance().fetchProfileInfo(UserSession.getHxUserId(), UserSession.getHxUserToken(), strMAC, strDeviceId, strImei, strIp, strPhoneModel, strScreenSize, strSDK, defaultCallback);
            //上传设备信息
            uploadDeviceInfoAsync();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 异步地采集设备信息并上报
     */
    public static void uploadDeviceInfoAsync(){
        // doSth runs off the main thread, and its returned string is delivered to onNext.
        RxUtils.newThread(null, new RxUtils.RxSimpleTask<String>() {
            @Override
            public String doSth(Object... objects) {
                return DeviceInfo.getDeviceInfo(AppMaster.getInstance().getAppContext());
            }

            @Override
            public String getDefault() {
                return super.getDefault();
            }

            @Override
            public void onNext(String info) {
                // When buildDeviceInfoJson failed, info is "", and uploadToken returns without a
                // request.
                uploadToken(info);
            }
        });
    }

    /**
     * Returns true if either the fine or the coarse location permission is held.
     */
    public static final boolean hasLocationPermission(Context context) {
        return PermissionUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                || PermissionUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                ;
    }

    /**
     * Collects the same fields as reportDeviceInfo, but has no PrivacyPrefs check, passes the
     * values unencoded to fetchProfileDetail, and starts no JSON upload.
     */
    public static void uploadDeviceInfo(Activity activity){
        try{
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) return;
            //采集用户手机信息,上传服务器
            String strImei = PhoneInfo.getImeiOrDefault(AppMaster.getInstance().getAppContext());
            String strDeviceId = PhoneInfo.getDeviceIdFromContext(AppMaster.getInstance().getAppContext());
            String strMAC = PhoneInfo.getWifiMac();
            String strIp = PhoneInfo.getEmptyString();
            String strPhoneModel = android.os.Build.MODEL;
            String strSDK = android.os.Build.VERSION.SDK;
            String strScreenSize = DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()) + "_"
                    + DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext());

			SplashModel.getInstance().fetchProfileDetail(UserSession.getHxUserId(), UserSession.getHxUserToken(), strMAC, strDeviceId, strImei, strIp, strPhoneModel, strScreenSize, strSDK, defaultCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The parameter receives the encoded JSON from uploadDeviceInfoAsync. The method returns early
     * when privacy status is off or the string is empty.
     */
    public static void uploadToken(String imsi) {
        if (!PrivacyPrefs.isPrivacyStatus()) {
            return;
        }
        if (StringUtils.isEmpty(imsi))
            return;
        SplashModel.getInstance().fetchStatus(imsi, defaultCallback);
    }
}
