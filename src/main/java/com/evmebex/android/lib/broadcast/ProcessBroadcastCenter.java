/*
 * Builds and sends a broadcast through one shared instance. Callers set an action or a ready
 * Intent, add a Bundle or key/value pairs, then call broadcast, which sends it and clears the
 * pending state. Because singleBroadcast holds action, intent and data between calls, each chain
 * must end in broadcast before another caller starts. Receivers are registered against one filter
 * for all the given actions.
 */
package com.evmebex.android.lib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;

public class ProcessBroadcastCenter {
    public static ProcessBroadcastCenter singleBroadcast = new ProcessBroadcastCenter();
    public BundleData data;
    public String action;
    public Intent intent;

    /**
     * Creates the bag on first use, so put() works before action(); broadcast() attaches it only
     * when it exists.
     */
    private BundleData getData() {
        if (data == null)
            data = new BundleData();
        return data;
    }

    public static ProcessBroadcastCenter getInstance() {
        return singleBroadcast;
    }

    public ProcessBroadcastCenter action(String action) {
        this.action = action;
        return this;
    }


    /**
     * Builds the intent from action only when intent() or extras() has not already supplied one;
     * with neither, or a null context, it logs and returns without clearing anything.
     */
    public void broadcast(Context mContext) {
        if (intent == null) {
            if (!StringUtils.isEmptyOrNullStr(action)) {
                intent = new Intent(action);
            }
        }
        if (intent == null || mContext == null) {
            LogUtils.e("intent create failed");
            return;
        }
        // With no package or component set, the broadcast is limited to this app's own package.
        if (intent.getPackage() == null && intent.getComponent() == null)
            intent.setPackage(mContext.getPackageName());
        // The values given through put() go as one BundleData under the intent's action, as
        // BroadcastCenter sends them.
        if (data != null)
            intent.putExtra(intent.getAction(), data);
        mContext.sendBroadcast(intent);
        // Clears the state so the next chain starts empty; the early-return path above skips this,
        // so pending values remain for the next call.
        intent = null;
        action = null;
        data = null;
    }

    /**
     * Needs action() or intent() first; otherwise the bundle is dropped and only a log line is
     * written.
     */
    public ProcessBroadcastCenter extras(Bundle bundle) {
        if (intent == null) {
            if (!StringUtils.isEmptyOrNullStr(action))
                intent = new Intent(action);
            if (!StringUtils.isEmptyOrNullStr(action))
                intent = new Intent(action);
        }
        if (intent == null) {
            LogUtils.e("intent create failed, u must call action() first.");
            return this;
        }
        intent.putExtras(bundle);
        return this;
    }

    public ProcessBroadcastCenter intent(Intent intent) {
        this.intent = intent;
        return this;
    }

    /**
     * Values collect in one BundleData until broadcast() sends and clears them.
     */
    public <T> ProcessBroadcastCenter put(String key, T value) {
        getData().put(key, value);
        return this;
    }


    /**
     * Any null argument logs and returns. On Android 13 and later the receiver is flagged
     * RECEIVER_NOT_EXPORTED, so other apps cannot deliver to it.
     */
    public void registerReceiver(Context context, BroadcastReceiver mReceiver, String... actions) {
        if (context == null || mReceiver == null || actions == null) {
            LogUtils.e("registerReceiver | param is null or localBroadcastManager is null");
            return;
        }
        IntentFilter filter = new IntentFilter();
        if (actions != null)
            for (String action : actions)
                filter.addAction(action);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            else
                context.registerReceiver(mReceiver, filter);
        } catch (Exception e) {
        }
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, which
     * the catch discards.
     */
    public void unregisterReceiver(Context context, BroadcastReceiver mReceiver) {
        if (mReceiver == null || context == null) return;
        try {
            context.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }
}
