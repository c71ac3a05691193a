/*
 * Builder over LocalBroadcastManager for sending and receiving broadcasts inside the app's
 * process. getInstance returns a new builder on every call, but all builders share the
 * process-wide manager obtained from the app context, so a receiver registered through one
 * instance hears broadcasts sent through another. action, put, extras and intent store values in
 * the builder's fields, and broadcast assembles and sends the Intent. Call order matters: action
 * or intent must come before any put or extras(Bundle), because those need an Intent to write
 * into.
 */
package com.evmebex.android.lib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BroadcastCenter {
    
    /**
     * Either given through intent() or created lazily from action; once set, later action() calls
     * do not replace it and only rename it when broadcast runs.
     */
    public Intent intent;
    
    public String action;
    
    public LocalBroadcastManager localBroadcastManager;
    
    /**
     * Not written when extras(BundleData) is called; broadcast attaches it under a key equal to
     * the action string.
     */
    public BundleData data;
    
    /**
     * A fresh builder each call, so state set through one call's chain never leaks into another.
     */
    public static BroadcastCenter getInstance() {
        BroadcastCenter center = new BroadcastCenter();
        center.localBroadcastManager = LocalBroadcastManager
                .getInstance(AppMaster.getInstance().getAppContext());
        return center;
    }
    
    /**
     * The intent is created only when none exists and StringUtils.isEmptyOrNullStr(action) is
     * false. For example, put("n", 1) before action("A") leaves intent null, and the value is
     * silently dropped.
     */
    private void createIntent() {
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager
                    .getInstance(AppMaster.getInstance().getAppContext());
        }
        if (intent == null && !StringUtils.isEmptyOrNullStr(action)) {
            intent = new Intent(action);
        }
    }
    
    public BroadcastCenter action(String action) {
        this.action = action;
        return this;
    }
    
    public BroadcastCenter intent(Intent i) {
        this.intent = i;
        return this;
    }
    
    public BroadcastCenter extras(BundleData data) {
        this.data = data;
        return this;
    }
    
    /**
     * Copies the bundle's entries into the intent; with no intent yet they are dropped.
     */
    public BroadcastCenter extras(Bundle extras) {
        createIntent();
        
        if (intent == null) {
            return this;
        }
        intent.putExtras(extras);
        return this;
    }
    
    /**
     * Each put overload follows the same rule: write into the intent if one exists, else return
     * unchanged so chaining never breaks.
     */
    public BroadcastCenter put(String name, String value) {
        createIntent();
        
        if (intent == null) {
            return this;
        }
        intent.putExtra(name, value);
        return this;
    }
    
    public BroadcastCenter put(String name, int value) {
        createIntent();
        
        if (intent == null) {
            return this;
        }
        intent.putExtra(name, value);
        return this;
    }
    
    public BroadcastCenter put(String name, boolean value) {
        createIntent();
        
        if (intent == null) {
            return this;
        }
        intent.putExtra(name, value);
        return this;
    }
    
    public BroadcastCenter put(String name, long value) {
        createIntent();
        
        if (intent == null) {
            return this;
        }
        intent.putExtra(name, value);
        return this;
    }
    
    public BroadcastCenter put(String name, double value) {
        createIntent();
        
        if (intent == null) {
            return this;
        }
        intent.putExtra(name, value);
        return this;
    }
    
    public BroadcastCenter put(String name, float value) {
        createIntent();
        
        if (intent == null) {
            return this;
        }
        intent.putExtra(name, value);
        return this;
    }
    
    public BroadcastCenter put(String name, Parcelable values) {
        createIntent();
        
        if (intent == null) {
            return this;
        }
        intent.putExtra(name, values);
        return this;
    }
    
    public BroadcastCenter put(String name, ArrayList<? extends Parcelable> values) {
        createIntent();
        
        if (intent == null) {
            return this;
        }
        intent.putExtra(name, values);
        return this;
    }
    
    public BroadcastCenter put(String name, Parcelable[] values) {
        createIntent();
        
        if (intent == null) {
            return this;
        }
        intent.putExtra(name, values);
        return this;
    }
    
    /**
     * For example, action("A").extras(d).put("n", 1).broadcast() sends an Intent with action "A"
     * and the extras n=1 and A=d.
     */
    public void broadcast() {
        createIntent();
        
        // 设置对象
        if (data != null && intent != null) {
            // Runs before the null check on action, so the key is whatever action holds at this
            // point.
            intent.putExtra(action, data);
        }
        
        if (intent == null) {
            return;
        }
        
        // Without an action nothing is sent, even when a supplied intent carries its own action.
        if (action == null) {
            return;
        }
        // Overwrites any action already on a supplied intent.
        intent.setAction(action);
        
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager
                    .getInstance(AppMaster.getInstance().getAppContext());
        }
        
        localBroadcastManager.sendBroadcast(intent);
    }
    
    
    /**
     * A null or empty array registers nothing.
     */
    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        if (actions != null && actions.length > 0)
            registerReceiver(receiver, Arrays.asList(actions));
    }
    
    public void registerReceiver(BroadcastReceiver receiver, List<String> actions) {
        if (receiver == null || actions == null) {
            return;
        }
        // An empty list still registers, with a filter that lists no actions and so matches no
        // broadcast.
        IntentFilter intentFilter = new IntentFilter();
        if (actions != null) {
            for (String action : actions) {
                intentFilter.addAction(action);
            }
        }
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager
                    .getInstance(AppMaster.getInstance().getAppContext());
        }
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }
    
    /**
     * The actions are ignored; the receiver is removed from every filter it was registered with.
     */
    public void unregisterReceiver(BroadcastReceiver receiver, @NonNull String... actions) {
        unregisterReceiver(receiver);
    }
    
    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager
                    .getInstance(AppMaster.getInstance().getAppContext());
        }
        // Any exception thrown during removal is discarded, so callers never see it.
        try {
            localBroadcastManager.unregisterReceiver(receiver);
        } catch (Exception e) {
        
        }
    }
}
