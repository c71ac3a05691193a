/*
 * Push payload model that Gson fills through the SerializedName keys and that can also travel in a
 * Parcel. The outer object nests an Extra holding a url and a Track holding push tracking fields.
 * writeToParcel writes both nested objects with writeParcelable, and the constructor reads them
 * back with each class's own class loader, so all three classes must keep their read and write
 * orders matched.
 */
package com.evmebex.android.im.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushExtras implements Parcelable {
    @SerializedName("ext")
    public Extra ext;
    @SerializedName("id")
    public String id;
    @SerializedName("t")
    public String t;
    @SerializedName("type")
    public int type;
    @SerializedName("urlScheme")
    public String urlScheme;
    /**
     * The JSON key "u" fills uuid, so renaming the field does not change the key that is read.
     */
    @SerializedName("u")
    public String uuid;
    @SerializedName("track")
    public Track track;

    /**
     * Reads go ext, id, t, type, urlScheme, uuid, track, matching writeToParcel; a nested object
     * written as null comes back as null.
     */
    public PushExtras(Parcel in) {
        ext = in.readParcelable(Extra.class.getClassLoader());
        id = in.readString();
        t = in.readString();
        type = in.readInt();
        urlScheme = in.readString();
        uuid = in.readString();
        track = in.readParcelable(Track.class.getClassLoader());
    }

    public static final Creator<PushExtras> CREATOR = new Creator<PushExtras>() {
        @Override
        public PushExtras createFromParcel(Parcel in) {
            return new PushExtras(in);
        }

        @Override
        public PushExtras[] newArray(int size) {
            return new PushExtras[size];
        }
    };

    public Extra getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public String getT() {
        return t;
    }

    public Track getTrack() {
        return track;
    }

    public int getType() {
        return type;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public String getUuid() {
        return uuid;
    }

    public void setExt(Extra ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTrack(Track track){
        this.track = track;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Nested Extra and Track print through their own toString, so the whole payload shows on one
     * line; a null nested object prints as "null".
     */
    @Override
    public String toString() {
        return "PushExtras{" +
                "ext=" + ext +
                ", id='" + id + '\'' +
                ", t='" + t + '\'' +
                ", type=" + type +
                ", urlScheme='" + urlScheme + '\'' +
                ", uuid='" + uuid + '\'' +
                ", track=" + track +
                '}';
    }

    /**
     * Carries only the url from the "ext" JSON object; its parcel form is that single string.
     */
    public static class Extra implements Parcelable {
        @SerializedName("url")
        public String url;

        public Extra(Parcel in) {
            url = in.readString();
        }

        public static final Creator<Extra> CREATOR = new Creator<Extra>() {
            @Override
            public Extra createFromParcel(Parcel in) {
                return new Extra(in);
            }

            @Override
            public Extra[] newArray(int size) {
                return new Extra[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "Extra{" +
                    "url='" + url + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are passed on to the nested writes, so Extra and Track see the same write context
     * as the outer object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ext, flags);
        dest.writeString(id);
        dest.writeString(t);
        dest.writeInt(type);
        dest.writeString(urlScheme);
        dest.writeString(uuid);
        dest.writeParcelable(track, flags);
    }

    /**
     * room_id is a boxed Long, so a missing JSON value leaves it null rather than 0, and the
     * parcel form has to encode that null.
     */
    public static class Track implements Parcelable{
        @SerializedName("pushID")
        public String push_id;
        @SerializedName("pushTitle")
        public String push_title;
        @SerializedName("pushType")
        public String push_type;
        @SerializedName("room_id")
        public Long room_id;

        public Track(Parcel in) {
            push_id = in.readString();
            push_title = in.readString();
            push_type = in.readString();
            // A leading byte marks presence: 0 means room_id was null and no long follows; any
            // other value means a long follows. Example: room_id 42 arrives as byte 1 then long
            // 42.
            if (in.readByte() == 0) {
                room_id = null;
            } else {
                room_id = in.readLong();
            }
        }

        public static final Creator<Track> CREATOR = new Creator<Track>() {
            @Override
            public Track createFromParcel(Parcel in) {
                return new Track(in);
            }

            @Override
            public Track[] newArray(int size) {
                return new Track[size];
            }
        };

        public String getPush_id() {
            return push_id;
        }

        public String getPush_title() {
            return push_title;
        }

        public String getPush_type() {
            return push_type;
        }

        public Long getRoom_id() {
            return room_id;
        }

        public void setPush_id(String push_id) {
            this.push_id = push_id;
        }

        public void setPush_title(String push_title) {
            this.push_title = push_title;
        }

        public void setPush_type(String push_type) {
            this.push_type = push_type;
        }

        public void setRoom_id(Long room_id) {
            this.room_id = room_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(push_id);
            dest.writeString(push_title);
            dest.writeString(push_type);
            // Parcel has no nullable long, so a presence byte goes first; the constructor depends
            // on this exact byte-then-long layout.
            if (room_id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(room_id);
            }
        }

        @Override
        public String toString() {
            return "Track{" +
                    "push_id='" + push_id + '\'' +
                    ", push_title='" + push_title + '\'' +
                    ", push_type='" + push_type + '\'' +
                    ", room_id=" + room_id +
                    '}';
        }
    }
}
