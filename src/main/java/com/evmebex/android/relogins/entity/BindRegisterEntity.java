/*
 * Carries two sets of account details, one for a registering account and one for a bound account,
 * plus a use_type string, as nine public strings with getters and setters. It is a Parcelable:
 * writeToParcel writes the nine strings in declaration order and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. A field added or reordered on one side and
 * not the other makes later strings land in the wrong fields with no error, since every value has
 * the same type. Null strings round-trip as null.
 */
package com.evmebex.android.relogins.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BindRegisterEntity implements Parcelable {
    public String register_user_password;
    public String register_user_unique_phone;
    public String use_type;
    public String bind_user_unique_phone;
    public String register_user_id;
    public String bind_user_username;
    public String register_user_username;
    public String bind_user_id;
    public String bind_user_password;

    public String getRegister_user_password() {
        return register_user_password;
    }

    public String getRegister_user_unique_phone() {
        return register_user_unique_phone;
    }

    public String getUse_type() {
        return use_type;
    }

    public String getBind_user_unique_phone() {
        return bind_user_unique_phone;
    }

    public String getRegister_user_id() {
        return register_user_id;
    }

    public String getBind_user_username() {
        return bind_user_username;
    }

    public String getRegister_user_username() {
        return register_user_username;
    }

    public String getBind_user_id() {
        return bind_user_id;
    }

    public String getBind_user_password() {
        return bind_user_password;
    }

    public void setRegister_user_password(String register_user_password) {
        this.register_user_password = register_user_password;
    }

    public void setRegister_user_unique_phone(String register_user_unique_phone) {
        this.register_user_unique_phone = register_user_unique_phone;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public void setBind_user_unique_phone(String bind_user_unique_phone) {
        this.bind_user_unique_phone = bind_user_unique_phone;
    }

    public void setRegister_user_id(String register_user_id) {
        this.register_user_id = register_user_id;
    }

    public void setBind_user_username(String bind_user_username) {
        this.bind_user_username = bind_user_username;
    }

    public void setRegister_user_username(String register_user_username) {
        this.register_user_username = register_user_username;
    }

    public void setBind_user_id(String bind_user_id) {
        this.bind_user_id = bind_user_id;
    }

    public void setBind_user_password(String bind_user_password) {
        this.bind_user_password = bind_user_password;
    }

    /**
     * The no-argument constructor leaves every field null so the setters can fill it.
     */
    public BindRegisterEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, so the read order lives only there.
     */
    public static final Creator<BindRegisterEntity> CREATOR = new Creator<BindRegisterEntity>() {
        @Override
        public BindRegisterEntity createFromParcel(Parcel source) {
            return new BindRegisterEntity(source);
        }

        @Override
        public BindRegisterEntity[] newArray(int size) {
            return new BindRegisterEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the field declarations and as the reads in the Parcel constructor; keep
        // all three aligned.
        dest.writeString(this.register_user_password);
        dest.writeString(this.register_user_unique_phone);
        dest.writeString(this.use_type);
        dest.writeString(this.bind_user_unique_phone);
        dest.writeString(this.register_user_id);
        dest.writeString(this.bind_user_username);
        dest.writeString(this.register_user_username);
        dest.writeString(this.bind_user_id);
        dest.writeString(this.bind_user_password);
    }

    /**
     * Reads exactly nine strings; a Parcel written by anything other than this class's
     * writeToParcel will not line up.
     */
    public BindRegisterEntity(Parcel in) {
        this.register_user_password = in.readString();
        this.register_user_unique_phone = in.readString();
        this.use_type = in.readString();
        this.bind_user_unique_phone = in.readString();
        this.register_user_id = in.readString();
        this.bind_user_username = in.readString();
        this.register_user_username = in.readString();
        this.bind_user_id = in.readString();
        this.bind_user_password = in.readString();
    }
}
