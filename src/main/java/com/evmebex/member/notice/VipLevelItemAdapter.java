package com.evmebex.member.notice;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.vip.VipUpgradeBean;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import com.evmebex.android.lib.utils.StringUtils;

/**
 * List adapter that shows one unlock item per row, with an icon and a name.
 */
public class VipLevelItemAdapter extends BaseQuickAdapter<VipUpgradeBean.UnlockItems, BaseViewHolder> {

    public VipLevelItemAdapter() {
        super(R.layout.vip_level_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipUpgradeBean.UnlockItems item) {
        ImageView imgView = helper.getView(R.id.item_level_icon);
        TextView txvDesc = helper.getView(R.id.item_level_desc);
        // A null item leaves both views untouched. An empty icon or name clears that view, so a
        // recycled row does not keep the image or text of an earlier item.
        if (item != null) {
            if (!StringUtils.isEmpty(item.getIcon())) {
                ImageRequestBuilder request = ImageManager.loadUrl(item.getIcon()).getStyleBuilder();
                request.build().load3(imgView);
            } else {
                imgView.setImageDrawable(null);
            }
            if (!StringUtils.isEmpty(item.getName())) {
                txvDesc.setText(item.getName());
            } else {
                txvDesc.setText("");
            }
        }
    }
}
