/*
 * Describes a toast command: a type string, a duration, an out_id, avatar and identity strings,
 * and a map from string keys to CMDMsg entries, each holding a colour and a text. Both the outer
 * class and CMDMsg are Parcelable. Primitive and string fields go straight through the Parcel,
 * while the map is written by hand as a count followed by key/value pairs. The Parcel constructor
 * reads that count and loops to rebuild the map, handing each value to CMDMsg through
 * readParcelable.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class UnderCoverCMDToast implements Parcelable {


    public String type;
    public int duration;
    public int out_id;
    public String avatar;
    public String identity;
    public Map<String, CMDMsg> msg;

    public UnderCoverCMDToast() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. The map is always created here, so a
     * map that was null when written returns as an empty HashMap. For example, a two-entry map is
     * read as count 2, key, value, key, value.
     */
    public UnderCoverCMDToast(Parcel in) {
        type = in.readString();
        duration = in.readInt();
        out_id = in.readInt();
        avatar = in.readString();
        identity = in.readString();
        int size = in.readInt();
        // The stored count presizes the map. A count of 0, written for a null or empty map, yields
        // an empty map and skips the loop.
        msg = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            // The CMDMsg class loader resolves the class name that writeParcelable stored before
            // the value's fields. A null value written that way reads back as null.
            CMDMsg item = in.readParcelable(CMDMsg.class.getClassLoader());
            msg.put(key, item);
        }
    }

    public static final Creator<UnderCoverCMDToast> CREATOR = new Creator<UnderCoverCMDToast>() {
        @Override
        public UnderCoverCMDToast createFromParcel(Parcel in) {
            return new UnderCoverCMDToast(in);
        }

        @Override
        public UnderCoverCMDToast[] newArray(int size) {
            return new UnderCoverCMDToast[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public int getDuration() {
        return duration;
    }

    public String getIdentity() {
        return identity;
    }

    public Map<String, CMDMsg> getMsg() {
        return msg;
    }

    public int getOut_id() {
        return out_id;
    }

    public String getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMsg(Map<String, CMDMsg> msg) {
        this.msg = msg;
    }

    public void setOut_id(int out_id) {
        this.out_id = out_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(duration);
        dest.writeInt(out_id);
        dest.writeString(avatar);
        dest.writeString(identity);
        // map is written as its size followed by key/value pairs
        dest.writeInt(msg == null ? 0 : msg.size());
        // When msg is null, iterating a fresh empty map writes no pairs, which matches the 0 count
        // just written.
        for (Map.Entry<String, CMDMsg> item : (msg == null ? new HashMap<String, CMDMsg>() : msg).entrySet()) {
            dest.writeString(item.getKey());
            // The parent's flags are passed down so the nested value is written under the same
            // conditions as this object.
            dest.writeParcelable(item.getValue(), flags);
        }
    }

    /**
     * Map value type with a colour string and a message string. Both are written and read as two
     * strings, colour first.
     */
    public static class CMDMsg implements Parcelable {

        public String color;
        public String msg;

        public CMDMsg() {
        }

        public CMDMsg(Parcel in) {
            color = in.readString();
            msg = in.readString();
        }

        public static final Creator<CMDMsg> CREATOR = new Creator<CMDMsg>() {
            @Override
            public CMDMsg createFromParcel(Parcel in) {
                return new CMDMsg(in);
            }

            @Override
            public CMDMsg[] newArray(int size) {
                return new CMDMsg[size];
            }
        };

        public String getColor() {
            return color;
        }

        public String getMsg() {
            return msg;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(color);
            dest.writeString(msg);
        }
    }
}
