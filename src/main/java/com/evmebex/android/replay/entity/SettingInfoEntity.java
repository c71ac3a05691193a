/*
 * Gathers a bundle of settings data: a list of tag strings, lists of HighestLevels, PlaySettingExt
 * and RegionBean items, and three string values. The whole bundle can move through a Parcel. The
 * seven fields are written in a fixed order by writeToParcel and read back in that order by the
 * Parcel constructor. Each typed list is rebuilt with its element type's CREATOR, and region1
 * nests further, because every RegionBean reads its own region2 list while it is being rebuilt.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettingInfoEntity implements Parcelable {
    public List<String> god_tags;
    public List<HighestLevels> god_highest_levels;
    public List<PlaySettingExt> ext;
    public List<RegionBean> region1;
    public String demo_show_image;
    public String demo_hightest_level_image;
    public String idcard_demo;

    public List<PlaySettingExt> getExt() {
        return ext;
    }

    public List<String> getGod_tags() {
        return god_tags;
    }

    public String getIdcard_demo() {
        return idcard_demo;
    }

    public void setIdcard_demo(String idcard_demo) {
        this.idcard_demo = idcard_demo;
    }

    public List<RegionBean> getRegion1() {
        return region1;
    }

    public String getDemo_hightest_level_image() {
        return demo_hightest_level_image;
    }

    public String getDemo_show_image() {
        return demo_show_image;
    }

    public List<HighestLevels> getGod_highest_levels() {
        return god_highest_levels;
    }

    public void setDemo_hightest_level_image(String demo_hightest_level_image) {
        this.demo_hightest_level_image = demo_hightest_level_image;
    }

    public void setDemo_show_image(String demo_show_image) {
        this.demo_show_image = demo_show_image;
    }

    public void setExt(List<PlaySettingExt> ext) {
        this.ext = ext;
    }

    public void setGod_highest_levels(List<HighestLevels> god_highest_levels) {
        this.god_highest_levels = god_highest_levels;
    }

    public void setGod_tags(List<String> god_tags) {
        this.god_tags = god_tags;
    }

    public void setRegion1(List<RegionBean> region1) {
        this.region1 = region1;
    }

    public SettingInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a count followed by the strings; a null list is written as -1 and
        // createStringArrayList turns that mark back into null.
        dest.writeStringList(this.god_tags);
        // The three typed lists carry no class names, so their order here must match the reads
        // exactly; a swap would make a list be read with the wrong CREATOR and corrupt every field
        // after it.
        dest.writeTypedList(this.god_highest_levels);
        dest.writeTypedList(this.ext);
        dest.writeTypedList(this.region1);
        dest.writeString(this.demo_show_image);
        dest.writeString(this.demo_hightest_level_image);
        dest.writeString(this.idcard_demo);
    }

    /**
     * Each read mirrors a write at the same position: string list, three typed lists, then three
     * strings.
     */
    public SettingInfoEntity(Parcel in) {
        this.god_tags = in.createStringArrayList();
        this.god_highest_levels = in.createTypedArrayList(HighestLevels.CREATOR);
        this.ext = in.createTypedArrayList(PlaySettingExt.CREATOR);
        // Each RegionBean's own constructor consumes its id, name and nested region2 list before
        // the next element is read.
        this.region1 = in.createTypedArrayList(RegionBean.CREATOR);
        this.demo_show_image = in.readString();
        this.demo_hightest_level_image = in.readString();
        this.idcard_demo = in.readString();
    }

    public static final Creator<SettingInfoEntity> CREATOR = new Creator<SettingInfoEntity>() {
        @Override
        public SettingInfoEntity createFromParcel(Parcel source) {
            return new SettingInfoEntity(source);
        }

        @Override
        public SettingInfoEntity[] newArray(int size) {
            return new SettingInfoEntity[size];
        }
    };
}
