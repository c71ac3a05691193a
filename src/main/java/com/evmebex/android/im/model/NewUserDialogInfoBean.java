/*
 * Holds a dialog text, an integer flag and a tags string, and carries them across Android parcels.
 * The constructor reads the fields in the same order that writeToParcel writes them: string, int,
 * string.
 */
package com.evmebex.android.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewUserDialogInfoBean implements Parcelable {
    public String dialog_content;
    public int is_newuser;
    public String tags;

    /**
     * Reads are positional, so a field added here must also be added to writeToParcel at the same
     * position, or every later value is read from the wrong slot.
     */
    public NewUserDialogInfoBean(Parcel in) {
        dialog_content = in.readString();
        is_newuser = in.readInt();
        tags = in.readString();
    }

    public static final Creator<NewUserDialogInfoBean> CREATOR = new Creator<NewUserDialogInfoBean>() {
        @Override
        public NewUserDialogInfoBean createFromParcel(Parcel in) {
            return new NewUserDialogInfoBean(in);
        }

        @Override
        public NewUserDialogInfoBean[] newArray(int size) {
            return new NewUserDialogInfoBean[size];
        }
    };

    public String getDialog_content() {
        return dialog_content;
    }

    public int getIs_newuser() {
        return is_newuser;
    }

    public String getTags() {
        return tags;
    }

    public void setDialog_content(String dialog_content) {
        this.dialog_content = dialog_content;
    }

    public void setIs_newuser(int is_newuser) {
        this.is_newuser = is_newuser;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dialog_content);
        dest.writeInt(is_newuser);
        dest.writeString(tags);
    }
}
