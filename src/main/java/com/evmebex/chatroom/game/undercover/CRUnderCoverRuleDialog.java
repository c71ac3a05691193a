/*
 * Shows the undercover game's rule text in a scrollable dialog with a close icon. The text has to
 * be supplied through setRuleText before the first show, because initViews reads it only from
 * onCreate.
 */
package com.evmebex.chatroom.game.undercover;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CRUnderCoverRuleDialog extends Dialog {
    public ImageView closeButton;
    public TextView ruleTextView;
    public boolean cancelOnTouchOutside = false;
    public String ruleText;
    public CRUnderCoverRuleDialog(Context context) {
        super(context, R.style.common_dialog);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_undercover_rule_dialog);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is the screen width minus 16dp. For example, a 1080 px screen at density 3
        // gives 1080 - 48 = 1032 px.
        params.width = DeviceUtils.getScreenWidth()-DensityUtil.dip2px(16f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public final void initViews() {
        ruleTextView = (TextView) findViewById(R.id.game_undercover_rule);
        closeButton = (ImageView) findViewById(R.id.game_undercover_rule_close);
        closeButton.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // With no rule text, the view keeps its layout text and no scrolling method is set.
        if (!TextUtils.isEmpty(ruleText)) {
            ruleTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
            ruleTextView.setText(ruleText);
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so each showing applies the current value of
        // cancelOnTouchOutside.
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns this, so the call can be chained before show().
     */
    public CRUnderCoverRuleDialog setRuleText(String ruleText) {
        this.ruleText = ruleText;
        return this;
    }
}
