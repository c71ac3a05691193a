/*
 * Binds RcListBean rows into item_rclist_adapter, showing getGou_liang() and getCash(), and styles
 * at most one row as selected. The selected index is read from MMKV under select_wallter_gl on
 * every bind rather than kept in the adapter. After the stored value changes, rows already on
 * screen keep their old styling until they are bound again.
 */
package com.evmebex.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.pay.bean.RcListBean;
import com.evmebex.pay.R;

import app.cache.MmkvHelper;

public class RcListAdapter extends BaseQuickAdapter<RcListBean, BaseViewHolder> {
    public RcListAdapter() {
        super(R.layout.item_rclist_adapter);
    }

    @Override
    public void convert(BaseViewHolder helper, RcListBean item) {
        TextView tvName = helper.getView(R.id.mTv_title);
        TextView tvMoney = helper.getView(R.id.mTv_money);
        tvName.setText(item.getGou_liang());
        tvMoney.setText(item.getCash());

        RelativeLayout mLin_all = helper.getView(R.id.mLin_all);
        ImageView mImg_select = helper.getView(R.id.mImg_select);
        // -1: nothing stored yet, the first item is shown as selected
        int selectedPosition = MmkvHelper.getIntOrDefault("select_wallter_gl", -1);
        // Each branch sets the background, tick visibility and both text colors, so a recycled row
        // never keeps styling from an earlier position. The selected and plain style blocks are
        // repeated in both outer branches, so a style change must be made in each.
        if (selectedPosition != -1) {
            if (helper.getAdapterPosition() == selectedPosition) {
                mLin_all.setBackgroundResource(R.drawable.item_gl_bg_select);
                mImg_select.setVisibility(View.VISIBLE);
                tvName.setTextColor(ResUtil.getColor(R.color.dark_main_text));
                tvMoney.setTextColor(ResUtil.getColor(R.color.color_pay_text_select3));
            } else {
                mLin_all.setBackgroundResource(R.drawable.item_gl_bg_pressed);
                mImg_select.setVisibility(View.GONE);
                tvName.setTextColor(ResUtil.getColor(R.color.dark_text));
                tvMoney.setTextColor(ResUtil.getColor(R.color.dark_text));
            }
        } else {
            if (selectedPosition == -1 && helper.getAdapterPosition() == 0) {
                mLin_all.setBackgroundResource(R.drawable.item_gl_bg_select);
                mImg_select.setVisibility(View.VISIBLE);
                tvName.setTextColor(ResUtil.getColor(R.color.dark_main_text));
                tvMoney.setTextColor(ResUtil.getColor(R.color.color_pay_text_select3));
            } else {
                mLin_all.setBackgroundResource(R.drawable.item_gl_bg_pressed);
                mImg_select.setVisibility(View.GONE);
                tvName.setTextColor(ResUtil.getColor(R.color.dark_text));
                tvMoney.setTextColor(ResUtil.getColor(R.color.dark_text));
            }
        }
    }
}
