/*
 * Holds a system notice for a chat room: sender and receiver ids as text, the content, a highlight
 * string with its link, an align value, a show type and an im_access_msg value. It extends
 * ChatRoomCMDBean and builds on that parent's Parcel form. writeToParcel writes the parent's part
 * first and then appends this class's eight fields. The Parcel constructor calls super(in) before
 * reading those eight back in the same order. Its own CREATOR produces ChatRoomSysNotify instances
 * rather than the parent type.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomSysNotify extends ChatRoomCMDBean implements Parcelable {
    /**
     * content : 欢迎 ... 进入房间
     * show_type : 3
     */

    @SerializedName("sender_id")
    public String senderId;
    @SerializedName("receiver_id")
    public String receiverId;
    @SerializedName("content")
    public String content;
    @SerializedName("highlight")
    public String highlight;
    @SerializedName("align")
    public long align;
    @SerializedName("highlight_href")
    public String highlightHref;
    @SerializedName("show_type")
    public int showType;
    /**
     * Held as an int, so Gson leaves it at 0 when the im_access_msg key is missing.
     */
    @SerializedName("im_access_msg")
    public int imAccessMsg;

    public int getImAccessMsg() {
        return imAccessMsg;
    }

    public void setImAccessMsg(int imAccessMsg) {
        this.imAccessMsg = imAccessMsg;
    }

    public long getAlign() {
        return align;
    }

    public void setAlign(long align) {
        this.align = align;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getHighlightHref() {
        return highlightHref;
    }

    public void setHighlightHref(String highlightHref) {
        this.highlightHref = highlightHref;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public ChatRoomSysNotify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first, because the Parcel constructor calls
        // super(in) before reading anything of its own; moving this call shifts every value.
        super.writeToParcel(dest,flags);
        dest.writeString(this.senderId);
        dest.writeString(this.receiverId);
        dest.writeString(this.content);
        dest.writeString(this.highlight);
        dest.writeLong(align);
        dest.writeString(this.highlightHref);
        dest.writeInt(this.showType);
        dest.writeInt(this.imAccessMsg);
    }

    public ChatRoomSysNotify(Parcel in) {
        super(in);
        this.senderId = in.readString();
        this.receiverId = in.readString();
        this.content = in.readString();
        this.highlight = in.readString();
        this.align = in.readLong();
        this.highlightHref = in.readString();
        this.showType = in.readInt();
        this.imAccessMsg = in.readInt();
    }

    /**
     * Input Parcels must come from this class's writeToParcel, since the constructor expects the
     * parent's fields followed by these eight values.
     */
    public static final Creator<ChatRoomSysNotify> CREATOR = new Creator<ChatRoomSysNotify>() {
        @Override
        public ChatRoomSysNotify createFromParcel(Parcel source) {
            return new ChatRoomSysNotify(source);
        }

        @Override
        public ChatRoomSysNotify[] newArray(int size) {
            return new ChatRoomSysNotify[size];
        }
    };
}
