/*
 * Carries one game's record and moves it between Android components as a Parcelable: ids, score,
 * service type and name, a coupon count, region lists and order activities. Gson fills the public
 * fields from JSON. writeToParcel and the Parcel constructor must keep the same field order,
 * because a Parcel stores no field names.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DirectionalGamesEntity implements Parcelable {
    public int game_id;
    public int highest_level_score;
    public int service_type;
    public String service_name;
    /**
     * Gson reads this from the JSON key god_coupon. Without the annotation it would look for a key
     * named godCoupon.
     */
    @SerializedName("god_coupon")
    public int godCoupon;
    /**
     * This is a plain Integer list, so it is parcelled with writeList and readList. The RegionBean
     * and OrderActivityEntity lists use the typed-list calls instead.
     */
    public List<Integer> regions;
    public List<RegionBean> region1;
    public List<RegionBean> region;

    public ArrayList<OrderActivityEntity> act;

    public ArrayList<OrderActivityEntity> getAct() {
        return act;
    }

    public void setAct(ArrayList<OrderActivityEntity> act) {
        this.act = act;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getHighest_level_score() {
        return highest_level_score;
    }

    public void setHighest_level_score(int highest_level_score) {
        this.highest_level_score = highest_level_score;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public List<Integer> getRegions() {
        return regions;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    public List<RegionBean> getRegion1() {
        return region1;
    }

    public void setRegion1(List<RegionBean> region1) {
        this.region1 = region1;
    }

    public List<RegionBean> getRegion() {
        return region;
    }

    public void setRegion(List<RegionBean> region) {
        this.region = region;
    }

    public int getGodCoupon() {
        return godCoupon;
    }

    public void setGodCoupon(int godCoupon) {
        this.godCoupon = godCoupon;
    }

    public DirectionalGamesEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is game_id, highest_level_score, service_type, service_name, godCoupon,
        // regions, region1, region, act. The Parcel constructor reads in exactly this order, so
        // adding, removing or reordering a field on one side alone shifts every later read into
        // the wrong field.
        dest.writeInt(this.game_id);
        dest.writeInt(this.highest_level_score);
        dest.writeInt(this.service_type);
        dest.writeString(this.service_name);
        dest.writeInt(this.godCoupon);
        dest.writeList(this.regions);
        dest.writeTypedList(this.region1);
        dest.writeTypedList(this.region);
        dest.writeTypedList(this.act);
    }

    public DirectionalGamesEntity(Parcel in) {
        this.game_id = in.readInt();
        this.highest_level_score = in.readInt();
        this.service_type = in.readInt();
        this.service_name = in.readString();
        this.godCoupon = in.readInt();
        // readList fills the list it is given rather than returning one, so the list has to exist
        // first. As a result, regions is never null after this constructor, even if null was
        // written.
        this.regions = new ArrayList<Integer>();
        in.readList(this.regions, Integer.class.getClassLoader());
        this.region1 = in.createTypedArrayList(RegionBean.CREATOR);
        this.region = in.createTypedArrayList(RegionBean.CREATOR);
        this.act = in.createTypedArrayList(OrderActivityEntity.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel. It only delegates to the
     * Parcel constructor.
     */
    public static final Creator<DirectionalGamesEntity> CREATOR = new Creator<DirectionalGamesEntity>() {
        @Override
        public DirectionalGamesEntity createFromParcel(Parcel source) {
            return new DirectionalGamesEntity(source);
        }

        @Override
        public DirectionalGamesEntity[] newArray(int size) {
            return new DirectionalGamesEntity[size];
        }
    };
}
