/*
 * Holds nine config values as plain fields with getters and setters: five numbers (deac_length,
 * dog_food_max, dog_food_min, number_max, number_min) and four description strings. It travels
 * inside RedPacketConfigBean's Parcel, and writeToParcel and the Parcel constructor must keep the
 * same order.
 */
package com.evmebex.android.redpacket.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketConfigDataBean implements Parcelable {


    public int deac_length;
    /**
     * This is a long while dog_food_min is an int. Comparing the two widens the min to long, and
     * assigning the max to an int silently keeps only its low 32 bits.
     */
    public long dog_food_max;
    public int dog_food_min;
    public int number_max;
    public int number_min;
    public String one_desc;
    public String two_desc;
    public String three_desc;
    public String nobility_desc;

    public int getDeac_length() {
        return deac_length;
    }

    /**
     * Returns the full long. A caller that casts to int gets a wrong value for anything above
     * 2147483647.
     */
    public long getDog_food_max() {
        return dog_food_max;
    }

    public int getDog_food_min() {
        return dog_food_min;
    }

    public String getNobility_desc() {
        return nobility_desc;
    }

    public int getNumber_max() {
        return number_max;
    }

    public int getNumber_min() {
        return number_min;
    }

    public String getOne_desc() {
        return one_desc;
    }

    public String getThree_desc() {
        return three_desc;
    }

    public String getTwo_desc() {
        return two_desc;
    }

    public void setDeac_length(int deac_length) {
        this.deac_length = deac_length;
    }

    public void setDog_food_max(long dog_food_max) {
        this.dog_food_max = dog_food_max;
    }

    public void setDog_food_min(int dog_food_min) {
        this.dog_food_min = dog_food_min;
    }

    public void setNobility_desc(String nobility_desc) {
        this.nobility_desc = nobility_desc;
    }

    public void setNumber_max(int number_max) {
        this.number_max = number_max;
    }

    public void setNumber_min(int number_min) {
        this.number_min = number_min;
    }

    public void setOne_desc(String one_desc) {
        this.one_desc = one_desc;
    }

    public void setThree_desc(String three_desc) {
        this.three_desc = three_desc;
    }

    public void setTwo_desc(String two_desc) {
        this.two_desc = two_desc;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor exactly: int, long, int, int, int, then four strings. Any
        // change shifts every later field.
        dest.writeInt(this.deac_length);
        dest.writeLong(this.dog_food_max);
        dest.writeInt(this.dog_food_min);
        dest.writeInt(this.number_max);
        dest.writeInt(this.number_min);
        dest.writeString(this.one_desc);
        dest.writeString(this.two_desc);
        dest.writeString(this.three_desc);
        dest.writeString(this.nobility_desc);
    }

    public RedPacketConfigDataBean() {
    }

    /**
     * Reads int, long, three ints, then four strings. Reading the long with readInt, or the
     * reverse, would shift every later value.
     */
    public RedPacketConfigDataBean(Parcel in) {
        this.deac_length = in.readInt();
        this.dog_food_max = in.readLong();
        this.dog_food_min = in.readInt();
        this.number_max = in.readInt();
        this.number_min = in.readInt();
        this.one_desc = in.readString();
        this.two_desc = in.readString();
        this.three_desc = in.readString();
        this.nobility_desc = in.readString();
    }

    /**
     * Used through readParcelable in RedPacketConfigBean, which passes this class's loader so the
     * nested bean can be found.
     */
    public static final Parcelable.Creator<RedPacketConfigDataBean> CREATOR = new Parcelable.Creator<RedPacketConfigDataBean>() {
        @Override
        public RedPacketConfigDataBean createFromParcel(Parcel source) {
            return new RedPacketConfigDataBean(source);
        }

        @Override
        public RedPacketConfigDataBean[] newArray(int size) {
            return new RedPacketConfigDataBean[size];
        }
    };
}
