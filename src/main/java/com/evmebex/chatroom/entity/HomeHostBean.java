/*
 * Represents a host-seat reply: it extends RichHttpResult and adds one nested HomeHost with user
 * id, name, avatar, icon, a focus int and a target string. Parceling is layered, so the base class
 * writes its own fields first and this class appends the host, and the Parcel constructor calls
 * the base constructor before reading the host. HomeHost is itself a Parcelable, written with its
 * class name so a missing host comes back as null.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

/**
 * desc   :主持位
 */

public class HomeHostBean extends RichHttpResult implements Parcelable {

    /**
     * Six fields parceled in declaration order; the long user_id uses writeLong and readLong, so
     * the constructor must not read it as an int.
     */
    public static class HomeHost implements Parcelable{

        public long user_id;
        public String username;
        public String avatar;
        public String icon;
        public int focus;
        public String target;

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }


        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getFocus() {
            return focus;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public HomeHost() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.user_id);
            dest.writeString(this.username);
            dest.writeString(this.avatar);
            dest.writeString(this.icon);
            dest.writeInt(this.focus);
            dest.writeString(this.target);
        }

        public HomeHost(Parcel in) {
            this.user_id = in.readLong();
            this.username = in.readString();
            this.avatar = in.readString();
            this.icon = in.readString();
            this.focus = in.readInt();
            this.target = in.readString();
        }

        public static final Parcelable.Creator<HomeHost> CREATOR = new Parcelable.Creator<HomeHost>() {
            @Override
            public HomeHost createFromParcel(Parcel source) {
                return new HomeHost(source);
            }

            @Override
            public HomeHost[] newArray(int size) {
                return new HomeHost[size];
            }
        };
    }

    public HomeHost host;

    public HomeHost getHost() {
        return host;
    }

    public void setHost(HomeHost host) {
        this.host = host;
    }

    public HomeHostBean() {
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
        // Calling super first keeps the base class data at the start of the Parcel, where the base
        // Parcel constructor expects it.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.host, flags);
    }

    public HomeHostBean(Parcel in) {
        // Must run before the host read, since super(in) consumes the base class fields that
        // writeToParcel put ahead of the host.
        super(in);
        // HomeHost's class loader lets the nested type named in the stream be resolved; a host
        // written as null reads back as null.
        this.host = in.readParcelable(HomeHost.class.getClassLoader());
    }

    public static final Creator<HomeHostBean> CREATOR = new Creator<HomeHostBean>() {
        @Override
        public HomeHostBean createFromParcel(Parcel source) {
            return new HomeHostBean(source);
        }

        @Override
        public HomeHostBean[] newArray(int size) {
            return new HomeHostBean[size];
        }
    };
}
