/*
 * Static, app-wide settings: feature switches, asset and agreement paths, a SharedPreferences key
 * prefix and Activity request codes. Most getters look up the app ID and choose between two
 * branches, but each branch returns the same value, so the result does not depend on the app ID.
 * The app ID lookup still runs on each such call.
 */
package app.config2;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.StringUtils;

/**
 * Application config values.
 */
public class AppConfig {

    /**
     * Returns false whether or not the app ID is empty.
     */
    public static boolean isBetaBuild() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? false
                : false;
    }

    /**
     * The app has no night mode, so this is false whatever the app id.
     */
    public static boolean isNightMode() {
        return false;
    }

    /**
     * Returns true for every app ID, so crash reporting stays on.
     */
    public static boolean isCrashReportEnabled() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? true
                : true;
    }

    /** Base URL for gift assets. */
    public static String getGiftAssetBaseUrl() {
        // Points at the gift material folder; the trailing slash lets callers append a file name
        // directly.
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "https://static.cdn.example/gift/sucai/"
                : "https://static.cdn.example/gift/sucai/";
    }

    /**
     * Prefix for preference keys; it is the same for every app ID.
     */
    public static String getSpKeyPrefix() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "lyg_"
                : "lyg_";
    }

    /**
     * Returns the same display name whatever the app ID.
     */
    public static String getAppName() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "ExampleApp"
                : "ExampleApp";
    }

    /**
     * The app-store review mode, in which room extras such as the first-recharge offer stay hidden;
     * this build never runs in it.
     */
    public static boolean isAuditMode() {
        return false;
    }

    /**
     * Gift, share, voice, media and notification switches all follow one pattern and always return
     * true.
     */
    public static boolean isGiftEnabled() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? true
                : true;
    }

    public static boolean isShareEnabled() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? true
                : true;
    }

    public static boolean isVoiceEnabled() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? true
                : true;
    }

    public static boolean isMediaEnabled() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? true
                : true;
    }

    public static boolean isNotificationEnabled() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? true
                : true;
    }

    /**
     * Request codes 510, 511, 512 and 515 are plain constants with no app ID lookup; callers match
     * them in their result handlers.
     */
    public static int getRequestCode510() {
        return 510;
    }

    public static int getRequestCode515() {
        return 515;
    }

    public static int getRequestCode512() {
        return 512;
    }

    public static int getRequestCode511() {
        return 511;
    }

    /**
     * Returns 102 for every app ID.
     */
    public static int getRequestCode102() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? 102
                : 102;
    }

    /**
     * Request code for permission requests; it is 112 for every app ID.
     */
    public static int getPermissionRequestCode() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? 112
                : 112;
    }

    /**
     * Relative page path with the channel appended; for example, channel "abc" gives
     * ".../appagreement.html#/privacy?lygdiynav&pf=abc".
     */
    public static String getPrivacyPolicyUrl() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "/faraway/dist/appagreement.html#/privacy?lygdiynav&pf=" + AppMaster.getInstance().getChannel()
                : "/faraway/dist/appagreement.html#/privacy?lygdiynav&pf=" + AppMaster.getInstance().getChannel();
    }

    /**
     * Same as the privacy path but with the user-agreement route, again ending in the channel.
     */
    public static String getUserAgreementUrl() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "/faraway/dist/appagreement.html#/user?lygdiynav&pf=" + AppMaster.getInstance().getChannel()
                : "/faraway/dist/appagreement.html#/user?lygdiynav&pf=" + AppMaster.getInstance().getChannel();
    }

    /**
     * Splash ads, push and location upload are each enabled for every app ID.
     */
    public static boolean isSplashAdEnabled() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? true
                : true;
    }

    public static boolean isPushEnabled() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? true
                : true;
    }

    public static boolean isLocationUploadEnabled() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? true
                : true;
    }
}
