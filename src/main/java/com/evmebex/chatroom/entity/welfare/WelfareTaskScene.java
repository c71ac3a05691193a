/*
 * Holds an int type and a long template id, and parcels them as an int followed by a long.
 * WelfareTaskBean nests it with writeParcelable.
 */
package com.evmebex.chatroom.entity.welfare;

import android.os.Parcel;
import android.os.Parcelable;

public class WelfareTaskScene implements Parcelable {

    public int type;
    public long template_id;

    public int getType() {
        return type;
    }

    public long getTemplate_id() {
        return template_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTemplate_id(long template_id) {
        this.template_id = template_id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int, then the long. The Parcel constructor reads in the same order, and
        // swapping the two would misread both values.
        dest.writeInt(this.type);
        dest.writeLong(this.template_id);
    }

    /**
     * Both fields stay 0 until they are set.
     */
    public WelfareTaskScene() {
    }

    public WelfareTaskScene(Parcel in) {
        this.type = in.readInt();
        this.template_id = in.readLong();
    }

    /**
     * readParcelable finds this field when a WelfareTaskBean is rebuilt and uses it to create the
     * scene.
     */
    public static final Parcelable.Creator<WelfareTaskScene> CREATOR = new Parcelable.Creator<WelfareTaskScene>() {
        @Override
        public WelfareTaskScene createFromParcel(Parcel source) {
            return new WelfareTaskScene(source);
        }

        @Override
        public WelfareTaskScene[] newArray(int size) {
            return new WelfareTaskScene[size];
        }
    };
}
