/*
 * Holds one order's data: order and game ids, the total price as both an int and text, region and
 * level text, status, type, several counters and a BannerBean list. It passes this data between
 * Android components through a Parcel. writeToParcel and the Parcel constructor move thirteen of
 * the fields in one fixed order, starting with type and game_id and ending with push_number and
 * pop_number. CREATOR rebuilds instances from that stream.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.BannerBean;

import java.util.ArrayList;

public class WaitTakeOrderBean implements Parcelable {
    public ArrayList<BannerBean> bannars;//banner 广告位
    public int game_id;//游戏id
    public String god_will_accept_text;//提示文案
    public int goods_num;
    public  int  pop_number;
    public String level_str;
    public String order_id;//订单id
    /**
     * price holds the number and price_str holds its text. The two are set independently, and
     * nothing in this class keeps them in step.
     */
    public int price;//技能总价
    public String price_str;//技能总价
    public int push_number;
    public String region_str;//区服

    /**
     * seconds_after_payment, status and type are plain ints with no range checks in this class;
     * the code that reads them decides what their values mean.
     */
    public int seconds_after_payment;
    public int status;
    public int type;
    public WaitTakeOrderBean() {
    }

    public ArrayList<BannerBean> getBannars() {
        return bannars;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGod_will_accept_text() {
        return god_will_accept_text;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getLevel_str() {
        return level_str;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getPop_number() {
        return pop_number;
    }

    public int getPrice() {
        return price;
    }

    public String getPrice_str() {
        return price_str;
    }

    public int getPush_number() {
        return push_number;
    }

    public String getRegion_str() {
        return region_str;
    }

    public int getSeconds_after_payment() {
        return seconds_after_payment;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setBannars(ArrayList<BannerBean> bannars) {
        this.bannars = bannars;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGod_will_accept_text(String god_will_accept_text) {
        this.god_will_accept_text = god_will_accept_text;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setLevel_str(String level_str) {
        this.level_str = level_str;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPop_number(int pop_number) {
        this.pop_number = pop_number;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPrice_str(String price_str) {
        this.price_str = price_str;
    }

    public void setPush_number(int push_number) {
        this.push_number = push_number;
    }

    public void setRegion_str(String region_str) {
        this.region_str = region_str;
    }

    public void setSeconds_after_payment(int seconds_after_payment) {
        this.seconds_after_payment = seconds_after_payment;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int describeContents() {
        return 0;
    }

    /**
     * This writing order is the parcel layout and differs from the declaration order: type,
     * game_id, level_str, region_str, goods_num, price, price_str, order_id, status,
     * seconds_after_payment, god_will_accept_text, push_number, pop_number.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.game_id);
        dest.writeString(this.level_str);
        dest.writeString(this.region_str);
        dest.writeInt(this.goods_num);
        dest.writeInt(this.price);
        dest.writeString(this.price_str);
        dest.writeString(this.order_id);
        dest.writeInt(this.status);
        dest.writeInt(this.seconds_after_payment);
        dest.writeString(this.god_will_accept_text);
        dest.writeInt(this.push_number);
        dest.writeInt(this.pop_number);
    }

    /**
     * Reads in exactly the writeToParcel order. Inserting a field in only one of the two methods
     * would shift every later read, for example putting a string slot into an int read, and
     * corrupt all the values after it.
     */
    public WaitTakeOrderBean(Parcel in) {
        this.type = in.readInt();
        this.game_id = in.readInt();
        this.level_str = in.readString();
        this.region_str = in.readString();
        this.goods_num = in.readInt();
        this.price = in.readInt();
        this.price_str = in.readString();
        this.order_id = in.readString();
        this.status = in.readInt();
        this.seconds_after_payment = in.readInt();
        this.god_will_accept_text = in.readString();
        this.push_number = in.readInt();
        this.pop_number = in.readInt();
    }

    /**
     * Android looks up this field by name to unparcel the class, and calls newArray to allocate
     * typed arrays.
     */
    public static final Creator<WaitTakeOrderBean> CREATOR = new Creator<WaitTakeOrderBean>() {
        @Override
        public WaitTakeOrderBean createFromParcel(Parcel source) {
            return new WaitTakeOrderBean(source);
        }

        @Override
        public WaitTakeOrderBean[] newArray(int size) {
            return new WaitTakeOrderBean[size];
        }
    };
}
