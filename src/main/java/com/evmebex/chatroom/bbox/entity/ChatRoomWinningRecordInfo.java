/*
 * Holds one page of winning records and carries it between Android components as a Parcelable.
 * Unlike the flat record entries, the outer class hands the Parcel to its superclass first on both
 * the write side and the read side. It then adds the page number and the typed record list, so the
 * superclass portion always comes before the fields written here.
 */
package com.evmebex.chatroom.bbox.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class ChatRoomWinningRecordInfo extends RichHttpResult implements Parcelable {

    /**
     * Page number of this response, parcelled as an int after the superclass data.
     */
    public int page;
    public List<ChatRoomWinningRecordInner> record;

    public int getPage() {
        return page;
    }

    public List<ChatRoomWinningRecordInner> getRecord() {
        return record;
    }

    public static class ChatRoomWinningRecordInner implements Parcelable{

        /**
         * Written first as a long; the Parcel constructor reads the same five values in the same
         * order: gid, name, gou_liang, create_time, price_desc.
         */
        public long gid;
        public String name;
        public String price_desc;
        public long gou_liang;
        public String create_time;

        public long getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getPrice_desc() {
            return price_desc;
        }

        public long getGou_liang() {
            return gou_liang;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * price_desc is the only field with a setter; the others are assigned directly or filled
         * from a Parcel.
         */
        public void setPrice_desc(String price_desc) {
            this.price_desc = price_desc;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.gid);
            dest.writeString(this.name);
            dest.writeLong(this.gou_liang);
            dest.writeString(this.create_time);
            dest.writeString(this.price_desc);
        }

        /**
         * The no-argument constructor leaves every field at its default: zero for the longs and
         * null for the strings.
         */
        public ChatRoomWinningRecordInner() {
        }

        public ChatRoomWinningRecordInner(Parcel in) {
            this.gid = in.readLong();
            this.name = in.readString();
            this.gou_liang = in.readLong();
            this.create_time = in.readString();
            this.price_desc = in.readString();
        }

        public static final Creator<ChatRoomWinningRecordInner> CREATOR = new Creator<ChatRoomWinningRecordInner>() {
            @Override
            public ChatRoomWinningRecordInner createFromParcel(Parcel source) {
                return new ChatRoomWinningRecordInner(source);
            }

            @Override
            public ChatRoomWinningRecordInner[] newArray(int size) {
                return new ChatRoomWinningRecordInner[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data must be written before page and record, because the Parcel
        // constructor's super(in) consumes it first.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.page);
        dest.writeTypedList(this.record);
    }


    public ChatRoomWinningRecordInfo(Parcel in) {
        super(in);
        this.page = in.readInt();
        // The result is null if the list was written as null.
        this.record = in.createTypedArrayList(ChatRoomWinningRecordInner.CREATOR);
    }

    public static final Parcelable.Creator<ChatRoomWinningRecordInfo> CREATOR = new Parcelable.Creator<ChatRoomWinningRecordInfo>() {
        @Override
        public ChatRoomWinningRecordInfo createFromParcel(Parcel source) {
            return new ChatRoomWinningRecordInfo(source);
        }

        @Override
        public ChatRoomWinningRecordInfo[] newArray(int size) {
            return new ChatRoomWinningRecordInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
