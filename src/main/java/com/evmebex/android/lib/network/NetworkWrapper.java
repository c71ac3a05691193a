/*
 * Acts as a process-wide broadcast receiver. getInstance lazily creates one shared object, and
 * register and unregister attach it to the application context for the connectivity action.
 * onReceive asks DeviceUtils whether a network is connected and passes that boolean to each
 * observer.
 */
package com.evmebex.android.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens for connectivity changes while registered and tells every observer whether the device
 * is now connected
 */
public class NetworkWrapper extends BroadcastReceiver {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile NetworkWrapper instance;
    /**
     * A copy-on-write list lets observers add or remove themselves during a notification loop
     * without a ConcurrentModificationException.
     */
    public final List<NetworkObserver> observers = new CopyOnWriteArrayList<>();

    public static NetworkWrapper getInstance() {
        if (instance == null) {
            synchronized (NetworkWrapper.class) {
                if (instance == null) {
                    instance = new NetworkWrapper();
                }
            }
        }
        return instance;
    }

    public void register(Context context) {
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; it
            // is logged and ignored, so a second unregister does not crash.
            context.getApplicationContext().unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            LogUtils.showException(e);
        }
    }

    public void addObserver(NetworkObserver observer) {
        // Null and duplicate observers are skipped, so each observer is told once per change.
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(NetworkObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        boolean connected = DeviceUtils.isNetWorkConnected(context);
        for (NetworkObserver observer : observers) {
            observer.update(connected);
        }
    }
}
