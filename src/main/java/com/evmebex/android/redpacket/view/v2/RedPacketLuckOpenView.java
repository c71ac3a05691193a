/*
 * Shows a luck packet after it has been opened. setResultData fills in the sender's name, a fixed
 * type label and the award that RedPacketManager works out from the wrapper. It also keeps the
 * wrapper, so the detail link can open the packet's detail page by its id. The close button hands
 * off to the CloseListener.
 */
package com.evmebex.android.redpacket.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.ReceiveRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.RedPacketBeanWrapper;

import app.core.module.redpacket.manager.packet.RedPacketManager;
import app.redpacket.navigation.RedPacketNavigator;
import app.syvedor.callback.CloseListener;

/**
 * Opened view for luck packets: the sender, and the dog food this user got from the packet.
 */
public class RedPacketLuckOpenView extends RelativeLayout implements View.OnClickListener {

    public TextView mTvUsername;
    public TextView mTvRedPacketType;
    public TextView mReward;
    public CloseListener listener;
    public RedPacketBeanWrapper beanWrapper;

    public RedPacketLuckOpenView(Context context) {
        this(context, null);
    }

    public RedPacketLuckOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_red_packet_luck_open, this);
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.tv_detail).setOnClickListener(this);
        mTvUsername = findViewById(R.id.tv_username);
        mTvRedPacketType = findViewById(R.id.tv_red_packet_type);
        mReward = findViewById(R.id.tv_dog_food);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            // The CloseListener decides how the view closes, so setCloseListener has to be called
            // before the view can be tapped.
            listener.onClose();
        } else if (v.getId() == R.id.tv_detail) {
            // beanWrapper is set only by setResultData, so that call must come before the detail
            // link is tapped.
            RedPacketNavigator.startRedPacketDetailV2(getContext(), beanWrapper.getRedPacketBean().getId());
        }
    }

    public void setCloseListener(CloseListener listener) {
        this.listener = listener;
    }

    public void setResultData(ReceiveRedPacketEntity entity, RedPacketBeanWrapper beanWrapper) {
        this.beanWrapper = beanWrapper;
        mTvUsername.setText(beanWrapper.getRedPacketBean().getSender_name());
        mTvRedPacketType.setText(R.string.red_packet_luck_sent);
        // Appending "" turns the award into text whatever its type. A bare int here would select
        // the setText overload that takes a string-resource id.
        mReward.setText(RedPacketManager.getInstance().getAward2(beanWrapper) + "");
    }
}
