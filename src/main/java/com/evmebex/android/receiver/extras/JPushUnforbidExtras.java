/*
 * Holds a message record whose ext payload is a JPushUnforbidExtInfo, moved between components as
 * a Parcelable. writeToParcel emits ext first, then id, create_time, type, content, default_title
 * and default_content. The Parcel constructor reads the same sequence, and CREATOR calls it when
 * Android unparcels an instance.
 */
package com.evmebex.android.receiver.extras;

import android.os.Parcel;
import android.os.Parcelable;

public class JPushUnforbidExtras implements Parcelable {
    /**
     * Preset to a new instance so getExt() returns non-null on a fresh record; setExt and
     * unparcelling can replace it with null.
     */
    public JPushUnforbidExtInfo ext = new JPushUnforbidExtInfo();
    /**
     * Text fields start as empty strings only for the no-argument constructor; values read from a
     * Parcel replace them, null included.
     */
    public String id = "";
    public long create_time = 0;
    public int type = -1;
    public String content = "";
    public String default_title = "";
    public String default_content = "";

    public JPushUnforbidExtras() {
    }

    public JPushUnforbidExtras(Parcel in) {
        // The nested class's own loader is used so readParcelable can build it; this read must
        // come first because ext is written first.
        ext = in.readParcelable(JPushUnforbidExtInfo.class.getClassLoader());
        id = in.readString();
        create_time = in.readLong();
        type = in.readInt();
        content = in.readString();
        default_title = in.readString();
        default_content = in.readString();
    }

    public static final Creator<JPushUnforbidExtras> CREATOR = new Creator<JPushUnforbidExtras>() {
        @Override
        public JPushUnforbidExtras createFromParcel(Parcel in) {
            return new JPushUnforbidExtras(in);
        }

        @Override
        public JPushUnforbidExtras[] newArray(int size) {
            return new JPushUnforbidExtras[size];
        }
    };

    public JPushUnforbidExtInfo getExt() {
        return ext;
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

    public void setExt(JPushUnforbidExtInfo ext) {
        this.ext = ext;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are passed through to the nested write; keep this sequence identical to the Parcel
        // constructor.
        dest.writeParcelable(ext, flags);
        dest.writeString(id);
        dest.writeLong(create_time);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(default_title);
        dest.writeString(default_content);
    }
}
