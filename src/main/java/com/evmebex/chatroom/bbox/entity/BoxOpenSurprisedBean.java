/*
 * Holds the result of opening boxes: a key count, a shake flag, updated overall and self open
 * counters, and two gift lists, giftInfo and giftExt. A non-empty giftExt marks a surprise event.
 * Gson fills the bean from JSON, and it can also be flattened into an Android Parcel and rebuilt,
 * with BoxGiftBean handling each gift entry. The write order in writeToParcel and the read order
 * in the Parcel constructor must stay in step, after the parent's own state.
 */
package com.evmebex.chatroom.bbox.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import app.velnedor.EmptyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoxOpenSurprisedBean extends RichHttpResult implements Serializable {

    @SerializedName("key_num")
    public int num;
    @SerializedName("shake")
    public boolean shake;
    @SerializedName("treasure_box_open")
    public int treasureBoxOpen;
    @SerializedName("self_box_open")
    public int selfBoxOpen;
    @SerializedName("gift_ext")
    public List<BoxGiftBean> giftExt;
    @SerializedName("gift_info")
    public List<BoxGiftBean> giftInfo;

    public int getTreasureBoxOpen() {
        return treasureBoxOpen;
    }

    public int getSelfBoxOpen() {
        return selfBoxOpen;
    }

    public int getNum() {
        return num;
    }

    public boolean isShake() {
        return shake;
    }

    public List<BoxGiftBean> getGiftExt() {
        return giftExt;
    }

    public List<BoxGiftBean> getGiftInfo() {
        return giftInfo;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setSelfBoxOpen(int selfBoxOpen) {
        this.selfBoxOpen = selfBoxOpen;
    }

    public void setTreasureBoxOpen(int treasureBoxOpen) {
        this.treasureBoxOpen = treasureBoxOpen;
    }

    public void setGiftInfo(List<BoxGiftBean> giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setGiftExt(List<BoxGiftBean> giftExt) {
        this.giftExt = giftExt;
    }

    /**
     * Depends only on giftExt, checked through EmptyUtils.isNotEmpty; giftInfo plays no part in
     * deciding whether a surprise event happened.
     */
    public boolean isTriggerSurpriseEvent() {
        return EmptyUtils.isNotEmpty(giftExt);
    }

    /**
     * One gift entry, Parcelable so that lists of it can be written with writeList and read back
     * through CREATOR.
     */
    public static class BoxGiftBean implements Parcelable {

        @SerializedName("gift_id")
        public int giftId;
        @SerializedName("price")
        public int price;
        @SerializedName("gift_img")
        public String giftImage;
        @SerializedName("gift_name")
        public String giftName;
        @SerializedName("num")
        public int num;
        @SerializedName("price_desc")
        public String priceDesc;

        public BoxGiftBean() {
        }

        public int getGiftId() {
            return giftId;
        }

        public int getPrice() {
            return price;
        }

        public String getGiftImage() {
            return giftImage;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getNum() {
            return num;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setGiftImage(String giftImage) {
            this.giftImage = giftImage;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three ints and three strings in a fixed order, which the Parcel constructor below
         * reads back field by field. Adding a field means adding it at the same position in both
         * methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.giftId);
            dest.writeInt(this.price);
            dest.writeString(this.giftImage);
            dest.writeString(this.giftName);
            dest.writeInt(this.num);
            dest.writeString(this.priceDesc);
        }

        /**
         * Reads in the write order. Swapping the first two reads would silently swap giftId and
         * price, since both are ints and the Parcel stores no field names.
         */
        public BoxGiftBean(Parcel in) {
            this.giftId = in.readInt();
            this.price = in.readInt();
            this.giftImage = in.readString();
            this.giftName = in.readString();
            this.num = in.readInt();
            this.priceDesc = in.readString();
        }

        /**
         * Android looks up this static CREATOR by name when readList rebuilds BoxGiftBean entries
         * from their recorded class.
         */
        public static final Creator<BoxGiftBean> CREATOR = new Creator<BoxGiftBean>() {
            @Override
            public BoxGiftBean createFromParcel(Parcel source) {
                return new BoxGiftBean(source);
            }

            @Override
            public BoxGiftBean[] newArray(int size) {
                return new BoxGiftBean[size];
            }
        };
    }

    /**
     * No-arg constructor for building the bean in code or through Gson.
     */
    public BoxOpenSurprisedBean() {
    }

    /**
     * Returns 0: the fields written here include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent state goes first, then the fields in the order the Parcel constructor reads them.
     * giftExt is written last, so a copy rebuilt from a Parcel keeps its extra gifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.num);
        // The boolean travels as one byte, 1 or 0; the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.shake ? (byte) 1 : (byte) 0);
        // writeList records each element's class along with it, which is why readList needs a
        // class loader that can find BoxGiftBean. A null list is written as a count of -1.
        dest.writeList(this.giftInfo);
        dest.writeInt(this.treasureBoxOpen);
        dest.writeInt(this.selfBoxOpen);
        dest.writeList(this.giftExt);
    }

    public BoxOpenSurprisedBean(Parcel in) {
        // Must come first, so that it consumes exactly what super.writeToParcel wrote; otherwise
        // every later read is misaligned.
        super(in);
        this.num = in.readInt();
        this.shake = in.readByte() != 0;
        // readList appends into the given list, so the list has to exist first. When a null list
        // was written, the count of -1 adds nothing, and the field ends up an empty list rather
        // than null.
        this.giftInfo = new ArrayList<>();
        in.readList(this.giftInfo, BoxGiftBean.class.getClassLoader());
        this.treasureBoxOpen = in.readInt();
        this.selfBoxOpen = in.readInt();
        this.giftExt = new ArrayList<>();
        in.readList(this.giftExt, BoxGiftBean.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild the bean from a Parcel by calling the Parcel constructor.
     */
    public static final Creator<BoxOpenSurprisedBean> CREATOR = new Creator<BoxOpenSurprisedBean>() {
        @Override
        public BoxOpenSurprisedBean createFromParcel(Parcel source) {
            return new BoxOpenSurprisedBean(source);
        }

        @Override
        public BoxOpenSurprisedBean[] newArray(int size) {
            return new BoxOpenSurprisedBean[size];
        }
    };
}
