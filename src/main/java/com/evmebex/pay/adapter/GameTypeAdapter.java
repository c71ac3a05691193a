/*
 * Binds ApplyGameEntity rows into layout_item_service_type. The game name is always set. The logo
 * is looked up by game id through the ReplayModule held by ModuleHolder, and game_area_image_bg is
 * the fallback.
 */
package com.evmebex.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.entity.ApplyGameEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.pay.R;

import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.image.loader.ImageDisplayHelper;

public class GameTypeAdapter extends BaseQuickAdapter<ApplyGameEntity, BaseViewHolder> {
    public GameTypeAdapter() {
        super(R.layout.layout_item_service_type);
    }

    @Override
    public void convert(BaseViewHolder holder, ApplyGameEntity item) {
        // The name is set before the module check, so it shows even when no ReplayModule is
        // available.
        holder.setText(R.id.name, item.getGame_name());

        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
        // Without a ReplayModule, this method does not set the logo view at all.
        if(null == replayModule){
            return;
        }
        RankGamesEntity rankGamesEntity = replayModule.getRankGame(item.getGame_id());
        // An unknown game id or an empty icon URL shows the default drawable instead of a logo.
        if(rankGamesEntity == null || StringUtils.isEmptyOrNullStr(rankGamesEntity.getGame_icon())){
            holder.setImageResource(R.id.logo, R.drawable.game_area_image_bg);
            return;
        }
        // The same drawable is passed as both default images to the loader.
        ImageDisplayHelper.getInstance().displayImageWithDefault(rankGamesEntity.getGame_icon(), holder.getView(R.id.logo),R.drawable.game_area_image_bg,R.drawable.game_area_image_bg);
    }
}
