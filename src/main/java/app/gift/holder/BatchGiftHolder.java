/*
 * Binds one entry of the batch-count picker for gifts. Entries come in three kinds: custom, all-in
 * and numeric. A custom entry shows only its label on a rounded background. Other entries show a
 * number or the all-in label above a description, with an effect marker and a highlight when the
 * entry is selected. The selected position is read from the owning BatchGiftAdapter on every bind.
 */
package app.gift.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.utils.DrawableUtil;

import app.gift.factory.BatchGiftAdapter;
import app.gift.combine.GiftManager;
import app.main.widget.recycler.controller.ItemViewHolder;

/**
 * Description : 批量礼物
 */

public class BatchGiftHolder implements ItemViewHolder<BatchGift> {

    public View itemView;
    /**
     * Read in bindData to compare getSelectedIndex() with the bound position, so it must be set
     * before any bind.
     */
    public final BatchGiftAdapter adapter;
    public TextView giftNumText;
    public TextView giftDescText, customText;
    public View numParentView, customParentView;
    public ImageView effectView;

    public BatchGiftHolder(BatchGiftAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_chatroom_new_gift_num_super_super;
    }

    @Override
    public void bindView(@NonNull View itemView) {
        // bindData dereferences the views cached here, so bindView must run before the first
        // bindData.
        this.itemView = itemView;
        this.customParentView = itemView.findViewById(R.id.custom_parent_view);
        this.customText = itemView.findViewById(R.id.tv_custom_text);
        this.numParentView = itemView.findViewById(R.id.num_parent_view);
        this.giftNumText = itemView.findViewById(R.id.giftnum_num);
        this.giftDescText = itemView.findViewById(R.id.giftnum_desc);
        this.effectView = itemView.findViewById(R.id.tv_effect);
    }

    @Override
    public void bindData(BatchGift item, int pos) {
        // Custom entries hide the number block and the effect marker and show only their label.
        if (item.isCustomBatch()) {
            numParentView.setVisibility(View.GONE);
            customParentView.setVisibility(View.VISIBLE);
            if (effectView != null) {
                effectView.setVisibility(View.GONE);
            }
            // Fill and border use the same colour, and the corner radius is 15dp converted to
            // pixels for the current screen density.
            GradientDrawable drawable = DrawableUtil.createBorderDrawable(Color.parseColor("#0dffffff"), Color.parseColor("#0dffffff"), DensityUtil.dip2px(15.0F));
            customText.setBackground(drawable);
            customText.setText(item.getText());
        } else {
            numParentView.setVisibility(View.VISIBLE);
            customParentView.setVisibility(View.GONE);
            // The all-in label replaces the numeric count here; the effect marker's final state on
            // this branch is still set by the check below.
            if (item.isAllinBatch()) {
                this.giftNumText.setText(R.string.gift_view_number_selector_all_in);
               if (effectView != null) {
                   effectView.setVisibility(View.GONE);
               }
            }else {
                this.giftNumText.setText(String.valueOf(item.getGiftNum()));
            }
            // The effect marker is shown only when GiftManager reports a matching send number for
            // this entry.
            if (GiftManager.getInstance().hasMatchingSendNum(item)) {
                if (effectView != null) {
                    effectView.setVisibility(View.VISIBLE);
                }
            }else {
                if (effectView != null) {
                    effectView.setVisibility(View.GONE);
                }
            }
            this.giftDescText.setText(item.getText());
            // Both text colours are set on every bind, so a recycled view that was highlighted
            // goes back to the normal colours when its position is no longer selected.
            if (adapter.getSelectedIndex() == pos) {
                this.giftNumText.setTextColor(Color.parseColor("#8E85FF"));
                this.giftDescText.setTextColor(Color.parseColor("#8E85FF"));
            }else {
                this.giftNumText.setTextColor(Color.WHITE);
                this.giftDescText.setTextColor(Color.parseColor("#CBD0D5"));
            }
        }
    }
}
