/*
 * Binds game entries into play-menu rows with a name and a circular icon. The icon URL depends on
 * whether the game is running. Null view checks let a layout lack either view, and empty data
 * clears what a recycled row showed.
 */
package com.evmebex.chatroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

public class ChatRoomPlayMenuGameAdapter extends BaseQuickAdapter<GameInfoEntity, BaseViewHolder> {
    public ChatRoomPlayMenuGameAdapter() {
        super(R.layout.item_chat_room_play_menu_games_list);
    }

    @Override
    public void convert(BaseViewHolder helper, GameInfoEntity item) {
        TextView tvGameName = (TextView) helper.getView(R.id.play_menu_game_name);
        // Views missing from the layout are skipped.
        if (tvGameName != null) {
            // An empty name clears whatever text the recycled row already had.
            if (!StringUtils.isEmpty(item.getGame_name())) {
                tvGameName.setText(item.getGame_name());
            } else {
                tvGameName.setText("");
            }
        }

        ImageView ivGameImg = (ImageView) helper.getView(R.id.play_menu_game_image);
        if (ivGameImg != null) {
            // Presence is checked on getGame_n, but a running game loads the getGame_h URL. An
            // entry with an empty getGame_n shows no icon even while running.
            if (!StringUtils.isEmpty(item.getGame_n())) {
                ImageRequestBuilder builder = ImageManager.loadUrl(item.isGameIng() ? item.getGame_h() : item.getGame_n()).getStyleBuilder();
                builder.asCircle();
                builder.build()
                        .load3(ivGameImg);
            } else {
                // Clears a recycled row's previous icon.
                ivGameImg.setImageDrawable(null);
            }
        }
    }
}
