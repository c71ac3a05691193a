/*
 * Binds one filter option by showing its name and choosing the background drawable and text color
 * from the entity's select flag. It keeps no state of its own. A changed flag shows only after the
 * item is rebound, which the owning group adapter causes by redrawing its list and building a new
 * instance of this adapter.
 */
package com.evmebex.android.homepage.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.homepage.entity.ScreeTypeInfoEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.play.R;

public class ScreeningSelectAdapter extends BaseQuickAdapter<ScreeTypeInfoEntity,BaseViewHolder> {

    public ScreeningSelectAdapter() {
        super(R.layout.item_screeing_info_select_adapter);
    }

    @Override
    public void convert(BaseViewHolder helper, ScreeTypeInfoEntity item) {
        RelativeLayout linAll=helper.getView(R.id.mLin_all);
        TextView tv_name=helper.getView(R.id.tv_name);
        tv_name.setText(item.getTypename());
        // Both branches set the background and the color, so a recycled row never keeps the look
        // of its previous item.
        if(item.isSelect()){
            linAll.setBackgroundResource(R.drawable.bg_dynamic_item_se_select);
            tv_name.setTextColor(ResUtil.getColor(R.color.color_ff19c8a9));
        }else{
            linAll.setBackgroundResource(R.drawable.bg_dynamic_item_se_unselect);
            tv_name.setTextColor(ResUtil.getColor(R.color.lyg_font_color_30));
        }
    }
}
