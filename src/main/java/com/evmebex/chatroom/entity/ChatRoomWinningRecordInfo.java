/*
 * A paged reply listing winning records: a page number plus a list of inner records, each with
 * gid, name, gou_liang, create_time and price_desc. When parcelling, the RichHttpResult part is
 * written and read first through the super calls, then page, then the typed record list. Both
 * sides must keep that order or every later value is misread. Inner records are rebuilt through
 * their own CREATOR.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class ChatRoomWinningRecordInfo extends RichHttpResult implements Parcelable {

    public int page;
    public List<ChatRoomWinningRecordInner> record;

    public int getPage() {
        return page;
    }

    public List<ChatRoomWinningRecordInner> getRecord() {
        return record;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent's state goes first, then page, then the record list through writeTypedList. A
     * null list round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.page);
        dest.writeTypedList(this.record);
    }

    /**
     * super(in) consumes the parent's part of the parcel before page is read. This matches the
     * order in writeToParcel.
     */
    public ChatRoomWinningRecordInfo(Parcel in) {
        super(in);
        this.page = in.readInt();
        this.record = in.createTypedArrayList(ChatRoomWinningRecordInner.CREATOR);
    }

    public static final Creator<ChatRoomWinningRecordInfo> CREATOR = new Creator<ChatRoomWinningRecordInfo>() {
        @Override
        public ChatRoomWinningRecordInfo createFromParcel(Parcel source) {
            return new ChatRoomWinningRecordInfo(source);
        }

        @Override
        public ChatRoomWinningRecordInfo[] newArray(int size) {
            return new ChatRoomWinningRecordInfo[size];
        }
    };

    /**
     * Only price_desc has a setter, so the other fields are filled directly, for example by Gson
     * or the Parcel constructor.
     */
    public static class ChatRoomWinningRecordInner implements Parcelable{
        public long gid;//礼物gid
        public String name;//礼物名称
        public long gou_liang;//勾量价格
        public String create_time;//获奖时间
        public String price_desc;//折扣信息

        public ChatRoomWinningRecordInner() {
        }

        public String getCreate_time() {
            return create_time;
        }

        public long getGid() {
            return gid;
        }

        public long getGou_liang() {
            return gou_liang;
        }

        public String getName() {
            return name;
        }

        public String getPrice_desc() {
            return price_desc;
        }

        public void setPrice_desc(String priceDesc) {
            this.price_desc = priceDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes long gid, string name, long gou_liang, then the two strings create_time and
         * price_desc. ChatRoomWinningRecordInner(Parcel) reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.gid);
            dest.writeString(this.name);
            dest.writeLong(this.gou_liang);
            dest.writeString(this.create_time);
            dest.writeString(this.price_desc);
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
    }
}
