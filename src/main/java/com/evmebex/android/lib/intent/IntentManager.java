/*
 * Builds one Intent per instance through chained calls and collects extras into a BundleData.
 * intent() files that BundleData in the static store under a fresh counter key and puts only the
 * key in the Intent. Receivers look the key up with getData and remove the entry with destory, so
 * an entry stays in the store until some screen calls destory for it.
 */
package com.evmebex.android.lib.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evmebex.android.lib.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 启动 Activity 并带上 BundleData：对象留在进程内的表里，Intent 只带表的 key。
 * 目标 Activity 用 getData(getIntent()) 取回，销毁时 destory(getIntent()) 删除。
 */
public class IntentManager {

    public static final String KEY = "intent_manager_data_key";
    public static final String REGISTRY = "g.q.c.e.navigation.ActivityTargetRegistry";
    /**
     * Shared by all instances and threads; an entry lives until destory removes it.
     */
    public static final Map<String, BundleData> store = new ConcurrentHashMap<>();
    /**
     * Counter for store keys; incrementAndGet makes the first key "1", then "2", each unique for
     * the life of the process.
     */
    public static final AtomicLong nextKey = new AtomicLong();

    public Intent intent = new Intent();
    public BundleData data = new BundleData();

    public static IntentManager get() {
        return new IntentManager();
    }

    /**
     * 目标 Activity 按名字（如 "TARGET_MAIN"）在 g.q.c.e.navigation.ActivityTargetRegistry 中查找。
     * registry 按类名取得，lib 不直接依赖各个页面；找不到时不设目标，startActivity 也就不启动。
     */
    public IntentManager target(Context context, String target) {
        try {
            // Calls the static getInstance by reflection, then getTargets on the result, and
            // expects a Map from target name to Class. Any failure along the chain is logged and
            // leaves the Intent without a component.
            Object registry = Class.forName(REGISTRY).getMethod("getInstance").invoke(null);
            Map<?, ?> targets = (Map<?, ?>) registry.getClass().getMethod("getTargets").invoke(registry);
            Object cls = targets.get(target);
            if (cls instanceof Class) intent.setClass(context, (Class<?>) cls);
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return this;
    }

    public IntentManager setClass(Context context, Class<?> cls) {
        intent.setClass(context, cls);
        return this;
    }

    public IntentManager put(String key, Object value) {
        data.put(key, value);
        return this;
    }

    public IntentManager addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public Intent intent() {
        // Each call files the data under a new key, so calling intent() twice stores the same
        // BundleData under two keys.
        String key = String.valueOf(nextKey.incrementAndGet());
        store.put(key, data);
        intent.putExtra(KEY, key);
        return intent;
    }

    public void startActivity(Context context) {
        // Without a component set by target or setClass, nothing starts and no store entry is
        // made.
        if (context == null || intent.getComponent() == null) return;
        context.startActivity(intent());
    }

    public void startActivityForResult(Activity activity, int requestCode) {
        if (activity == null || intent.getComponent() == null) return;
        activity.startActivityForResult(intent(), requestCode);
    }

    /**
     * 不是经 IntentManager 启动的 Intent 返回 null
     */
    public BundleData getData(Intent intent) {
        String key = intent == null ? null : intent.getStringExtra(KEY);
        return key == null ? null : store.get(key);
    }

    public void destory(Intent intent) {
        String key = intent == null ? null : intent.getStringExtra(KEY);
        if (key != null) store.remove(key);
    }

    /**
     * 删除放在 fragment 参数里的那份数据
     */
    public void destory(Fragment fragment) {
        Bundle arguments = fragment == null ? null : fragment.getArguments();
        // Works only when KEY was put into the fragment's arguments as a string.
        String key = arguments == null ? null : arguments.getString(KEY);
        if (key != null) store.remove(key);
    }
}
