package com.evmebex.android.gift.fragments.combine;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.evmebex.android.gift.R;

import app.velnedor.SharedPrefs;

/**
 * The first-time guide of gift combining: one line on how to combine over a dimmed screen. Once
 * shown, "gift_combine_guide" is stored so the pages do not show it again; a tap closes it.
 */
public class GiftCombineGuideViewDialog extends Dialog {

    public GiftCombineGuideViewDialog(Context context) {
        super(context);
        TextView guide = new TextView(context);
        guide.setText(R.string.gift_combine_guide);
        guide.setTextColor(Color.WHITE);
        guide.setGravity(Gravity.CENTER);
        guide.setPadding(48, 48, 48, 48);
        guide.setOnClickListener(v -> dismiss());
        setContentView(guide);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0x99000000));
        }
    }

    @Override
    public void show() {
        super.show();
        SharedPrefs.putBoolean("gift_combine_guide", true);
    }
}
