/*
 * Binds a list of ShareItem entries into cells inflated from adapter_share_item, with one icon and
 * one label per cell. BaseQuickAdapter calls convert for each position, passing a holder whose
 * views were looked up once when the cell was made. convert resets every field it touches, so a
 * recycled cell never shows the previous entry.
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

public class ShareItemAdapter extends BaseQuickAdapter<ShareItem, ShareItemAdapter.ItemViewHolder> {


    /**
     * Caches the layout, logo and name views found at inflation, so binding does no repeated
     * lookups.
     */
    public class ItemViewHolder extends BaseViewHolder {

        public RelativeLayout itemLayout;
        public ImageView logo;
        public TextView nameText;

        public ItemViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.share_item_layout);
            logo = (ImageView) view.findViewById(R.id.platform_logo);
            nameText = (TextView) view.findViewById(R.id.platform_name);
        }
    }


    public ShareItemAdapter(List<ShareItem> data) {
        super(R.layout.adapter_share_item, data);
    }


    @Override
    public void convert(ItemViewHolder helper, ShareItem item) {

        // A null entry keeps its slot by using INVISIBLE rather than GONE, and drops the listener
        // and tag so a reused cell cannot fire the old entry's action.
        if (item == null) {
            helper.logo.setVisibility(View.INVISIBLE);
            helper.nameText.setVisibility(View.INVISIBLE);
            helper.itemLayout.setOnClickListener(null);
            helper.itemLayout.setTag(null);

        } else {
            helper.logo.setVisibility(View.VISIBLE);
            helper.nameText.setVisibility(View.VISIBLE);
            helper.itemLayout.setOnClickListener(item.listener);
            // The item is stored as the tag, so a listener given this view can read it back with
            // getTag().
            helper.itemLayout.setTag(item);

            // The icon comes from a ready bitmap first, else from desc treated as an image
            // address, else it is cleared.
            if (item.image != null) {
                helper.logo.setImageBitmap(item.image);
            } else if (!StringUtils.isEmpty(item.desc)) {
                ImageDisplayHelper.getInstance().displayWithError(item.desc, helper.logo, 0, 0);
            } else {
                helper.logo.setImageBitmap(null);
            }
            if (item.title != null) {
                helper.nameText.setText(item.title);
            } else {
                helper.nameText.setText("");
            }
        }
    }


}
