package com.evmebex.android.lib.utils;

import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 的链式写法：GSON.create().json(obj) 序列化；
 * GSON.create().data(json).getSync(cls) 解析，失败或内容为空时为 null；
 * get(cls, callback) 解析后回调，callbackInUI() 时回调在主线程；内容为空时不回调。
 */
public class GSON {

    public static final Gson gson = new Gson();

    public String data;
    public boolean callbackInUI;

    public interface ResultCallback<T> {
        void callback(T it);
    }

    public static GSON create() {
        return new GSON();
    }

    public GSON callbackInUI() {
        this.callbackInUI = true;
        return this;
    }

    public GSON data(String data) {
        this.data = data;
        return this;
    }

    public String json(Object object) {
        return gson.toJson(object);
    }

    public <T> T getSync(Class<T> cls) {
        return getSync((Type) cls);
    }

    public <T> T getSync(Type type) {
        if (StringUtils.isEmptyOrNullStr(data)) return null;
        try {
            return gson.fromJson(data, type);
        } catch (Exception e) {
            LogUtils.showException(e);
            return null;
        }
    }

    public <T> void get(Class<T> cls, ResultCallback<T> callback) {
        get((Type) cls, callback);
    }

    public <T> void get(Type type, final ResultCallback<T> callback) {
        if (callback == null || StringUtils.isEmptyOrNullStr(data)) return;
        final T result = getSync(type);
        if (callbackInUI && Looper.myLooper() != Looper.getMainLooper()) {
            UIHandler.run(() -> callback.callback(result));
        } else {
            callback.callback(result);
        }
    }
}
