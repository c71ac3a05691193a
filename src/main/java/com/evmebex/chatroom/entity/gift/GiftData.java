/*
 * Holds one gift's settings as public mutable fields. They are filled through the setters, by Gson
 * through the no-argument constructor and the SerializedName keys, or from a Parcel. writeToParcel
 * and the Parcel constructor must move the same fields in the same order, so a new field has to go
 * at the same position in both. NewGiftSyncData joins each instance to the MaterialData whose id
 * equals m_id and copies the values into a GiftEntity.
 */
package com.evmebex.chatroom.entity.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.gift.GiftActionConfig;

import java.util.ArrayList;
import java.util.List;

public class GiftData implements Parcelable {
    public long gid;
    public int giftType;
    public String name;
    public int weights;
    public int priority;
    /**
     * Gson fills this list from the JSON key "actions", not from the field name, so the field can
     * be renamed as long as the annotation stays.
     */
    @SerializedName("actions")
    public List<Integer> actionList;
    public int status;
    public long gou_liang;
    public String gl_text;
    public String desc;
    public String update_time;
    public float play_time;
    /**
     * Read from the JSON key "ext". Each element is parceled through GiftActionConfig.CREATOR, so
     * that type has to stay Parcelable.
     */
    @SerializedName("ext")
    public List<GiftActionConfig> extList;
    /**
     * NewGiftSyncData looks this value up against MaterialData.id. Its accessors are getMid and
     * setMid rather than the field's own name.
     */
    public long m_id;
    /**
     * Read from the JSON key "scope".
     */
    @SerializedName("scope")
    public List<Integer> scopeList;

    /**
     * Needed by Gson and by callers that build an instance field by field; every list starts as
     * null.
     */
    public GiftData() {}

    public List<Integer> getActionList() {
        return actionList;
    }

    public String getDesc() {
        return desc;
    }

    public List<GiftActionConfig> getExtList() {
        return extList;
    }

    public long getGid() {
        return gid;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGl_text() {
        return gl_text;
    }

    public long getGou_liang() {
        return gou_liang;
    }

    public long getMid() {
        return m_id;
    }

    public String getName() {
        return name;
    }

    public float getPlay_time() {
        return play_time;
    }

    public int getPriority() {
        return priority;
    }

    public List<Integer> getScopeList() {
        return scopeList;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getWeights() {
        return weights;
    }

    public void setActionList(List<Integer> actionList) {
        this.actionList = actionList;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtList(List<GiftActionConfig> extList) {
        this.extList = extList;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGl_text(String gl_text) {
        this.gl_text = gl_text;
    }

    public void setGou_liang(long gou_liang) {
        this.gou_liang = gou_liang;
    }

    public void setMid(long m_id) {
        this.m_id = m_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlay_time(float play_time) {
        this.play_time = play_time;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setScopeList(List<Integer> scopeList) {
        this.scopeList = scopeList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWeights(int weights) {
        this.weights = weights;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A mismatch shifts every later
     * read and yields wrong values or an exception.
     */
    public GiftData(Parcel in) {
        this.gid = in.readLong();
        this.giftType = in.readInt();
        this.name = in.readString();
        this.weights = in.readInt();
        this.priority = in.readInt();
        // On a freshly constructed object this field is always null, so the list that readList
        // fills is always allocated here. A list written as null therefore comes back empty, not
        // null.
        if (actionList == null) {
            actionList = new ArrayList<>();
        }
        in.readList(actionList, Integer.class.getClassLoader());
        this.status = in.readInt();
        this.gou_liang = in.readLong();
        this.gl_text = in.readString();
        this.desc = in.readString();
        this.update_time = in.readString();
        this.play_time = in.readFloat();
        // Returns null when writeTypedList was given null, so extList, unlike the two Integer
        // lists, stays null across a round trip.
        this.extList = in.createTypedArrayList(GiftActionConfig.CREATOR);
        this.m_id = in.readLong();
        if (scopeList == null) {
            scopeList = new ArrayList<>();
        }
        // As with actionList, a scopeList written as null is restored as an empty list.
        in.readList(scopeList, Integer.class.getClassLoader());


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.gid);
        dest.writeInt(this.giftType);
        dest.writeString(this.name);
        dest.writeInt(this.weights);
        dest.writeInt(this.priority);
        // writeList stores each Integer as a tagged value, which the reader decodes with Integer's
        // class loader.
        dest.writeList(this.actionList);
        dest.writeInt(this.status);
        dest.writeLong(this.gou_liang);
        dest.writeString(this.gl_text);
        dest.writeString(this.desc);
        dest.writeString(this.update_time);
        dest.writeFloat(this.play_time);
        // writeTypedList writes a count, or a null marker, and then each element's own
        // writeToParcel without its class name. For this reason the reader must name
        // GiftActionConfig.CREATOR.
        dest.writeTypedList(this.extList);
        dest.writeLong(this.m_id);
        dest.writeList(this.scopeList);

    }

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Android reads this static CREATOR field when unparceling. newArray only sizes an array and
     * leaves its slots null.
     */
    public static final Creator<GiftData> CREATOR = new Creator<GiftData>() {
        @Override
        public GiftData createFromParcel(Parcel source) {
            return new GiftData(source);
        }

        @Override
        public GiftData[] newArray(int size) {
            return new GiftData[size];
        }
    };
}
