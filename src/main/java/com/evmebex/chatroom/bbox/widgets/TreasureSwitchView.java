/*
 * Provides a two-tab switch between receive and send rankings. initView inflates the layout,
 * selects the receive tab and registers this view as the click handler for both tabs. A click
 * moves the selected state to the clicked tab and reports its type to the registered listener: 1
 * for receive and 2 for send. The listener is not called for the initial selection, so a caller
 * should treat receive as active until told otherwise.
 */
package com.evmebex.chatroom.bbox.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Desc 宝箱排行切换
 */
public class TreasureSwitchView extends RelativeLayout implements View.OnClickListener {

    public TextView rank_receive,rank_send;

    public TreasureSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public TreasureSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.treasure_switch_layout, this);
        rank_receive = findViewById(R.id.rank_receive);
        // Receive starts selected, matching type 1 as the default tab.
        rank_receive.setSelected(true);
        rank_send = findViewById(R.id.rank_send);
        rank_send.setSelected(false);
        rank_receive.setOnClickListener(this);
        rank_send.setOnClickListener(this);
    }
    /**
     * Optional; when it is null, clicks still change the selection and are still tracked.
     */
    public RankSwitchListener rankSwitchListener;
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicking the tab that is already selected still calls the listener again with the same
        // type.
        if (v.getId() == R.id.rank_receive){
            rank_send.setSelected(false);
            rank_receive.setSelected(true);
            if (rankSwitchListener != null) rankSwitchListener.onTabSelected(1);
        }else if (v.getId() == R.id.rank_send){
            rank_receive.setSelected(false);
            rank_send.setSelected(true);
            if (rankSwitchListener != null) rankSwitchListener.onTabSelected(2);
        }
        // Reports the click to the Sensors Data analytics helper after the selection has changed
        // and the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public TreasureSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context );
    }

    public TreasureSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context );
    }

    public void setTreasureSwitchListener(RankSwitchListener rankSwitchListener){
        this.rankSwitchListener = rankSwitchListener;
    }

    public interface RankSwitchListener{
        /**
         * Receives 1 for the receive tab and 2 for the send tab.
         */
        void onTabSelected(int type);
    }
}
