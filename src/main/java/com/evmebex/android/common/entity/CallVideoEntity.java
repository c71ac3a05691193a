/*
 * Bundles a sessionId, a token, an inviter id, a creation time, a free value and an int i with a
 * nested UserBean profile, and passes them between Android components as a Parcelable. The outer
 * writeToParcel writes its own ints and strings, then hands the user to writeParcelable, which
 * invokes UserBean.writeToParcel. The Parcel constructor reads the same sequence and rebuilds the
 * user through readParcelable and UserBean.CREATOR. Both classes keep their write and read orders
 * paired. The user is read last because it was written last.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CallVideoEntity implements Parcelable {
    public int createdtime;
    public int free;
    public int inviterId;
    public int i;
    public String sessionId;
    public String token;
    public UserBean user;

    public CallVideoEntity() {
    }

    public int getCreatedtime() {
        return this.createdtime;
    }

    public int getFree() {
        return this.free;
    }

    public int getI() {
        return this.i;
    }

    public int getInviterId() {
        return this.inviterId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getToken() {
        return this.token;
    }

    public UserBean getUser() {
        return this.user;
    }

    public void setCreatedtime(int createdtime) {
        this.createdtime = createdtime;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setI(int i) {
        this.i = i;
    }

    public void setInviterId(int inviterId) {
        this.inviterId = inviterId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order is createdtime, free, i, sessionId, token, inviterId, then user. inviterId sits
     * after the strings here although it is declared earlier, so the read side must follow this
     * list rather than the declaration order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.createdtime);
        dest.writeInt(this.free);
        dest.writeInt(this.i);
        dest.writeString(this.sessionId);
        dest.writeString(this.token);
        dest.writeInt(this.inviterId);
        // writeParcelable records the object's class name before its fields. A null user is
        // written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.user, flags);
    }

    public CallVideoEntity(Parcel in) {
        this.createdtime = in.readInt();
        this.free = in.readInt();
        this.i = in.readInt();
        this.sessionId = in.readString();
        this.token = in.readString();
        this.inviterId = in.readInt();
        // The UserBean class loader lets readParcelable resolve the recorded class name, and the
        // resulting UserBean is built through its own CREATOR.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CallVideoEntity> CREATOR = new Parcelable.Creator<CallVideoEntity>() {
        public CallVideoEntity createFromParcel(Parcel source) {
            return new CallVideoEntity(source);
        }

        public CallVideoEntity[] newArray(int size) {
            return new CallVideoEntity[size];
        }
    };

    /**
     * Profile data carried inside CallVideoEntity, parcelled on its own with ints and strings
     * interleaved. Its sessionId and createdtime are separate from the outer fields of the same
     * names, and nothing here keeps them equal.
     */
    public static class UserBean implements Parcelable {
        public int age;
        public String avatar;
        public int createdtime;
        public String desc;
        public int gender;
        public String sessionId;
        public int status;
        public int userId;
        public String username;
        public String vipIcon;

        public UserBean() {
        }

        public int getAge() {
            return this.age;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public int getCreatedtime() {
            return this.createdtime;
        }

        public String getDesc() {
            return this.desc;
        }

        public int getGender() {
            return this.gender;
        }

        public String getSessionId() {
            return this.sessionId;
        }

        public int getStatus() {
            return this.status;
        }

        public int getUserId() {
            return this.userId;
        }

        public String getUsername() {
            return this.username;
        }

        public String getVipIcon() {
            return this.vipIcon;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreatedtime(int createdtime) {
            this.createdtime = createdtime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVipIcon(String vipIcon) {
            this.vipIcon = vipIcon;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes ten values in declaration order, mixing ints and strings from age to vipIcon. The
         * Parcel constructor below mirrors it read for read.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.age);
            dest.writeString(this.avatar);
            dest.writeInt(this.createdtime);
            dest.writeString(this.desc);
            dest.writeInt(this.gender);
            dest.writeString(this.sessionId);
            dest.writeInt(this.status);
            dest.writeInt(this.userId);
            dest.writeString(this.username);
            dest.writeString(this.vipIcon);
        }

        /**
         * Reached through CREATOR when the outer readParcelable resolves this class. It must
         * consume exactly the ten values writeToParcel wrote, because any extra or missing read
         * would misalign whatever the parcel holds after the user.
         */
        public UserBean(Parcel in) {
            this.age = in.readInt();
            this.avatar = in.readString();
            this.createdtime = in.readInt();
            this.desc = in.readString();
            this.gender = in.readInt();
            this.sessionId = in.readString();
            this.status = in.readInt();
            this.userId = in.readInt();
            this.username = in.readString();
            this.vipIcon = in.readString();
        }

        public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }
}
