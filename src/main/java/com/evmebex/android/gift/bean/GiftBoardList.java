/*
 * Models a gift board payload: a list of GiftBoard sections plus one optional GiftBuff, where each
 * board holds a list of NewGifts entries. All four types are Parcelable and nest through
 * writeTypedList and writeParcelable, so a whole board list travels in one parcel. GiftBoard also
 * builds an MD5 string over the fields of its gift entries using Md5Util. Each type's Parcel
 * constructor must mirror its writeToParcel field for field.
 */
package com.evmebex.android.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import apng.cache.Md5Util;

import java.util.List;

public class GiftBoardList implements Parcelable {

    public GiftBuff buff;
    public List<GiftBoard> list;

    /**
     * Leaves both list and buff null until they are set.
     */
    public GiftBoardList() {
    }

    /**
     * Reads the list first and the buff second, matching writeToParcel. createTypedArrayList
     * returns null when a null list was written.
     */
    public GiftBoardList(Parcel in) {
        list = in.createTypedArrayList(GiftBoard.CREATOR);
        // readParcelable returns null if the buff was null when written, so the buff may be absent
        // from the parcel.
        buff = in.readParcelable(GiftBuff.class.getClassLoader());
    }


    public GiftBuff getBuff() {
        return buff;
    }

    public List<GiftBoard> getList() {
        return list;
    }

    public void setBuff(GiftBuff buff) {
        this.buff = buff;
    }

    public void setList(List<GiftBoard> list) {
        this.list = list;
    }


    /**
     * Buff record made of an id, several display strings and an end_time long. end_time is written
     * with writeLong, so it keeps its full 64-bit range.
     */
    public static class GiftBuff implements Parcelable{

        public int id;
        public String name;
        public String icon;
        public String dialog_icon;
        public String dialog_content;
        public long end_time;
        public String target;

        /**
         * The order id, name, icon, dialog_icon, dialog_content, end_time, target must match
         * writeToParcel. The single long sits between strings, so a misordered read would
         * desynchronize every field after it.
         */
        public GiftBuff(Parcel in) {
            id = in.readInt();
            name = in.readString();
            icon = in.readString();
            dialog_icon = in.readString();
            dialog_content = in.readString();
            end_time = in.readLong();
            target = in.readString();
        }

        public String getDialog_content() {
            return dialog_content;
        }

