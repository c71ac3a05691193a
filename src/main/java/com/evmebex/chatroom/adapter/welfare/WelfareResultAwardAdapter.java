/*
 * Shows won gifts as tiles whose size depends on how many gifts the whole list holds. Each tile's
 * image is loaded from the gift URL, with the gift's name shown beside it.
 */
package com.evmebex.chatroom.adapter.welfare;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.welfare.WelfareGiftBean;

import app.image.ImageManager;

import java.util.List;

public class WelfareResultAwardAdapter extends BaseQuickAdapter<WelfareGiftBean, BaseViewHolder> {

    public WelfareResultAwardAdapter(int lay, @Nullable List<WelfareGiftBean> data) {
        super(lay, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WelfareGiftBean item) {


        RelativeLayout container = helper.getView(R.id.container);
        ImageView img_icon = helper.getView(R.id.img_icon);
        TextView tv_name = helper.getView(R.id.tv_name);

        ViewGroup.LayoutParams lp;
        lp = container.getLayoutParams();
        // The size comes from the full data list, not the item: three or more gifts give 86dp
        // square tiles, one or two give larger 117dp tiles; width and height are written into the
        // container's existing LayoutParams object.
        if(getData().size() > 2){
            lp.width = DensityUtil.dp2px(86);
            lp.height = DensityUtil.dp2px(86);
        }else{
            lp.width = DensityUtil.dp2px(117);
            lp.height = DensityUtil.dp2px(117);
        }

        ImageManager.loadUrl(item.getImg()).load(img_icon);
        tv_name.setText(item.getName());
    }
}
