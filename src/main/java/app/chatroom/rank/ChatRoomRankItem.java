/*
 * Holds one row of the chat-room rank list for a multi-type adapter: getItemType returns whatever
 * setItemType stored, and a row carries either a list of users (the three-user block that
 * RankItemBinder.bindRankList reads by index) or a single user.
 */
package app.chatroom.rank;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;

import java.util.List;

//房间 -- 排行榜数据
public class ChatRoomRankItem implements MultiItemEntity {

    public int itemType;

    public List<ChatRoomUserEntity> users;

    public ChatRoomUserEntity user;

    public void setUser(ChatRoomUserEntity user) {
        this.user = user;
    }

    public ChatRoomUserEntity getUser() {
        return user;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<ChatRoomUserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<ChatRoomUserEntity> users) {
        this.users = users;
    }

    public void setSpanSize(int spanSize) {

    }
}
