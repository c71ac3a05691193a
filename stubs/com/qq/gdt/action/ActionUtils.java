// Stands in for the Tencent GDT Action SDK (com.qq.gdt.action; ad conversion reporting), which no registry
// serves: a plain stand-in (ad service) that lets the app's code run; it reports nothing.
package com.qq.gdt.action;

/** Shortcuts for the standard actions; none is reported. */
public class ActionUtils {

    public static void onRegister(String method, boolean isSuccess) {
    }

    public static void onLogin(String method, boolean isSuccess) {
    }

    public static void onPurchase(String type, String name, String id, int number, String channel, String currency, int value, boolean isSuccess) {
    }
}
