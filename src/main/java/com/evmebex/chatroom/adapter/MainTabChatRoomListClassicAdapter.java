/*
 * Fills each row of a single-layout chat room list from one ChatRoomEntity: title, online count, a
 * row of tag images loaded from URLs, and a circular avatar loaded through ImageManager. convert
 * first rebuilds the tag row with addTagIcons, then sets which labels are visible and where the
 * name sits with setButtonVisibility, and then sets the texts and the avatar request. Both helpers
 * work on views inside the recycled holder, so each call resets the state left by the item that
 * was bound before.
 */
package com.evmebex.chatroom.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class inflates one layout for every item and calls convert for each visible row.
 */
public class MainTabChatRoomListClassicAdapter extends BaseQuickAdapter<ChatRoomEntity, BaseViewHolder> {

    public MainTabChatRoomListClassicAdapter(@Nullable List<ChatRoomEntity> data) {
        super(R.layout.item_main_tab_cbat_room_classic,data);

    }


    @Override
    public void convert(BaseViewHolder helper, ChatRoomEntity item) {

        CircleImageView roomIconView = (CircleImageView) helper.getView(R.id.icon_chat_room);
        TextView chatRoomNameView = (TextView) helper.getView(R.id.tv_chat_room_name);
        TextView chatRoomMemberView = (TextView) helper.getView(R.id.tv_chat_room_member);
        TextView subscribeBtn = (TextView) helper.getView(R.id.tv_subscribe);
        LinearLayout tagLayout = (LinearLayout)helper.getView(R.id.container_tags);

        item.getRole();
        // This flag is fixed at false, so setButtonVisibility always takes its non-house branch:
        // the house labels are hidden, the member count is shown, and the name is placed left of
        // the subscribe button.
        boolean isHouseMode = false;
        List<String> tagList = item.getTag_urls();
        // A null tag list is replaced by an empty one, so addTagIcons can call size() and simply
        // hides the tag row.
        if(tagList == null){
            tagList = new ArrayList<>();
        }
        addTagIcons(tagLayout,tagList,item);
        setButtonVisibility(helper, isHouseMode, item);
        chatRoomNameView.setText(item.getTitle());
        chatRoomMemberView.setText(item.getOnlineCount());
        // A subscribed value of 1 hides the button and clears its text. Any other value shows the
        // localized subscribe label.
        subscribeBtn.setVisibility(item.getSubscribed() == 1 ? View.GONE : View.VISIBLE);
        subscribeBtn.setText(item.getSubscribed() == 1 ? "" : ResUtil.getString(mContext, R.string.chatroom_subscribe));
        //显示头像
        ImageRequestBuilder builder = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
        // The avatar is center-cropped to fill the circular view.
        builder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        builder.setBorderColor(R.drawable.default_avatar);
        builder.setEnterAnim(R.drawable.default_avatar);
        builder.build().load3(roomIconView);
        subscribeBtn.setVisibility(View.GONE);
    }

    /**
     * In house mode, status 1 or 3 counts as occupied. With status 3, tv_m_house is shown, the
     * member count and tv_open_house are hidden, and the name is anchored left of tv_m_house. With
     * status 0 it is the reverse, and the name sits left of tv_open_house. addRule replaces the
     * LEFT_OF anchor on the recycled layout params, so the name never keeps an anchor from an
     * earlier item.
     */
    public final void setButtonVisibility(BaseViewHolder helper, boolean isHouseMode, ChatRoomEntity item) {
        if (isHouseMode) {
            boolean isEmpty = item.getStatus() != 1 && item.getStatus() != 3;
            helper.getView(R.id.tv_subscribe).setVisibility(View.GONE);
            helper.getView(R.id.tv_m_house).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            helper.getView(R.id.tv_chat_room_member).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            helper.getView(R.id.tv_open_house).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            ((RelativeLayout.LayoutParams) ((TextView) helper.getView(R.id.tv_chat_room_name)).getLayoutParams()).addRule(RelativeLayout.LEFT_OF, isEmpty ? R.id.tv_open_house : R.id.tv_m_house);
        } else {
            helper.getView(R.id.tv_m_house).setVisibility(View.GONE);
            helper.getView(R.id.tv_subscribe).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_chat_room_member).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_open_house).setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) ((TextView) helper.getView(R.id.tv_chat_room_name)).getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.tv_subscribe);
        }
    }

    public final void addTagIcons(LinearLayout tagLayout, List<String> tagList, ChatRoomEntity item) {
        // The row is hidden for an empty list. Old icons are removed because a recycled holder
        // still holds the ImageViews added for the previous item.
        tagLayout.setVisibility(tagList.size() > 0 ? View.VISIBLE : View.GONE);
        tagLayout.removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            String tag = tagList.get(i);
            // Each URL gets its own ImageView in a box as wide as lyg_avatar_size48 and as high as
            // lyg_padding_16, with the image fitted and centered inside it.
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            params.width = ResUtil.getDimens(AppMaster.getInstance().getAppContext(), R.dimen.lyg_avatar_size48);
            params.height = ResUtil.getDimens(AppMaster.getInstance().getAppContext(), R.dimen.lyg_padding_16);
            imageView.setLayoutParams(params);
            ImageRequestBuilder builder = ImageManager.loadUrl(tag).getStyleBuilder();
            builder.build().load3(imageView);
            tagLayout.addView(imageView);
        }
    }
}
