/*
 * Carries one game's ids, type, icon and name variants, and can be passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order: two nullable Longs, each behind a presence byte, then seven Strings. CREATOR
 * passes incoming parcels to the Parcel constructor.
 */
package com.evmebex.android.regroup.bean.dbbean;

import android.os.Parcel;
import android.os.Parcelable;

public class DBGameNameBean implements Parcelable{

    /**
     * Boxed so that null can be stored; both Longs may be null and come back as null after a
     * parcel round trip.
     */
    public Long _id;
    public Long game_type;
    public String area_game_type;
    public String game_id;
    public String game_icon;
    public String game_name;
    public String game_name_en;
    public String game_name_hant;
    public String game_name_ge;

    /**
     * Mirrors writeToParcel. A zero byte means the Long was null and no long value follows, so a
     * null _id takes one byte and the next read goes straight to the game_type flag. A new field
     * must be added at the same position in both methods, or every later String shifts into the
     * wrong field.
     */
    public DBGameNameBean(Parcel in) {
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readLong();
        }
        if (in.readByte() == 0) {
            game_type = null;
        } else {
            game_type = in.readLong();
        }
        area_game_type = in.readString();
        game_id = in.readString();
        game_icon = in.readString();
        game_name = in.readString();
        game_name_en = in.readString();
        game_name_hant = in.readString();
        game_name_ge = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one bean, and newArray to size arrays when reading
     * many of this type.
     */
    public static final Creator<DBGameNameBean> CREATOR = new Creator<DBGameNameBean>() {
        @Override
        public DBGameNameBean createFromParcel(Parcel in) {
            return new DBGameNameBean(in);
        }

        @Override
        public DBGameNameBean[] newArray(int size) {
            return new DBGameNameBean[size];
        }
    };

    public String getArea_game_type() {
        return area_game_type;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_name_en() {
        return game_name_en;
    }

    public String getGame_name_ge() {
        return game_name_ge;
    }

    public String getGame_name_hant() {
        return game_name_hant;
    }

    public Long getGame_type() {
        return game_type;
    }

    public Long get_id() {
        return _id;
    }

    public void setArea_game_type(String area_game_type) {
        this.area_game_type = area_game_type;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_name_en(String game_name_en) {
        this.game_name_en = game_name_en;
    }

    public void setGame_name_ge(String game_name_ge) {
        this.game_name_ge = game_name_ge;
    }

    public void setGame_name_hant(String game_name_hant) {
        this.game_name_hant = game_name_hant;
    }

    public void setGame_type(Long game_type) {
        this.game_type = game_type;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same layout as DBGameNameBean(Parcel): a presence byte before each nullable Long
        if (this._id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this._id);
        }
        if (this.game_type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.game_type);
        }
        dest.writeString(this.area_game_type);
        dest.writeString(this.game_id);
        dest.writeString(this.game_icon);
        dest.writeString(this.game_name);
        dest.writeString(this.game_name_en);
        dest.writeString(this.game_name_hant);
        dest.writeString(this.game_name_ge);
    }
    /**
     * Stores every argument directly; no field is derived from another.
     */
    public DBGameNameBean(Long _id, Long game_type, String area_game_type, String game_id, String game_icon, String game_name, String game_name_en, String game_name_hant, String game_name_ge) {
        this._id = _id;
        this.game_type = game_type;
        this.area_game_type = area_game_type;
        this.game_id = game_id;
        this.game_icon = game_icon;
        this.game_name = game_name;
        this.game_name_en = game_name_en;
        this.game_name_hant = game_name_hant;
        this.game_name_ge = game_name_ge;
    }
    /**
     * Leaves every field null, for code that fills the bean through its setters.
     */
    public DBGameNameBean() {
    }

}
