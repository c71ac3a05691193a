/*
 * Extends the base order push with game and user ids, a user name, a god id and a price kept as a
 * string, and parcels them after the base fields. Ints and strings interleave in the parcel, so
 * the write and read sequences must match by type as well as by position.
 */
package com.evmebex.android.replay.bean.push;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPushProprietaryBean extends OrderPushBaseBean implements Parcelable {

    public int game_id ;
    public int user_id ;
    public String   user_name ;
    public int   god_id ;
    /**
     * Kept as a String, so any numeric handling of the price happens outside this class.
     */
    public String   price ;

    public int getGame_id() {
        return game_id;
    }

    public int getGod_id() {
        return god_id;
    }

    public String getPrice() {
        return price;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGod_id(int god_id) {
        this.god_id = god_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Base fields go first, then game_id, user_id, user_name, god_id and price. The Parcel
     * constructor reads in that same sequence.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.game_id);
        parcel.writeInt(this.user_id);
        parcel.writeString(this.user_name);
        parcel.writeInt(this.god_id);
        parcel.writeString(this.price);
    }

    public static final Parcelable.Creator<OrderPushProprietaryBean> CREATOR = new Parcelable.Creator<OrderPushProprietaryBean>() {
        public OrderPushProprietaryBean createFromParcel(Parcel parcel) {
            return new OrderPushProprietaryBean(parcel);
        }

        public OrderPushProprietaryBean[] newArray(int size) {
            return new OrderPushProprietaryBean[size];
        }
    };

    public OrderPushProprietaryBean() {

    }

    /**
     * Reading a string where an int was written, as would happen if the user_name and god_id reads
     * were swapped, would misalign every later value.
     */
    public OrderPushProprietaryBean(Parcel parcel) {
        super(parcel);
        this.game_id = parcel.readInt();
        this.user_id = parcel.readInt();
        this.user_name = parcel.readString();
        this.god_id = parcel.readInt();
        this.price = parcel.readString();
    }
}
