/*
 * Builds a chat room screen around SeatsLayout4NewNorm10. The layout is placed below
 * lineConstraint with a 50dp upward overlap, and the background image comes from a URL cached
 * under "ten_general_bg", falling back to the base default when none is stored.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.widget.RelativeLayout;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.widgets.SeatsLayout4NewNorm10;

import app.cache.MmkvHelper;
import app.chatroom.launch.ImageLoader2;
import com.evmebex.android.lib.utils.DensityUtil;

public class ChatRoom4NewNorm10Fragment extends ChatRoomFragment{
    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_new_norm_10;
    }

    @Override
    public void initSeatsLayout() {
        seatAdapter = new SeatsLayout4NewNorm10(getContext());
        // The seat layout is added only if bottomLayout3 exists, and existing children are not
        // removed first.
        if (seatAdapter != null && seatAdapter instanceof SeatsLayout4NewNorm10) {
            ((SeatsLayout4NewNorm10) seatAdapter).setId(R.id.seatsLayout);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.lineConstraint);
            layoutParams.topMargin = DensityUtil.dp2px(-50);
            if (bottomLayout3 != null) {
                bottomLayout3.setLayoutParams(layoutParams);
                bottomLayout3.addView((SeatsLayout4NewNorm10) seatAdapter);
            }
        }
    }

    @Override
    public void loadDefaultBackground() {
        // An empty or missing cached URL falls back to the base class background. Otherwise the
        // image loads into backgroundImage together with the default drawable resource.
        String imgUrl = MmkvHelper.getStringOrDefault("ten_general_bg", "");
        if (!StringUtils.isEmptyOrNullStr(imgUrl)) {
            LogUtils.e("===imgUrl==" + imgUrl);
            if (backgroundImage != null) {
                ImageLoader2.getInstance().loadImage(backgroundImage, imgUrl, R.drawable.bg_chatroom_background_default);
            }
        } else {
            super.loadDefaultBackground();
        }
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo roomInfo) {
        super.applyRoomInfo(roomInfo);
    }

    @Override
    public void destory() {
        super.destory();
    }
}
