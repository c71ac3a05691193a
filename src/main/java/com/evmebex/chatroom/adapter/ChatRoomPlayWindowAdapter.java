/*
 * Binds one row per play-window entry: the game's avatar and name come from the subscribe helper's
 * labels for the entry's game id, while the team-up count and price come from the entry itself.
 * The play_ta button is hidden when ChatRoomSeatManager reports role 2. Otherwise it is shown and
 * registered as a child click for the adapter's listener.
 */
package com.evmebex.chatroom.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomPlayWindowEntity;
import com.evmebex.widgets.TextViewCorner;
import com.evmebex.widgets.imageview.CircleImageView;

import app.chatroom.ChatRoomSeatManager;
import app.image.ImageManager;
import app.social.control.ModuleHolder;

public class ChatRoomPlayWindowAdapter extends BaseQuickAdapter<ChatRoomPlayWindowEntity.PlayWindow, BaseViewHolder> {

    public ChatRoomPlayWindowAdapter() {
        super(R.layout.item_chat_room_play_window_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomPlayWindowEntity.PlayWindow item) {
        TextView play_username = helper.getView(R.id.play_username);
        CircleImageView play_user_avatar = helper.getView(R.id.play_user_avatar);
        // The game id is narrowed to int before the lookup.
        String[] values_name = ModuleHolder.getInstance().getSubscribeHelper().getSubscribeLabels((int) item.getGameId());
        // [0]是头像 [1]是游戏名称
        if (values_name.length == 2) {
            String gameAev = values_name[0];
            String gameName = values_name[1];
            if (play_username != null && !StringUtils.isEmpty(gameName)) {
                play_username.setText(gameName);
            }
            if (play_user_avatar != null && !StringUtils.isEmpty(gameAev)) {
                ImageManager.loadUrl(gameAev).getStyleBuilder().build().load3(play_user_avatar);
            }
        }
        TextView play_zudui_num = helper.getView(R.id.play_zudui_num);
        // The count gets a fixed suffix, so an accept number of "3" reads "3人组队"; an empty count
        // leaves the view as it was.
        if (play_zudui_num != null && !StringUtils.isEmpty(item.getAcceptNum())) {
            play_zudui_num.setText(item.getAcceptNum()+"人组队");
        }
        TextView play_price = helper.getView(R.id.play_price);
        if (play_price != null && !StringUtils.isEmpty(item.getGamePriceDesc())) {
            play_price.setText(item.getGamePriceDesc());
        }
        TextViewCorner play_ta = helper.getView(R.id.play_ta);
        // The click is registered only in the visible branch, so role-2 users get neither the
        // button nor its click.
        if(ChatRoomSeatManager.getInstance().getRole2() == 2){
            if(play_ta != null){
                play_ta.setVisibility(View.GONE);
            }
        }else {
            if(play_ta != null){
                play_ta.setVisibility(View.VISIBLE);
            }
            helper.addOnClickListener(R.id.play_ta);
        }
    }
}
