/*
 * Holds one receiver record: receive id, user id, a best flag stored as an int, the reward amount,
 * the receiver's UserInfoBean, and gift id and text. Gson maps the JSON keys gift_id and gift_text
 * onto the two camelCase fields, and the other fields use their own names as keys.
 * RedPacketDetailsListAdapter shows the best marker only when best is 1, and shows either giftText
 * or rewards depending on its own type.
 */
package com.evmebex.android.redpacket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.greendao.model.UserInfoBean;

public class RedPacketReceiveItemBean implements Parcelable {
    public String receive_id;
    public String user_id;
    /**
     * An int, not a boolean. The list adapter shows the best marker only when this is 1.
     */
    public int best;
    public int rewards;
    public UserInfoBean user_info;
    /**
     * Without these annotations, Gson would look for JSON keys named giftId and giftText, and the
     * two fields would stay at 0 and null.
     */
    @SerializedName("gift_id")
    public int giftId;
    @SerializedName("gift_text")
    public String giftText;

    public int getBest() {
        return best;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftText() {
        return giftText;
    }

    public String getReceive_id() {
        return receive_id;
    }

    public int getRewards() {
        return rewards;
    }

    public String getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setBest(int best) {
        this.best = best;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftText(String giftText) {
        this.giftText = giftText;
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is two strings, two ints, the nested user info, an int and a string. The
        // Parcel constructor reads in exactly this order.
        dest.writeString(this.receive_id);
        dest.writeString(this.user_id);
        dest.writeInt(this.best);
        dest.writeInt(this.rewards);
        // A null user_info is written as null and comes back null. The list adapter then skips the
        // avatar and the name.
        dest.writeParcelable(this.user_info, flags);
        dest.writeInt(this.giftId);
        dest.writeString(this.giftText);
    }

    public RedPacketReceiveItemBean() {
    }

    public RedPacketReceiveItemBean(Parcel in) {
        this.receive_id = in.readString();
        this.user_id = in.readString();
        this.best = in.readInt();
        this.rewards = in.readInt();
        // UserInfoBean's class loader is passed so the nested Parcelable can be found when it is
        // read back.
        this.user_info = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.giftId = in.readInt();
        this.giftText = in.readString();
    }

    public static final Parcelable.Creator<RedPacketReceiveItemBean> CREATOR = new Parcelable.Creator<RedPacketReceiveItemBean>() {
        @Override
        public RedPacketReceiveItemBean createFromParcel(Parcel source) {
            return new RedPacketReceiveItemBean(source);
        }

        @Override
        public RedPacketReceiveItemBean[] newArray(int size) {
            return new RedPacketReceiveItemBean[size];
        }
    };
}
