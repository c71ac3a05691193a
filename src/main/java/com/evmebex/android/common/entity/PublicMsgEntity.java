/*
 * Models a public message made of a time string, a uuid, an int CTT and a list of Ext entries,
 * where each entry has a digest, href, image, subtitle and title. The outer class parcels its
 * scalar fields first and then the Ext list, which is rebuilt through Ext.CREATOR. The nested
 * class must therefore keep its own writer and Parcel constructor in step.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublicMsgEntity implements Parcelable {
    public String time;
    public String uuid;
    /**
     * CTT is stored and parcelled as a plain int, and nothing in this class interprets its value.
     */
    public int CTT;
    public List<Ext> extList;

    /**
     * This static accessor returns the CREATOR field itself.
     */
    public static Parcelable.Creator<PublicMsgEntity> getCREATOR() {
        return CREATOR;
    }

    public int getCTT() {
        return CTT;
    }

    public List<Ext> getExtList() {
        return extList;
    }

    public String getTime() {
        return time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCTT(int CTT) {
        this.CTT = CTT;
    }

    public void setExtList(List<Ext> extList) {
        this.extList = extList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.uuid);
        dest.writeInt(this.CTT);
        // The Ext list is written last as a typed list, so each element goes through
        // Ext.writeToParcel without a class name. A null list comes back as null.
        dest.writeTypedList(this.extList);
    }

    public PublicMsgEntity() {
    }

    public PublicMsgEntity(Parcel in) {
        this.time = in.readString();
        this.uuid = in.readString();
        this.CTT = in.readInt();
        // This read comes last to match writeToParcel. createTypedArrayList calls Ext.CREATOR once
        // for each element.
        this.extList = in.createTypedArrayList(Ext.CREATOR);
    }

    public static final Creator<PublicMsgEntity> CREATOR = new Creator<PublicMsgEntity>() {
        @Override
        public PublicMsgEntity createFromParcel(Parcel source) {
            return new PublicMsgEntity(source);
        }

        @Override
        public PublicMsgEntity[] newArray(int size) {
            return new PublicMsgEntity[size];
        }
    };

    /**
     * Each Ext is one entry in extList. Its SerializedName keys equal the field names, so the JSON
     * keys stay fixed even if a field is renamed.
     */
    public static class Ext implements Parcelable {
        @SerializedName("digest")
        public String digest;
        @SerializedName("href")
        public String href;
        @SerializedName("img")
        public String img;
        @SerializedName("subtitle")
        public String subtitle;
        @SerializedName("title")
        public String title;

        /**
         * Reads digest, href, img, subtitle and title in the same order that writeToParcel writes
         * them, so any change to one method must also be made to the other.
         */
        public Ext(Parcel in){
            this.digest= in.readString();
            this.href = in.readString();
            this.img = in.readString();
            this.subtitle= in.readString();
            this.title = in.readString();
        };

        public String getDigest() {
            return digest;
        }

        public String getHref() {
            return href;
        }

        public String getImg() {
            return img;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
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
            dest.writeString(this.digest);
            dest.writeString(this.href);
            dest.writeString(this.img);
            dest.writeString(this.subtitle);
            dest.writeString(this.title);
        }

        /**
         * Gson builds an Ext through this empty constructor, which leaves all five strings null
         * until they are set.
         */
        public Ext() {
        }


        public static final Creator<Ext> CREATOR = new Creator<Ext>() {
            @Override
            public Ext createFromParcel(Parcel source) {
                return new Ext(source);
            }

            @Override
            public Ext[] newArray(int size) {
                return new Ext[size];
            }
        };
    }
}
