/*
 * Represents a chat conversation stored in the Conversation table under its own string id, of the
 * form type:conversationId:friendId. Setting the id through setId or the static parse decodes it
 * into a message type and one of the system, public, group or friend ids, which are not stored.
 * Message counts, the last message and read marking are delegated to MessageStore using the same
 * id.
 */
package com.evmebex.im.sdk.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.MessageStore;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.List;

@Table("Conversation")
public class Conversation implements Parcelable {
    /**
     * Assigned by the caller, not by the database; setId also derives the type and side ids from
     * it.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String id;
    @Column("type")
    public int typeValue;
    public String timestamp;
    @Ignore
    public long systemId;
    @Ignore
    public long publicId;
    @Ignore
    public long groupId;
    @Ignore
    public long friendId;

    public Conversation() {
    }

    /**
     * context is unused. This counts all messages for the id, while getUnreadCount passes true to
     * count only unread ones.
     */
    public long getCount(Context context) {
        return MessageStore.getChatMessageCount(id, false);
    }

    public long getFriendId() {
        return friendId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    /**
     * Asks MessageStore for at most one message of this conversation and returns it, or null when
     * none comes back.
     */
    public ChatContentMessage getLastMessage(Context context) {
        List<ChatContentMessage> messages = MessageStore.getChatMessages(id, null, 1);
        return messages != null && !messages.isEmpty() ?
                messages.get(0) : null;
    }

    public long getPublicId() {
        return publicId;
    }

    public long getSystemId() {
        return systemId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public MessageType getType() {
        return MessageType.fromValue(typeValue);
    }

    public int getTypeValue() {
        return typeValue;
    }

    public long getUnreadCount(Context context) {
        return MessageStore.getChatMessageCount(id, true);
    }

    public boolean isGroup() {
        return typeValue == MessageType.Group.getValue();
    }

    public void markAllMessagesAsRead() {
        MessageStore.markChatMessagesAsRead(id);
    }

    /**
     * Splits the id on colons: the first part gives the type, the second the main id, the third
     * the friend id. Parsing stops at the first failure and keeps what was read, so a two-part id
     * still sets the type and main id. For a private id with parts 10 and 20 and current user 20,
     * friendId becomes 10; if the user is unknown or on neither side, friendId is left unchanged.
     */
    public void parse() {
        long selfId = IMUtil.parseLong(IMConfigToolkit.getUserId());
        int type = 0;
        long realConversationId = 0;
        long realFriendId = 0;
        try {
            String[] temp = id.split(":");
            type = IMUtil.parseInt(temp[0]);
            realConversationId = Long.parseLong(temp[1]);
            realFriendId = IMUtil.parseLong(temp[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MessageType messageType = MessageType.fromValue(type);
        setType(messageType);
        switch (messageType) {
            case System:
                setSystemId(realConversationId);
                break;
            case Public:
                setPublicId(realConversationId);
                break;
            case Group:
                setGroupId(realConversationId);
                break;
            case Private:
                if (selfId > 0 && (realConversationId == selfId || realFriendId == selfId)) {
                    setFriendId(realConversationId == selfId ? realFriendId : realConversationId);
                }
                break;
        }
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
        parse();
    }

    public void setPublicId(long publicId) {
        this.publicId = publicId;
    }

    public void setSystemId(long systemId) {
        this.systemId = systemId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * messageType must be non-null.
     */
    public void setType(MessageType messageType) {
        this.typeValue = messageType.getValue();
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.typeValue);
        dest.writeString(this.timestamp);
        dest.writeLong(this.systemId);
        dest.writeLong(this.publicId);
        dest.writeLong(this.groupId);
        dest.writeLong(this.friendId);
    }

    public Conversation(Parcel in) {
        this.id = in.readString();
        this.typeValue = in.readInt();
        this.timestamp = in.readString();
        this.systemId = in.readLong();
        this.publicId = in.readLong();
        this.groupId = in.readLong();
        this.friendId = in.readLong();
    }

    public static final Parcelable.Creator<Conversation> CREATOR = new Parcelable.Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };

    /**
     * Builds a conversation from an id, deriving the same fields that setId would.
     */
    public static Conversation parse(String id) {
        Conversation conversation = new Conversation();
        conversation.id = id;
        conversation.parse();
        return conversation;
    }
}
