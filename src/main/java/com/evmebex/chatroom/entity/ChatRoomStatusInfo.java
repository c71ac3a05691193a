/*
 * Holds a snapshot of a chat room's state, filled by Gson and including nested activity, wedding,
 * gaming and room-model objects. covert builds a partial copy from a ChatRoomEntity. buildModeId
 * and buildRoomModel turn the nested RoomModelBean into GameModeId and RoomModel values, and fall
 * back to Nothing when there is no bean. The whole object can be parcelled: writeToParcel and the
 * Parcel constructor walk all eighteen fields in the same order. Nested objects go through
 * writeParcelable and are read with the class loader of their own type.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.WeddingEntity;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.chatroom.constant.game.GameModeId;
import com.evmebex.chatroom.constant.game.RoomModel;

/**
 * Gson fills id from either "id" or "room_id", and activityInfo from either "activity_info" or
 * "ext", so replies using either key land in the same field. Fields with no SerializedName use
 * their Java names as keys.
 */
public class ChatRoomStatusInfo implements Parcelable {

    // 房间id
    @SerializedName(value = "id", alternate = {"room_id"})
    public long id;
    // 房间标题
    public String title;
    // 大厅背景
    @SerializedName("n_bg")
    public String n_bg;
    // 大厅背景类型
    @SerializedName("n_bg_type")
    public int n_bg_type;
    // 主题名称
    public String t;
    // 房间模板
    public int template;
    // 活动信息
    @SerializedName(value = "activity_info", alternate = {"ext"})
    public ChatRoomActivityInfo activityInfo;
    // 婚礼
    public WeddingEntity wedding;
    public String hid;
    public int wType;
    public String fuid;
    // 进行中的游戏
    public ChatRoomGameIng gaming;
    // 房间浮标
    public String floatUrl;
    // 推荐uid
    public String recm_uid;
    // 游戏模式和房间模式相关信息
    @SerializedName("room_model")
    public RoomModelBean roomModel;
    // 房间话题
    public String topic;
    // 房间上锁状态
    @SerializedName("lock_status")
    public int lockStatus;
    //房间等级
    public int room_level;

    /**
     * No-argument constructor used by covert to start from Java defaults.
     */
    public ChatRoomStatusInfo() {
    }

    /**
     * Copies only id, template, title, t, n_bg, n_bg_type, roomModel, lockStatus and room_level.
     * activityInfo, wedding, hid, wType, fuid, gaming, floatUrl, recm_uid and topic stay at null
     * or 0. A null source yields null rather than an empty object.
     */
    public static ChatRoomStatusInfo covert(ChatRoomEntity source) {
        if (source == null) return null;
        ChatRoomStatusInfo info = new ChatRoomStatusInfo();
        info.setId(source.getId());
        info.setTemplate(source.getTemplate());
        info.setTitle(source.getTitle());
        info.setT(source.getT());
        info.setN_bg(source.getN_bg());
        info.setN_bg_type(source.getN_bg_type());
        info.setRoomModel(source.getRoomModel());
        info.setLockStatus(source.getLockStatus());
        info.setRoom_level(source.getRoom_level());
        return info;
    }

    /**
     * Passes the bean's game mode id to GameModeId.fromGameId. When roomModel is null, as on a
     * freshly constructed instance, it returns GameModeId.Nothing instead of null, so callers need
     * no null check on the result.
     */
    public GameModeId buildModeId() {
        if (roomModel != null)
            return GameModeId.fromGameId(roomModel.getGameModeId());
        else
            return GameModeId.Nothing;
    }

    /**
     * Same pattern as buildModeId: the bean's model type goes to RoomModel.fromModelType, and a
     * missing roomModel gives RoomModel.Nothing.
     */
    public RoomModel buildRoomModel() {
        if (roomModel != null) {
            return RoomModel.fromModelType(roomModel.getModelType());
        } else
            return RoomModel.Nothing;
    }

    public ChatRoomActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    public String getFuid() {
        return fuid;
    }

    public ChatRoomGameIng getGaming() {
        return gaming;
    }

    public String getHid() {
        return hid;
    }

    public long getId() {
        return id;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public String getN_bg() {
        return n_bg;
    }

    public int getN_bg_type() {
        return n_bg_type;
    }

    public String getRecm_uid() {
        return recm_uid;
    }

    public RoomModelBean getRoomModel() {
        return roomModel;
    }

    public int getRoom_level() {
        return room_level;
    }

    public String getT() {
        return t;
    }

    public int getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public WeddingEntity getWedding() {
        return wedding;
    }

    public int getwType() {
        return wType;
    }

    public void setActivityInfo(ChatRoomActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setFloatUrl(String floatUrl) {
        this.floatUrl = floatUrl;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public void setGaming(ChatRoomGameIng gaming) {
        this.gaming = gaming;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setN_bg(String n_bg) {
        this.n_bg = n_bg;
    }

    public void setN_bg_type(int n_bg_type) {
        this.n_bg_type = n_bg_type;
    }

    public void setRecm_uid(String recm_uid) {
        this.recm_uid = recm_uid;
    }

    public void setRoomModel(RoomModelBean roomModel) {
        this.roomModel = roomModel;
    }

    public void setRoom_level(int room_level) {
        this.room_level = room_level;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setWedding(WeddingEntity wedding) {
        this.wedding = wedding;
    }

    public void setwType(int wType) {
        this.wType = wType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eighteen fields in declaration order. Nested objects are written with
     * writeParcelable, which records a class name or a null marker, so a null wedding or gaming
     * round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.n_bg);
        dest.writeInt(this.n_bg_type);
        dest.writeString(this.t);
        dest.writeInt(this.template);
        dest.writeParcelable(this.activityInfo, flags);
        dest.writeParcelable(this.wedding, flags);
        dest.writeString(this.hid);
        dest.writeInt(this.wType);
        dest.writeString(this.fuid);
        dest.writeParcelable(this.gaming, flags);
        dest.writeString(this.floatUrl);
        dest.writeString(this.recm_uid);
        dest.writeParcelable(this.roomModel, flags);
        dest.writeString(this.topic);
        dest.writeInt(this.lockStatus);
        dest.writeInt(this.room_level);
    }

    /**
     * Mirrors writeToParcel step by step. Each readParcelable uses the loader of the field's
     * declared class to find the nested type, so changing a field's type means changing its loader
     * here as well.
     */
    public ChatRoomStatusInfo(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.n_bg = in.readString();
        this.n_bg_type = in.readInt();
        this.t = in.readString();
        this.template = in.readInt();
        this.activityInfo = in.readParcelable(ChatRoomActivityInfo.class.getClassLoader());
        this.wedding = in.readParcelable(WeddingEntity.class.getClassLoader());
        this.hid = in.readString();
        this.wType = in.readInt();
        this.fuid = in.readString();
        this.gaming = in.readParcelable(ChatRoomGameIng.class.getClassLoader());
        this.floatUrl = in.readString();
        this.recm_uid = in.readString();
        this.roomModel = in.readParcelable(RoomModelBean.class.getClassLoader());
        this.topic = in.readString();
        this.lockStatus = in.readInt();
        this.room_level = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoomStatusInfo> CREATOR = new Parcelable.Creator<ChatRoomStatusInfo>() {
        @Override
        public ChatRoomStatusInfo createFromParcel(Parcel source) {
            return new ChatRoomStatusInfo(source);
        }

        @Override
        public ChatRoomStatusInfo[] newArray(int size) {
            return new ChatRoomStatusInfo[size];
        }
    };
}
