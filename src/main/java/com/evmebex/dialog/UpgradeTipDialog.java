/*
 * Shows an upgrade tip dialog with an icon, a content text and an open button. The constructor
 * builds the views, so the setters can be called right after creating the dialog, and each setter
 * skips a view that is missing. loadTitle fetches a title by id and fills the content when the
 * callback arrives. The open and close buttons both dismiss the dialog, and the open button first
 * calls openListener.
 */
package com.evmebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.NobilityTitleBean;
import com.evmebex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;

public class UpgradeTipDialog extends Dialog implements View.OnClickListener{

    public ImageView speakerIcon;

    public TextView openButton;

    public TextView contentView;

    public UpgradeTipDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Optional. The open button still dismisses the dialog when this is null.
     */
    public View.OnClickListener openListener;


    public void setOpenListener(View.OnClickListener openListener) {
        this.openListener = openListener;
    }

    public void setSpeakerIcon(int resId){
        if(speakerIcon != null){
            speakerIcon.setImageResource(resId);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.close){
            dismiss();
        }else if(id == R.id.open){
            if(openListener != null){
                openListener.onClick(v);
            }
            dismiss();
        }
        // Tracking runs for every click, including clicks on views other than the two buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs from the constructor. The transparent background lets the layout's own shape show, and
     * both buttons route to onClick.
     */
    public final void initViews(){
        if(getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setContentView(R.layout.layout_speaker_update);
        findViewById(R.id.close).setOnClickListener(this);

        speakerIcon = findViewById(R.id.speaker);
        contentView = findViewById(R.id.content);
        openButton = findViewById(R.id.open);
        openButton.setOnClickListener(this);
    }

    public void setContent(String content){
        if(contentView != null){
            contentView.setText(content);
        }
    }

    /**
     * The content is set later, inside the callback. It stays unchanged when the result is null or
     * has an empty name.
     */
    public void loadTitle(final int titleId){
        UserSession.fetchNobilityTitle(titleId, new Callback<NobilityTitleBean>() {
            @Override
            public void call(NobilityTitleBean nobilityTitleBean) {
                long maxId = UserSession.getNobilityMaxId();
                if(nobilityTitleBean != null){
                    String titleName = nobilityTitleBean.getName();
                    if(!StringUtils.isEmpty(titleName)){
                        // The long max id is compared with the int titleId. With titleId 7 and a
                        // max id of 7, s_0119 is used; with titleId 5 and the same max id, s_0118
                        // is used.
                        if(maxId == titleId){
                            setContent(ResUtil.getString(R.string.s_0119,titleName));
                        }else {
                            setContent(ResUtil.getString(R.string.s_0118,titleName));
                        }
                    }
                }
            }
        });
    }

    public void setOpenText(String text){
        if(openButton != null){
            openButton.setText(text);
        }
    }
}
