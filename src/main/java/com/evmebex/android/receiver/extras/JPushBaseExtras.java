/*
 * Holds the fields of a message record whose nested ext payload is an InviteMsg, and moves them
 * between components as a Parcelable. The Parcel constructor and writeToParcel must agree field by
 * field on order and type, because a Parcel carries no field names. CREATOR is how Android calls
 * that constructor when unparcelling.
 */
package com.evmebex.android.receiver.extras;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.main.systemmsg.InviteMsg;

public class JPushBaseExtras implements Parcelable {

    /**
     * Reads id, create_time, type, content, default_title, default_content, then ext, mirroring
     * writeToParcel; changing one side without the other shifts every later value into the wrong
     * field or type.
     */
    public JPushBaseExtras(Parcel in) {
        id = in.readString();
        create_time = in.readLong();
        type = in.readInt();
        content = in.readString();
        default_title = in.readString();
        default_content = in.readString();
        // The InviteMsg class loader lets the nested object be instantiated; a null ext written
        // out is read back as null.
        ext = in.readParcelable(InviteMsg.class.getClassLoader());
    }

    public static final Creator<JPushBaseExtras> CREATOR = new Creator<JPushBaseExtras>() {
        @Override
        public JPushBaseExtras createFromParcel(Parcel in) {
            return new JPushBaseExtras(in);
        }

        @Override
        public JPushBaseExtras[] newArray(int size) {
            return new JPushBaseExtras[size];
        }
    };

    /**
     * Leaves create_time at 0, type at -1 and every reference field null until set.
     */
    public JPushBaseExtras() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(create_time);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(default_title);
        dest.writeString(default_content);
        dest.writeParcelable(ext, flags);
    }

    public String id;
    public long create_time = 0;
    public int type = -1;
    public String content;
    public String default_title;
    public String default_content;
    public InviteMsg ext;

    public String getId() {
        return id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getDefault_title() {
        return default_title;
    }

    public String getDefault_content() {
        return default_content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefault_title(String default_title) {
        this.default_title = default_title;
    }

    public void setDefault_content(String default_content) {
        this.default_content = default_content;
    }

    public InviteMsg getExt() {
        return ext;
    }

    public void setExt(InviteMsg ext) {
        this.ext = ext;
    }
}
