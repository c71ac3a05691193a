/*
 * Binds DirectionalGamesEntity rows into layout_item_service_type. Each row shows the service
 * name, an activity badge driven by getGodCoupon(), and a game logo found through the ReplayModule
 * by game id.
 */
package com.evmebex.pay.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.factory.GoValve;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.pay.R;

import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.image.loader.ImageDisplayHelper;

public class ServiceTypeAdapter extends BaseQuickAdapter<DirectionalGamesEntity, BaseViewHolder> {

    public ServiceTypeAdapter() {
        super(R.layout.layout_item_service_type);
    }

    @Override
    public void convert(BaseViewHolder holder, DirectionalGamesEntity item) {
        holder.setText(R.id.name, item.getService_name());
        // The badge is visible only when fromValue yields GoValve.PLUS; every other result hides
        // it.
        GoValve valve = GoValve.ZERO.fromValue(item.getGodCoupon());
        holder.setVisible(R.id.iv_activity, valve == GoValve.PLUS);

        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
        if(null == replayModule){
            return;
        }
        RankGamesEntity rankGamesEntity = replayModule.getRankGame(item.getGame_id());
        // When the game id is unknown, nothing is loaded into the logo view here. GameTypeAdapter,
        // by contrast, sets the default drawable in that case.
        if(rankGamesEntity != null){
            String imgUrl = rankGamesEntity.getGame_icon();
            // A null or empty icon URL is passed as an empty string, with game_area_image_bg as
            // both defaults.
            ImageDisplayHelper.getInstance().displayImageWithDefault(TextUtils.isEmpty(imgUrl)?"":imgUrl, holder.getView(R.id.logo),R.drawable.game_area_image_bg,R.drawable.game_area_image_bg);
        }
    }
}
