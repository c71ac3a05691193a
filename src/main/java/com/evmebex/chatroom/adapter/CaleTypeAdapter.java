/*
 * Binds selectable calc-type rows with a title, a description, a check icon and a divider, and
 * marks the row whose id equals selectedId.
 */
package com.evmebex.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.CalcTypesBean;

public class CaleTypeAdapter extends BaseQuickAdapter<CalcTypesBean,
        BaseViewHolder> {

    /**
     * Compared with each item's id at bind time. After changing it, the host must notify the
     * adapter so that rows redraw their check icons.
     */
    public int selectedId;
    @Override
    public void convert(BaseViewHolder helper, CalcTypesBean item) {
        if (null != item) {
            TextView tv_title = helper.getView(R.id.tv_cale_title);
            TextView tv_desc = helper.getView(R.id.tv_cale_desc);
            ImageView iv_select = helper.getView(R.id.iv_select);
            View viewLine = helper.getView(R.id.view_line);
            tv_title.setText(item.getText());
            tv_desc.setText(item.getDesc());
            if (selectedId == item.getId()) {
                iv_select.setImageResource(R.drawable.icon_pk_set_select);
            } else {
                iv_select.setImageResource(R.drawable.icon_pk_set_select_no);
            }
            // Hides the divider under the last row only. With three items, layout position 2 hides
            // it.
            if(helper.getLayoutPosition() == mData.size() -1){
                viewLine.setVisibility(View.GONE);
            }else {
                viewLine.setVisibility(View.VISIBLE);
            }
            // Taps on the check icon arrive through the child-click listener, separately from taps
            // on the whole row.
            helper.addOnClickListener(R.id.iv_select);
        }
    }
    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
    }

    protected CaleTypeAdapter() {
        super(0);
    }
}
