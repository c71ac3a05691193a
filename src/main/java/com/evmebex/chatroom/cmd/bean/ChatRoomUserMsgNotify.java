/*
 * Holds one chat room notification from a sender to a receiver. Gson fills it from snake_case JSON
 * keys, and it travels between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle its nine fields in one fixed order. That order alone lines the values up on
 * read, so both methods must change together.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.greendao.model.UserInfoBean;

public class ChatRoomUserMsgNotify implements Parcelable {

    /**
     * room_id : 房间id
     * sender_id : 发送人id
     * receiver_id : 接收用户id
     * content : 通知内容
     * highlight : 提示文字
     * align : 提示文字的对齐方向
     * highlight_href : 提示文字的跳转链接
     * show_type : 提示文字的显示方式
     * sender_info : 发送人信息
     */

    @SerializedName("room_id")
    public long roomId;
    @SerializedName("sender_id")
    public long senderId;
    @SerializedName("receiver_id")
    public long receiverId;
    /**
     * content, highlight and align have no annotation, so Gson matches them by their field names.
     */
    public String content;
    public String highlight;
    public String align;
    @SerializedName("highlight_href")
    public String highlightHref;
    @SerializedName("show_type")
    public int showType;
    @SerializedName("sender_info")
    public UserInfoBean sender;

    /**
     * Gson and code that builds a notification by hand use this constructor. All ids start at 0
     * and all references start at null.
     */
    public ChatRoomUserMsgNotify() {
    }

    public String getAlign() {
        return align;
    }

    public String getContent() {
        return content;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getHighlightHref() {
        return highlightHref;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public long getRoomId() {
        return roomId;
    }

    public UserInfoBean getSender() {
        return sender;
    }

    public long getSenderId() {
        return senderId;
    }

    public int getShowType() {
        return showType;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setHighlightHref(String highlightHref) {
        this.highlightHref = highlightHref;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSender(UserInfoBean sender) {
        this.sender = sender;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ids go first as longs, then the four strings. Each string may be null, because
        // writeString keeps null distinct from an empty string.
        dest.writeLong(this.roomId);
        dest.writeLong(this.senderId);
        dest.writeLong(this.receiverId);
        dest.writeString(this.content);
        dest.writeString(this.highlight);
        dest.writeString(this.align);
        dest.writeString(this.highlightHref);
        dest.writeInt(this.showType);
        // The sender is written with its class name and contents, or as a null marker when none is
        // attached; the marker reads back as null.
        dest.writeParcelable(this.sender, flags);
    }

    /**
     * Reads values back in the order writeToParcel wrote them; a Parcel laid out any other way
     * would misalign every field.
     */
    public ChatRoomUserMsgNotify(Parcel in) {
        this.roomId = in.readLong();
        this.senderId = in.readLong();
        this.receiverId = in.readLong();
        this.content = in.readString();
        this.highlight = in.readString();
        this.align = in.readString();
        this.highlightHref = in.readString();
        this.showType = in.readInt();
        // UserInfoBean's class loader lets readParcelable find that class and its CREATOR from the
        // stored name.
        this.sender = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Creator<ChatRoomUserMsgNotify> CREATOR = new Creator<ChatRoomUserMsgNotify>() {
        @Override
        public ChatRoomUserMsgNotify createFromParcel(Parcel source) {
            return new ChatRoomUserMsgNotify(source);
        }

        @Override
        public ChatRoomUserMsgNotify[] newArray(int size) {
            return new ChatRoomUserMsgNotify[size];
        }
    };
}
