/*
 * Two-tab toggle between a receive list and a send list that keeps one tab selected and reports
 * each choice to an optional listener. initView starts with receive selected and notifies no one.
 * Each tap on either tab sets the selected states and passes a type code to the listener.
 */
package com.evmebex.chatroom.view.rankview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RankSwitchView extends RelativeLayout implements View.OnClickListener{
    public TextView rank_send,rank_receive;
    public RankSwitchListener rankSwitchListener;

    public RankSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public RankSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RankSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(getContext()).inflate(R.layout.view_rank_switch_layout,this);
        rank_receive =  findViewById(R.id.rank_receive);
        rank_receive.setSelected(true);
        rank_send =  findViewById(R.id.rank_send);
        rank_send.setSelected(false);
        rank_receive.setOnClickListener(this);
        rank_send.setOnClickListener(this);
    }

    /**
     * Receive reports type 2 and send reports type 1. Tapping the tab that is already selected
     * reports its type again. Any other view id changes nothing but is still passed to analytics
     * tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v.getId() == R.id.rank_receive){
            rank_send.setSelected(false);
            rank_receive.setSelected(true);
            if(rankSwitchListener !=null){
                rankSwitchListener.onRankTypeChanged(2);
            }
        }else if(v.getId() == R.id.rank_send){
            rank_receive.setSelected(false);
            rank_send.setSelected(true);
            if(rankSwitchListener !=null){
                rankSwitchListener.onRankTypeChanged(1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Replaces any earlier listener; setting null stops notifications, since onClick checks for
     * null before calling it.
     */
    public void setRankSwitchListener(RankSwitchListener rankSwitchListener) {
        this.rankSwitchListener = rankSwitchListener;
    }

    /**
     * Receives the type code chosen in onClick each time a tab is tapped.
     */
    public interface RankSwitchListener {
        void onRankTypeChanged(int type);
    }
}
