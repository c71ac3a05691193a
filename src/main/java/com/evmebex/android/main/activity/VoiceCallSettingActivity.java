/*
 * Shows three selectable call-mode rows and keeps a selected icon on the active mode. A tap shows
 * a loading dialog, stores that row's mode number in callType and passes it to the presenter's
 * answerCall. The icons are redrawn only when the presenter later reports onCallStarted or
 * onCallEvent, while onCallConnected and onCallEnded just close the dialog. Widgets must be bound
 * in initWidgets before any click or presenter callback, since the handlers use those fields
 * directly. Binding ends by calling the presenter's hangUp through initData.
 */
package com.evmebex.android.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.oss.R;
import com.evmebex.voice.entity.VoiceCallEventBean;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.contract.VoiceCallPresenter;
import app.mvp.contract.VoiceCallView;

public class VoiceCallSettingActivity extends BaseMvpActivity<VoiceCallView, VoiceCallPresenter> implements VoiceCallView {

    public TitleBarWhite titleBar;
    public RelativeLayout layoutCallMode0;
    public RelativeLayout layoutCallMode1;
    public RelativeLayout layoutCallMode2;

    public ImageView iconCallMode0;
    public ImageView iconCallMode1;
    public ImageView iconCallMode2;

    /**
     * Mode number 0, 1 or 2 matching the three rows; set on tap and then overwritten by the value
     * carried in a call event, so it can briefly differ from what the icons show.
     */
    public int callType;
    @Override
    public int getResourceId() {
        return R.layout.activity_voice_call_setting;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_colorPrimary), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation), true);
    }

    public final void initData(){
        mPresenter.hangUp();
    }


    @Override
    public void initWidgets() {
        titleBar = (TitleBarWhite) findViewById(com.evmebex.reactnative.R.id.fragment_container_TB);

        layoutCallMode2 = (RelativeLayout)findViewById(R.id.layout_call_mode_2);
        layoutCallMode1 = (RelativeLayout)findViewById(R.id.layout_call_mode_1);
        layoutCallMode0 = (RelativeLayout)findViewById(R.id.layout_call_mode_0);

        iconCallMode0 = (ImageView)findViewById(R.id.icon_call_mode_0);
        iconCallMode1 = (ImageView)findViewById(R.id.icon_call_mode_1);
        iconCallMode2 = (ImageView)findViewById(R.id.icon_call_mode_2);

        // Each row uses the activity itself as its click listener, so all three land in onClick
        // and are told apart by view id.
        layoutCallMode2.setOnClickListener(this);
        layoutCallMode1.setOnClickListener(this);
        layoutCallMode0.setOnClickListener(this);

        titleBar.setTitleBarWithLeftImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.stringRes3000009), () -> false);

        // Runs last, after views, listeners and title are in place, so any presenter callback
        // triggered by hangUp finds the widgets already bound.
        initData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The dialog opens before the request and stays up until onCallStarted, onCallConnected or
        // onCallEnded dismisses it.
        showLoadingDialog(true);
        switch (view.getId()){
            case R.id.layout_call_mode_2:
                // callType is stored here, but the icons are not redrawn yet; updateCallModeIcons
                // runs only from the presenter callbacks.
                callType = 2;
                mPresenter.answerCall(2);
                break;
            case R.id.layout_call_mode_1:
                callType = 1;
                mPresenter.answerCall(1);
                break;
            case R.id.layout_call_mode_0:
                callType = 0;
                mPresenter.answerCall(0);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Marks exactly one of the three icons as selected for callType 0, 1 or 2; any other value
     * leaves all icons as they were.
     */
    public final void updateCallModeIcons() {
        if(callType == 0) {
            iconCallMode0.setBackgroundResource(R.drawable.icon_voice_selected);
            iconCallMode1.setBackgroundResource(R.drawable.icon_voice_unselect);
            iconCallMode2.setBackgroundResource(R.drawable.icon_voice_unselect);
        } else if(callType == 1){
            iconCallMode0.setBackgroundResource(R.drawable.icon_voice_unselect);
            iconCallMode1.setBackgroundResource(R.drawable.icon_voice_selected);
            iconCallMode2.setBackgroundResource(R.drawable.icon_voice_unselect);
        } else if(callType == 2){
            iconCallMode0.setBackgroundResource(R.drawable.icon_voice_unselect);
            iconCallMode1.setBackgroundResource(R.drawable.icon_voice_unselect);
            iconCallMode2.setBackgroundResource(R.drawable.icon_voice_selected);
        }
    }


    @Override
    public void onCallEvent(VoiceCallEventBean voiceCallEventBean) {
        // The event's call type replaces the value chosen by the last tap, so the icons follow
        // what the presenter reports; for example, tapping mode 2 and then receiving an event with
        // type 1 shows mode 1 as selected.
        callType = voiceCallEventBean.getCall_type();
        updateCallModeIcons();
    }

    @Override
    public void onCallStarted() {
        dismissLoadingDialog();
        updateCallModeIcons();
    }

    @Override
    public void onCallConnected() {
        // Only closes the dialog; the icons keep their current state.
        dismissLoadingDialog();
    }

    @Override
    public void onCallEnded() {
        dismissLoadingDialog();
    }

    @Override
    public VoiceCallPresenter createPresenter() {
        // Returns the concrete presenter, a subtype of the contract type of the same simple name
        // imported above.
        return new app.presenter.VoiceCallPresenter();
    }
}
