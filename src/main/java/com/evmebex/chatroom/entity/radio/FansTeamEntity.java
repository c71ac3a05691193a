/*
 * Holds a fan team response on top of RichHttpResult: an integer type, two payload objects type1
 * and type2, and a rule string. As a Parcelable it carries only these four fields through the
 * parcel.
 */
package com.evmebex.chatroom.entity.radio;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.chatroom.entity.radio.bean.TypeOne;
import com.evmebex.chatroom.entity.radio.bean.TypeTwo;

public class FansTeamEntity extends RichHttpResult implements Parcelable {

    public int type;

    public TypeOne type1;

    public TypeTwo type2;
    public String rule;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TypeOne getType1() {
        return type1;
    }

    public void setType1(TypeOne type1) {
        this.type1 = type1;
    }

    public TypeTwo getType2() {
        return type2;
    }

    public void setType2(TypeTwo type2) {
        this.type2 = type2;
    }

    public FansTeamEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.rule);
        dest.writeParcelable(this.type1, flags);
        dest.writeParcelable(this.type2, flags);
    }

    public FansTeamEntity(Parcel in) {
        this.type = in.readInt();
        this.rule = in.readString();
        // Each nested object is read with its own class's loader so the platform can find its
        // CREATOR.
        this.type1 = in.readParcelable(TypeOne.class.getClassLoader());
        this.type2 = in.readParcelable(TypeTwo.class.getClassLoader());
    }

    public static final Creator<FansTeamEntity> CREATOR = new Creator<FansTeamEntity>() {
        @Override
        public FansTeamEntity createFromParcel(Parcel source) {
            return new FansTeamEntity(source);
        }

        @Override
        public FansTeamEntity[] newArray(int size) {
            return new FansTeamEntity[size];
        }
    };
}
