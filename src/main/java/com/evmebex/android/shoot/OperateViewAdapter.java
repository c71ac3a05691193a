/*
 * Shows each NumbersConfig as a button cell, with its number as text and one shared icon loaded
 * from iconUrl; the caller supplies the layout id.
 */
package com.evmebex.android.shoot;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.gift.ConfigShoot;
import com.evmebex.android.gift.R;

import app.image.ImageManager;

public class OperateViewAdapter extends BaseQuickAdapter<ConfigShoot.NumbersConfig,BaseViewHolder> {

    public String iconUrl = "";
    public OperateViewAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Cells bound earlier keep the old icon until they are bound again, since convert reads
     * iconUrl at bind time.
     */
    public void setIconUrl(String url){
        this.iconUrl = url;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ConfigShoot.NumbersConfig numbersConfig) {
        TextView showBottomText = baseViewHolder.getView(R.id.shoot_btn_desc);
        // Adding "" turns the number into a String, so setText shows it as text.
        showBottomText.setText(numbersConfig.getNumber()+"");

        ImageView showIcon = baseViewHolder.getView(R.id.shoot_btn_icon);
        ImageManager.loadUrl(iconUrl)
                .getStyleBuilder()
                .build()
                .load3(showIcon);
    }
}
