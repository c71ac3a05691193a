/*
 * Binds a list of CatCard items to card images and keeps at most one card marked as selected.
 * convert draws each card from its type and gives the selected one a bottom margin. toggleSelect
 * changes the selection flags stored in the cards themselves, then rebinds the whole list.
 */
package com.valrodex.android.game.cat.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.game.cat.CatCard;
import com.evmebex.android.lib.utils.ResUtil;
import com.valrodex.android.game.R;

import app.game.cat.anim.effect.CatGameManager;

public class BombCatCardListAdapter extends BaseQuickAdapter<CatCard, BaseViewHolder> {
    public Context context;

    public BombCatCardListAdapter(Context context, int layoutRes) {
        super(layoutRes);
        this.context = context;
    }

    /**
     * Both branches build the same 90 by 110 size. The margin is reset to zero for unselected
     * cards because a recycled holder would otherwise keep the margin from an earlier selection.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, CatCard entity) {
        ImageView imageView = helper.getView(R.id.iv_card);
        imageView.setImageResource(CatGameManager.getInstance().getCardIcon(entity.getcType()));
        if (entity.isClick()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ResUtil.getDimens(context, R.dimen.widget_size_90),
                    ResUtil.getDimens(context, R.dimen.widget_size_110));
            params.setMargins(0, 0, 0, ResUtil.getDimens(context, R.dimen.widget_size_20));
            imageView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ResUtil.getDimens(context, R.dimen.widget_size_90),
                    ResUtil.getDimens(context, R.dimen.widget_size_110));
            params.setMargins(0, 0, 0, 0);
            imageView.setLayoutParams(params);
        }
        // Taps on rl_card go to the adapter's child-click listener, which receives the item
        // position.
        helper.addOnClickListener(R.id.rl_card);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Tapping the selected card clears it, and tapping another card selects it and clears the
     * rest. For example, with A selected, toggleSelect(1) leaves only B selected, and calling it
     * again leaves none; a position outside the list clears all.
     */
    public void toggleSelect(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (position == i) {
                if (getData().get(i).isClick()) {
                    getData().get(i).setClick(false);
                } else {
                    getData().get(i).setClick(true);
                }
            } else {
                getData().get(i).setClick(false);
            }
        }
        notifyDataSetChanged();
    }
}
