/*
 * Holds a small payload of three integers plus a nested ChargeV2 that carries a single string, and
 * moves it between Android components through a Parcel. The only constructor reads from a Parcel,
 * so outside code builds instances through CREATOR. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them. ChargeV2 follows the same pattern for its one
 * field.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class FirstrechargeBean implements Parcelable {

    public int button_type;
    public int recharge_alert;
    public int seconds;
    public ChargeV2 v2;

    /**
     * Reads the three ints and then v2, matching the write order; if either side is reordered,
     * every later value shifts into the wrong field.
     */
    public FirstrechargeBean(Parcel in) {
        button_type = in.readInt();
        recharge_alert = in.readInt();
        seconds = in.readInt();
        // The ChargeV2 class loader lets readParcelable find the nested CREATOR; a v2 written as
        // null is read back as null.
        v2 = in.readParcelable(ChargeV2.class.getClassLoader());
    }

    public static final Creator<FirstrechargeBean> CREATOR = new Creator<FirstrechargeBean>() {
        @Override
        public FirstrechargeBean createFromParcel(Parcel in) {
            return new FirstrechargeBean(in);
        }

        @Override
        public FirstrechargeBean[] newArray(int size) {
            return new FirstrechargeBean[size];
        }
    };

    public int getButton_type() {
        return button_type;
    }

    public int getRecharge_alert() {
        return recharge_alert;
    }

    public int getSeconds() {
        return seconds;
    }

    public ChargeV2 getV2() {
        return v2;
    }

    public void setButton_type(int button_type) {
        this.button_type = button_type;
    }

    public void setRecharge_alert(int recharge_alert) {
        this.recharge_alert = recharge_alert;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setV2(ChargeV2 v2) {
        this.v2 = v2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.button_type);
        dest.writeInt(this.recharge_alert);
        dest.writeInt(this.seconds);
        // writeParcelable records the class name before the data, which is what lets the
        // readParcelable call in the constructor rebuild the nested object.
        dest.writeParcelable(this.v2, flags);
    }

    public static class ChargeV2 implements Parcelable {

        public String schema;

        /**
         * The only ChargeV2 constructor, so ChargeV2 instances also come only from a Parcel
         * through its CREATOR.
         */
        public ChargeV2(Parcel in) {
            schema = in.readString();
        }

        public String getSchema() {
            return schema;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }

        public static final Creator<ChargeV2> CREATOR = new Creator<ChargeV2>() {
            @Override
            public ChargeV2 createFromParcel(Parcel in) {
                return new ChargeV2(in);
            }

            @Override
            public ChargeV2[] newArray(int size) {
                return new ChargeV2[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.schema);
        }
    }
}
