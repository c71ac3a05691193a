/*
 * Binds appointment time slots as single text cells whose color and background switch with the
 * slot's checked flag.
 */
package com.evmebex.chatroom.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.AmSettingTime;

import java.util.List;

public class AppointmentTimeAdapter extends BaseQuickAdapter<AmSettingTime, BaseViewHolder> {

    public AppointmentTimeAdapter(@Nullable List<AmSettingTime> data) {
        super(R.layout.item_am_time_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AmSettingTime item) {

        TextView tvTime = helper.getView(R.id.tv_time);

        boolean checked = item.isChecked();

        tvTime.setText(item.getAmTime());
        // Color and background are both set from one flag on every bind, so a recycled cell never
        // mixes a checked color with an unchecked background.
        tvTime.setTextColor(ResUtil.getColor(checked ? R.color.dark_btn_text : R.color.dark_text));
        tvTime.setBackgroundResource(checked ? R.drawable.ic_am_true : R.drawable.shape_ff2a2942);
    }
}
