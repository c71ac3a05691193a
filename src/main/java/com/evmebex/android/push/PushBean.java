/*
 * Holds one push notification's display data and moves it between Android components as a Parcel.
 * That data is a title, body, image, button text and link, a room flag and a list of rich-text
 * style entries, plus a nested tracking record. Parcel data carries no field names, so the Parcel
 * constructor and writeToParcel must handle fields in exactly the same sequence. The nested
 * TrackBean and ContentStyle follow the same rule, each through its own CREATOR. On TrackBean,
 * @SerializedName maps camelCase JSON keys onto snake_case fields.
 */
package com.evmebex.android.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushBean implements Parcelable {
    public long user_id;
    public String title;
    public String content;
    public String img;
    public String btn_text;
    public String btn_url;
    public TrackBean track;
    public boolean show_in_room;
    //富文本配置
    public List<ContentStyle> content_style;

    /**
     * Reads in the order writeToParcel writes: user_id, five strings, show_in_room as a byte,
     * track, then the style list. Changing one side without the other shifts every later read and
     * yields garbage values.
     */
    public PushBean(Parcel in) {
        user_id = in.readLong();
        title = in.readString();
        content = in.readString();
        img = in.readString();
        btn_text = in.readString();
        btn_url = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        show_in_room = in.readByte() != 0;
        // readParcelable needs TrackBean's class loader to locate its CREATOR; a null track
        // written by writeParcelable reads back as null.
        track = in.readParcelable(TrackBean.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so content_style can be
        // null after unparceling as well as before.
        content_style = in.createTypedArrayList(ContentStyle.CREATOR);
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getBtn_url() {
        return btn_url;
    }

    public void setBtn_url(String btn_url) {
        this.btn_url = btn_url;
    }

    public TrackBean getTrack() {
        return track;
    }

    public void setTrack(TrackBean track) {
        this.track = track;
    }

    public boolean isShow_in_room() {
        return show_in_room;
    }

    public void setShow_in_room(boolean show_in_room) {
        this.show_in_room = show_in_room;
    }

    public List<ContentStyle> getContent_style() {
        return content_style;
    }

    public void setContent_style(List<ContentStyle> content_style) {
        this.content_style = content_style;
    }

    /**
     * Tracking data attached to a push, parceled as push_id, push_title, push_type, then room_id.
     */
    public static class TrackBean implements Parcelable{
        @SerializedName(value = "pushID")
        public String push_id; //推送ID
        @SerializedName(value = "pushTitle")
        public String push_title; //推送标题
        @SerializedName(value = "pushType")
        public String push_type; //推送类型
        /**
         * Without an annotation, Gson fills this only from a JSON key spelled exactly room_id.
         */
        public long room_id; //房间号

        /**
         * Mirrors TrackBean.writeToParcel: three strings, then one long.
         */
        public TrackBean(Parcel in) {
            push_id = in.readString();
            push_title = in.readString();
            push_type = in.readString();
            room_id = in.readLong();
        }

        /**
         * PushBean's readParcelable call reaches this CREATOR to rebuild the nested track.
         */
        public static final Creator<TrackBean> CREATOR = new Creator<TrackBean>() {
            @Override
            public TrackBean createFromParcel(Parcel in) {
                return new TrackBean(in);
            }

            @Override
            public TrackBean[] newArray(int size) {
                return new TrackBean[size];
            }
        };

        public String getPush_id() {
            return push_id;
        }

        public void setPush_id(String push_id) {
            this.push_id = push_id;
        }

        public String getPush_title() {
            return push_title;
        }

        public void setPush_title(String push_title) {
            this.push_title = push_title;
        }

        public String getPush_type() {
            return push_type;
        }

        public void setPush_type(String push_type) {
            this.push_type = push_type;
        }

        public long getRoom_id() {
            return room_id;
        }

        public void setRoom_id(long room_id) {
            this.room_id = room_id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(push_id);
            dest.writeString(push_title);
            dest.writeString(push_type);
            dest.writeLong(room_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(user_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(img);
        dest.writeString(btn_text);
        dest.writeString(btn_url);
        // Ternary turns the boolean into 1 or 0, matching the byte check in the Parcel
        // constructor.
        dest.writeByte((byte) (show_in_room ? 1 : 0));
        // writeParcelable records the class name before the data, which lets the reader pick
        // TrackBean's CREATOR; flags pass through unchanged.
        dest.writeParcelable(track, flags);
        // writeTypedList writes the element count, or -1 for a null list, then each entry via
        // ContentStyle.writeToParcel, matching createTypedArrayList on the read side.
        dest.writeTypedList(content_style);
    }

    /**
     * Lets Android rebuild a PushBean from a Parcel, for example when it is passed as an Intent
     * extra.
     */
    public static final Parcelable.Creator<PushBean> CREATOR = new Parcelable.Creator<PushBean>(){
        @Override
        public PushBean createFromParcel(Parcel in) {
            return new PushBean(in);
        }

        @Override
        public PushBean[] newArray(int size) {
            return new PushBean[size];
        }
    };

    /**
     * One rich-text style entry, parceled as t then c, both strings.
     */
    public static class ContentStyle implements Parcelable{
        public String t;   //显示类型
        public String c;   //色值

        /**
         * Reads t before c, the order writeToParcel uses.
         */
        public ContentStyle(Parcel in) {
            t = in.readString();
            c = in.readString();
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(t);
            dest.writeString(c);
        }

        /**
         * The CREATOR that content_style's createTypedArrayList pairs with when the outer PushBean
         * is unparceled.
         */
        public static final Creator<ContentStyle> CREATOR = new Creator<ContentStyle>() {
            @Override
            public ContentStyle createFromParcel(Parcel in) {
                return new ContentStyle(in);
            }

            @Override
            public ContentStyle[] newArray(int size) {
                return new ContentStyle[size];
            }
        };
    }
}
