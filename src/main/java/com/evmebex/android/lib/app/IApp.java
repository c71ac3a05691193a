/*
 * Lists what a host application must supply to the library: context, platform, version and build
 * data, service addresses, third-party keys and ids, plus logout and interface-status callbacks.
 * AppMaster holds one implementation and forwards each call to it, with defaults when none is set.
 */
package com.evmebex.android.lib.app;

import android.content.Context;

public interface IApp {
     String getWorkEnvironment();

     Context getAppContext();

     String getPlatform();

     String getAppIdInLyg();

     String getAppImRoot();

     String getServiceAddr();

     String getServicePlayAddr();

     String getServicePlutoAddr();

     String getServicePhpCDNAddr();

     String getAliDeviceKey();

     String aliDeviceToken();

     boolean isAppBackground();

     String getSinaAppKey();

     String getSinaRedirectUrl();

     String getWeChatAppID();

     String getCountryZipCode();

     String getTimeZone();

     String getWeChatPayAppID();

     String getTencentAppID();

     String getSensorsAddr();

     String getAppver();

     String getBuildType();

     String getApplicationId();

     String getH5ServiceAddr();

     String getOtherH5ServiceAddr();

     String getServiceWalletAddr();

     String getServiceGiftAddr();

     long getVersionCode();

     String getVersionName();

     String[] getSchemaWhiteList();

     String getEnvironmentName();

     void logout(String mark);

     void setInterfaceStatus(int status);

     String getUserId_2();
}
