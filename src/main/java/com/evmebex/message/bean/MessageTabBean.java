package com.evmebex.message.bean;

import java.util.List;

/**
 * The friends who are in a room now, shown at the top of the message tabs.
 */
public class MessageTabBean {
    public List<RoomFriend> list;

    public List<RoomFriend> getList() {
        return list;
    }

    public static class RoomFriend {
        public String avatar;
        public String userName;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }
    }
}
