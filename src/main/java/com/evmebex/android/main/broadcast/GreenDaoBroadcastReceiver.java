package com.evmebex.android.main.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evmebex.android.events.EventNewCmdSysMessage;
import com.evmebex.android.events.EventRefreshOrderMsg;
import com.evmebex.android.events.EventRefreshUnreadCount;

import org.greenrobot.eventbus.EventBus;

/**
 * The home screen's receiver of the local broadcasts that the database caches send when their
 * rows change (unread counts, system messages, order messages): each goes on as its EventBus event,
 * so that the screens showing them load them again.
 */
public class GreenDaoBroadcastReceiver extends BroadcastReceiver {

    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_EVENT_REFRESH_UNREADCOUNT");
        filter.addAction("ACTION_EVENT_NEW_CMDSYSMESSAGE");
        filter.addAction("ACTION_EVENT_REFRESH_ORDERMSG");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("ACTION_EVENT_REFRESH_UNREADCOUNT".equals(action)) {
            EventBus.getDefault().post(new EventRefreshUnreadCount());
        } else if ("ACTION_EVENT_NEW_CMDSYSMESSAGE".equals(action)) {
            EventBus.getDefault().post(new EventNewCmdSysMessage());
        } else if ("ACTION_EVENT_REFRESH_ORDERMSG".equals(action)) {
            EventBus.getDefault().post(new EventRefreshOrderMsg());
        }
    }
}
