/*
 * Wraps the Sensors Data analytics SDK. init starts the SDK, registers super properties that later
 * events carry, and reports the app install event. trackLogin and onLogout bind or unbind the user
 * ID and flip the isLogin super property to match. Each instance is a one-off event builder:
 * setEventName and addProperty or put fill its public fields, then track sends them, but only
 * while PrivacyPrefs reports the privacy flag as set. init should run first, because the other
 * calls use the SDK shared instance that it starts.
 */
package analytics;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.permission.PermissionChecker;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.permission.PermissionDialogHelper;
import app.permission.PermissionCallback;
import app.config.UserSession;
import app.privacy2.PrivacyPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据统计
 */
public class SensorsTracker {

    /**
     * Event name passed to the SDK by track; it is null until setEventName is called.
     */
    public String eventName;

    /**
     * Properties sent with the event; each builder instance has its own object, so events never
     * share properties.
     */
    public JSONObject properties = new JSONObject();

    public static void init(Context context) {
        SAConfigOptions options = new SAConfigOptions(AppMaster.getInstance().getSensorsAddr());
        // Auto-track, the visualized auto-track, the JavaScript bridge, the channel callback event
        // and SDK logging are all switched on before the SDK starts.
        options.setAutoTrackEventType(15).enableVisualizedAutoTrack(true)
                .enableJavaScriptBridge(true)
                .enableAutoAddChannelCallbackEvent(true)
                .enableLog(true);
        SensorsDataAPI.startWithConfigOptions(context, options);

        // Super properties built from the current session and app info; a JSONException only
        // prints its trace, and whatever keys were already added are still registered.
        JSONObject commonProperties = new JSONObject();
        try {
            commonProperties.put("platform", "AndroidApp");
            commonProperties.put("isLogin", UserSession.isLoggedIn());
            commonProperties.put("apiVersion", AppMaster.getInstance().getVersionName());
            commonProperties.put("newAppName", AppMaster.getInstance().getAppIdInLyg());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(commonProperties);
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", AppMaster.getInstance().getChannel());
            String installMessage = "trackInstallation------- " + properties;
            // The install event is sent here before any permission check, with the download
            // channel as its only property.
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);//用来激活的代码
            // From Android 6.0 on, READ_PHONE_STATE is a runtime permission, so the install event
            // is sent again through trackInstall once it is granted or after the request dialog.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if( PermissionChecker.checkAllGrantedInAppContext(Manifest.permission.READ_PHONE_STATE))
                    trackInstall();
                else {
                    PermissionDialogHelper.requestPermissions(new PermissionCallback() {
                        @Override
                        public void onPermissionGranted(boolean isAllGranted) {
                            // Runs whatever isAllGranted says, so the retry happens even when the
                            // user denies the permission.
                            retryTrackInstall();
                        }
                    }, Manifest.permission.READ_PHONE_STATE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void retryTrackInstall() {
        trackInstall();
    }

    /**
     * Clears the logged-in user in the SDK, then registers isLogin=false so events after logout no
     * longer report a login; it returns early when the SDK has no shared instance.
     */
    public static void onLogout() {
        SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
        if (sensorsDataAPI == null) {
            return;
        }

        sensorsDataAPI.logout();
        JSONObject commonProperties = new JSONObject();
        try {
            commonProperties.put("isLogin", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sensorsDataAPI.registerSuperProperties(commonProperties);
    }

    public static void trackInstall() {
        // 用于触发Install事件
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", AppMaster.getInstance().getChannel());
            // Any failure, including a missing SDK instance, is caught and only printed, so
            // callers never see an exception.
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mirror of onLogout: binds loginId in the SDK and registers isLogin=true for later events.
     */
    public static void trackLogin(String loginId) {
        SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
        if (sensorsDataAPI == null) {
            return;
        }

        sensorsDataAPI.login(loginId);
        JSONObject commonProperties = new JSONObject();
        try {
            commonProperties.put("isLogin", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sensorsDataAPI.registerSuperProperties(commonProperties);
    }

    /**
     * 设置事件名称
     */
    public SensorsTracker setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    /***
     * 添加属性
     */
    public SensorsTracker addProperty(String key, Object value) {
        // A JSONException from put, for example a NaN double value, is printed and the property is
        // skipped; the builder is still returned for chaining.
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The room screens' name for addProperty.
     */
    public SensorsTracker put(String key, Object value) {
        return addProperty(key, value);
    }

    /**
     * 跟踪事件
     */
    public void track() {
        // Nothing is sent until the privacy flag is set, so events built before that are dropped
        // rather than queued.
        if(!PrivacyPrefs.isPrivacyStatus()){
            return;
        }
        try {
            SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
            if (sensorsDataAPI == null) {
                return;
            }
            sensorsDataAPI.track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
