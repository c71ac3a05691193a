/*
 * Gives library code one shared place to read host-app settings: a single lazily created AppMaster
 * forwards each IApp call to the delegate passed to setApp. Until that delegate is set, most
 * getters return null, false or 0, and a few return their own defaults ("arm", channel "109"). The
 * class also starts services in the way the OS version and foreground state allow. On Android O
 * and later, needMakeServiceForeground and isAppOnForeground decide between startService and
 * startForegroundService.
 */
package com.evmebex.android.lib.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;

import sdk.channel.apk.reader.ChannelReader;

import java.util.List;

public class AppMaster implements IApp {

    /**
     * Shared instance, built on the first getInstance call; being public, it can also be read or
     * replaced directly.
     */
    public static AppMaster mInstance;
    /**
     * Delegate that receives the forwarded calls; it stays null until setApp runs, which selects
     * the fallback branches below.
     */
    public IApp app;

    /**
     * Concatenates the delegate's app id between a fixed prefix and suffix; with no delegate the
     * id is null, and Java string concatenation then inserts the text "null".
     */
    public String getAppSecret() {
        return "lyg#"+getInstance().getAppIdInLyg()+"#andapp";
    }

    public static AppMaster getInstance() {
        if (mInstance == null) {
            mInstance = new AppMaster();
        }
        return mInstance;
    }

    public void setApp(IApp app) {
        this.app = app;
    }

    public IApp getApp() {
        return app;
    }

    @Override
    public String getWorkEnvironment() {
        // Calls the delegate without a null check, so setApp must have run before this is used.
        return app.getWorkEnvironment();
    }

    @Override
    public Context getAppContext() {
        if (app == null) return null;
        return app.getAppContext();
    }

    @Override
    public String getPlatform() {
        // The "arm" fallback means isX86 reports false before a delegate is set.
        if (app == null) return "arm";
        return app.getPlatform();
    }

    @Override
    public String getAppIdInLyg() {
        if (app == null) return null;
        return app.getAppIdInLyg();
    }

    @Override
    public String getAppImRoot() {
        if (app == null) return null;
        return app.getAppImRoot();
    }

    @Override
    public String getServiceAddr() {
        if (app == null) return null;
        return app.getServiceAddr();
    }

    @Override
    public String getServicePlayAddr() {
        if (app == null) return null;
        return app.getServicePlayAddr();
    }

    @Override
    public String getServicePlutoAddr() {
        if (app == null) return null;
        return app.getServicePlutoAddr();
    }

    @Override
    public String getServicePhpCDNAddr() {
        if (app == null) return null;
        return app.getServicePhpCDNAddr();
    }

    @Override
    public String getAliDeviceKey() {
        if (app == null) return null;
        return app.getAliDeviceKey();
    }

    @Override
    public String aliDeviceToken() {
        if (app == null) return null;
        return app.aliDeviceToken();
    }

    @Override
    public boolean isAppBackground() {
        if (app == null) return false;
        return app.isAppBackground();
    }

    @Override
    public String getSinaAppKey() {
        if (app == null) return null;
        return app.getSinaAppKey();
    }

    @Override
    public String getSinaRedirectUrl() {
        if (app == null) return null;
        return app.getSinaRedirectUrl();
    }

    @Override
    public String getWeChatAppID() {
        if (app == null) return null;
        return app.getWeChatAppID();
    }

    @Override
    public String getWeChatPayAppID() {
        if (app == null) return null;
        return app.getWeChatPayAppID();
    }

    @Override
    public String getTencentAppID() {
        if (app == null) return null;
        return app.getTencentAppID();
    }

    @Override
    public String getCountryZipCode() {
        if (app == null) return null;
        return app.getCountryZipCode();
    }

    @Override
    public String getSensorsAddr() {
        if (app == null) return null;
        return app.getSensorsAddr();
    }

    @Override
    public String getAppver() {
        if (app == null) return null;
        return app.getAppver();
    }


