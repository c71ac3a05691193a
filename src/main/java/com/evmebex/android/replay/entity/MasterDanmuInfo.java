/*
 * Carries one item (ids, avatar, comment text, an int type, a user name and the gnum and gtype
 * strings) and passes it through a Parcel. writeToParcel and the Parcel constructor share one
 * field order. CREATOR rebuilds instances from that stream, and newArray supplies arrays for typed
 * parcel reads.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MasterDanmuInfo implements Parcelable {

    public String id;
    public String uid;
    public String avatar;
    public String gnum;
    public String comment;
    public int type;
    public String uname;
    public String gtype;

    public MasterDanmuInfo() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getGnum() {
        return gnum;
    }

    public String getGtype() {
        return gtype;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGnum(String gnum) {
        this.gnum = gnum;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order is id, uid, avatar, gnum, comment, type, uname, gtype. The int type sits between
     * strings, so reading it with readString, or moving it in only one of the two methods, shifts
     * every later value and the rest of the object comes back wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.avatar);
        dest.writeString(this.gnum);
        dest.writeString(this.comment);
        dest.writeInt(this.type);
        dest.writeString(this.uname);
        dest.writeString(this.gtype);
    }

    public MasterDanmuInfo(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.avatar = in.readString();
        this.gnum = in.readString();
        this.comment = in.readString();
        this.type = in.readInt();
        this.uname = in.readString();
        this.gtype = in.readString();
    }

    /**
     * Parcel uses this static field to build instances from the stream written by writeToParcel.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<MasterDanmuInfo> CREATOR = new Creator<MasterDanmuInfo>() {
        @Override
        public MasterDanmuInfo createFromParcel(Parcel source) {
            return new MasterDanmuInfo(source);
        }

        @Override
        public MasterDanmuInfo[] newArray(int size) {
            return new MasterDanmuInfo[size];
        }
    };
}
