/*
 * Carries one order's inputs between components through a Parcel: price text, order and master
 * order ids, goods description and content, payment type, region ids, level, goods count,
 * is_god_proprietary, god_id and discount_activity. Each of the three argument constructors fills
 * a different subset and leaves the rest at their defaults (null strings, zero ints). Callers must
 * therefore know which subset a given step supplies. writeToParcel and the Parcel constructor
 * share one field order, so any new field has to be added to both at the same position.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfoBean implements Parcelable{


    /**
     * money : 230.00
     * payment_type : 1
     */

    public String money;

    /**
     * The field is named mOrder_id, but its accessors are getOrder_id and setOrder_id, and the
     * order_id constructor parameter is stored here.
     */
    public String mOrder_id;
    
    public String  master_order_id;
    
    public String goods_desc;

    /**
     * payment_type and region_id2 are set only through their setters or the Parcel constructor; no
     * other constructor takes them.
     */
    public int payment_type;
    public int region_id;
    public int region_id2;
    public int level_id;
    public int goods_num;
    public int is_god_proprietary;
    public int god_id;
    /**
     * The explicit 0 equals the int default; only the nine-argument constructor,
     * setDiscount_activity or unparceling changes it.
     */
    public int discount_activity = 0;
    
    public String content;


    public int getDiscount_activity() {
        return discount_activity;
    }

    public void setDiscount_activity(int discount_activity) {
        this.discount_activity = discount_activity;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getRegion_id2() {
        return region_id2;
    }

    public void setRegion_id2(int region_id2) {
        this.region_id2 = region_id2;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getIs_god_proprietary() {
        return is_god_proprietary;
    }

    public void setIs_god_proprietary(int is_god_proprietary) {
        this.is_god_proprietary = is_god_proprietary;
    }

    public int getGod_id() {
        return god_id;
    }

    public void setGod_id(int god_id) {
        this.god_id = god_id;
    }
    
    public String getOrder_id() {
        return mOrder_id;
    }

    public void setOrder_id(String order_id) {
        this.mOrder_id = order_id;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getMaster_order_id() {
        return master_order_id;
    }

    public void setMaster_order_id(String master_order_id) {
        this.master_order_id = master_order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Calls Object's constructor only, so every field keeps its default.
     */
    public OrderInfoBean() {
        super();
    }
    /**
     * Fills only money, the two order ids and is_god_proprietary. For example, new
     * OrderInfoBean("230.00", id, masterId, 1) leaves region_id, level_id, goods_num and god_id at
     * 0 and goods_desc and content null.
     */
    public OrderInfoBean(String money, String order_id, String master_order_id,int is_god_proprietary) {
        this.money = money;
        this.mOrder_id = order_id;
        this.master_order_id = master_order_id;
        this.is_god_proprietary = is_god_proprietary;
    }

    /**
     * Fills the selection ints only; money, content, goods_desc and both order id strings stay
     * null.
     */
    public OrderInfoBean(int region_id, int level_id, int goods_num, int is_god_proprietary, int god_id) {
        this.region_id = region_id;
        this.level_id = level_id;
        this.goods_num = goods_num;
        this.is_god_proprietary = is_god_proprietary;
        this.god_id = god_id;
    }
    
    
    /**
     * The arguments run money, content, the five ints, discount_activity and then goods_desc last,
     * which differs from the field declaration order; swapping money and content compiles silently
     * because both are Strings.
     */
    public OrderInfoBean(String money,String content, int region_id, int level_id, int goods_num,
                         int is_god_proprietary, int god_id,int discount_activity,String goods_desc) {
        this.money = money;
        this.content = content;
        this.region_id = region_id;
        this.level_id = level_id;
        this.goods_num = goods_num;
        this.is_god_proprietary = is_god_proprietary;
        this.god_id = god_id;
        this.discount_activity = discount_activity;
        this.goods_desc = goods_desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: money, then the eight ints from payment_type to discount_activity, then
        // mOrder_id, goods_desc, master_order_id and content.
        dest.writeString(this.money);
        dest.writeInt(this.payment_type);
        dest.writeInt(this.region_id);
        dest.writeInt(this.region_id2);
        dest.writeInt(this.level_id);
        dest.writeInt(this.goods_num);
        dest.writeInt(this.is_god_proprietary);
        dest.writeInt(this.god_id);
        dest.writeInt(this.discount_activity);
        dest.writeString(this.mOrder_id);
        dest.writeString(this.goods_desc);
        dest.writeString(this.master_order_id);
        dest.writeString(this.content);
    }

    /**
     * Must mirror writeToParcel read for read: money, eight ints, then four strings.
     */
    public OrderInfoBean(Parcel in) {
        this.money = in.readString();
        this.payment_type = in.readInt();
        this.region_id = in.readInt();
        this.region_id2 = in.readInt();
        this.level_id = in.readInt();
        this.goods_num = in.readInt();
        this.is_god_proprietary = in.readInt();
        this.god_id = in.readInt();
        this.discount_activity = in.readInt();
        this.mOrder_id = in.readString();
        this.goods_desc = in.readString();
        this.master_order_id = in.readString();
        this.content = in.readString();
    }

    /**
     * Recreates orders through the Parcel constructor, which restores all thirteen fields
     * including payment_type and region_id2.
     */
    public static final Parcelable.Creator<OrderInfoBean> CREATOR = new Parcelable.Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel source) {
            return new OrderInfoBean(source);
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };
}
