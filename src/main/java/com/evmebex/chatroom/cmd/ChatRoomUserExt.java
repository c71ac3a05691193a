/*
 * Holds a user's extra chat room fields on top of VipBean, including avatar, names, role, room id,
 * mentions and big emoji type. The fields are read from JSON by Gson and passed across components
 * through an Android Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, after the VipBean part. Any field that is added, removed or reordered
 * must change both methods in the same way.
 */
package com.evmebex.chatroom.cmd;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.vip.VipBean;

import java.util.List;

public class ChatRoomUserExt extends VipBean implements Parcelable {
    public String avatar;
    public String gouhao;
    public String username;
    /**
     * The serialized names match the field names, so the JSON keys are "age" and "gender".
     */
    @SerializedName("age") public int age;
    @SerializedName("gender") public int gender;
    public String tag;
    public String ut;
    public int cr_s_role;
    public long roomId;
    public int sid;
    /**
     * Users mentioned in this payload; it is written as a typed list and may be null.
     */
    public List<AtUserBean> at;

    /**
     * Deprecated but still parcelled, so the byte layout of the later fields stays the same.
     */
    @Deprecated public int loop;

    /**
     * The JSON key "st" maps to bigEmojiType.
     */
    @SerializedName("st") public int bigEmojiType;

    public int getBigEmojiType() {
        return bigEmojiType;
    }

    public void setBigEmojiType(int bigEmojiType) {
        this.bigEmojiType = bigEmojiType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGouhao() {
        return gouhao;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public int getCr_s_role() {
        return cr_s_role;
    }

    public void setCr_s_role(int cr_s_role) {
        this.cr_s_role = cr_s_role;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    @Deprecated
    public int getLoop() {
        return loop;
    }

    @Deprecated
    public void setLoop(int loop) {
        this.loop = loop;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public List<AtUserBean> getAt() {
        return at;
    }

    public void setAt(List<AtUserBean> at) {
        this.at = at;
    }

    /**
     * The no-argument constructor lets Gson and callers create an empty instance.
     */
    public ChatRoomUserExt() {

    }
    public ChatRoomUserExt(Parcel in) {
        // The VipBean fields come first, matching the super.writeToParcel call at the start of
        // writeToParcel.
        super(in);
        avatar = in.readString();
        gouhao = in.readString();
        username = in.readString();
        tag = in.readString();
        ut = in.readString();
        cr_s_role = in.readInt();
        roomId = in.readLong();
        sid = in.readInt();

        // loop is read even though it is deprecated; skipping it would shift bigEmojiType and
        // every field after it.
        loop = in.readInt();
        bigEmojiType = in.readInt();

        gender = in.readInt();
        age = in.readInt();
        // Rebuilds the list with AtUserBean.CREATOR; a null list written by writeTypedList reads
        // back as null.
        at = in.createTypedArrayList(AtUserBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(avatar);
        dest.writeString(gouhao);
        dest.writeString(username);
        dest.writeString(tag);
        dest.writeString(ut);
        dest.writeInt(cr_s_role);
        dest.writeLong(roomId);
        dest.writeInt(sid);

        dest.writeInt(loop);
        dest.writeInt(bigEmojiType);

        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeTypedList(at);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ChatRoomUserExt> CREATOR = new Creator<ChatRoomUserExt>() {
        @Override
        public ChatRoomUserExt createFromParcel(Parcel in) {
            return new ChatRoomUserExt(in);
        }

        @Override
        public ChatRoomUserExt[] newArray(int size) {
            return new ChatRoomUserExt[size];
        }
    };
}
