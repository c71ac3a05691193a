/*
 * Does the same binding as the share item adapter, turning ShareItem entries into one icon and one
 * label per cell, but inflates cells from adapter_share_out_item. convert sets or clears every
 * view field on each call, so reused cells carry nothing over from a previous entry.
 */
package com.evmebex.android.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.share.R;

import app.share.ShareItem;
import app.image.loader.ImageDisplayHelper;

import java.util.List;

public class SharePersonOutItemAdapter extends BaseQuickAdapter<ShareItem, SharePersonOutItemAdapter.OutItemViewHolder> {


    /**
     * Holds the three views found once per inflated cell; the ids must exist in
     * adapter_share_out_item, or findViewById returns null and the fields stay null.
     */
    public class OutItemViewHolder extends BaseViewHolder {

        public RelativeLayout itemLayout;
        public ImageView logo;
        public TextView nameText;

        public OutItemViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.share_item_layout);
            logo = (ImageView) view.findViewById(R.id.platform_logo);
            nameText = (TextView) view.findViewById(R.id.platform_name);
        }
    }


    public SharePersonOutItemAdapter(List<ShareItem> data) {
        super(R.layout.adapter_share_out_item, data);
    }


    @Override
    public void convert(OutItemViewHolder helper, ShareItem item) {

        // Null entries keep their place but show nothing and respond to no click, since the
        // listener and tag are cleared.
        if (item == null) {
            helper.logo.setVisibility(View.INVISIBLE);
            helper.nameText.setVisibility(View.INVISIBLE);
            helper.itemLayout.setOnClickListener(null);
            helper.itemLayout.setTag(null);

        } else {
            helper.logo.setVisibility(View.VISIBLE);
            helper.nameText.setVisibility(View.VISIBLE);
            helper.itemLayout.setOnClickListener(item.listener);
            helper.itemLayout.setTag(item);

            // A bitmap wins over desc, and desc is loaded as an image address only when it is
            // non-empty; with neither, the old image is removed.
            if (item.image != null) {
                helper.logo.setImageBitmap(item.image);
            } else if (!StringUtils.isEmpty(item.desc)) {
                ImageDisplayHelper.getInstance().displayWithError(item.desc, helper.logo, 0, 0);
            } else {
                helper.logo.setImageBitmap(null);
            }
            // A null title becomes an empty string so the reused label is cleared.
            if (item.title != null) {
                helper.nameText.setText(item.title);
            } else {
                helper.nameText.setText("");
            }
        }
    }


}
