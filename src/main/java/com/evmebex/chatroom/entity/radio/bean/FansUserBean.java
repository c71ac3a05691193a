/*
 * Groups three text values, a nested Host object and a list of FansInfo entries, and sends them
 * through an Android Parcel. Host is handled as a Parcelable through writeParcelable and
 * readParcelable. Each FansInfo is written and rebuilt by its own parcel code, so this class only
 * fixes the order in which the parts appear.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FansUserBean implements Parcelable {

    /**
     * The exp, rank and keep values are plain strings here, not numbers, and are copied through
     * the Parcel as text.
     */
    public String exp;
    public String rank;
    public String keep;
    public Host host;
    public List<FansInfo> fans;

    public FansUserBean() {
    }

    public String getExp() {
        return exp;
    }

    public List<FansInfo> getFans() {
        return fans;
    }

    public Host getHost() {
        return host;
    }

    public String getKeep() {
        return keep;
    }

    public String getRank() {
        return rank;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setFans(List<FansInfo> fans) {
        this.fans = fans;
    }

    public void setHost(Host host) {
        this.host = host;
    }

    public void setKeep(String keep) {
        this.keep = keep;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.exp);
        dest.writeString(this.rank);
        dest.writeString(this.keep);
        // Host goes after the three strings and before the list. A null host writes only a null
        // marker and reads back as null.
        dest.writeParcelable(this.host, flags);
        dest.writeTypedList(this.fans);
    }

    public FansUserBean(Parcel in) {
        this.exp = in.readString();
        this.rank = in.readString();
        this.keep = in.readString();
        // Host's class loader lets readParcelable find the concrete class recorded by
        // writeParcelable.
        this.host = in.readParcelable(Host.class.getClassLoader());
        // Rebuilds the fans list with FansInfo.CREATOR. A list written as null comes back as null
        // rather than empty.
        this.fans = in.createTypedArrayList(FansInfo.CREATOR);
    }

    public static final Parcelable.Creator<FansUserBean> CREATOR = new Parcelable.Creator<FansUserBean>() {
        @Override
        public FansUserBean createFromParcel(Parcel source) {
            return new FansUserBean(source);
        }

        @Override
        public FansUserBean[] newArray(int size) {
            return new FansUserBean[size];
        }
    };
}
