/*
 * Models a price quote for placing a play order. The outer object groups a Setting, Price, Game,
 * Coupon and OrderActivity with a list of ActivityItem rows, and Gson fills each one from the JSON
 * key named in its @SerializedName. Every nested type is its own Parcelable with a CREATOR. The
 * outer writeToParcel writes five parcelables followed by a typed list, and the Parcel constructor
 * reads them back in the same sequence. Any of the five objects or the list may be null, because
 * writeParcelable and writeTypedList both record null and the matching reads return null for it.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewPlayPriceBean implements Parcelable {

    @SerializedName("setting")
    public Setting setting;
    @SerializedName("price")
    public Price price;
    @SerializedName("game")
    public Game game;
    @SerializedName("coupon")
    public Coupon coupon;
    @SerializedName("act")
    public OrderActivity act;
    /**
     * Read from the discount_column key, not from act, so act and actList are separate parts of
     * the response. A missing key leaves actList null rather than empty.
     */
    @SerializedName("discount_column")
    public List<ActivityItem> actList;

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public OrderActivity getAct() {
        return act;
    }

    public void setAct(OrderActivity act) {
        this.act = act;
    }

    public List<ActivityItem> getActList() {
        return actList;
    }

    public void setActList(List<ActivityItem> actList) {
        this.actList = actList;
    }

    /**
     * Returns 0 because none of the nested values hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name ahead of its fields so the reader can
        // find the right CREATOR. The order setting, price, game, coupon, act, list must stay
        // identical in the Parcel constructor.
        dest.writeParcelable(this.setting, flags);
        dest.writeParcelable(this.price, flags);
        dest.writeParcelable(this.game, flags);
        dest.writeParcelable(this.coupon, flags);
        dest.writeParcelable(this.act, flags);
        // A null actList is written as -1 and comes back null, and a null item inside the list
        // also comes back null.
        dest.writeTypedList(this.actList);
    }

    public NewPlayPriceBean() {
    }

    public NewPlayPriceBean(Parcel in) {
        // Each read passes its type's class loader so that the stored class name can be resolved.
        // Swapping two reads would hand one type's bytes to another type's constructor.
        this.setting = in.readParcelable(Setting.class.getClassLoader());
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.game = in.readParcelable(Game.class.getClassLoader());
        this.coupon = in.readParcelable(Coupon.class.getClassLoader());
        this.act = in.readParcelable(OrderActivity.class.getClassLoader());
        // The CREATOR is passed directly because writeTypedList stores no class names, only a
        // count, a null flag per item and each item's fields.
        this.actList = in.createTypedArrayList(ActivityItem.CREATOR);
    }

    /**
     * readParcelable and the framework find this static CREATOR to rebuild the object; newArray
     * serves array creation.
     */
    public static final Creator<NewPlayPriceBean> CREATOR = new Creator<NewPlayPriceBean>() {
        @Override
        public NewPlayPriceBean createFromParcel(Parcel source) {
            return new NewPlayPriceBean(source);
        }

        @Override
        public NewPlayPriceBean[] newArray(int size) {
            return new NewPlayPriceBean[size];
        }
    };

    /**
     * Holds the can_edit_num and force_num values as ints and parcels them as two ints in
     * declaration order.
     */
    public static class Setting implements Parcelable {

        /**
         * When the JSON omits a key, Gson leaves the field at its Java default of 0, since this
         * class has a no-argument constructor.
         */
        @SerializedName("can_edit_num")
        public int canEditNum;
        @SerializedName("force_num")
        public int forceNum;

        public int getCanEditNum() {
            return canEditNum;
        }

        public void setCanEditNum(int canEditNum) {
            this.canEditNum = canEditNum;
        }

        public int getForceNum() {
            return forceNum;
        }

        public void setForceNum(int forceNum) {
            this.forceNum = forceNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.canEditNum);
            dest.writeInt(this.forceNum);
        }

        public Setting() {
        }

        public Setting(Parcel in) {
            this.canEditNum = in.readInt();
            this.forceNum = in.readInt();
        }

        public static final Creator<Setting> CREATOR = new Creator<Setting>() {
            @Override
            public Setting createFromParcel(Parcel source) {
                return new Setting(source);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };
    }

    /**
     * Amounts from the price key, all held as long, plus the enough flag. Values are kept as
     * received; none is derived from the others in this class.
     */
    public static class Price implements Parcelable {

        @SerializedName("unit_price")
        public long unitPrice;
        @SerializedName("origin_price")
        public long originPrice;
        @SerializedName("pay_price")
        public long payPrice;
        @SerializedName("total_discount")
        public long totalDiscount;
        @SerializedName("gl_balance")
        public long glBalance;
        @SerializedName("enough")
        public boolean enough;

        public long getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(long unitPrice) {
            this.unitPrice = unitPrice;
        }

        public long getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(long originPrice) {
            this.originPrice = originPrice;
        }

        public long getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(long payPrice) {
            this.payPrice = payPrice;
        }

        public long getTotalDiscount() {
            return totalDiscount;
        }

        public void setTotalDiscount(long totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public long getGlBalance() {
            return glBalance;
        }

        public void setGlBalance(long glBalance) {
            this.glBalance = glBalance;
        }

        public boolean isEnough() {
            return enough;
        }

        public void setEnough(boolean enough) {
            this.enough = enough;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Five longs and then one byte; the Parcel constructor reads the same six values in
            // the same order.
            dest.writeLong(this.unitPrice);
            dest.writeLong(this.originPrice);
            dest.writeLong(this.payPrice);
            dest.writeLong(this.totalDiscount);
            dest.writeLong(this.glBalance);
            // enough travels as one byte: true becomes 1 and false becomes 0, and the read side
            // treats any nonzero byte as true.
            dest.writeByte(this.enough ? (byte) 1 : (byte) 0);
        }

        public Price() {
        }

        public Price(Parcel in) {
            this.unitPrice = in.readLong();
            this.originPrice = in.readLong();
            this.payPrice = in.readLong();
            this.totalDiscount = in.readLong();
            this.glBalance = in.readLong();
            this.enough = in.readByte() != 0;
        }

        public static final Creator<Price> CREATOR = new Creator<Price>() {
            @Override
            public Price createFromParcel(Parcel source) {
                return new Price(source);
            }

            @Override
            public Price[] newArray(int size) {
                return new Price[size];
            }
        };
    }

    /**
     * Game id and name from the game key. Unlike the other nested types it has no getters or
     * setters, so callers use the public fields, and game_id keeps its JSON spelling as the Java
     * name.
     */
    public static class Game implements Parcelable {

        @SerializedName("game_id")
        public int game_id;
        @SerializedName("game_name")
        public String gameName;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.game_id);
            dest.writeString(this.gameName);
        }

        public Game() {
        }

        public Game(Parcel in) {
            this.game_id = in.readInt();
            this.gameName = in.readString();
        }

        public static final Creator<Game> CREATOR = new Creator<Game>() {
            @Override
            public Game createFromParcel(Parcel source) {
                return new Game(source);
            }

            @Override
            public Game[] newArray(int size) {
                return new Game[size];
            }
        };
    }

    /**
     * Coupon id and discount from the coupon key. The int id is parceled before the long discount,
     * and the read side must call readInt then readLong to match, since the two widths differ.
     */
    public static class Coupon implements Parcelable {

        @SerializedName("coupon_id")
        public int couponId;
        @SerializedName("coupon_discount")
        public long couponDiscount;

        public Coupon() {
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public long getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(long couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.couponId);
            dest.writeLong(this.couponDiscount);
        }

        public Coupon(Parcel in) {
            this.couponId = in.readInt();
            this.couponDiscount = in.readLong();
        }

        public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
            @Override
            public Coupon createFromParcel(Parcel source) {
                return new Coupon(source);
            }

            @Override
            public Coupon[] newArray(int size) {
                return new Coupon[size];
            }
        };
    }

    /**
     * Activity data from the act key: id, type and name, plus send_same_num, send_game_id,
     * send_game_name, send_different_num and a long act_discount. Eight fields of mixed types are
     * parceled.
     */
    public static class OrderActivity implements Parcelable {

        @SerializedName("act_id")
        public int actId;
        @SerializedName("act_type")
        public int actType;
        @SerializedName("act_name")
        public String actName;
        @SerializedName("send_same_num")
        public int sendSameNum;
        @SerializedName("send_game_id")
        public int sendGameId;
        @SerializedName("send_game_name")
        public String sendGameName;
        @SerializedName("send_different_num")
        public int sendDifferentNum;
        @SerializedName("act_discount")
        public long actDiscount;

        public int getActId() {
            return actId;
        }

        public void setActId(int actId) {
            this.actId = actId;
        }

        public int getActType() {
            return actType;
        }

        public void setActType(int actType) {
            this.actType = actType;
        }

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public int getSendSameNum() {
            return sendSameNum;
        }

        public void setSendSameNum(int sendSameNum) {
            this.sendSameNum = sendSameNum;
        }

        public int getSendGameId() {
            return sendGameId;
        }

        public void setSendGameId(int sendGameId) {
            this.sendGameId = sendGameId;
        }

        public String getSendGameName() {
            return sendGameName;
        }

        public void setSendGameName(String sendGameName) {
            this.sendGameName = sendGameName;
        }

        public int getSendDifferentNum() {
            return sendDifferentNum;
        }

        public void setSendDifferentNum(int sendDifferentNum) {
            this.sendDifferentNum = sendDifferentNum;
        }

        public long getActDiscount() {
            return actDiscount;
        }

        public void setActDiscount(long actDiscount) {
            this.actDiscount = actDiscount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is int, int, string, int, int, string, int, long, and the Parcel
            // constructor repeats it. Reading a long where an int was written would shift every
            // later field.
            dest.writeInt(this.actId);
            dest.writeInt(this.actType);
            dest.writeString(this.actName);
            dest.writeInt(this.sendSameNum);
            dest.writeInt(this.sendGameId);
            dest.writeString(this.sendGameName);
            dest.writeInt(this.sendDifferentNum);
            dest.writeLong(this.actDiscount);
        }

        public OrderActivity() {
        }

        public OrderActivity(Parcel in) {
            this.actId = in.readInt();
            this.actType = in.readInt();
            this.actName = in.readString();
            this.sendSameNum = in.readInt();
            this.sendGameId = in.readInt();
            this.sendGameName = in.readString();
            this.sendDifferentNum = in.readInt();
            this.actDiscount = in.readLong();
        }

        public static final Creator<OrderActivity> CREATOR = new Creator<OrderActivity>() {
            @Override
            public OrderActivity createFromParcel(Parcel source) {
                return new OrderActivity(source);
            }

            @Override
            public OrderActivity[] newArray(int size) {
                return new OrderActivity[size];
            }
        };
    }

    /**
     * One row of the discount_column list. title, txt and txtColor are all strings as received
     * from JSON, and txtColor is not parsed into a color here.
     */
    public static class ActivityItem implements Parcelable {

        @SerializedName("title")
        public String title;
        @SerializedName("txt")
        public String txt;
        @SerializedName("txt_color")
        public String txtColor;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getTxtColor() {
            return txtColor;
        }

        public void setTxtColor(String txtColor) {
            this.txtColor = txtColor;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings in title, txt, txtColor order; writeString and readString keep a null
            // value as null.
            dest.writeString(this.title);
            dest.writeString(this.txt);
            dest.writeString(this.txtColor);
        }

        public ActivityItem() {
        }

        public ActivityItem(Parcel in) {
            this.title = in.readString();
            this.txt = in.readString();
            this.txtColor = in.readString();
        }

        /**
         * The outer NewPlayPriceBean constructor also hands this CREATOR to createTypedArrayList
         * to rebuild actList.
         */
        public static final Creator<ActivityItem> CREATOR = new Creator<ActivityItem>() {
            @Override
            public ActivityItem createFromParcel(Parcel source) {
                return new ActivityItem(source);
            }

            @Override
            public ActivityItem[] newArray(int size) {
                return new ActivityItem[size];
            }
        };
    }
}
