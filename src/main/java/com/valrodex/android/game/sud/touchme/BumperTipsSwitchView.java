/*
 * Three clickable tabs that pick a rule type. A click marks only the clicked tab as selected and
 * reports its type code (1, 2 or 3) to an optional listener, and BumperTipsRuleView.updateSubView
 * accepts those codes. The normal tab starts selected, matching the rule view's initial type.
 * Every click is also passed to the analytics auto-track helper.
 */
package com.valrodex.android.game.sud.touchme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 规则类型切换View
 */
public class BumperTipsSwitchView extends RelativeLayout implements View.OnClickListener {

    /**
     * Type codes sent to the listener. BumperTipsRuleView.updateSubView branches on these same
     * constants and starts itself with 1.
     */
    public static final int SWITCH_TYPE_NORMAL = 1;
    public static final int SWITCH_TYPE_MONET = 2;
    public static final int SWITCH_TYPE_PK = 3;
    public TextView bumper_noraml;
    public TextView bumper_money;
    public TextView bumper_pk;
    /**
     * Null until setBumperTipsSwitchListener is called. Clicks before that only change the
     * selection state.
     */
    public BumperTipsSwitchListener bumperTipsSwitchListener;

    public BumperTipsSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public BumperTipsSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BumperTipsSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BumperTipsSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Makes normal the only selected tab at start and routes all three tab clicks to this view's
     * onClick.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.bumper_tips_switch_layout, this);
        bumper_noraml = findViewById(R.id.bumper_noraml);
        bumper_noraml.setSelected(true);
        bumper_money = findViewById(R.id.bumper_money);
        bumper_money.setSelected(false);
        bumper_pk = findViewById(R.id.bumper_pk);
        bumper_pk.setSelected(false);
        bumper_noraml.setOnClickListener(this);
        bumper_money.setOnClickListener(this);
        bumper_pk.setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch clears the other two tabs, so exactly one stays selected. A click from any
        // other id changes nothing but is still tracked below.
        if (v.getId() == R.id.bumper_noraml) {
            bumper_noraml.setSelected(true);
            bumper_money.setSelected(false);
            bumper_pk.setSelected(false);
            if (bumperTipsSwitchListener != null) {
                bumperTipsSwitchListener.onTypeSelected(SWITCH_TYPE_NORMAL);
            }
        } else if (v.getId() == R.id.bumper_money) {
            bumper_noraml.setSelected(false);
            bumper_money.setSelected(true);
            bumper_pk.setSelected(false);
            if (bumperTipsSwitchListener != null) {
                bumperTipsSwitchListener.onTypeSelected(SWITCH_TYPE_MONET);
            }
        } else if (v.getId() == R.id.bumper_pk) {
            bumper_noraml.setSelected(false);
            bumper_money.setSelected(false);
            bumper_pk.setSelected(true);
            if (bumperTipsSwitchListener != null) {
                bumperTipsSwitchListener.onTypeSelected(SWITCH_TYPE_PK);
            }
        }
        // Runs after the branches for every click, including ids that match no tab.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called with SWITCH_TYPE_NORMAL, SWITCH_TYPE_MONET or SWITCH_TYPE_PK after the tab selection
     * has already been updated.
     */
    public interface BumperTipsSwitchListener {
        void onTypeSelected(int type);
    }

    /**
     * Replaces any earlier listener. Passing null stops the type callbacks.
     */
    public void setBumperTipsSwitchListener(BumperTipsSwitchListener bumperTipsSwitchListener) {
        this.bumperTipsSwitchListener = bumperTipsSwitchListener;
    }
}
