/*
 * Shared string constants for the React Native layer: the bundle asset name, the registered JS
 * component name, the entry module path for development loading, and keys that name individual
 * screens and customer-service pages.
 */
package com.evmebex.reactnative.base;

public class RNConstants {

    //RN页面入口文件的名字
    public static final String RN_ASSETSBUNDLENAME = "index.android.bundle";
    //RN组件名
    public static final String RN_COMPONENTNAME = "godfrey";
    public static final String RN_MAINMODULEPATH = "index"; //不需要携带调试的后缀，如index.bundle?platform=android&dev=true&hot=false&minify=false

    public static final String RN_KEY_HOME ="RN_KEY_HOME";//首页
    public static final String RN_KEY_MY="RN_KEY_MY";//我的
    public static final String RN_KEY_CHAT_ROOM="RN_KEY_CHAT_ROOM";//聊天
    public static final String RN_KEY_DYNAMIC="RN_KEY_DYNAMIC";//动态
    public static final String RN_KEY_GAME="RN_KEY_GAME";//游戏

    /**
     * The constant's name differs from its value, so any code that compares keys matches on
     * "RN_KEY_ROOM_VIEW".
     */
    public static final String RN_KEY_MURDER="RN_KEY_ROOM_VIEW";

    public static final String RN_KEY_FLOAT="RN_KEY_FLOAT";


    public static final String CUSTOMER_SERVICE_SCHEDULE = "CUSTOMER_SERVICE_SCHEDULE";
    public static final String CUSTOMER_SERVICE_ORDER = "CUSTOMER_SERVICE_ORDER";
    public static final String CUSTOMER_SERVICE_COMPLAIN_ORDER = "CUSTOMER_SERVICE_COMPLAIN_ORDER";

}
