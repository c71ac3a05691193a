/*
 * Binds each WelfareGiftBean to a row showing the gift image loaded from its URL, its quantity and
 * its name, using the layout id passed to the constructor.
 */
package com.evmebex.chatroom.adapter.welfare;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.welfare.WelfareGiftBean;

import app.image.ImageManager;

import java.util.List;

public class WelfareAwardAdapter extends BaseQuickAdapter<WelfareGiftBean, BaseViewHolder> {

    public WelfareAwardAdapter(int lay, @Nullable List<WelfareGiftBean> data) {
        super(lay, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WelfareGiftBean item) {

        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageManager.loadUrl(item.getImg()).load(img_icon);
        // BaseViewHolder applies setText by view id, so tv_num and tv_award_name need not be
        // fetched first.
        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_award_name, item.getName());
    }
}