    /**
     * Returns the channel that ChannelReader reads through the delegate's context. It falls back
     * to "109" when there is no delegate or the reader returns an empty value.
     */
    public String getChannel(){
        if (app == null) return "109";
        String channel = ChannelReader.getChannel(getAppContext());
        return  !StringUtils.isEmpty(channel) ? channel : "109";
    }

    @Override
    public String getBuildType() {
        if (app == null) return null;
        return app.getBuildType();
    }

    @Override
    public String getApplicationId() {
        if (app == null) return null;
        return app.getApplicationId();
    }

    @Override
    public String getH5ServiceAddr(){
        if (app == null) return null;
        return app.getH5ServiceAddr();
    }

    @Override
    public String getOtherH5ServiceAddr(){
        if (app == null) return null;
        return app.getOtherH5ServiceAddr();
    }

    @Override
    public String getServiceWalletAddr(){
        if (app == null) return null;
        return app.getServiceWalletAddr();
    }

    @Override
    public String getServiceGiftAddr() {
        if (app == null) return null;
        return app.getServiceGiftAddr();
    }

    @Override
    public long getVersionCode() {
        // Zero stands for "unknown" when no delegate exists.
        if (app == null) return 0;
        return app.getVersionCode();
    }

    @Override
    public String getVersionName() {
        if (app == null) return null;
        return app.getVersionName();
    }

    @Override
    public String getTimeZone() {
        // Like getWorkEnvironment, this has no null guard and needs setApp first.
        return app.getTimeZone();
    }

    @Override
    public String[] getSchemaWhiteList() {
        if (app == null) return null;
        return app.getSchemaWhiteList();
    }

    @Override
    public String getEnvironmentName() {
        if (app == null) return null;
        return app.getEnvironmentName();
    }

    @Override
    public void logout(String mark) {
        // Without a delegate, logout and setInterfaceStatus do nothing.
        if (app == null) return;
        app.logout(mark);
    }

    @Override
    public void setInterfaceStatus(int status) {
        if (app == null) return;
        app.setInterfaceStatus(status);
    }

    @Override
    public String getUserId_2() {
        if (app == null) return null;
        return app.getUserId_2();
    }

    /**
     * True only for the exact string "x86"; for example, "x86_64" or the "arm" fallback both give
     * false.
     */
    public boolean isX86() {
        String platform = getPlatform();
        return "x86".equals(platform);
    }

    /**
     * Returns silently on a null context or intent. Below O, or on O+ when the app is foreground,
     * it uses startService; otherwise it uses startForegroundService.
     */
    public void startUseService(Context context, Intent intent){
        try {
            if (intent == null || context == null) return;
            if (!needMakeServiceForeground(context)) {
                context.startService(intent);
                LogUtils.e("服务启动=========startService==========>");
            } else {
                // needMakeServiceForeground is false below O, so this branch is reached only on O
                // and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                    LogUtils.e("服务启动=========startForegroundService==========>");
                }
            }
        } catch (Exception e) {
            // Start failures, such as the OS refusing a background start, are printed and
            // swallowed, so callers get no signal.
            e.printStackTrace();
        }

    }

    /**
     * Reports foreground only when the system services and process list are available, the screen
     * is interactive, and the app's process has IMPORTANCE_FOREGROUND. A missing service or a dark
     * screen counts as background.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return false;
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if(appProcesses == null) return false;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if(powerManager == null) return false;
        boolean isInteractive;
        // isInteractive is used above KitKat, and the older isScreenOn covers earlier releases.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            isInteractive = powerManager.isInteractive();
            if(!isInteractive) return false;
        } else {
            isInteractive = powerManager.isScreenOn();
            if(!isInteractive) return false;
        }
        String packageName = context.getApplicationContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Matches the process whose name equals the package name; processes with a suffix such
            // as ":remote" do not count.
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * False below O, so startService is always allowed there; on O+ it is the inverse of
     * isAppOnForeground.
     */
    public boolean needMakeServiceForeground(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
        return !isAppOnForeground(context);
    }

}
