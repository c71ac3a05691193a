/*
 * Describes one offer with id, title, price, a follow flag, tip text, a nested FansButtonBean and
 * a list of PrivilegeBean. It is passed through an Android Parcel by delegating to those nested
 * types' own parcel code. TypeOne carries a list of these objects and rebuilds them through
 * CREATOR.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FansInfoBean implements Parcelable {

    public int id;
    public String title;
    public int price;
    public boolean follow_radio;
    public String tip;
    /**
     * Written with writeParcelable, so the Parcel also records the concrete class name and a null
     * button survives the round trip.
     */
    public FansButtonBean button;
    /**
     * Written as a typed list: a count, then each element's own writeToParcel output. A null list
     * is written as -1 and reads back as null.
     */
    public List<PrivilegeBean> privileges;

    public FansInfoBean() {
    }

    public FansButtonBean getButton() {
        return button;
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public List<PrivilegeBean> getPrivileges() {
        return privileges;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFollow_radio() {
        return follow_radio;
    }

    public void setButton(FansButtonBean button) {
        this.button = button;
    }

    public void setFollow_radio(boolean follow_radio) {
        this.follow_radio = follow_radio;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPrivileges(List<PrivilegeBean> privileges) {
        this.privileges = privileges;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.price);
        // The follow flag becomes one byte, 1 for true and 0 for false.
        dest.writeByte(this.follow_radio ? (byte) 1 : (byte) 0);
        dest.writeString(this.tip);
        // The privileges list is written before the button, although the fields are declared the
        // other way round. The constructor follows this written order, not the declaration order.
        dest.writeTypedList(this.privileges);
        dest.writeParcelable(this.button, flags);
    }

    public FansInfoBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.price = in.readInt();
        this.follow_radio = in.readByte() != 0;
        this.tip = in.readString();
        // PrivilegeBean.CREATOR builds each element. The list comes back as a new ArrayList.
        this.privileges = in.createTypedArrayList(PrivilegeBean.CREATOR);
        // FansButtonBean's class loader is passed so the class name stored by writeParcelable can
        // be resolved back to that type.
        this.button = in.readParcelable(FansButtonBean.class.getClassLoader());
    }

    public static final Creator<FansInfoBean> CREATOR = new Creator<FansInfoBean>() {
        @Override
        public FansInfoBean createFromParcel(Parcel source) {
            return new FansInfoBean(source);
        }

        @Override
        public FansInfoBean[] newArray(int size) {
            return new FansInfoBean[size];
        }
    };
}
