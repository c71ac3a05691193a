/*
 * Bundles a gender code with the list of AmGenderChoices offered for it and parcels both. Each
 * choice is nested through AmGenderChoices' own writeToParcel and CREATOR, so the two classes
 * round-trip together.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppointmentGender implements Parcelable {
    public int gender;
    public List<AmGenderChoices> choices;

    public List<AmGenderChoices> getChoices() {
        return choices;
    }

    public int getGender() {
        return gender;
    }

    public void setChoices(List<AmGenderChoices> choices) {
        this.choices = choices;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gender);
        // Each choice is flattened by AmGenderChoices.writeToParcel, and a null list is recorded
        // as a length of -1.
        dest.writeTypedList(this.choices);
    }

    public AppointmentGender() {
    }

    /**
     * Reads the int and then rebuilds the list with AmGenderChoices.CREATOR. The order matches
     * writeToParcel, and a null list comes back as null.
     */
    public AppointmentGender(Parcel in) {
        this.gender = in.readInt();
        this.choices = in.createTypedArrayList(AmGenderChoices.CREATOR);
    }

    public static final Creator<AppointmentGender> CREATOR = new Creator<AppointmentGender>() {
        @Override
        public AppointmentGender createFromParcel(Parcel source) {
            return new AppointmentGender(source);
        }

        @Override
        public AppointmentGender[] newArray(int size) {
            return new AppointmentGender[size];
        }
    };
}
