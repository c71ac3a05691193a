/*
 * Response bean holding a single nullable Double, stick, which Gson fills from the JSON key
 * "stick". It is made Parcelable on top of RichHttpResult. Parcelling is chained to the parent:
 * the parent's state is written and read first, then the stick value.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

public class UserStickBean extends RichHttpResult implements Parcelable {



    @SerializedName("stick")
    public Double stick;


    public Double getStick() {
        return stick;
    }

    public void setStick(Double stick) {
        this.stick = stick;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must come first, because the Parcel constructor calls super(in) before
        // it reads stick.
        super.writeToParcel(dest, flags);
        // writeValue records a type tag along with the value, so a null stick survives the round
        // trip as null rather than turning into 0.0.
        dest.writeValue(this.stick);
    }

    public UserStickBean() {

    }

    public UserStickBean(Parcel in) {
        super(in);
        this.stick = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<UserStickBean> CREATOR = new Creator<UserStickBean>() {
        @Override
        public UserStickBean createFromParcel(Parcel source) {
            return new UserStickBean(source);
        }

        @Override
        public UserStickBean[] newArray(int size) {
            return new UserStickBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
