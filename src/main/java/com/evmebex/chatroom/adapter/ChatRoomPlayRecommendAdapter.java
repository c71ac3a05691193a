package com.evmebex.chatroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomRecNormalRooms;
import com.evmebex.widgets.TextViewCorner;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * One recommended room per row.
 */
public class ChatRoomPlayRecommendAdapter extends BaseQuickAdapter<ChatRoomRecNormalRooms, BaseViewHolder> {

    public ChatRoomPlayRecommendAdapter() {
        super(R.layout.item_chat_room_play_recommend_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomRecNormalRooms item) {
        TextView chatroom_name = helper.getView(R.id.play_recommend_name);
        if (chatroom_name != null) {
            chatroom_name.setText(item.getTitle());
        }
        TextViewCorner play_recommend_state = helper.getView(R.id.play_recommend_state);
        if (play_recommend_state != null) {
            // The state label always shows this fixed text, whatever the item holds.
            play_recommend_state.setText("连麦中");
        }
        ImageView play_recommend_avatar = helper.getView(R.id.play_recommend_avatar);
        // The image loads only when the host or room avatar is non-empty. The host avatar is preferred,
        // and the room avatar is used when the host avatar is null or empty. The image is loaded
        // without cache.
        if (play_recommend_avatar != null && (!StringUtils.isEmpty(item.getAvatar()) || !StringUtils.isEmpty(item.getHostAvatar()))) {
            String hostAvatar = item.getHostAvatar();
            if (hostAvatar == null || hostAvatar.length() == 0 || StringUtils.isEmpty(hostAvatar)) {
                hostAvatar = item.getAvatar();
            }
            ImageRequestBuilder mBuilder = ImageManager.loadUrl(hostAvatar).getStyleBuilder();
            mBuilder.setNoCache();
            mBuilder.build().load3(play_recommend_avatar);
        }
    }
}
