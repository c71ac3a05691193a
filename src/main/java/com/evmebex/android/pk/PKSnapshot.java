/*
 * Holds one PK snapshot: a countdown value, an end value, a ranked user list and a gift list. It
 * is filled either from JSON, where Gson annotations map lower-case keys onto the list and price
 * fields, or from an Android Parcel. The outer class and both nested beans each pair a
 * Parcel-reading constructor with writeToParcel. The outer pair hands its lists to the nested
 * CREATOR fields, so each level must keep its field order in step with its own writer.
 */
package com.evmebex.android.pk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.gift.GiftActionConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * @des PK红包快照
 */
public class PKSnapshot implements Parcelable {

    public long countdown;
    public long endAt;
    /**
     * Gson fills this list from the JSON key toplist rather than from the field name, and giftList
     * below likewise comes from giftlist.
     */
    @SerializedName("toplist")
    public List<PKRankBean> topList;
    @SerializedName("giftlist")
    public List<PKGiftBean> giftList;

    /**
     * Reads in the order writeToParcel writes: two longs, then the rank list, then the gift list.
     * createTypedArrayList returns null when writeTypedList was given null, so a null list
     * survives the round trip and an empty list comes back empty.
     */
    public PKSnapshot(Parcel in) {
        countdown = in.readLong();
        endAt = in.readLong();
        topList = in.createTypedArrayList(PKRankBean.CREATOR);
        giftList = in.createTypedArrayList(PKGiftBean.CREATOR);
    }

    public static final Creator<PKSnapshot> CREATOR = new Creator<PKSnapshot>() {
        @Override
        public PKSnapshot createFromParcel(Parcel in) {
            return new PKSnapshot(in);
        }

        @Override
        public PKSnapshot[] newArray(int size) {
            return new PKSnapshot[size];
        }
    };

    public long getCountdown() {
        return countdown;
    }

    public long getEndAt() {
        return endAt;
    }

    public List<PKRankBean> getTopList() {
        return topList;
    }

    public List<PKGiftBean> getGiftList() {
        return giftList;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setTopList(List<PKRankBean> topList) {
        this.topList = topList;
    }

    public void setGiftList(List<PKGiftBean> giftList) {
        this.giftList = giftList;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.countdown);
        dest.writeLong(this.endAt);
        // Each element is written through its own writeToParcel without a class name. That is why
        // the reader must name PKRankBean.CREATOR and PKGiftBean.CREATOR explicitly, and why the
        // rank list must be read before the gift list.
        dest.writeTypedList(this.topList);
        dest.writeTypedList(this.giftList);
    }


    /**
     * One gift entry, filled from JSON or rebuilt from a Parcel, that travels inside the outer
     * snapshot's giftList.
     */
    public static class PKGiftBean implements Parcelable {

        /**
         * 礼物ID
         */
        public long gid;
        /**
         * 礼物名称
         */
        public String name;
        /**
         * 获取礼物需要花费的钢镚
         */
        @SerializedName("price")
        public long gouLiang;
        public String sl_https;
        public String tblHttps;
        /**
         * 礼物的动画预览照
         */
        public String preHttps;
        /**
         * 判断礼物的真实价格取值
         * 1钢镚 2榴莲
         */
        public int priceType;
        /**
         * Written with writeList, which tags each element with its type, and read back with the
         * Integer class loader.
         */
        public List<Integer> actions;
        /**
         * Each element must be a type Parcel.writeList can encode. GiftActionConfig's class loader
         * is passed on read so its instances can be recreated.
         */
        public List<GiftActionConfig> ext;

        public PKGiftBean(Parcel in) {
            gid = in.readLong();
            name = in.readString();
            gouLiang = in.readLong();
            sl_https = in.readString();
            tblHttps = in.readString();
            preHttps = in.readString();
            priceType = in.readInt();
            // The assignment inside the call creates a fresh list for readList to fill, so actions
            // is non-null once this constructor returns, even when nothing was read.
            in.readList(actions = new ArrayList<Integer>(), Integer.class.getClassLoader());
            // readArrayList builds its own list and returns null when a null list was written.
            ext = in.readArrayList(GiftActionConfig.class.getClassLoader());

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.gid);
            dest.writeString(this.name);
            dest.writeLong(this.gouLiang);
            dest.writeString(this.sl_https);
            dest.writeString(this.tblHttps);
            dest.writeString(this.preHttps);
            // priceType sits after the three image strings and before the two lists. The
            // constructor mirrors this slot order: long, string, long, three strings, int, list,
            // list.
            dest.writeInt(this.priceType);
            dest.writeList(this.actions);
            dest.writeList(this.ext);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PKGiftBean> CREATOR = new Creator<PKGiftBean>() {
            @Override
            public PKGiftBean createFromParcel(Parcel in) {
                return new PKGiftBean(in);
            }

            @Override
            public PKGiftBean[] newArray(int size) {
                return new PKGiftBean[size];
            }
        };

        public List<Integer> getActions() {
            return actions;
        }

        public List<GiftActionConfig> getExt() {
            return ext;
        }

        public long getGid() {
            return gid;
        }

        public long getGouLiang() {
            return gouLiang;
        }

        public String getName() {
            return name;
        }

        public String getPreHttps() {
            return preHttps;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getSl_https() {
            return sl_https;
        }

        public String getTblHttps() {
            return tblHttps;
        }

        public void setActions(List<Integer> actions) {
            this.actions = actions;
        }

        public void setExt(List<GiftActionConfig> ext) {
            this.ext = ext;
        }

        public void setGid(long gid) {
            this.gid = gid;
        }

        public void setGouLiang(long gouLiang) {
            this.gouLiang = gouLiang;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreHttps(String preHttps) {
            this.preHttps = preHttps;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setSl_https(String sl_https) {
            this.sl_https = sl_https;
        }

        public void setTblHttps(String tblHttps) {
            this.tblHttps = tblHttps;
        }
    }

    /**
     * One ranked user, rebuilt through CREATOR by the outer snapshot's createTypedArrayList call.
     * It holds userID and pkz as longs and username, avatar and pkzS as strings.
     */
    public static class PKRankBean implements Parcelable {

        public long userID;
        public String username;
        public String avatar;
        public long pkz;
        public String pkzS;

        /**
         * Reads long, string, string, long, string, the same sequence writeToParcel below emits.
         */
        public PKRankBean(Parcel in) {
            userID = in.readLong();
            username = in.readString();
            avatar = in.readString();
            pkz = in.readLong();
            pkzS = in.readString();
        }

        public static final Creator<PKRankBean> CREATOR = new Creator<PKRankBean>() {
            @Override
            public PKRankBean createFromParcel(Parcel in) {
                return new PKRankBean(in);
            }

            @Override
            public PKRankBean[] newArray(int size) {
                return new PKRankBean[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public long getPkz() {
            return pkz;
        }

        public String getPkzS() {
            return pkzS;
        }

        public long getUserID() {
            return userID;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setPkz(long pkz) {
            this.pkz = pkz;
        }

        public void setPkzS(String pkzS) {
            this.pkzS = pkzS;
        }

        public void setUserID(long userID) {
            this.userID = userID;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order long, string, string, long, string is the contract with the Parcel
         * constructor above. Reordering one side alone misreads every following field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.userID);
            dest.writeString(this.username);
            dest.writeString(this.avatar);
            dest.writeLong(this.pkz);
            dest.writeString(this.pkzS);
        }
    }
}
