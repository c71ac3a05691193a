/*
 * Holds one record saying that a flow item, identified by user, game, flow id and type, has been
 * read, and carries it between Android components as a Parcel. Fields are public and also
 * reachable through plain getters and setters. The Parcel constructor must read the fields back in
 * exactly the order writeToParcel writes them.
 */
package com.evmebex.android.gamearea.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GameAreaFlowRead implements Parcelable {

    /**
     * Boxed so it can be null, and the four-argument constructor leaves it null.
     */
    public Long _id;                               // id
    public String cur_user_id;                     // 当前用户id
    public String cur_game_id;                     // 当前游戏id
    public String flow_id;                         // 流id
    public String mixed_item_type;                 // 流类型
    public boolean isRead;                         // 是否已读
    public long readTime;                          // 阅读时间

    public GameAreaFlowRead () {
    }

    public GameAreaFlowRead (Long _id, String cur_user_id, String cur_game_id, String flow_id, String mixed_item_type, boolean isRead, long readTime) {
        this._id = _id;
        this.cur_user_id = cur_user_id;
        this.cur_game_id = cur_game_id;
        this.flow_id = flow_id;
        this.mixed_item_type = mixed_item_type;
        this.isRead = isRead;
        this.readTime = readTime;
    }

    /**
     * Marks the item as read right now: isRead is forced to true and readTime becomes the current
     * wall-clock time in milliseconds since the epoch, while _id stays null.
     */
    public GameAreaFlowRead(String cur_user_id, String cur_game_id, String flow_id, String mixed_item_type) {
        this.cur_user_id = cur_user_id;
        this.cur_game_id = cur_game_id;
        this.flow_id = flow_id;
        this.mixed_item_type = mixed_item_type;
        this.isRead = true;
        this.readTime = System.currentTimeMillis();
    }
    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getCur_user_id() {
        return this.cur_user_id;
    }

    public void setCur_user_id(String cur_user_id) {
        this.cur_user_id = cur_user_id;
    }

    public String getCur_game_id() {
        return this.cur_game_id;
    }

    public void setCur_game_id(String cur_game_id) {
        this.cur_game_id = cur_game_id;
    }

    public String getFlow_id() {
        return this.flow_id;
    }

    public void setFlow_id(String flow_id) {
        this.flow_id = flow_id;
    }

    public String getMixed_item_type() {
        return this.mixed_item_type;
    }

    public void setMixed_item_type(String mixed_item_type) {
        this.mixed_item_type = mixed_item_type;
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public long getReadTime() {
        return this.readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because _id may be null; it writes a type tag before the value so
        // readValue can restore a null.
        dest.writeValue(this._id);
        dest.writeString(this.cur_user_id);
        dest.writeString(this.cur_game_id);
        dest.writeString(this.flow_id);
        dest.writeString(this.mixed_item_type);
        // The boolean goes out as one byte, 1 for true and 0 for false, and the reader maps any
        // non-zero byte back to true.
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeLong(this.readTime);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; reordering one side without the
     * other shifts every later field.
     */
    public GameAreaFlowRead(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.cur_user_id = in.readString();
        this.cur_game_id = in.readString();
        this.flow_id = in.readString();
        this.mixed_item_type = in.readString();
        this.isRead = in.readByte() != 0;
        this.readTime = in.readLong();
    }

    /**
     * Lets the framework rebuild instances and typed arrays from a parcel; newArray returns an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<GameAreaFlowRead> CREATOR = new Parcelable.Creator<GameAreaFlowRead>() {
        @Override
        public GameAreaFlowRead createFromParcel(Parcel source) {
            return new GameAreaFlowRead(source);
        }

        @Override
        public GameAreaFlowRead[] newArray(int size) {
            return new GameAreaFlowRead[size];
        }
    };
}
