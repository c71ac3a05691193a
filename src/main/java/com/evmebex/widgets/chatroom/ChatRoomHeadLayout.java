package com.evmebex.widgets.chatroom;

import android.content.Context;
import android.util.AttributeSet;

import com.evmebex.widgets.imageview.CircleImageView;

import app.image.loader.ImageDisplayHelper;

/**
 * One round head picture of a room's user (the close screen's best partners): the picture at its
 * url, with the user's default small avatar meanwhile and when it fails.
 */
public class ChatRoomHeadLayout extends CircleImageView {

    public ChatRoomHeadLayout(Context context) {
        super(context);
    }

    public ChatRoomHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadImage(String userId, String avatarUrl) {
        int defaultAvatar = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(userId);
        ImageDisplayHelper.getInstance().displayImage(avatarUrl, this, defaultAvatar, defaultAvatar);
    }
}
