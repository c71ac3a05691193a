/*
 * Wraps a list of FriendList entries together with status and error fields, and is Parcelable so
 * the whole result can be passed in an Intent or Bundle. The list is parcelled with writeTypedList
 * and rebuilt through FriendList.CREATOR, so each entry goes through FriendList's own parcel code
 * and loses its isLastItem flag. The scalar fields follow in a fixed order that the constructor
 * reads back.
 */
package com.evmebex.android.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PersonTopicFriendsList implements Parcelable {

    public List<FriendList> list;
    public int statusCode;
    public String msg;
    public int errcode;
    public String errmsg;

    /**
     * The accessor is named data but reads and writes the list field.
     */
    public List<FriendList> getData() {
        return list;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(List<FriendList> data) {
        this.list = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList marks a null list as -1, and createTypedArrayList then returns null, so
        // null is kept rather than turned into an empty list.
        dest.writeTypedList(this.list);
        dest.writeInt(this.statusCode);
        dest.writeString(this.msg);
        dest.writeInt(this.errcode);
        dest.writeString(this.errmsg);
    }

    /**
     * The only constructor here, so plain Java code can create an instance only from a Parcel.
     */
    public PersonTopicFriendsList(Parcel in) {
        // Each entry is rebuilt by FriendList's Parcel constructor.
        this.list = in.createTypedArrayList(FriendList.CREATOR);
        this.statusCode = in.readInt();
        this.msg = in.readString();
        this.errcode = in.readInt();
        this.errmsg = in.readString();
    }

    public static final Creator<PersonTopicFriendsList> CREATOR = new Creator<PersonTopicFriendsList>() {
        @Override
        public PersonTopicFriendsList createFromParcel(Parcel source) {
            return new PersonTopicFriendsList(source);
        }

        @Override
        public PersonTopicFriendsList[] newArray(int size) {
            return new PersonTopicFriendsList[size];
        }
    };
}
