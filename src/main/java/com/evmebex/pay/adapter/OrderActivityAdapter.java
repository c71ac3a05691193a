/*
 * Binds OrderActivityEntity rows into item_order_activity. Each row shows the name and
 * description, a warning with the entity's reason when it is not usable, and a tick plus an
 * activated content layout when it is checked.
 */
package com.evmebex.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.pay.R;

/**
 * 活动选择
 */
public class OrderActivityAdapter extends BaseQuickAdapter<OrderActivityEntity, BaseViewHolder> {

    public OrderActivityAdapter() {
        super(R.layout.item_order_activity);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderActivityEntity item) {
        TextView tvName = helper.getView(R.id.tv_activity_name);
        TextView tvDesc = helper.getView(R.id.tv_activity_desc);
        ImageView ivChecked = helper.getView(R.id.iv_checked);
        LinearLayout warningLayout = helper.getView(R.id.warning_layout);
        TextView tvWarning = helper.getView(R.id.tv_warning);

        //1:可用,0:不可用
        if (item.getIsUse() == 1) {
            warningLayout.setVisibility(View.GONE);
        } else {
            // Reached for any value other than 1, not only 0; the warning text is set only in this
            // branch.
            warningLayout.setVisibility(View.VISIBLE);
            tvWarning.setText(item.getBadReason());
        }

        tvName.setText(item.getActName());
        tvDesc.setText(item.getActDesc());
        // A single isChecked flag drives both the tick visibility and the activated state of
        // content_layout, so the two always agree.
        ivChecked.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.content_layout).setActivated(item.isChecked());

    }
}
