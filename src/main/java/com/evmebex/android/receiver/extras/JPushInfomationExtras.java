/*
 * Holds a message record whose ext payload is a JPushInfomationExtInfo, parcelled with ext written
 * first and the six common fields after it. The no-argument constructor gives ext a fresh empty
 * instance and empty strings elsewhere, so getters return non-null until values are replaced.
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package com.evmebex.android.receiver.extras;

import android.os.Parcel;
import android.os.Parcelable;

public class JPushInfomationExtras implements Parcelable {
    /**
     * Pre-built so getExt() is non-null on a fresh instance; the Parcel constructor and setExt can
     * still replace it with null.
     */
    public JPushInfomationExtInfo ext = new JPushInfomationExtInfo();
    public String id = "";
    public long create_time = 0;
    /**
     * type stays -1 until set or read from a Parcel.
     */
    public int type = -1;
    public String content = "";
    public String default_title = "";
    public String default_content = "";

    public JPushInfomationExtras() {
    }

    public JPushInfomationExtras(Parcel in) {
        // ext is read first because writeToParcel writes it first; the nested class loader lets
        // the nested class be created.
        ext = in.readParcelable(JPushInfomationExtInfo.class.getClassLoader());
        id = in.readString();
        create_time = in.readLong();
        type = in.readInt();
        content = in.readString();
        default_title = in.readString();
        default_content = in.readString();
    }

    public static final Creator<JPushInfomationExtras> CREATOR = new Creator<JPushInfomationExtras>() {
        @Override
        public JPushInfomationExtras createFromParcel(Parcel in) {
            return new JPushInfomationExtras(in);
        }

        @Override
        public JPushInfomationExtras[] newArray(int size) {
            return new JPushInfomationExtras[size];
        }
    };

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

    public JPushInfomationExtInfo getExt() {
        return ext;
    }

    public void setExt(JPushInfomationExtInfo ext) {
        this.ext = ext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing ext before the scalar fields must stay mirrored by the Parcel constructor; flags
        // are forwarded to the nested write.
        dest.writeParcelable(ext, flags);
        dest.writeString(id);
        dest.writeLong(create_time);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(default_title);
        dest.writeString(default_content);
    }
}
