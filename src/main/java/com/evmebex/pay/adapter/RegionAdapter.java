/*
 * Binds each IdNameBean into layout_item_region by setting only its name text; the id is not
 * displayed.
 */
package com.evmebex.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.pay.R;

public class RegionAdapter extends BaseQuickAdapter<IdNameBean, BaseViewHolder> {
    public RegionAdapter() {
        super(R.layout.layout_item_region);
    }

    @Override
    public void convert(BaseViewHolder holder, IdNameBean item) {
        holder.setText(R.id.name, item.getName());
    }
}
