/*
 * Shows a list of selectable conditions. Item types 1 and 2 are mapped to two row layouts, and
 * both layouts must contain tv_condition_des. Each row shows the item's name, and the text view's
 * selected state follows isSelect, so the layout's state drawables can mark the chosen entry.
 */
package com.evmebex.android.redpacket.adapter.v2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.RedPacketConditionBean;

import java.util.List;

public class RedPacketConditionAdapter extends BaseMultiItemQuickAdapter<RedPacketConditionBean, BaseViewHolder> {

    public RedPacketConditionAdapter(List<RedPacketConditionBean> data) {
        super(data);
        addItemType(1, R.layout.item_red_packet_condition_luck);
        addItemType(2, R.layout.item_red_packet_condition_raffle);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedPacketConditionBean item) {
        TextView textView = helper.getView(R.id.tv_condition_des);
        textView.setText(item.getName());
        // Both branches set the state because rows are recycled. Without the else, a row reused
        // for an unselected item would stay selected.
        if (item.isSelect()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }
}