        public String getDialog_icon() {
            return dialog_icon;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTarget() {
            return target;
        }

        public void setDialog_content(String dialog_content) {
            this.dialog_content = dialog_content;
        }

        public void setDialog_icon(String dialog_icon) {
            this.dialog_icon = dialog_icon;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTarget(String target) {
            this.target = target;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(dialog_icon);
            dest.writeString(dialog_content);
            dest.writeLong(end_time);
            dest.writeString(target);
        }

        public static final Creator<GiftBuff> CREATOR = new Creator<GiftBuff>() {
            @Override
            public GiftBuff createFromParcel(Parcel in) {
                return new GiftBuff(in);
            }

            @Override
            public GiftBuff[] newArray(int size) {
                return new GiftBuff[size];
            }
        };
    }

    /**
     * One board section, made of an integer scope, a name and its list of new gift entries.
     */
    public static class GiftBoard implements Parcelable{

        public int scope;
        public String name;
        public List<NewGifts> new_gifts;
        public String md5;

        public GiftBoard() {
        }

        /**
         * Only scope, name and new_gifts are parcelled. md5 is neither written nor read, so after
         * a round trip it is null.
         */
        public GiftBoard(Parcel in) {
            scope = in.readInt();
            name = in.readString();
            new_gifts = in.createTypedArrayList(NewGifts.CREATOR);
        }

        // Derived from the gift list; the stored md5 field is not used here.
        public String getMd5() {
            // An empty string is returned for a null or empty list, so all such boards share that
            // value and the hasher is never called for them.
            String giftsMd5 = "";
            if(new_gifts!= null && new_gifts.size()!= 0){
                // The value follows each entry's fields in list order, so it depends on element
                // order as well as content.
                StringBuilder sb = new StringBuilder();
                for (NewGifts g : getNew_gifts()) {
                    // A null entry adds a fixed marker instead of throwing, so its position still
                    // counts. For example, [A, null] and [A] produce different strings and hashes.
                    if (g == null) {
                        sb.append("null;");
                        continue;
                    }
                    // Commas separate fields and semicolons end each entry, so adjacent numbers
                    // cannot run together. Gift_id 12 with scope 3 gives "12,3", while gift_id 1
                    // with scope 23 gives "1,23".
                    sb.append(g.gift_id).append(',').append(g.scope).append(',')
                            .append(g.sub_tag_id).append(',').append(g.sub_tag_timestamp)
                            .append(',').append(g.red_point_mark).append(';');
                }
                // Md5Util.md5 turns the joined string into the hash text that is returned.
                giftsMd5 =  Md5Util.md5(sb.toString());
            }
            return giftsMd5;
        }

        public String getName() {
            return name;
        }

        public List<NewGifts> getNew_gifts() {
            return new_gifts;
        }

        public int getScope() {
            return scope;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNew_gifts(List<NewGifts> new_gifts) {
            this.new_gifts = new_gifts;
        }

        public void setScope(int scope) {
            this.scope = scope;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(scope);
            dest.writeString(name);
            // writeTypedList writes the element count followed by each element's own writeToParcel
            // output. The constructor reverses this with createTypedArrayList and
            // NewGifts.CREATOR.
            dest.writeTypedList(new_gifts);
        }

        public static final Creator<GiftBoard> CREATOR = new Creator<GiftBoard>() {
            @Override
            public GiftBoard createFromParcel(Parcel in) {
                return new GiftBoard(in);
            }

            @Override
            public GiftBoard[] newArray(int size) {
                return new GiftBoard[size];
            }
        };
    }

    /**
     * One new-gift entry: numeric ids, a timestamp and a mark. Every field is a primitive, so an
     * entry never holds null values.
     */
    public static class NewGifts implements Parcelable{

        public long gift_id;
        public int scope;
        public int sub_tag_id;
        public long sub_tag_timestamp;
        public long red_point_mark;

        /**
         * Reads long, int, int, long, long in that order, mirroring writeToParcel. These same five
         * fields are the inputs that getMd5 joins and hashes.
         */
        public NewGifts(Parcel in) {
            gift_id = in.readLong();
            scope = in.readInt();
            sub_tag_id = in.readInt();
            sub_tag_timestamp = in.readLong();
            red_point_mark = in.readLong();
        }

        public long getGift_id() {
            return gift_id;
        }

        public long getRed_point_mark() {
            return red_point_mark;
        }

        public int getScope() {
            return scope;
        }

        public int getSub_tag_id() {
            return sub_tag_id;
        }

        public long getSub_tag_timestamp() {
            return sub_tag_timestamp;
        }

        public void setGift_id(long gift_id) {
            this.gift_id = gift_id;
        }

        public void setRed_point_mark(long red_point_mark) {
            this.red_point_mark = red_point_mark;
        }

        public void setScope(int scope) {
            this.scope = scope;
        }

        public void setSub_tag_id(int sub_tag_id) {
            this.sub_tag_id = sub_tag_id;
        }

        public void setSub_tag_timestamp(long sub_tag_timestamp) {
            this.sub_tag_timestamp = sub_tag_timestamp;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(gift_id);
            dest.writeInt(scope);
            dest.writeInt(sub_tag_id);
            dest.writeLong(sub_tag_timestamp);
            dest.writeLong(red_point_mark);
        }

        public static final Creator<NewGifts> CREATOR = new Creator<NewGifts>() {
            @Override
            public NewGifts createFromParcel(Parcel in) {
                return new NewGifts(in);
            }

            @Override
            public NewGifts[] newArray(int size) {
                return new NewGifts[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Goes through the getters, so a subclass that overrides them changes what is parcelled.
        // The list is written before the buff to match the constructor.
        dest.writeTypedList(getList());
        dest.writeParcelable(getBuff(),flags);
    }


    public static final Creator<GiftBoardList> CREATOR = new Creator<GiftBoardList>() {
        @Override
        public GiftBoardList createFromParcel(Parcel in) {
            return new GiftBoardList(in);
        }

        @Override
        public GiftBoardList[] newArray(int size) {
            return new GiftBoardList[size];
        }
    };
}
