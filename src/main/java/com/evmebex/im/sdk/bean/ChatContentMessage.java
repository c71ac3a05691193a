/*
 * A ContentMessage kept in the ChatContentMessage table that adds a status and a direction, each
 * stored as an enum constant name in a string column. fromContentMessage either returns an
 * existing chat message as is or copies the base fields into a new one. The acknowledgement
 * methods join the two values: sent messages count as acked, and setAcked changes and stores the
 * status only for received ones through MessageStore. Parcel data is the superclass fields, then
 * status, then direction.
 */
package com.evmebex.im.sdk.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.im.sdk.util.MessageStore;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Table;

@Table("ChatContentMessage")
public class ChatContentMessage extends ContentMessage implements Parcelable{
    /** 聊天消息状态 */
    @Column("status")
    public String statusValue;

    @Column("direct")
    public String directValue;

    public ChatContentMessage() {
    }

    @Override
    public boolean isChatMessage() {
        return true;
    }

    public static ChatContentMessage fromContentMessage(ContentMessage contentMessage) {
        ChatContentMessage chatContentMessage;
        // When isChatMessage is true, the argument is cast and returned itself, not a copy.
        if (contentMessage.isChatMessage()) {
            chatContentMessage = (ChatContentMessage) contentMessage;
        } else {
            // Only these eight base fields are copied; statusValue and directValue stay null, so
            // getStatus and getDirect throw until they are set.
            chatContentMessage = new ChatContentMessage();
            chatContentMessage.setUuid(contentMessage.getUuid());
            chatContentMessage.setConversationId(contentMessage.getConversationId());
            chatContentMessage.setMessageTypeValue(contentMessage.getMessageTypeValue());
            chatContentMessage.setPayloadStr(contentMessage.getPayloadStr());
            chatContentMessage.setPayloadTypeValue(contentMessage.getPayloadTypeValue());
            chatContentMessage.setReceiverId(contentMessage.getReceiverId());
            chatContentMessage.setSenderId(contentMessage.getSenderId());
            chatContentMessage.setTimestampStr(contentMessage.getTimestampStr());
        }
        return chatContentMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals a ChatContentMessage.
        if (o == null || ChatContentMessage.class != o.getClass()) {
            return false;
        }

        ChatContentMessage message = (ChatContentMessage) o;

        // Uuids match when both are null or when they are equal.
        if (getUuid() != null? !getUuid().equals(message.getUuid()): message.getUuid() != null) {
            return false;
        }
        // Equality rests only on uuid and timestamp; every other field is ignored.
        if (getTimestamp() != message.getTimestamp()) {
            return false;
        }

        return true;
    }

    public enum ChatMessageStatus {
        Sending, SendSuccess, SendFail, Acked, Unacked
    }

    public enum ChatMessageDirect {
        Send, Receive;
    }

    public ChatMessageDirect getDirect() {
        // valueOf throws IllegalArgumentException for a string that names no constant and
        // NullPointerException when directValue is null.
        return ChatMessageDirect.valueOf(directValue);
    }

    public String getDirectValue() {
        return directValue;
    }

    public ChatMessageStatus getStatus() {
        // Same valueOf rules as getDirect, applied to statusValue.
        return ChatMessageStatus.valueOf(statusValue);
    }

    public String getStatusValue() {
        return statusValue;
    }

    public boolean isAcked() {
        // A sent message counts as acked whatever its status; a received one only when its status
        // is Acked.
        return (getDirect() == ChatMessageDirect.Send)
                || (getStatus() == ChatMessageStatus.Acked);
    }

    public void setAcked(Context context, boolean isAcked) {
        // Sent messages are left unchanged; for a received one the status is set in memory first,
        // then passed to MessageStore with getId() and a null second argument.
        if (getDirect() == ChatMessageDirect.Receive) {
            setStatus(isAcked ? ChatMessageStatus.Acked : ChatMessageStatus.Unacked);
            MessageStore.updateChatMessage(getId(), null, getStatus());
        }
    }

    public void setDirect(ChatMessageDirect direct) {
        // An enum's toString is its constant name unless overridden, which these enums are not, so
        // getDirect's valueOf reads the value back.
        this.directValue = direct.toString();
    }

    public void setDirectValue(String directValue) {
        this.directValue = directValue;
    }

    public void setStatus(ChatMessageStatus status) {
        this.statusValue = status.toString();
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields come first to match the Parcel constructor's super(in), then status
        // and direct in that order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.statusValue);
        dest.writeString(this.directValue);
    }

    public ChatContentMessage(Parcel in) {
        super(in);
        this.statusValue = in.readString();
        this.directValue = in.readString();
    }

    public static final Parcelable.Creator<ChatContentMessage> CREATOR = new Parcelable.Creator<ChatContentMessage>() {
        @Override
        public ChatContentMessage createFromParcel(Parcel source) {
            return new ChatContentMessage(source);
        }

        @Override
        public ChatContentMessage[] newArray(int size) {
            return new ChatContentMessage[size];
        }
    };
}
