/*
 * Carries one order record tied to a conversation: ids for the order, game, user and god side,
 * display text, a price string, and int status values. An instance can be built through the
 * all-argument constructor, or built empty and filled with setters, and it moves between
 * components as a Parcelable. writeToParcel and the Parcel constructor walk all sixteen fields in
 * declaration order. The two must stay in step because a Parcel is read by position.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayImOrderInfoEntity implements Parcelable {

    /**
     * A boxed Long rather than a long, so an instance can carry no id at all. A null value
     * survives parceling because it is written with writeValue.
     */
    public Long _id;
    public String conversationId;
    public String order_name;
    public String order_id;
    public int game_id;
    public String user_id;
    public String user_name;
    public String god_id;
    public String title;
    public String content;
    public String price;
    public int status;
    public boolean isMaster;
    public int goods_num;
    public long update_time;
    public int is_god_proprietary;


    /**
     * Assigns every field from its argument in declaration order. Most parameters share a type
     * (nine Strings, four ints), so swapping two of them still compiles but stores the values in
     * the wrong fields.
     */
    public PlayImOrderInfoEntity(Long _id, String conversationId, String order_name, String order_id, int game_id, String user_id, String user_name, String god_id, String title, String content, String price, int status, boolean isMaster, int goods_num, long update_time, int is_god_proprietary) {
        this._id = _id;
        this.conversationId = conversationId;
        this.order_name = order_name;
        this.order_id = order_id;
        this.game_id = game_id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.god_id = god_id;
        this.title = title;
        this.content = content;
        this.price = price;
        this.status = status;
        this.isMaster = isMaster;
        this.goods_num = goods_num;
        this.update_time = update_time;
        this.is_god_proprietary = is_god_proprietary;
    }

    /**
     * Leaves every field at its default (null, 0, false) for callers that fill it through setters
     * afterwards.
     */
    public PlayImOrderInfoEntity() {
    }

    public String getContent() {
        return content;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGod_id() {
        return god_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public boolean getIsMaster() {
        return isMaster;
    }

    public int getIs_god_proprietary() {
        return is_god_proprietary;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public Long get_id() {
        return _id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGod_id(String god_id) {
        this.god_id = god_id;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public void setIs_god_proprietary(int is_god_proprietary) {
        this.is_god_proprietary = is_god_proprietary;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null _id is stored as the null tag
        // and a Long under its own tag. The matching readValue depends on that tag.
        dest.writeValue(this._id);
        dest.writeString(this.conversationId);
        dest.writeString(this.order_name);
        dest.writeString(this.order_id);
        dest.writeInt(this.game_id);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.god_id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.price);
        dest.writeInt(this.status);
        // isMaster is written as a single byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isMaster ? (byte) 1 : (byte) 0);
        dest.writeInt(this.goods_num);
        dest.writeLong(this.update_time);
        dest.writeInt(this.is_god_proprietary);
    }

    public PlayImOrderInfoEntity(Parcel in) {
        // readValue decodes the tag written by writeValue and returns either null or a Long; the
        // cast accepts both.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.conversationId = in.readString();
        this.order_name = in.readString();
        this.order_id = in.readString();
        this.game_id = in.readInt();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.god_id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.price = in.readString();
        this.status = in.readInt();
        this.isMaster = in.readByte() != 0;
        this.goods_num = in.readInt();
        // update_time is read as a full 64-bit long, unlike the int fields around it, so values
        // beyond the int range survive.
        this.update_time = in.readLong();
        this.is_god_proprietary = in.readInt();
    }

    /**
     * The framework and typed-list reads use this to rebuild instances; newArray only allocates an
     * array of the requested size.
     */
    public static final Parcelable.Creator<PlayImOrderInfoEntity> CREATOR = new Parcelable.Creator<PlayImOrderInfoEntity>() {
        @Override
        public PlayImOrderInfoEntity createFromParcel(Parcel source) {
            return new PlayImOrderInfoEntity(source);
        }

        @Override
        public PlayImOrderInfoEntity[] newArray(int size) {
            return new PlayImOrderInfoEntity[size];
        }
    };
}
