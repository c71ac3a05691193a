// Stands in for the Tencent GDT Action SDK (com.qq.gdt.action; ad conversion reporting), which no registry
// serves: a plain stand-in (ad service) that lets the app's code run; it reports nothing.
package com.qq.gdt.action;

import android.content.Context;

import org.json.JSONObject;

/** The SDK's entry point: starts nothing and reports no action. */
public class GDTAction {

    public static void init(Context context, String userActionSetId, String appSecretKey, String channelId) {
    }

    public static void start() {
    }

    public static void logAction(String actionType, JSONObject actionParam) {
    }

    public static void setUserUniqueId(String userUniqueId) {
    }

    public static void setAnidEnable(boolean enable) {
    }

    /** This build carries no ad channel mark: null. */
    public static String getChannelID(Context context) {
        return null;
    }
}
