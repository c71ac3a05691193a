/*
 * Bundles a list of game entries (JSON key items), an IM entity (key im), a nested UserInfo (key
 * userinfo) and a nested CallBean (key call). Gson fills it from JSON, and the Parcelable code
 * carries the whole tree. The outer writeToParcel writes the list first and then three nested
 * parcelables, each of which writes its own fields in turn. Reading mirrors that order exactly, so
 * each nested type's writer and reader must also stay paired.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.me.bean.UserPlayImEntity;
import com.evmebex.android.replay.entity.UserPlayGameEntity;
import com.evmebex.android.vip.DecorateInfo;

import java.util.List;

public class GodPlayPrice implements Parcelable {
    /**
     * The JSON key items feeds this list; only the annotation value, not the field name, ties it
     * to the JSON.
     */
    @SerializedName("items")
    public List<UserPlayGameEntity> userPlayGameEntityList;
    @SerializedName("im")
    public UserPlayImEntity userPlayImEntity;
    @SerializedName("userinfo")
    public UserInfo userinfo;
    /**
     * This field has no annotation, so Gson matches it to the JSON key call.
     */
    public CallBean call;

    public GodPlayPrice() {}

    public CallBean getCall() {
        return call;
    }

    public List<UserPlayGameEntity> getUserPlayGameEntityList() {
        return userPlayGameEntityList;
    }

    public UserPlayImEntity getUserPlayImEntity() {
        return userPlayImEntity;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setCall(CallBean call) {
        this.call = call;
    }

    public void setUserPlayGameEntityList(List<UserPlayGameEntity> userPlayGameEntityList) {
        this.userPlayGameEntityList = userPlayGameEntityList;
    }

    public void setUserPlayImEntity(UserPlayImEntity userPlayImEntity) {
        this.userPlayImEntity = userPlayImEntity;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is typed, so the reader uses UserPlayGameEntity.CREATOR. The three objects
        // after it are written with their class names, and each of them may be null.
        dest.writeTypedList(this.userPlayGameEntityList);
        dest.writeParcelable(this.userPlayImEntity, flags);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeParcelable(this.call, flags);
    }

    public GodPlayPrice(Parcel in) {
        // Reads must follow writeToParcel's order: the list, then the IM entity, the user info and
        // the call.
        this.userPlayGameEntityList = in.createTypedArrayList(UserPlayGameEntity.CREATOR);
        this.userPlayImEntity = in.readParcelable(UserPlayImEntity.class.getClassLoader());
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.call = in.readParcelable(CallBean.class.getClassLoader());
    }

    public static final Creator<GodPlayPrice> CREATOR = new Creator<GodPlayPrice>() {
        @Override
        public GodPlayPrice createFromParcel(Parcel source) {
            return new GodPlayPrice(source);
        }

        @Override
        public GodPlayPrice[] newArray(int size) {
            return new GodPlayPrice[size];
        }
    };


    /**
     * Holds a gender, an age and a DecorateInfo. It parcels the two ints first and then decorates
     * as a nested parcelable, and its constructor reads them back in the same order.
     */
    public static class UserInfo implements Parcelable {
        public int gender;
        public int age;
        public DecorateInfo decorates;

        public UserInfo() {}

        public int getAge() {
            return age;
        }

        public DecorateInfo getDecorates() {
            return decorates;
        }

        public int getGender() {
            return gender;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setDecorates(DecorateInfo decorates) {
            this.decorates = decorates;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.gender);
            parcel.writeInt(this.age);
            parcel.writeParcelable(this.decorates, i);
        }

        public UserInfo(Parcel in) {
            this.gender = in.readInt();
            this.age = in.readInt();
            // Resolved with DecorateInfo's class loader. A null decorates written by
            // writeParcelable reads back as null.
            this.decorates = in.readParcelable(DecorateInfo.class.getClassLoader());
        }

        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
    }

    /**
     * Wraps a single price kept as a string exactly as received; nothing here parses it into a
     * number.
     */
    public static class CallBean implements Parcelable {
        public String price;

        public CallBean() {}

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.price);
        }

        /**
         * Reads the one string that writeToParcel wrote, so a null price comes back as null.
         */
        public CallBean(Parcel in) {
            this.price = in.readString();
        }

        public static final Creator<CallBean> CREATOR = new Creator<CallBean>() {
            @Override
            public CallBean createFromParcel(Parcel source) {
                return new CallBean(source);
            }

            @Override
            public CallBean[] newArray(int size) {
                return new CallBean[size];
            }
        };
    }
}
