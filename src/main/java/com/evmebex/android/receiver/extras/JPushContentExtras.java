/*
 * Holds a message record with six common fields, a urlScheme string and a nested
 * JPushContentExtInfo as ext, and parcels it. Its Parcelable form writes the six common fields,
 * then urlScheme, then ext. The Parcel constructor reads back in that same order, and CREATOR lets
 * Android build instances from a Parcel.
 */
package com.evmebex.android.receiver.extras;

import android.os.Parcel;
import android.os.Parcelable;

public class JPushContentExtras implements Parcelable {
    /**
     * Empty-string defaults apply only to the no-argument constructor; the Parcel constructor
     * overwrites them with whatever was written, including null.
     */
    public String id = "";
    public long create_time = 0;
    public int type = -1;
    public String content = "";
    public String default_title = "";
    public String default_content = "";
    public JPushContentExtInfo ext;
    /**
     * Unlike the other text fields, urlScheme has no default and starts as null.
     */
    public String urlScheme;

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public JPushContentExtras(Parcel in) {
        id = in.readString();
        create_time = in.readLong();
        type = in.readInt();
        content = in.readString();
        default_title = in.readString();
        default_content = in.readString();
        // urlScheme sits between default_content and ext in the stream, matching writeToParcel;
        // moving it on only one side misreads ext.
        urlScheme = in.readString();
        // The nested object's own class loader is used so it can be instantiated; a null ext reads
        // back as null.
        ext = in.readParcelable(JPushContentExtInfo.class.getClassLoader());
    }

    public static final Creator<JPushContentExtras> CREATOR = new Creator<JPushContentExtras>() {
        @Override
        public JPushContentExtras createFromParcel(Parcel in) {
            return new JPushContentExtras(in);
        }

        @Override
        public JPushContentExtras[] newArray(int size) {
            return new JPushContentExtras[size];
        }
    };

    public JPushContentExtras() {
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
        dest.writeString(urlScheme);
        dest.writeParcelable(ext, flags);
    }

    public JPushContentExtInfo getExt() {
        return ext;
    }

    public void setExt(JPushContentExtInfo ext) {
        this.ext = ext;
    }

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
}
