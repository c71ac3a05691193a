package com.evmebex.android.room.im.view;

import com.evmebex.chat.constant.ChatConsts;

/**
 * A tab of the room's private-chat screen: the user it chats with, shown by name, and the kind of
 * chat.
 */
public class IMTagBean {
    public String userId;
    public String userName;
    public ChatConsts.ChatType chatType;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public ChatConsts.ChatType getChatType() {
        return chatType;
    }
}
