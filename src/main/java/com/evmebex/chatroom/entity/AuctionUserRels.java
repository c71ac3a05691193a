/*
 * Describes one relation type in an auction: an int type with its display text, a current count
 * against a maximum, and an isClick selection flag. AuctionTotalRelation keeps a list of these and
 * parcels them through this class's CREATOR. Its only constructor reads from a Parcel.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description 拍卖关系实体类
 */

public class AuctionUserRels implements Parcelable {
    public int rel_type;
    public String rel_type_text;
    public int rel_num;
    public int rel_max_num;
    /**
     * Selection flag changed through setClick. It is parcelled as one byte alongside the other
     * fields.
     */
    public boolean isClick;

    public int getRel_max_num() {
        return rel_max_num;
    }

    public int getRel_num() {
        return rel_num;
    }

    public int getRel_type() {
        return rel_type;
    }

    public String getRel_type_text() {
        return rel_type_text;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setRel_max_num(int rel_max_num) {
        this.rel_max_num = rel_max_num;
    }

    public void setRel_num(int rel_num) {
        this.rel_num = rel_num;
    }

    public void setRel_type(int rel_type) {
        this.rel_type = rel_type;
    }

    public void setRel_type_text(String rel_type_text) {
        this.rel_type_text = rel_type_text;
    }

    /**
     * Reads in write order: type, text, current count, maximum, then the selection byte. Any
     * nonzero byte means selected.
     */
    public AuctionUserRels(Parcel in){
        this.rel_type = in.readInt();
        this.rel_type_text = in.readString();
        this.rel_num = in.readInt();
        this.rel_max_num = in.readInt();
        this.isClick = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rel_type);
        dest.writeString(this.rel_type_text);
        dest.writeInt(this.rel_num);
        dest.writeInt(this.rel_max_num);
        // The ternary yields an int, so it is cast to byte: 1 marks selected and 0 not.
        dest.writeByte((byte)(this.isClick ? 1 : 0));
    }

    public static final Parcelable.Creator<AuctionUserRels> CREATOR = new Parcelable.Creator<AuctionUserRels>() {
        @Override
        public AuctionUserRels createFromParcel(Parcel source) {
            return new AuctionUserRels(source);
        }

        @Override
        public AuctionUserRels[] newArray(int size) {
            return new AuctionUserRels[size];
        }
    };
}
