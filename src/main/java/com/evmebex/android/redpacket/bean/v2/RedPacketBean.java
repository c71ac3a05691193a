/*
 * Represents one red packet: its id and type, the sender, a description, two step timestamps, a
 * status, the award and total with a unit, and a map of users keyed by string. The plain fields
 * are parceled one after another, and the map is flattened into a count followed by key and value
 * pairs. The Parcel constructor reads the same sequence back and always builds a new HashMap, so a
 * null map comes back as an empty map rather than null.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class RedPacketBean implements Parcelable {

    public long id;
    public int type;
    public long sender_id;
    public String sender_name;
    public String sender_avatar;
    public String desc;
    public long step1_time;
    public long step2_time;
    public int status;
    public long award;
    public long total;
    public String unit;


    /**
     * Values are RedPacketUserBean objects, parceled one at a time. After a Parcel round trip the
     * map is always a HashMap, whatever map type was set before.
     */
    public Map<String, RedPacketUserBean> users;

    public long getAward() {
        return award;
    }

    public String getDesc() {
        return desc;
    }

    public long getId() {
        return id;
    }

    public String getSender_avatar() {
        return sender_avatar;
    }

    public long getSender_id() {
        return sender_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public int getStatus() {
        return status;
    }

    public long getStep1_time() {
        return step1_time;
    }

    public void setStep2_time(long step2_time) {
        this.step2_time = step2_time;
    }

    public long getStep2_time() {
        return step2_time;
    }

    public long getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public Map<String, RedPacketUserBean> getUsers() {
        return users;
    }

    public void setAward(long award) {
        this.award = award;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSender_avatar(String sender_avatar) {
        this.sender_avatar = sender_avatar;
    }

    public void setSender_id(long sender_id) {
        this.sender_id = sender_id;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStep1_time(long step1_time) {
        this.step1_time = step1_time;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUsers(Map<String, RedPacketUserBean> users) {
        this.users = users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeLong(this.sender_id);
        dest.writeString(this.sender_name);
        dest.writeString(this.sender_avatar);
        dest.writeString(this.desc);
        dest.writeLong(this.step1_time);
        dest.writeLong(this.step2_time);
        dest.writeInt(this.status);
        dest.writeLong(this.award);
        dest.writeLong(this.total);
        dest.writeString(this.unit);
        // Example: a map with two users writes 2, then key1, user1, key2, user2. The entry set's
        // iteration order decides the pair order, which has no effect because the reader puts each
        // pair into a map.
        if (this.users != null) {
            dest.writeInt(this.users.size());
            for (Map.Entry<String, RedPacketUserBean> entry : this.users.entrySet()) {
                dest.writeString(entry.getKey());
                // Each value is written with its class name, so a null value is accepted and is
                // read back as a null entry in the map.
                dest.writeParcelable(entry.getValue(), flags);
            }
        } else {
            // the reader always expects a size
            dest.writeInt(0);
        }
    }

    public RedPacketBean() {
    }

    public RedPacketBean(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.sender_id = in.readLong();
        this.sender_name = in.readString();
        this.sender_avatar = in.readString();
        this.desc = in.readString();
        this.step1_time = in.readLong();
        this.step2_time = in.readLong();
        this.status = in.readInt();
        this.award = in.readLong();
        this.total = in.readLong();
        this.unit = in.readString();
        // This count is the one written before the pairs; a count of zero skips the loop and
        // leaves an empty map.
        int usersSize = in.readInt();
        // The count is passed as the initial capacity, so the map is sized up front for the
        // entries about to be read.
        this.users = new HashMap<String, RedPacketUserBean>(usersSize);
        for (int i = 0; i < usersSize; i++) {
            String key = in.readString();
            // The class loader lets readParcelable find RedPacketUserBean's CREATOR from the
            // stored class name.
            RedPacketUserBean value = in.readParcelable(RedPacketUserBean.class.getClassLoader());
            this.users.put(key, value);
        }
    }

    public static final Creator<RedPacketBean> CREATOR = new Creator<RedPacketBean>() {
        @Override
        public RedPacketBean createFromParcel(Parcel source) {
            return new RedPacketBean(source);
        }

        @Override
        public RedPacketBean[] newArray(int size) {
            return new RedPacketBean[size];
        }
    };
}
