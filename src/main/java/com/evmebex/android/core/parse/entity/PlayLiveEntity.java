/*
 * Holds one live play record: nine text fields and a list of LiveStreamListEntity streams. Every
 * field is public and also has a getter and setter. The record moves between Android components as
 * a Parcelable. writeToParcel writes the nine strings and then the stream list, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.evmebex.android.core.parse.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlayLiveEntity implements Parcelable {
    public static final long serialVersionUID = -7266779402483176438L;

    public PlayLiveEntity() {
    }

    /**
     * The text fields start as empty strings only with the no-argument constructor. The Parcel
     * constructor overwrites each one with whatever was written, which can be null.
     */
    public String title = "";
    public String share_url = "";
    public String room_id = "";
    public String focus = "";
    public String src = "";
    public String id = "";
    public String owner_uid = "";
    public String type = "";
    public String owner_sub_uid = "";
    /**
     * There is no default, so stream_list stays null until it is set or read from a parcel.
     */
    public ArrayList<LiveStreamListEntity> stream_list;

    public String getFocus() {
        return focus;
    }

    public String getId() {
        return id;
    }

    public String getOwner_sub_uid() {
        return owner_sub_uid;
    }

    public String getOwner_uid() {
        return owner_uid;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSrc() {
        return src;
    }

    public ArrayList<LiveStreamListEntity> getStream_list() {
        return stream_list;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setOwner_sub_uid(String owner_sub_uid) {
        this.owner_sub_uid = owner_sub_uid;
    }

    public void setOwner_uid(String owner_uid) {
        this.owner_uid = owner_uid;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setStream_list(ArrayList<LiveStreamListEntity> stream_list) {
        this.stream_list = stream_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    /**
     * 保存对象到Parcel中
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. The Parcel constructor must read the nine strings
        // and then the list in exactly this order, or every later value shifts into the wrong
        // field.
        dest.writeString(title);
        dest.writeString(share_url);
        dest.writeString(room_id);
        dest.writeString(focus);
        dest.writeString(src);
        dest.writeString(id);
        dest.writeString(owner_uid);
        dest.writeString(type);
        dest.writeString(owner_sub_uid);
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns that
        // marker back into null, so a null stream_list survives the round trip.
        dest.writeTypedList(stream_list);
    }

    public static final Parcelable.Creator<PlayLiveEntity> CREATOR = new Creator<PlayLiveEntity>() {
        @Override
        public PlayLiveEntity[] newArray(int size) {
            return new PlayLiveEntity[size];
        }

        @Override
        public PlayLiveEntity createFromParcel(Parcel source) {
            return new PlayLiveEntity(source);
        }
    };

    /**
     * 从Parcel中读取数据
     */
    public PlayLiveEntity(Parcel source) {
        title = source.readString();
        share_url = source.readString();
        room_id = source.readString();
        focus = source.readString();
        src = source.readString();
        id = source.readString();
        owner_uid = source.readString();
        type = source.readString();
        owner_sub_uid = source.readString();
        // Each element is rebuilt with LiveStreamListEntity.CREATOR, matching the typed list that
        // writeToParcel wrote.
        stream_list = source.createTypedArrayList(LiveStreamListEntity.CREATOR);
    }
}
