/*
 * Holds two user profiles together with a status, a qinmi string, a ring id and a ring image. Gson
 * fills it from the JSON keys named in the annotations, and it is passed between Android
 * components as a Parcelable. The nested CpInfoBean carries one profile and is written into the
 * outer parcel as a nested Parcelable. The outer writeToParcel and Parcel constructor must agree
 * on field order, and so must the inner pair.
 */
package com.evmebex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CPBean implements Parcelable {

    /**
     * Gson fills this from the my_info object; a response without that key leaves it null, and
     * writeToParcel and the Parcel constructor carry that null through unchanged.
     */
    @SerializedName("my_info")
    public CpInfoBean myInfo;
    @SerializedName("cp_info")
    public CpInfoBean cpInfo;
    @SerializedName("cp_status")
    public int cpStatus;
    @SerializedName("qinmi")
    public String qinmi;
    @SerializedName("ring_id")
    public int ringId;
    @SerializedName("webp_ring_img")
    public String ringImg;

    /**
     * Reflective callers such as Gson can build instances through this empty constructor, so every
     * field starts at its Java default (null, or 0 for cpStatus and ringId) until set.
     */
    public CPBean() {
    }

    public CpInfoBean getCpInfo() {
        return cpInfo;
    }

    public int getCpStatus() {
        return cpStatus;
    }

    public CpInfoBean getMyInfo() {
        return myInfo;
    }

    public String getQinmi() {
        return qinmi;
    }

    public int getRingId() {
        return ringId;
    }

    public String getRingImg() {
        return ringImg;
    }

    public void setCpInfo(CpInfoBean cpInfo) {
        this.cpInfo = cpInfo;
    }

    public void setCpStatus(int cpStatus) {
        this.cpStatus = cpStatus;
    }

    public void setMyInfo(CpInfoBean myInfo) {
        this.myInfo = myInfo;
    }

    public void setQinmi(String qinmi) {
        this.qinmi = qinmi;
    }

    public void setRingId(int ringId) {
        this.ringId = ringId;
    }

    public void setRingImg(String ringImg) {
        this.ringImg = ringImg;
    }

    /**
     * One profile entry, used for both myInfo and cpInfo; its own parcel layout is id, username,
     * sex, avatar, age, and it is independent of the outer layout.
     */
    public static class CpInfoBean implements Parcelable {

        @SerializedName("id")
        public int id;
        @SerializedName("username")
        public String username;
        @SerializedName("sex")
        public int sex;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("age")
        public int age;

        public CpInfoBean() {
        }

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public int getSex() {
            return sex;
        }

        public String getUsername() {
            return username;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content flag
         * Parcelable defines.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.username);
            dest.writeInt(this.sex);
            dest.writeString(this.avatar);
            dest.writeInt(this.age);
        }

        /**
         * Reads in exactly the order writeToParcel wrote: int, string, int, string, int.
         */
        public CpInfoBean(Parcel in) {
            this.id = in.readInt();
            this.username = in.readString();
            this.sex = in.readInt();
            this.avatar = in.readString();
            this.age = in.readInt();
        }

        /**
         * Android looks up this static field by name to rebuild CpInfoBean instances, including
         * the nested reads in the outer Parcel constructor.
         */
        public static final Creator<CpInfoBean> CREATOR = new Creator<CpInfoBean>() {
            @Override
            public CpInfoBean createFromParcel(Parcel source) {
                return new CpInfoBean(source);
            }

            @Override
            public CpInfoBean[] newArray(int size) {
                return new CpInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.myInfo, flags);
        dest.writeParcelable(this.cpInfo, flags);
        dest.writeInt(this.cpStatus);
        dest.writeString(this.qinmi);
        dest.writeInt(this.ringId);
        dest.writeString(this.ringImg);
    }

    public CPBean(Parcel in) {
        // The class loader lets readParcelable resolve the recorded class name to CpInfoBean's
        // CREATOR; reads must follow the write order myInfo, cpInfo, cpStatus, qinmi, ringId,
        // ringImg.
        this.myInfo = in.readParcelable(CpInfoBean.class.getClassLoader());
        this.cpInfo = in.readParcelable(CpInfoBean.class.getClassLoader());
        this.cpStatus = in.readInt();
        this.qinmi = in.readString();
        this.ringId = in.readInt();
        this.ringImg = in.readString();
    }

    public static final Parcelable.Creator<CPBean> CREATOR = new Parcelable.Creator<CPBean>() {
        @Override
        public CPBean createFromParcel(Parcel source) {
            return new CPBean(source);
        }

        @Override
        public CPBean[] newArray(int size) {
            // Returns an array of nulls for Android to fill one element at a time.
            return new CPBean[size];
        }
    };
}
