/*
 * Holds one story card's name, avatar, job, says text, constellation, sex and age, and turns the
 * sex code into display text through getSexStr. Apart from plain getters and setters, it is
 * Parcelable: five strings are written and then two ints, and the Parcel constructor reads them
 * back in exactly that order. getSexStr needs the AppMaster singleton to already hold an
 * application context, since it reads string resources from it.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.beans.R;

public class MasterStoryItemEntity implements Parcelable {

    public String name;
    public String avatar;
    public String job;
    public String says;
    public String constellation;
    /**
     * Int code read by getSexStr, where 1 picks one string resource and every other value picks
     * the second.
     */
    public int sex;
    public int age;

    public MasterStoryItemEntity() {
    }

    public MasterStoryItemEntity(String name, String avatar, String job, String says, String constellation, int sex, int age) {
        this.name = name;
        this.avatar = avatar;
        this.job = job;
        this.says = says;
        this.constellation = constellation;
        this.sex = sex;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSays() {
        return says;
    }

    public void setSays(String says) {
        this.says = says;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Only sex == 1 selects R.string.a_0061. A value of 0 or 2, a negative value, or a field never
     * set all fall through to R.string.a_0062. The text is looked up through the app context on
     * each call and is not stored in the object.
     */
    public String getSexStr(){
        if (sex==1){
            return AppMaster.getInstance().getAppContext().getString(R.string.a_0061);
        }else
        return AppMaster.getInstance().getAppContext().getString(R.string.a_0062);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first, then sex and age; the Parcel constructor must match this field for
        // field.
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.job);
        dest.writeString(this.says);
        dest.writeString(this.constellation);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
    }

    public MasterStoryItemEntity(Parcel in) {
        this.name = in.readString();
        this.avatar = in.readString();
        this.job = in.readString();
        this.says = in.readString();
        this.constellation = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
    }

    public static final Creator<MasterStoryItemEntity> CREATOR = new Creator<MasterStoryItemEntity>() {
        @Override
        public MasterStoryItemEntity createFromParcel(Parcel source) {
            return new MasterStoryItemEntity(source);
        }

        @Override
        public MasterStoryItemEntity[] newArray(int size) {
            return new MasterStoryItemEntity[size];
        }
    };
}
