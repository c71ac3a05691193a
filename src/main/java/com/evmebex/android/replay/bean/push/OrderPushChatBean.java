/*
 * Extends the base order push with god_id and user_name strings and appends both after the base
 * fields in the parcel.
 */
package com.evmebex.android.replay.bean.push;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPushChatBean extends OrderPushBaseBean implements Parcelable {

    public String   god_id ;
    public String   user_name ;

    /**
     * Sets only the two fields declared here; every inherited string stays null and type stays 0.
     */
    public OrderPushChatBean(String god_id, String user_name) {
        this.god_id = god_id;
        this.user_name = user_name;
    }

    public String getGod_id() {
        return god_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setGod_id(String god_id) {
        this.god_id = god_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.god_id);
        dest.writeString(this.user_name);
    }

    /**
     * Declaring its own CREATOR makes unparceling build an OrderPushChatBean rather than the base
     * class reached through the inherited CREATOR field.
     */
    public static final Parcelable.Creator<OrderPushChatBean> CREATOR = new Parcelable.Creator<OrderPushChatBean>() {
        public OrderPushChatBean createFromParcel(Parcel parcel) {
            return new OrderPushChatBean(parcel);
        }

        public OrderPushChatBean[] newArray(int size) {
            return new OrderPushChatBean[size];
        }
    };

    public OrderPushChatBean() {

    }

    /**
     * super(in) reads the base fields first, then god_id and user_name are read in the order
     * writeToParcel appends them.
     */
    public OrderPushChatBean(Parcel in) {
        super(in);
        this.god_id = in.readString();
        this.user_name = in.readString();
    }


}
