/*
 * Relays a connectivity broadcast from the system to app-internal listeners as the action
 * ACTION_IM_CHAT_CONNECT_STATE_CHANGED through BroadcastCenter; the relayed event carries only
 * that action, not which network is up.
 */
package com.evmebex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evmebex.android.lib.broadcast.BroadcastCenter;

public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Without a context the connectivity service cannot be reached, so nothing is relayed.
        if (context == null) {
            return;
        }
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn == null) {
            return;
        }
        NetworkInfo gprs = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wifi != null) {
            wifi.isConnected();
        }
        if (gprs != null) {
            gprs.isConnected();
        }
        // Sent whenever the connectivity manager exists, whatever the Wi-Fi or mobile state.
        BroadcastCenter.getInstance()
                .action("ACTION_IM_CHAT_CONNECT_STATE_CHANGED")
                .broadcast();
    }
}
