/*
 * Carries one game entry for a user: game and level IDs and descriptions, score, accept count,
 * status codes, price strings, sex, update time, room ID and a quick-order flag. It holds them as
 * public fields with getters and setters, and moves them through an Android Parcel. writeToParcel
 * and the Parcel constructor share one positional order that starts with game_id rather than the
 * first declared field. The boolean travels as a single byte, and CREATOR links the framework's
 * unparceling to the Parcel constructor.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPlayGameEntity implements Parcelable{
    /**
     * god_id is a String and goes through writeString/readString, while game_id is a long and goes
     * through writeLong/readLong. Changing a field's type means changing both parcel calls to the
     * matching pair.
     */
    public String god_id;
    public long game_id;
    public int highest_level_id;
    public String game_name;
    public String highest_level_desc;
    public String desc;
    /**
     * score, accept_num, pw_price and origin_price are Strings, so they are carried as text and
     * nothing in this class parses them as numbers.
     */
    public String score;
    public String accept_num;
    public int status;
    public String pw_price;
    public int pw_status;
    public String ut;
    public int sex;
    public long update_time;
    public long room_id;
    public String game_price_desc;//游戏专属价文案
    public String origin_price;//游戏原价
    /**
     * The field has the same name as the getter isQuickOrder(), which Java allows because fields
     * and methods live in separate namespaces. The accessors follow the boolean bean pattern for a
     * property named quickOrder.
     */
    public boolean isQuickOrder;

    public boolean isQuickOrder() {
        return isQuickOrder;
    }

    public void setQuickOrder(boolean quickOrder) {
        isQuickOrder = quickOrder;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getGame_price_desc() {
        return game_price_desc;
    }

    public void setGame_price_desc(String game_price_desc) {
        this.game_price_desc = game_price_desc;
    }

    public String getGod_id() {
        return god_id;
    }

    public void setGod_id(String god_id) {
        this.god_id = god_id;
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public int getHighest_level_id() {
        return highest_level_id;
    }

    public void setHighest_level_id(int highest_level_id) {
        this.highest_level_id = highest_level_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getHighest_level_desc() {
        return highest_level_desc;
    }

    public void setHighest_level_desc(String highest_level_desc) {
        this.highest_level_desc = highest_level_desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAccept_num() {
        return accept_num;
    }

    public void setAccept_num(String accept_num) {
        this.accept_num = accept_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPw_price() {
        return pw_price;
    }

    public void setPw_price(String pw_price) {
        this.pw_price = pw_price;
    }

    public int getPw_status() {
        return pw_status;
    }

    public void setPw_status(int pw_status) {
        this.pw_status = pw_status;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }
    /**
     * Must be public, static, final and named CREATOR for the framework to find it.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<UserPlayGameEntity> CREATOR = new Creator<UserPlayGameEntity>() {
        @Override
        public UserPlayGameEntity createFromParcel(Parcel in) {
            return new UserPlayGameEntity(in);
        }

        @Override
        public UserPlayGameEntity[] newArray(int size) {
            return new UserPlayGameEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the data layout: 18 values, with game_id first, god_id second and
        // accept_num before desc. The constructor reads them in exactly this sequence.
        dest.writeLong(this.game_id);
        dest.writeString(this.god_id);
        dest.writeInt(this.highest_level_id);
        dest.writeString(this.game_name);
        dest.writeString(this.accept_num);
        dest.writeString(this.desc);
        dest.writeString(this.score);
        dest.writeInt(this.status);
        dest.writeString(this.highest_level_desc);
        dest.writeString(this.pw_price);
        dest.writeInt(this.pw_status);
        dest.writeString(this.ut);
        dest.writeInt(this.sex);
        // update_time and room_id are longs, so they must be read with readLong; reading either
        // with readInt would misalign every value after it.
        dest.writeLong(this.update_time);
        dest.writeLong(this.room_id);
        dest.writeString(this.game_price_desc);
        dest.writeString(this.origin_price);
        // Parcel has no plain boolean write here, so the flag is stored as one byte: true becomes
        // 1 and false becomes 0.
        dest.writeByte(this.isQuickOrder ? (byte) 1 : (byte) 0);
    }

    /**
     * Gives an instance with numbers at 0, references null and isQuickOrder false.
     */
    public UserPlayGameEntity() {
    }

    /**
     * Must read in the same order writeToParcel used; it does no checks on the incoming data.
     */
    public UserPlayGameEntity(Parcel in) {
        this.game_id = in.readLong();
        this.god_id = in.readString();
        this.highest_level_id = in.readInt();
        this.game_name = in.readString();
        this.accept_num = in.readString();
        this.desc = in.readString();
        this.score = in.readString();
        this.status = in.readInt();
        this.highest_level_desc = in.readString();
        this.pw_price = in.readString();
        this.pw_status = in.readInt();
        this.ut = in.readString();
        this.sex = in.readInt();
        this.update_time = in.readLong();
        this.room_id = in.readLong();
        this.game_price_desc = in.readString();
        this.origin_price = in.readString();
        // Any nonzero byte reads as true: a written 1 gives 1 != 0, which is true, and a written 0
        // gives false.
        this.isQuickOrder = in.readByte() != 0;
    }
}
