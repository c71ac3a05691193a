/*
 * Maps a JSON object with the keys "1x", "2x" and "3x" onto three strings, and the key "1x_dy"
 * onto a nested DynamicResource holding five more strings. Gson fills both classes through their
 * annotated fields. Android rebuilds them from a Parcel through each class's CREATOR. Each
 * writeToParcel and its matching Parcel constructor must handle the same fields in the same order,
 * because a Parcel stores only values and no field names.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AndroidResource implements Parcelable {
    /**
     * Gson uses this no-argument constructor when it builds instances from JSON; the Parcel
     * constructor below is only for unparceling.
     */
    public AndroidResource() {
    }

    @SerializedName("1x")
    public String oneX;

    @SerializedName("2x")
    public String twoX;

    @SerializedName("3x")
    public String threeX;

    /**
     * Stays null when the JSON has no "1x_dy" key; the parcel code below carries that null through
     * unchanged.
     */
    @SerializedName("1x_dy")
    public DynamicResource dy;

    public DynamicResource getDy() {
        return dy;
    }

    public String getOneX() {
        return oneX;
    }

    public String getThreeX() {
        return threeX;
    }

    public String getTwoX() {
        return twoX;
    }

    public void setDy(DynamicResource dy) {
        this.dy = dy;
    }

    public void setOneX(String oneX) {
        this.oneX = oneX;
    }

    public void setThreeX(String threeX) {
        this.threeX = threeX;
    }

    public void setTwoX(String twoX) {
        this.twoX = twoX;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order oneX, twoX, threeX, dy must match the read order in the Parcel
        // constructor; swapping two writes would silently swap those values after a round trip.
        dest.writeString(this.oneX);
        dest.writeString(this.twoX);
        dest.writeString(this.threeX);
        // writeParcelable stores the object's class name before its contents so that
        // readParcelable can locate DynamicResource.CREATOR; a null dy is written as a null marker
        // instead.
        dest.writeParcelable(this.dy, flags);
    }

    public AndroidResource(Parcel in) {
        this.oneX = in.readString();
        this.twoX = in.readString();
        this.threeX = in.readString();
        // The DynamicResource class loader is passed so the nested class named in the parcel can
        // be resolved; a null marker gives back null.
        this.dy = in.readParcelable(DynamicResource.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires a static field named CREATOR; Android finds it by
     * reflection when it reads this type from a Parcel.
     */
    public static final Parcelable.Creator<AndroidResource> CREATOR = new Parcelable.Creator<AndroidResource>() {
        @Override
        public AndroidResource createFromParcel(Parcel source) {
            return new AndroidResource(source);
        }

        @Override
        public AndroidResource[] newArray(int size) {
            return new AndroidResource[size];
        }
    };

    @Override
    public String toString() {
        return "AndroidResource{" +
                "oneX='" + oneX + '\'' +
                ", twoX='" + twoX + '\'' +
                ", threeX='" + threeX + '\'' +
                ", dy=" + dy +
                '}';
    }

    /**
     * Holds the five strings found under the JSON keys "l_t", "l_d", "r_t", "r_d" and "m" inside
     * "1x_dy". It is parceled on its own, so AndroidResource only passes it to writeParcelable and
     * readParcelable.
     */
    public static class DynamicResource implements Parcelable {

        /**
         * Reads lt, ld, rt, rd, m in the same order that writeToParcel writes them; a mismatch
         * would move each string into the wrong field.
         */
        public DynamicResource(Parcel in) {
            this.lt = in.readString();
            this.ld = in.readString();
            this.rt = in.readString();
            this.rd = in.readString();
            this.m = in.readString();
        }

        /**
         * The Java names drop the underscore of the JSON keys, so "l_t" fills lt; the key string,
         * not the field name, has to match the server data.
         */
        @SerializedName("l_t")
        public String lt;

        @SerializedName("l_d")
        public String ld;

        @SerializedName("r_t")
        public String rt;

        @SerializedName("r_d")
        public String rd;

        @SerializedName("m")
        public String m;

        public String getLd() {
            return ld;
        }

        public String getLt() {
            return lt;
        }

        public String getM() {
            return m;
        }

        public String getRd() {
            return rd;
        }

        public String getRt() {
            return rt;
        }

        public void setLd(String ld) {
            this.ld = ld;
        }

        public void setLt(String lt) {
            this.lt = lt;
        }

        public void setM(String m) {
            this.m = m;
        }

        public void setRd(String rd) {
            this.rd = rd;
        }

        public void setRt(String rt) {
            this.rt = rt;
        }

        /**
         * Returns 0 because the object holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lt);
            dest.writeString(this.ld);
            dest.writeString(this.rt);
            dest.writeString(this.rd);
            dest.writeString(this.m);
        }

        public static final Parcelable.Creator<DynamicResource> CREATOR = new Parcelable.Creator<DynamicResource>() {
            @Override
            public DynamicResource createFromParcel(Parcel source) {
                return new DynamicResource(source);
            }

            @Override
            public DynamicResource[] newArray(int size) {
                return new DynamicResource[size];
            }
        };

        @Override
        public String toString() {
            return "DynamicResource{" +
                    "lt='" + lt + '\'' +
                    ", ld='" + ld + '\'' +
                    ", rt='" + rt + '\'' +
                    ", rd='" + rd + '\'' +
                    ", m='" + m + '\'' +
                    '}';
        }
    }

}
