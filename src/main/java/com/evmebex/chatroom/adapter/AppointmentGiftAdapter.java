/*
 * Binds gift choices for an appointment: each row shows the gift's name, its gl text and its
 * image, and the container background marks whether the gift is checked.
 */
package com.evmebex.chatroom.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.List;

public class AppointmentGiftAdapter extends BaseQuickAdapter<GiftEntity, BaseViewHolder> {
    public AppointmentGiftAdapter(@Nullable List<GiftEntity> data) {
        super(R.layout.item_am_gift_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftEntity item) {
        RelativeLayout ivGiftContainer = helper.getView(R.id.iv_gift_container);
        ImageView ivGift = helper.getView(R.id.iv_gift);
        TextView tvGiftName = helper.getView(R.id.tv_gift_name);
        TextView tvGiftGl = helper.getView(R.id.tv_gift_gl);

        // The checked flag is read on each bind, so a change of selection shows only after the
        // host updates the entity and notifies the adapter to rebind.
        ivGiftContainer.setBackgroundResource(item.isChecked() ?
                R.drawable.shape_ff158d65 : R.drawable.shape_ff2a2942);
        tvGiftName.setText(item.getName());
        tvGiftGl.setText(item.getGl_text());


        // The image is loaded from the entity's getSl_https URL into iv_gift.
        ImageRequestBuilder builder =
                ImageManager.loadUrl(item.getSl_https()).getStyleBuilder();

        builder.setBorderColor(R.drawable.icon_gift_default);

        builder.build().load3(ivGift);

    }
}
