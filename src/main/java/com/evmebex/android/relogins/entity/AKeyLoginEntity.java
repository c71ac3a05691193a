/*
 * Holds a login result as public fields with plain getters and setters and carries it between
 * Android components as a Parcelable. writeToParcel writes the seven fields in one fixed order,
 * and the Parcel constructor, which CREATOR calls, reads them back in that same order. The two
 * lists must change together: adding, dropping or moving a field on one side only shifts every
 * later read onto the wrong value or type. The nested UserInfoBean travels as its own Parcelable
 * inside this one.
 */
package com.evmebex.android.relogins.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.UserInfoBean;

public class AKeyLoginEntity implements Parcelable {
    public int first;
    public String token;

    public String password;

    public String access_token;

    public UserInfoBean userinfo;

    public int is_show_skip_button;

    public int is_show_auth_page;

    public int getFirst() {
        return first;
    }

    public String getToken() {
        return token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public int getIs_show_skip_button() {
        return is_show_skip_button;
    }

    public int getIs_show_auth_page() {
        return is_show_auth_page;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    public void setFirst(int first) {
        this.first = first;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setIs_show_skip_button(int is_show_skip_button) {
        this.is_show_skip_button = is_show_skip_button;
    }

    public void setIs_show_auth_page(int is_show_auth_page) {
        this.is_show_auth_page = is_show_auth_page;
    }


    public AKeyLoginEntity() {
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format; it must match the Parcel constructor below step for
        // step.
        dest.writeInt(this.first);
        dest.writeString(this.token);
        dest.writeString(this.password);
        dest.writeString(this.access_token);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeInt(this.is_show_skip_button);
        dest.writeInt(this.is_show_auth_page);
    }

    public AKeyLoginEntity(Parcel in) {
        this.first = in.readInt();
        this.token = in.readString();
        this.password = in.readString();
        this.access_token = in.readString();
        // UserInfoBean's class loader lets the nested Parcelable be rebuilt from the class name
        // writeParcelable recorded; a null userinfo is written as null and reads back as null.
        this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.is_show_skip_button = in.readInt();
        this.is_show_auth_page = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<AKeyLoginEntity> CREATOR = new Parcelable.Creator<AKeyLoginEntity>() {
        @Override
        public AKeyLoginEntity createFromParcel(Parcel source) {
            return new AKeyLoginEntity(source);
        }

        @Override
        public AKeyLoginEntity[] newArray(int size) {
            return new AKeyLoginEntity[size];
        }
    };
}
