/*
 * Shows the game rules in a dialog using the common_dialog style. setRule stores the text,
 * onCreate inflates the layout and calls setupViews, which reads that text, so setRule must be
 * called before the dialog is first shown. onStart sizes the window and show applies the
 * outside-touch setting.
 */
package com.evmebex.chatroom.game.inverted;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Dialog showing the rules of the inverted challenge game.
 */
public class CRInvertedChallengeRuleDialog extends Dialog {

    public ImageView closeButton;
    public String ruleText;
    public TextView ruleView;
    /**
     * Defaults to false, so taps outside do not close the dialog unless this is changed before
     * show.
     */
    public boolean canceledOnTouchOutside = false;

    public CRInvertedChallengeRuleDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * With empty rule text the TextView keeps its layout content; otherwise scrolling is enabled
     * so long rules can scroll inside it.
     */
    public final void setupViews() {
        ruleView = (TextView) findViewById(R.id.game_rule);
        closeButton = (ImageView)findViewById(R.id.game_rule_close);
        closeButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if(!TextUtils.isEmpty(ruleText)){
            ruleView.setMovementMethod(ScrollingMovementMethod.getInstance());
            ruleView.setText(ruleText);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inverted_challenge_rule_dialog);
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams insetsParams = getWindow().getAttributes();
        // The width is the screen width minus twice 8, passed through DensityUtil.dip2px; the
        // height wraps the content.
        insetsParams.width = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(8f * 2);
        insetsParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(insetsParams);
    }

    @Override
    public void show() {
        super.show();
        // The outside-touch setting is applied on every show, after super.show.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public CRInvertedChallengeRuleDialog setRule(String ruleStr) {
        ruleText = ruleStr;
        return this;
    }


}
