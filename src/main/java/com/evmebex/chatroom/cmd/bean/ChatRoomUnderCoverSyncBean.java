/*
 * Carries one state snapshot of a game round in a chat room. Gson fills it from the short JSON
 * keys in its annotations, and it travels between Android components as a Parcelable. A Parcel
 * stores no field names, so writeToParcel and the Parcel constructor must handle fields in exactly
 * the same order; moving a field on one side only shifts every later read. The ps map has no
 * Parcel helper, so both sides encode it by hand as a count followed by key and value pairs.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomUnderCoverSyncBean implements Parcelable {

    /**
     * v version
     * rid 房间id
     * gid 游戏id
     * i_uid 初始化时发送人的uid
     * c_s_uid 当前发言用户的uid
     * role 个人身份
     * ps 个人信息, 以uid为key
     * stage 游戏阶段
     * ms 座位信息
     * ready 准备状态
     * result 结果
     * ds 文字提示
     */

    @SerializedName("v")
    public int v;
    @SerializedName("rid")
    public long roomId;
    @SerializedName("i_uid")
    public String iUid;
    @SerializedName("gid")
    public int gameId;
    /**
     * Without an annotation Gson matches this field by its own name, so its JSON key is "stage".
     */
    public int stage;
    @SerializedName("role")
    public UnderCoverRole role;
    @SerializedName("ready")
    public UnderCoverReady ready;
    @SerializedName("result")
    public UnderCoverResult result;
    @SerializedName("c_s_uid")
    public String speakUserId;
    @SerializedName("ms")
    public List<UnderCoverSeat> ms;
    @SerializedName("ps")
    public Map<String, UnderCoverPersonal> ps;
    @SerializedName("ds")
    public List<UnderCoverCMDToast> ds;

    public ChatRoomUnderCoverSyncBean() {
    }

    public List<UnderCoverCMDToast> getDs() {
        return ds;
    }

    public int getGameId() {
        return gameId;
    }

    public List<UnderCoverSeat> getMs() {
        return ms;
    }

    public Map<String, UnderCoverPersonal> getPs() {
        return ps;
    }

    public UnderCoverReady getReady() {
        return ready;
    }

    public UnderCoverResult getResult() {
        return result;
    }

    public UnderCoverRole getRole() {
        return role;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getSpeakUserId() {
        return speakUserId;
    }

    public int getStage() {
        return stage;
    }

    public int getV() {
        return v;
    }

    public String getiUid() {
        return iUid;
    }

    public void setDs(List<UnderCoverCMDToast> ds) {
        this.ds = ds;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setMs(List<UnderCoverSeat> ms) {
        this.ms = ms;
    }

    public void setPs(Map<String, UnderCoverPersonal> ps) {
        this.ps = ps;
    }

    public void setReady(UnderCoverReady ready) {
        this.ready = ready;
    }

    public void setResult(UnderCoverResult result) {
        this.result = result;
    }

    public void setRole(UnderCoverRole role) {
        this.role = role;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSpeakUserId(String speakUserId) {
        this.speakUserId = speakUserId;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setV(int v) {
        this.v = v;
    }

    public void setiUid(String iUid) {
        this.iUid = iUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.v);
        dest.writeLong(this.roomId);
        dest.writeString(this.iUid);
        dest.writeInt(this.gameId);
        dest.writeInt(this.stage);
        // writeParcelable stores the object's class name before its contents, or a null marker, so
        // a missing role, ready or result reads back as null.
        dest.writeParcelable(this.role, flags);
        dest.writeParcelable(this.ready, flags);
        dest.writeParcelable(this.result, flags);
        dest.writeString(this.speakUserId);
        // writeTypedList writes -1 for a null list, or else the size and then each element, so
        // createTypedArrayList restores either null or the same count.
        dest.writeTypedList(this.ms);
        // -1 marks a missing map
        dest.writeInt(this.ps == null ? -1 : this.ps.size());
        // A map of two entries writes 2, then key, value, key, value. An empty map writes 0 and no
        // pairs, which reads back as an empty map, not null.
        if (this.ps != null) {
            for (Map.Entry<String, UnderCoverPersonal> entry : this.ps.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
        dest.writeTypedList(this.ds);
    }

    public ChatRoomUnderCoverSyncBean(Parcel in) {
        this.v = in.readInt();
        this.roomId = in.readLong();
        this.iUid = in.readString();
        this.gameId = in.readInt();
        this.stage = in.readInt();
        // The class loader resolves the class name stored by writeParcelable to that class and its
        // CREATOR.
        this.role = in.readParcelable(UnderCoverRole.class.getClassLoader());
        this.ready = in.readParcelable(UnderCoverReady.class.getClassLoader());
        this.result = in.readParcelable(UnderCoverResult.class.getClassLoader());
        this.speakUserId = in.readString();
        this.ms = in.createTypedArrayList(UnderCoverSeat.CREATOR);
        int psSize = in.readInt();
        // A negative count restores null, and the loop then runs zero times, so it never touches
        // the null map. A count of 0 gives an empty map.
        this.ps = psSize < 0 ? null : new HashMap<String, UnderCoverPersonal>(psSize);
        for (int i = 0; i < psSize; i++) {
            String key = in.readString();
            UnderCoverPersonal value = in.readParcelable(UnderCoverPersonal.class.getClassLoader());
            // Keys were unique in the written map, so each put adds a new entry. The writer's
            // HashMap iteration order does not matter to the rebuilt map.
            this.ps.put(key, value);
        }
        this.ds = in.createTypedArrayList(UnderCoverCMDToast.CREATOR);
    }

    /**
     * The Parcelable framework finds this static field by name to rebuild instances; newArray
     * serves array unparcelling.
     */
    public static final Creator<ChatRoomUnderCoverSyncBean> CREATOR = new Creator<ChatRoomUnderCoverSyncBean>() {
        @Override
        public ChatRoomUnderCoverSyncBean createFromParcel(Parcel source) {
            return new ChatRoomUnderCoverSyncBean(source);
        }

        @Override
        public ChatRoomUnderCoverSyncBean[] newArray(int size) {
            return new ChatRoomUnderCoverSyncBean[size];
        }
    };
}
