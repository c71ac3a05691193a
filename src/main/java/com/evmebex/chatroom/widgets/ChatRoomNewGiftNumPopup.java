/*
 * Holds a raw adapter and returns its first item cast to BatchGift, or null when the adapter is
 * missing or empty; GiftSource names two gift origins.
 */
package com.evmebex.chatroom.widgets;

import android.widget.PopupWindow;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;

public class ChatRoomNewGiftNumPopup extends PopupWindow {

    public BaseRecyclerViewAdapter adapter;

    public BatchGift getFirstGift() {
        if(adapter != null && adapter.getItemCount () > 0) {
            return (BatchGift) adapter.getData(0);
        }
        return null;
    }

    public enum GiftSource {
        Gift,
        Packet
    }
}
