/*
 * Collects the option lists used to price one game under an int game id: four SelectIdBean lists
 * (god accept level, god highest level, level, region) and one GoodsPriceBean list. All of it
 * passes through a Parcel, and each list is flattened and rebuilt by its element type's CREATOR.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PriceBean implements Parcelable {

    public int game_id;

    public List<SelectIdBean> god_accept_level;
    public List<SelectIdBean> god_highest_level;
    public List<SelectIdBean> level;
    public List<SelectIdBean> region;
    public List<GoodsPriceBean> goods_price;

    public int getGame_id() {
        return game_id;
    }

    public List<SelectIdBean> getGod_accept_level() {
        return god_accept_level;
    }

    public List<SelectIdBean> getGod_highest_level() {
        return god_highest_level;
    }

    public List<SelectIdBean> getLevel() {
        return level;
    }

    public List<GoodsPriceBean> getGoods_price() {
        return goods_price;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGod_accept_level(List<SelectIdBean> god_accept_level) {
        this.god_accept_level = god_accept_level;
    }

    public void setGod_highest_level(List<SelectIdBean> god_highest_level) {
        this.god_highest_level = god_highest_level;
    }

    public void setLevel(List<SelectIdBean> level) {
        this.level = level;
    }

    public void setGoods_price(List<GoodsPriceBean> goods_price) {
        this.goods_price = goods_price;
    }

    public void setRegion(List<SelectIdBean> region) {
        this.region = region;
    }

    public List<SelectIdBean> getRegion() {
        return region;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is game_id, god_accept_level, god_highest_level, level, goods_price,
        // region. region comes last even though it is declared before goods_price, and the
        // constructor reads in this same order.
        dest.writeInt(this.game_id);
        dest.writeTypedList(this.god_accept_level);
        dest.writeTypedList(this.god_highest_level);
        dest.writeTypedList(this.level);
        // goods_price sits between SelectIdBean lists. Reading it with SelectIdBean.CREATOR, or
        // moving it on only one side, would rebuild its elements as the wrong type.
        dest.writeTypedList(this.goods_price);
        dest.writeTypedList(this.region);
    }

    public PriceBean() {
    }

    /**
     * Each createTypedArrayList call returns null when a null list was written and an ArrayList
     * otherwise, so a list set as another List type comes back as an ArrayList.
     */
    public PriceBean(Parcel in) {
        this.game_id = in.readInt();
        this.god_accept_level = in.createTypedArrayList(SelectIdBean.CREATOR);
        this.god_highest_level = in.createTypedArrayList(SelectIdBean.CREATOR);
        this.level = in.createTypedArrayList(SelectIdBean.CREATOR);
        this.goods_price = in.createTypedArrayList(GoodsPriceBean.CREATOR);
        this.region = in.createTypedArrayList(SelectIdBean.CREATOR);
    }

    public static final Parcelable.Creator<PriceBean> CREATOR = new Parcelable.Creator<PriceBean>() {
        @Override
        public PriceBean createFromParcel(Parcel source) {
            return new PriceBean(source);
        }

        @Override
        public PriceBean[] newArray(int size) {
            return new PriceBean[size];
        }
    };
}
