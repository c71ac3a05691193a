/*
 * Builds and fills one banner card for a game offer held in a UserPlayGameEntity. createView
 * inflates the layout and keeps its views, and bindView fills those views, so it must run after
 * createView. The game icon and name are looked up by game id in the local RankGamesDao cache. The
 * price, original price, level label and order button text come from the entity. Taps on the order
 * button go to the OnOrderClickListener given to the constructor, if there is one, and are also
 * tracked.
 */
package app.replay.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.entity.UserPlayGameEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.cache2.RankGamesDao;
import app.image.loader.ImageDisplayHelper;
import app.widget.BannerViewHolder;

public class PlayMasterHolder implements BannerViewHolder<UserPlayGameEntity> {

    public View itemView;

    public CircleImageView avatarView;
    public TextView nameView;
    public TextView acceptNumView;
    public TextView originPriceView;
    public TextView labelView;
    public TextView placeView;

    public OnOrderClickListener listener;

    public PlayMasterHolder(OnOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, UserPlayGameEntity playGameEntity) {
        // Inflated with a null parent, so layout params from the root element are not applied.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_master_view, null);
        avatarView = itemView.findViewById(R.id.civ_image);
        nameView = itemView.findViewById(R.id.tv_game_name);
        acceptNumView = itemView.findViewById(R.id.tv_accept_num);
        originPriceView = itemView.findViewById(R.id.txt_origin_price);
        labelView = itemView.findViewById(R.id.tv_label);
        placeView = itemView.findViewById(R.id.tv_place);
        return itemView;
    }

    @Override
    public void bindView(Context context, int position, UserPlayGameEntity playGameEntity) {
        // Icon and name come from the local rank-game cache. If the game id is not found, both
        // views are cleared.
        RankGamesEntity rankGamesEntity = RankGamesDao.getInstance().findByGameId(playGameEntity.getGame_id());
        if (rankGamesEntity != null) {
            String gameIcon = rankGamesEntity.getGame_icon();
            // Uses the color lyg_bg_color_10 in both resource slots and 80 and 80 as the size
            // arguments.
            ImageDisplayHelper.getInstance().displayResized(gameIcon, avatarView, R.color.lyg_bg_color_10, R.color.lyg_bg_color_10, 80, 80);
            nameView.setText(rankGamesEntity.getGame_name());
        } else {
            avatarView.setImageDrawable(null);
            nameView.setText("");
        }
        String gamePriceDesc = playGameEntity.getGame_price_desc();
        // An empty price description leaves the current text of acceptNumView as it is.
        if (!StringUtils.isEmptyOrNullStr(gamePriceDesc)) {
            acceptNumView.setText(gamePriceDesc);

        }
        String originPrice = playGameEntity.getOrigin_price();
        if (!StringUtils.isEmptyOrNullStr(originPrice)) {
            originPriceView.setText(originPrice);
            // Strike-through is added to the existing paint flags.
            originPriceView.getPaint().setFlags(originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // The strike-through flag is only ever added, never removed, so it stays on this paint
            // and shows again on any later text.
            originPriceView.setText("");
        }
        String highestLevel = playGameEntity.getHighest_level_desc();
        // The label is hidden when the level description is empty, and setText still runs with
        // that value.
        labelView.setVisibility(StringUtils.isEmptyOrNullStr(highestLevel) ? View.GONE : View.VISIBLE);
        labelView.setText(highestLevel);
        Resources resources = context.getResources();
        boolean quickOrder = playGameEntity.isQuickOrder();
        // The quick-order flag picks the button text: quick_order_select_ta when true,
        // play_immediately_order otherwise.
        placeView.setText(resources.getString(quickOrder ? R.string.quick_order_select_ta : R.string.play_immediately_order));
        // The listener is replaced on each bind. The lambda captures this entity, so the callback
        // receives the offer now shown.
        placeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOrderClick(playGameEntity);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Called with the bound entity when its order button is tapped.
     */
    public interface OnOrderClickListener {
        void onOrderClick(UserPlayGameEntity gameInfo);
    }
}
