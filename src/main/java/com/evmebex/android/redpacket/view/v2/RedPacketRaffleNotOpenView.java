/*
 * Supplies the raffle variant's values to BaseRedPacketNotOpenView: the layout it inflates, the
 * file names of the loading and not-opened animations, and the action string used when the packet
 * is received. The constructors only pass through to the base class.
 */
package com.evmebex.android.redpacket.view.v2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.redpacket.R;

/**
 * Not-yet-opened view for raffle packets: its layout, animation asset names and the receive
 * action that RedPacketRaffleFragment listens for.
 */
public class RedPacketRaffleNotOpenView extends BaseRedPacketNotOpenView {

    public RedPacketRaffleNotOpenView(@NonNull Context context) {
        super(context);
    }

    public RedPacketRaffleNotOpenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RedPacketRaffleNotOpenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResourceId() {
        return R.layout.view_red_packet_raffle_not_open;
    }

    @Override
    public String getLoadingAnimResource() {
        return "red_packet_loading_raffle.webp";
    }

    @Override
    public String getNotOpenAnimResource() {
        return "red_packet_not_open_raffle.webp";
    }

    @Override
    public String getReceiveAction() {
        // If this string changes, the listener's matching action has to change too, or the receive
        // never reaches it.
        return "red_packet_raffle_open";
    }
}
