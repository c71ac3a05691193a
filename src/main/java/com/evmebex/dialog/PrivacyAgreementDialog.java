/*
 * Shows a privacy agreement dialog fragment that can only be left through its agree or disagree
 * buttons. onCreate sets a full-screen, untitled style. onCreateView blocks back presses and
 * outside touches. onViewCreated finds the buttons and underlines the link text, and onStart sizes
 * the window. Clicks go to onClick, which reports the choice to listener and closes the dialog.
 */
package com.evmebex.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config2.AppConfig;
import app.social.control.ModuleHolder;

public class PrivacyAgreementDialog extends BasicDialogFragment {

    public AgreementListener listener;

    /**
     * The simple class name, which is also returned as the fragment tag.
     */
    public static final String TAG = PrivacyAgreementDialog.class.getSimpleName();


    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_privacy_agreement;
    }

    /**
     * Sets the width to the screen width minus 50dp and the height to fit the content, centred on
     * screen. Does nothing when the fragment has no dialog.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenWidth() - DensityUtil.dip2px(50), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    public TextView agreeButton, disagreeButton, linkView;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // With no listener set, none of the three views acts and the dialog stays open, since the
        // back key and outside touches cannot close it.
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.tvbAgreed) {
                listener.onAgreed();
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss();
            } else if (id == R.id.tvbNoAgreed) {
                listener.onDisagreed();
                dismissAllowingStateLoss();
            } else if (id == R.id.tvHttp) {
                // The link joins the other H5 service address with the privacy policy path and
                // passes the result to the gift module. The dialog stays open.
                ModuleHolder.getInstance().getGiftModule().removeGift(AppMaster.getInstance().getOtherH5ServiceAddr() + AppConfig.getPrivacyPolicyUrl());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clearing the window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //点击空白区域外无法dismiss
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);


        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                //防止物理返回键
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the size is reapplied whenever the fragment becomes visible
        // again.
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        agreeButton = view.findViewById(R.id.tvbAgreed);
        disagreeButton = view.findViewById(R.id.tvbNoAgreed);
        linkView = view.findViewById(R.id.tvHttp);
        // The string is wrapped in <u> tags and parsed as HTML, so the link text shows underlined.
        linkView.setText(Html.fromHtml("<u>" + ResUtil.getString(R.string.a_1000156) + "</u>"));
        // Registers the three views with the base class so their taps reach onClick.
        setOnClickListener(agreeButton, disagreeButton, linkView);
    }


    public interface AgreementListener {
        void onAgreed();

        void onDisagreed();
    }
}
