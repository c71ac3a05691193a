/*
 * Adapter that draws each candidate card group as one row of overlapping card images. Every row
 * except the last shows an "or" separator. Each card's image comes from a drawable looked up by
 * name from its pattern and point. The card row is registered for child clicks, which the
 * selection view handles.
 */
package com.evmebex.chatroom.game.stare.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.game.stare.StarePokerDeck;
import com.evmebex.android.game.stare.StarePokers;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chatroom.R;

import java.util.List;

public class StareOutcardPokerSelectAdapter extends BaseQuickAdapter<StarePokerDeck, BaseViewHolder> {

    public StareOutcardPokerSelectAdapter() {
        super(R.layout.item_outcard_poker_select);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StarePokerDeck item) {
        // Hides the separator only on the last row. For example, with three groups positions 0 and
        // 1 show it and position 2 does not.
        if(helper.getAdapterPosition() == getItemCount()-1){
            helper.setVisible(R.id.tv_or,false);
        }else{
            helper.setVisible(R.id.tv_or,true);
        }

        LinearLayout linearLayout = helper.getView(R.id.ll_cardList);
        // Recycled holders keep the previous group's card images, so they are removed before
        // adding this group's cards.
        linearLayout.removeAllViews();
        addPokerViews(linearLayout, item.getPokers());
        helper.addOnClickListener(R.id.ll_cardList);

    }

    // 将牌叠放添加到布局中
    public void addPokerViews(LinearLayout linearLayout, List<StarePokers> pokers) {
        // A null or empty card list leaves the row empty.
        if (pokers == null || pokers.size() == 0) {
            return;
        }
        for (int i = 0; i < pokers.size(); i++) {
            StarePokers poker = pokers.get(i);
            // Null cards are skipped, but the index still advances. So if the first card is null,
            // the first card actually drawn still gets the negative margin.
            if (poker == null) {
                continue;
            }
            // Each card after the first is pulled left by 31 dp, so a 48 dp-wide card leaves 17 dp
            // of the one beneath it visible.
            int margin = i == 0 ? 0 : -DensityUtil.dip2px(31);
            ImageView img = new ImageView(mContext);
            setPokerImage(img, poker.getPoint(), poker.getPattern());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(48), DensityUtil.dip2px(61));
            layoutParams.setMargins(margin, 0, 0, 0);
            linearLayout.addView(img, layoutParams);
        }
    }



    public void setPokerImage(ImageView ivFood, int font, int pcolor) {
        int color = pcolor;
        // Patterns 7 and 8 map to 5 and 6, sharing those drawables.
        if (pcolor == 8||pcolor==7) {
            color = pcolor - 2;
        }
        Context context = AppManager.getAppManager().topActivity();
        // Builds a drawable name "poke_<pattern>_<point>" and looks it up in the top activity's
        // package; for example, pattern 8 with point 3 gives "poke_6_3".
        int redId = context.getResources().getIdentifier(String.format("poke_%s_%s", color, font), "drawable", context.getPackageName());
        ivFood.setImageResource(redId);
    }
}
