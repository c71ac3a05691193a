/*
 * Carries one entry of the chat room message list: a header of type, room, time, uuid and message
 * id, plus a set of payload bean fields for the different message kinds. Its msgType is also the
 * adapter item type, so the number stored there decides which row layout the multi-type list
 * adapter uses for the entry. A copy can be made with clone, which rebuilds the entry from its
 * serialized form. The entry can also be sent through a Parcel, where writeToParcel and the Parcel
 * constructor must agree on one fixed field order. Payload fields that are never set stay null and
 * cross the Parcel as null.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evmebex.android.compare.FanstemMsg9127;
import com.evmebex.android.compare.FanstemMsg9128;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.chatroom.cmd.ChatRoomUserExt;
import com.evmebex.chatroom.cmd.bean.ChatRoomBuyFansBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomCommonScreenMessage;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomInviteJoinFans;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomSurpriseMsgBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomSysNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomUserMsgNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomVodBean;
import com.evmebex.chatroom.cmd.bean.MatchUserSelectInfo;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomOfficialTipsBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomSubscribeRoomBean;

public class ChatRoomListMsgBean implements Parcelable, MultiItemEntity {

    /**
     * Message kind; getItemType returns it unchanged, so the list adapter groups and lays out rows
     * by this number.
     */
    public int msgType;
    /**
     * Room identifier, carried as a long through the Parcel; it is 0 when never set.
     */
    public long roomId;
    public long timestamp;
    /**
     * Written with writeString, so a null uuid survives the Parcel as null.
     */
    public String uuid;
    /**
     * Sender extension data; it is the first Parcelable written, directly after the five header
     * values.
     */
    public ChatRoomUserExt userExt;
    /**
     * Payload beans start here. Each is written with writeParcelable, which records the concrete
     * class name before the bean's data, so a null field costs only a null marker and is read back
     * as null.
     */
    public ChatRoomOfficialTipsBean chatRoomOfficialTipsBean;
    public ChatRoomReceiveGiftBean chatRoomGiftsBean;
    public ChatRoomMsgBean chatRoomMsgBean;
    public ChatRoomIntoOutBean chatRoomIntoRoomBean;
    public ChatRoomSubscribeRoomBean chatRoomSubscribeRoomBean;
    public MatchUserSelectInfo matchUserSelectInfo;
    public ChatRoomBuyFansBean chatRoomBuyFansBean;
    public ChatRoomSysNotify chatRoomSysNotify;
    public ChatRoomCritNotify chatRoomCritNotify;
    public ChatRoomUserMsgNotify chatRoomUserMsgNotify;
    public ChatRoomSurpriseMsgBean chatRoomSurpriseMsgBean;
    public RedPacketPushBean redPacketPushBean;
    public ChatRoomCommonScreenMessage chatRoomCommonScreenMessage;
    public ChatRoomPlayGameSystemNotify chatRoomPlayGameSystemNotify;
    public ChatRoomInviteJoinFans chatRoomInviteJoinFans;
    public ChatRoomVodBean chatRoomVodBean;
    public FanstemMsg9127 fanstemMsg9127;
    public FanstemMsg9128 fanstemMsg9128;
    /**
     * Declared last, but written right after uuid in the Parcel, ahead of every payload bean.
     */
    public long messageId;

    @Override
    public int getItemType() {
        // Required by MultiItemEntity; the multi-type adapter calls this to choose the layout for
        // each row, and the value is simply msgType.
        return this.msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ChatRoomUserExt getUserExt() {
        return userExt;
    }

    public void setUserExt(ChatRoomUserExt userExt) {
        this.userExt = userExt;
    }

    public ChatRoomPlayGameSystemNotify getChatRoomPlayGameSystemNotify() {
        return chatRoomPlayGameSystemNotify;
    }

    public void setChatRoomPlayGameSystemNotify(ChatRoomPlayGameSystemNotify chatRoomPlayGameSystemNotify) {
        this.chatRoomPlayGameSystemNotify = chatRoomPlayGameSystemNotify;
    }

    public ChatRoomOfficialTipsBean getChatRoomOfficialTipsBean() {
        return chatRoomOfficialTipsBean;
    }

    public void setChatRoomOfficialTipsBean(ChatRoomOfficialTipsBean chatRoomOfficialTipsBean) {
        this.chatRoomOfficialTipsBean = chatRoomOfficialTipsBean;
    }

    public ChatRoomReceiveGiftBean getChatRoomGiftsBean() {
        return chatRoomGiftsBean;
    }

    public void setChatRoomGiftsBean(ChatRoomReceiveGiftBean chatRoomGiftsBean) {
        this.chatRoomGiftsBean = chatRoomGiftsBean;
    }

    public ChatRoomMsgBean getChatRoomMsgBean() {
        return chatRoomMsgBean;
    }

    public void setChatRoomMsgBean(ChatRoomMsgBean chatRoomMsgBean) {
        this.chatRoomMsgBean = chatRoomMsgBean;
    }

    public ChatRoomIntoOutBean getChatRoomIntoRoomBean() {
        return chatRoomIntoRoomBean;
    }

    public void setChatRoomIntoRoomBean(ChatRoomIntoOutBean chatRoomIntoRoomBean) {
        this.chatRoomIntoRoomBean = chatRoomIntoRoomBean;
    }

    public ChatRoomSubscribeRoomBean getChatRoomSubscribeRoomBean() {
        return chatRoomSubscribeRoomBean;
    }

    public void setChatRoomSubscribeRoomBean(ChatRoomSubscribeRoomBean chatRoomSubscribeRoomBean) {
        this.chatRoomSubscribeRoomBean = chatRoomSubscribeRoomBean;
    }

    public MatchUserSelectInfo getMatchUserSelectInfo() {
        return matchUserSelectInfo;
    }

    public void setMatchUserSelectInfo(MatchUserSelectInfo matchUserSelectInfo) {
        this.matchUserSelectInfo = matchUserSelectInfo;
    }

    public ChatRoomBuyFansBean getChatRoomBuyFansBean() {
        return chatRoomBuyFansBean;
    }

    public void setChatRoomBuyFansBean(ChatRoomBuyFansBean chatRoomBuyFansBean) {
        this.chatRoomBuyFansBean = chatRoomBuyFansBean;
    }

    public ChatRoomSysNotify getChatRoomSysNotify() {
        return chatRoomSysNotify;
    }

    public void setChatRoomSysNotify(ChatRoomSysNotify chatRoomSysNotify) {
        this.chatRoomSysNotify = chatRoomSysNotify;
    }

    public ChatRoomCritNotify getChatRoomCritNotify() {
        return chatRoomCritNotify;
    }

    public void setChatRoomCritNotify(ChatRoomCritNotify chatRoomCritNotify) {
        this.chatRoomCritNotify = chatRoomCritNotify;
    }

    public ChatRoomUserMsgNotify getChatRoomUserMsgNotify() {
        return chatRoomUserMsgNotify;
    }

    public void setChatRoomUserMsgNotify(ChatRoomUserMsgNotify chatRoomUserMsgNotify) {
        this.chatRoomUserMsgNotify = chatRoomUserMsgNotify;
    }

    public ChatRoomSurpriseMsgBean getChatRoomSurpriseMsgBean() {
        return chatRoomSurpriseMsgBean;
    }

    public void setChatRoomSurpriseMsgBean(ChatRoomSurpriseMsgBean chatRoomSurpriseMsgBean) {
        this.chatRoomSurpriseMsgBean = chatRoomSurpriseMsgBean;
    }

    public ChatRoomCommonScreenMessage getChatRoomCommonScreenMessage() {
        return chatRoomCommonScreenMessage;
    }

    public void setChatRoomCommonScreenMessage(ChatRoomCommonScreenMessage chatRoomCommonScreenMessage) {
        this.chatRoomCommonScreenMessage = chatRoomCommonScreenMessage;
    }

    public ChatRoomInviteJoinFans getChatRoomInviteJoinFans() {
        return chatRoomInviteJoinFans;
    }

    public void setChatRoomInviteJoinFans(ChatRoomInviteJoinFans chatRoomInviteJoinFans) {
        this.chatRoomInviteJoinFans = chatRoomInviteJoinFans;
    }

    public FanstemMsg9127 getFanstemMsg9127() {
        return fanstemMsg9127;
    }

    public void setFanstemMsg9127(FanstemMsg9127 fanstemMsg9127) {
        this.fanstemMsg9127 = fanstemMsg9127;
    }

    public FanstemMsg9128 getFanstemMsg9128() {
        return fanstemMsg9128;
    }

    public void setFanstemMsg9128(FanstemMsg9128 fanstemMsg9128) {
        this.fanstemMsg9128 = fanstemMsg9128;
    }

    @Override
    public ChatRoomListMsgBean clone() {
        // Makes a copy by turning this object into JSON text with the GSON helper and reading that
        // text back as a new ChatRoomListMsgBean, so nested payload beans in the result are new
        // objects, not shared references. Anything the JSON form does not carry is missing from
        // the copy, and the cost grows with the size of the payload. super.clone() is never
        // called, so this works without the class implementing Cloneable.
        return GSON.create().data(GSON.create().json(this)).getSync(ChatRoomListMsgBean.class);
    }

    public ChatRoomVodBean getChatRoomVodBean() {
        return chatRoomVodBean;
    }

    public void setChatRoomVodBean(ChatRoomVodBean chatRoomVodBean) {
        this.chatRoomVodBean = chatRoomVodBean;
    }

    public RedPacketPushBean getRedPacketPushBean() {
        return redPacketPushBean;
    }

    public void setRedPacketPushBean(RedPacketPushBean redPacketPushBean) {
        this.redPacketPushBean = redPacketPushBean;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    /**
     * No-argument constructor for building an entry field by field; any field not set keeps the
     * Java default of 0 or null.
     */
    public ChatRoomListMsgBean() {
    }

    @Override
    public int describeContents() {
        // Reports no special Parcel contents for this object itself; the nested beans' own
        // describeContents values are not combined into it.
        return 0;
    }

    /**
     * Parcel layout is msgType, roomId, timestamp, uuid, messageId, then the payload beans in a fixed order.
     * The Parcel constructor reads by position, so any change to the order or to the set of fields
     * here must be made there as well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msgType);
        dest.writeLong(this.roomId);
        dest.writeLong(this.timestamp);
        dest.writeString(this.uuid);
        dest.writeLong(this.messageId);
        // Flags are passed on unchanged to each nested bean's own writeToParcel.
        dest.writeParcelable(this.userExt, flags);
        dest.writeParcelable(this.chatRoomOfficialTipsBean, flags);
        dest.writeParcelable(this.chatRoomGiftsBean, flags);
        dest.writeParcelable(this.chatRoomMsgBean, flags);
        dest.writeParcelable(this.chatRoomIntoRoomBean, flags);
        dest.writeParcelable(this.chatRoomSubscribeRoomBean, flags);
        dest.writeParcelable(this.matchUserSelectInfo, flags);
        dest.writeParcelable(this.chatRoomBuyFansBean, flags);
        dest.writeParcelable(this.chatRoomSysNotify, flags);
        dest.writeParcelable(this.chatRoomCritNotify, flags);
        dest.writeParcelable(this.chatRoomUserMsgNotify, flags);
        dest.writeParcelable(this.chatRoomSurpriseMsgBean, flags);
        dest.writeParcelable(this.redPacketPushBean, flags);
        dest.writeParcelable(this.chatRoomCommonScreenMessage, flags);
        dest.writeParcelable(this.chatRoomPlayGameSystemNotify, flags);
        dest.writeParcelable(this.chatRoomInviteJoinFans, flags);
        dest.writeParcelable(this.chatRoomVodBean, flags);
        // The two numbered payload fields close the layout and match the last two reads in the
        // Parcel constructor.
        dest.writeParcelable(this.fanstemMsg9127, flags);
        dest.writeParcelable(this.fanstemMsg9128, flags);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: five header values, then 19 nested
     * beans. If a write and a read drift out of step, every later field reads the wrong bytes and
     * either fails or holds wrong data.
     */
    public ChatRoomListMsgBean(Parcel in) {
        this.msgType = in.readInt();
        this.roomId = in.readLong();
        this.timestamp = in.readLong();
        this.uuid = in.readString();
        // messageId is read between uuid and userExt, matching its position in writeToParcel
        // rather than its declaration order.
        this.messageId = in.readLong();
        // Each readParcelable is given the class loader of the expected bean type, which it uses
        // to find the CREATOR for the class name stored in the Parcel; a bean written as null
        // comes back as null.
        this.userExt = in.readParcelable(ChatRoomUserExt.class.getClassLoader());
        this.chatRoomOfficialTipsBean = in.readParcelable(ChatRoomOfficialTipsBean.class.getClassLoader());
        this.chatRoomGiftsBean = in.readParcelable(ChatRoomReceiveGiftBean.class.getClassLoader());
        this.chatRoomMsgBean = in.readParcelable(ChatRoomMsgBean.class.getClassLoader());
        this.chatRoomIntoRoomBean = in.readParcelable(ChatRoomIntoOutBean.class.getClassLoader());
        this.chatRoomSubscribeRoomBean = in.readParcelable(ChatRoomSubscribeRoomBean.class.getClassLoader());
        this.matchUserSelectInfo = in.readParcelable(MatchUserSelectInfo.class.getClassLoader());
        this.chatRoomBuyFansBean = in.readParcelable(ChatRoomBuyFansBean.class.getClassLoader());
        this.chatRoomSysNotify = in.readParcelable(ChatRoomSysNotify.class.getClassLoader());
        this.chatRoomCritNotify = in.readParcelable(ChatRoomCritNotify.class.getClassLoader());
        this.chatRoomUserMsgNotify = in.readParcelable(ChatRoomUserMsgNotify.class.getClassLoader());
        this.chatRoomSurpriseMsgBean = in.readParcelable(ChatRoomSurpriseMsgBean.class.getClassLoader());
        this.redPacketPushBean = in.readParcelable(RedPacketPushBean.class.getClassLoader());
        this.chatRoomCommonScreenMessage = in.readParcelable(ChatRoomCommonScreenMessage.class.getClassLoader());
        this.chatRoomPlayGameSystemNotify = in.readParcelable(ChatRoomPlayGameSystemNotify.class.getClassLoader());
        this.chatRoomInviteJoinFans = in.readParcelable(ChatRoomInviteJoinFans.class.getClassLoader());
        this.chatRoomVodBean = in.readParcelable(ChatRoomVodBean.class.getClassLoader());
        // The fully qualified names refer to the same imported classes; only the class loader
        // taken from them matters for the read.
        this.fanstemMsg9127 = in.readParcelable(com.evmebex.android.compare.FanstemMsg9127.class.getClassLoader());
        this.fanstemMsg9128 = in.readParcelable(com.evmebex.android.compare.FanstemMsg9128.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild the entry from a Parcel, for example
     * from an Intent extra or a Bundle; newArray backs typed array reads.
     */
    public static final Creator<ChatRoomListMsgBean> CREATOR = new Creator<ChatRoomListMsgBean>() {
        @Override
        public ChatRoomListMsgBean createFromParcel(Parcel source) {
            return new ChatRoomListMsgBean(source);
        }

        @Override
        public ChatRoomListMsgBean[] newArray(int size) {
            return new ChatRoomListMsgBean[size];
        }
    };

}
