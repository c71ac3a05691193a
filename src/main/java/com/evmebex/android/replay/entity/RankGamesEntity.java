/*
 * Describes one game entry that Gson fills from JSON and that Android Parcels carry between
 * components. Some JSON keys are remapped or accept alternates through SerializedName. equals and
 * hashCode look only at game_id, game_name, game_icon and jsy, so two entries that differ in any
 * other field still compare equal and hash alike. clone copies only a subset of fields into an
 * existing instance. writeToParcel and the Parcel constructor share a fixed twenty-field order
 * that both must keep in step.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RankGamesEntity implements Parcelable{
    public static final int TYPE_ALL = 1;
    public static final int TYPE_PEIWAN = 2;
    public static final int TYPE_PEILIAN = 3;
    public static final int TYPE_KAIHEI = 4;
    /**
     * Gson accepts either a "game_id" or an "id" key for this field and writes it back out as
     * "game_id".
     */
    @SerializedName(alternate = "id",value = "game_id")
    public long game_id;
    /**
     * Same scheme as game_id: "game_name" or "name" is read, and "game_name" is written.
     */
    @SerializedName(alternate = "name",value = "game_name")
    public String game_name;
    public String game_icon ;
    public String v;
    public String screenshot_demo;
    /**
     * The JSON key "play_type" maps onto the camelCase field name.
     */
    @SerializedName("play_type")
    public int playType;
    /**
     * Boxed so it can stay null; it is parcelled with writeValue for that reason.
     */
    public Long _id;
    public String level_select_start;
    public String level_select_end;
    public String pay_confirm_text;
    public String region_select_text;
    public String hightest;
    public String platform;
    public String region;
    public String selectable;
    public String unit;
    public int game_class;
    /**
     * A null array survives parcelling, because writeIntArray marks it with length -1 and
     * createIntArray returns null for that mark.
     */
    public int[] ss;

    public String getDateplayType() {
        return dateplayType;
    }

    public void setDateplayType(String dateplayType) {
        this.dateplayType = dateplayType;
    }

    /**
     * This field and jsy are declared after their accessors; declaration order has no effect on
     * Gson or on the parcel layout, which writeToParcel alone fixes.
     */
    public String dateplayType;

    public int getJsy() {
        return jsy;
    }

    public void setJsy(int jsy) {
        this.jsy = jsy;
    }

    public int jsy;

    public int[] getSs() {
        return ss;
    }

    public void setSs(int[] ss) {
        this.ss = ss;
    }



    public String getSelectable() {
        return selectable;
    }

    public void setSelectable(String selectable) {
        this.selectable = selectable;
    }




    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }



    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLevel_select_start() {
        return level_select_start;
    }

    public void setLevel_select_start(String level_select_start) {
        this.level_select_start = level_select_start;
    }

    public String getLevel_select_end() {
        return level_select_end;
    }

    public void setLevel_select_end(String level_select_end) {
        this.level_select_end = level_select_end;
    }

    public String getPay_confirm_text() {
        return pay_confirm_text;
    }

    public void setPay_confirm_text(String pay_confirm_text) {
        this.pay_confirm_text = pay_confirm_text;
    }

    public String getRegion_select_text() {
        return region_select_text;
    }

    public void setRegion_select_text(String region_select_text) {
        this.region_select_text = region_select_text;
    }

    public String getHightest() {
        return hightest;
    }

    public void setHightest(String hightest) {
        this.hightest = hightest;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }


    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getScreenshot_demo() {
        return screenshot_demo;
    }

    public void setScreenshot_demo(String screenshot_demo) {
        this.screenshot_demo = screenshot_demo;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    /**
     * Equality needs the exact same runtime class, so a subclass instance never equals a
     * RankGamesEntity. Only four fields count: two entries with game_id 7, the same name, the same
     * icon and the same jsy are equal even when their playType or region differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (RankGamesEntity.class != o.getClass()) return false;

        RankGamesEntity that = (RankGamesEntity) o;

        if (game_id != that.game_id) return false;
        if (jsy != that.jsy) return false;
        // The null-aware comparison makes two null names equal, while a null name never equals a
        // non-null one.
        if (game_name != null ? !game_name.equals(that.game_name) : that.game_name != null)
            return false;
        return game_icon != null ? game_icon.equals(that.game_icon) : that.game_icon == null;

    }

    public int getGame_class() {
        return game_class;
    }

    public void setGame_class(int game_class) {
        this.game_class = game_class;
    }

    /**
     * Uses the same four fields as equals, so equal objects always hash alike; any field added to
     * or dropped from one method has to change in the other as well.
     */
    @Override
    public int hashCode() {
        // The long is folded into an int by XORing its high 32 bits into its low 32 bits; for
        // game_id 5 the high half is 0, so result starts at 5.
        int result = (int) (game_id ^ (game_id >>> 32));
        result = 31 * result + (game_name != null ? game_name.hashCode() : 0);
        result = 31 * result + (game_icon != null ? game_icon.hashCode() : 0);
        result = 31 * result + jsy;
        return result;
    }

    /**
     * Despite its name, this copies into this existing instance and returns nothing. Only game_id,
     * game_name, game_icon, v, playType and screenshot_demo change; _id, the level, region and
     * text fields, game_class, ss, dateplayType and jsy keep their old values. A null argument
     * throws NullPointerException on the first getter.
     */
    public void clone(RankGamesEntity game) {
        this.game_id = game.getGame_id();
        this.game_name = game.getGame_name();
        this.game_icon = game.getGame_icon();
        this.v = game.getV();
        this.playType = game.getPlayType();
        this.screenshot_demo = game.getScreenshot_demo();
    }
    /**
     * Sets every field except ss, which stays null until setSs is called.
     */
    public RankGamesEntity(Long _id, long game_id, String game_name, String game_icon, String v, String screenshot_demo, int playType, String level_select_start, String level_select_end, String pay_confirm_text, String region_select_text, String hightest, String platform, String region, String selectable, String unit,int game_class,String dateplayType,int jsy) {
        this._id = _id;
        this.game_id = game_id;
        this.game_name = game_name;
        this.game_icon = game_icon;
        this.v = v;
        this.screenshot_demo = screenshot_demo;
        this.playType = playType;
        this.level_select_start = level_select_start;
        this.level_select_end = level_select_end;
        this.pay_confirm_text = pay_confirm_text;
        this.region_select_text = region_select_text;
        this.hightest = hightest;
        this.platform = platform;
        this.region = region;
        this.selectable = selectable;
        this.unit = unit;
        this.game_class = game_class;
        this.dateplayType=dateplayType;
        this.jsy=jsy;

    }

    public RankGamesEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel format: _id, game_id, game_name, game_icon, v,
     * screenshot_demo, playType, the eight text fields from level_select_start to unit,
     * game_class, ss, dateplayType and jsy. A new field has to be added at the same position here
     * and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this._id);
        dest.writeLong(this.game_id);
        dest.writeString(this.game_name);
        dest.writeString(this.game_icon);
        dest.writeString(this.v);
        dest.writeString(this.screenshot_demo);
        dest.writeInt(this.playType);
        dest.writeString(this.level_select_start);
        dest.writeString(this.level_select_end);
        dest.writeString(this.pay_confirm_text);
        dest.writeString(this.region_select_text);
        dest.writeString(this.hightest);
        dest.writeString(this.platform);
        dest.writeString(this.region);
        dest.writeString(this.selectable);
        dest.writeString(this.unit);
        dest.writeInt(this.game_class);
        dest.writeIntArray(this.ss);
        dest.writeString(this.dateplayType);
        dest.writeInt(this.jsy);
    }
    /**
     * Reads must follow writeToParcel's order and types one for one; a mismatch at any step shifts
     * every later value.
     */
    public RankGamesEntity(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.game_id = in.readLong();
        this.game_name = in.readString();
        this.game_icon = in.readString();
        this.v = in.readString();
        this.screenshot_demo = in.readString();
        this.playType = in.readInt();
        this.level_select_start = in.readString();
        this.level_select_end = in.readString();
        this.pay_confirm_text = in.readString();
        this.region_select_text = in.readString();
        this.hightest = in.readString();
        this.platform = in.readString();
        this.region = in.readString();
        this.selectable = in.readString();
        this.unit = in.readString();
        this.game_class = in.readInt();
        this.ss = in.createIntArray();
        this.dateplayType=in.readString();
        this.jsy=in.readInt();
    }
    public static final Creator<RankGamesEntity> CREATOR = new Creator<RankGamesEntity>() {
        @Override
        public RankGamesEntity createFromParcel(Parcel source) {
            return new RankGamesEntity(source);
        }

        @Override
        public RankGamesEntity[] newArray(int size) {
            return new RankGamesEntity[size];
        }
    };
}
