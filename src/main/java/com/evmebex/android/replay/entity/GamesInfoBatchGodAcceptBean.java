/*
 * Holds one game's order-taking options (regions, levels and peiwan prices, each as a list of
 * child beans) and moves them between Android components as a Parcel. writeToParcel and the Parcel
 * constructor both use the order game_id, peiwan_price, region1, level. That order differs from
 * the order the fields are declared in. CREATOR rebuilds instances through that constructor.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Desc: 接单信息
 */
public class GamesInfoBatchGodAcceptBean implements Parcelable {

    public int game_id;//游戏id
    public List<RegionBean> region1;//大区
    public List<Level1Bean> level;//段位
    public List<PeiwanPriceBean> peiwan_price;//陪玩价格

    public int getGame_id() {
        return game_id;
    }

    public List<Level1Bean> getLevel() {
        return level;
    }

    public List<PeiwanPriceBean> getPeiwan_price() {
        return peiwan_price;
    }

    public List<RegionBean> getRegion1() {
        return region1;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setLevel(List<Level1Bean> level) {
        this.level = level;
    }

    public void setPeiwan_price(List<PeiwanPriceBean> peiwan_price) {
        this.peiwan_price = peiwan_price;
    }

    public void setRegion1(List<RegionBean> region1) {
        this.region1 = region1;
    }

    public GamesInfoBatchGodAcceptBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list goes through writeTypedList, so a null list is stored as a null marker and
        // comes back as null, not as an empty list.
        dest.writeInt(this.game_id);
        dest.writeTypedList(this.peiwan_price);
        dest.writeTypedList(this.region1);
        dest.writeTypedList(this.level);
    }

    public GamesInfoBatchGodAcceptBean(Parcel in) {
        this.game_id = in.readInt();
        // Each child CREATOR must match the element type written at the same position. Reordering
        // these reads without the same change in writeToParcel would misread the stream.
        this.peiwan_price = in.createTypedArrayList(PeiwanPriceBean.CREATOR);
        this.region1 = in.createTypedArrayList(RegionBean.CREATOR);
        this.level = in.createTypedArrayList(Level1Bean.CREATOR);
    }

    public static final Creator<GamesInfoBatchGodAcceptBean> CREATOR = new Creator<GamesInfoBatchGodAcceptBean>() {
        @Override
        public GamesInfoBatchGodAcceptBean createFromParcel(Parcel source) {
            return new GamesInfoBatchGodAcceptBean(source);
        }

        @Override
        public GamesInfoBatchGodAcceptBean[] newArray(int size) {
            return new GamesInfoBatchGodAcceptBean[size];
        }
    };
}
