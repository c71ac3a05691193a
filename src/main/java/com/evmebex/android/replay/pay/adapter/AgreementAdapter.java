/*
 * Binds AgreementBean rows to the item_agreement layout, and only the first row gets a visible
 * check image and a toggle. Toggling flips that bean's select flag, rebinds all rows and reports
 * the new state through selectListener, which callers set directly on the public field.
 */
package com.evmebex.android.replay.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.replay.dialog.AgreementDialog;
import com.evmebex.android.replay.pay.bean.AgreementBean;
import com.evmebex.common.R;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

public class AgreementAdapter extends BaseQuickAdapter<AgreementBean, BaseViewHolder> {

    public AgreementDialog.AgreementListener selectListener;

    @Override
    public void convert(BaseViewHolder helper, AgreementBean item) {
        // The adapter position picks the behaviour. Position 0 shows the check and gets a click
        // handler, while other rows hide the check and clear any handler left on a recycled view.
        int position = helper.getAdapterPosition();
        ImageView mCheck = helper.getView(R.id.check);
        TextView mCheck_text = helper.getView(R.id.check_text);
        TextView mProtocol = helper.getView(R.id.protocol);
        LinearLayout mSelect = helper.getView(R.id.left_select);
        if (position == 0) {
            mCheck.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                mCheck.setImageResource(R.drawable.icon_agreement_on);
            } else {
                mCheck.setImageResource(R.drawable.icon_agreement_off);
            }
            mSelect.setOnClickListener(v -> {
                // For example, a false flag becomes true, the icon switches to icon_agreement_on
                // after notifyDataSetChanged, and the listener receives true.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onAgreementChanged(item.isSelect());
                }
            });
        } else {
            mCheck.setVisibility(View.INVISIBLE);
            mSelect.setOnClickListener(null);

        }
        mCheck_text.setText(item.getLabel());
        mProtocol.setText(item.getData().getName());
        // Tapping the protocol name passes the item's data URL to the gift module's removeGift,
        // and does nothing when ModuleHolder returns no gift module.
        mProtocol.setOnClickListener(v -> {
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null) {
                giftModule.removeGift(item.getData().getUrl());
            }
        });
    }

    protected AgreementAdapter() {
        super(R.layout.item_agreement);
    }
}
