/*
 * Shows a list of selectable specifications. Item types 1 and 2 are mapped to two row layouts, and
 * both layouts must contain tv_specification. Each row shows the item's name, and the view's
 * selected state follows isSelect so the layout can style the chosen entry.
 */
package com.evmebex.android.redpacket.adapter.v2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.RedPacketSpecificationBean;

import java.util.List;

public class RedPacketSpecificationAdapter extends BaseMultiItemQuickAdapter<RedPacketSpecificationBean, BaseViewHolder> {


    public RedPacketSpecificationAdapter(List<RedPacketSpecificationBean> data) {
        super(data);
        addItemType(1, R.layout.item_red_packet_specification_luck);
        addItemType(2, R.layout.item_red_packet_specification_raffle);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedPacketSpecificationBean item) {
        TextView textView = helper.getView(R.id.tv_specification);
        textView.setText(item.getName());
        // Both branches set the state because rows are recycled. Otherwise a reused row would keep
        // the previous item's selection.
        if (item.isSelect()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }

    }
}
