/*
 * Shows a game's rules in a dialog that is nearly the width of the screen, with scrollable text.
 * The text must be given through setRuleText before the dialog is first shown, because initView
 * reads it only once, from onCreate, after the content layout is set.
 */
package com.evmebex.chatroom.game.drawsomething;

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

public class CRPlayGameRuleDialog extends Dialog {
    public ImageView closeButton;
    /**
     * Applied in show after the dialog is displayed. The default of false keeps taps outside the
     * dialog from closing it.
     */
    public boolean cancelOnTouchOutside = false;
    public TextView ruleTextView;
    public String ruleText;

    public CRPlayGameRuleDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    public final void initView() {
        ruleTextView = findViewById(R.id.game_rule);
        closeButton = findViewById(R.id.game_rule_close);
        closeButton.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // With no rule text, the text view keeps whatever the layout defines.
        if(!TextUtils.isEmpty(ruleText)) {
            // Lets rule text that is taller than the view scroll inside the text view.
            ruleTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
            ruleTextView.setText(ruleText);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_game_rule_dialog);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the screen width minus dip2px(16). For example, if that call returns 48 on a
        // 1080-pixel screen, the dialog is 1032 pixels wide, leaving 48 pixels of margin in total.
        params.width = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(16);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public CRPlayGameRuleDialog setRuleText(String text){
        ruleText = text;
        // Returns the dialog so the call can be chained before show.
        return this;
    }
}
