/*
 * Binds chat room entries to item_main_tab_cbat_room: the online count, title, avatar, an optional
 * tag image and a hot-chat icon. The row background is chosen from the entry's checked flag.
 */
package com.evmebex.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.List;

public class MainTabChatRoomListAdapter extends BaseQuickAdapter<ChatRoomEntity, BaseViewHolder> {

    public MainTabChatRoomListAdapter(@Nullable List<ChatRoomEntity> data) {
        super(R.layout.item_main_tab_cbat_room, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomEntity item) {
        RelativeLayout rootLayout = helper.getView(R.id.rootLayout);
        ImageView icon = (ImageView) helper.getView(R.id.icon_chat_room);
        TextView tvNickname = helper.getView(R.id.tv_chat_room_name);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        ImageView ivHotChat = helper.getView(R.id.iv_hot_chat);
        TextView chatRoomOnlines = helper.getView(R.id.tv_hot_chat);
        chatRoomOnlines.setText(item.getOnlineCount());
        // Status 1 sets the hot-chat drawable directly. Any other status loads the same drawable
        // through the image loader with FIT_CENTER scaling.
        if (item.getStatus() == 1) {
            ivHotChat.setImageResource(R.drawable.ic_hot_chat);
        } else {
            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.res(R.drawable.ic_hot_chat)).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            builder.build().load3(ivHotChat);
        }
        // Checked entries get ic_chat_room_item_bg and others get item_chat_room_list_bg. Both
        // branches set a background, so recycled rows drop a stale highlight.
        rootLayout.setBackgroundResource(item.isChecked() ? R.drawable.ic_chat_room_item_bg : R.drawable.item_chat_room_list_bg);
        List<String> tag_urls = item.getTag_urls();
        // Only the first tag URL is shown; a null or empty list hides the tag view.
        if (tag_urls != null && tag_urls.size() > 0) {
            ivTag.setVisibility(View.VISIBLE);
            ImageRequestBuilder builder = ImageManager.loadUrl(tag_urls.get(0)).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            builder.build()
                    .load3(ivTag);
        } else {
            ivTag.setVisibility(View.GONE);
        }

        tvNickname.setText(item.getTitle());

        // The avatar loads as a circle, with default_avatar passed to both setBorderColor and
        // setEnterAnim.
        ImageRequestBuilder builder = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
        builder.setBorderColor(R.drawable.default_avatar);
        builder.setEnterAnim(R.drawable.default_avatar);
        builder.asCircle();
        builder.build().load3(icon);
    }
}
