/*
 * Configures BaseRedPacketNotOpenView for the luck red packet by returning its layout, its two
 * animation asset names and its receive action string, while the base class decides when each of
 * them is used.
 */
package com.evmebex.android.redpacket.view.v2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.RedPacketBeanWrapper;

public class RedPacketLuckNotOpenView extends BaseRedPacketNotOpenView {

    public RedPacketLuckNotOpenView(@NonNull Context context) {
        super(context);
    }

    public RedPacketLuckNotOpenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RedPacketLuckNotOpenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResourceId() {
        return R.layout.view_red_packet_luck_not_open;
    }

    @Override
    public String getLoadingAnimResource() {
        return "red_packet_loading_luck.webp";
    }

    @Override
    public String getNotOpenAnimResource() {
        return "red_packet_not_open_luck.webp";
    }

    @Override
    public String getReceiveAction() {
        return "red_packet_luck_open";
    }

    @Override
    public void setData(RedPacketBeanWrapper wrapper) {
        super.setData(wrapper);
    }
}
