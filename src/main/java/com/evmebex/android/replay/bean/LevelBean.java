/*
 * Represents one level entry with an id, a name, a score and a list of IdNameBean sub-entries, and
 * parcels itself so it can move between Android components. writeToParcel and the Parcel
 * constructor must handle the same four values in the same order: int, String, int, then a typed
 * list.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.IdNameBean;

import app.homepage.godfall.marker.BaseMarker;

import java.util.List;

public class LevelBean implements Parcelable, BaseMarker {

    public int id;
    public String name;

    public int score;

    /**
     * May be null, because writeTypedList records a null list and createTypedArrayList returns
     * null for it, so null survives a round trip.
     */
    public List<IdNameBean> level2;


    public LevelBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<IdNameBean> getLevel2() {
        return level2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel2(List<IdNameBean> level2) {
        this.level2 = level2;
    }

    /**
     * Prints only id and name, leaving score and level2 out of the text.
     */
    @Override
    public String toString() {
        return "LevelBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.score);
        dest.writeTypedList(level2);
    }

    public LevelBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.score = in.readInt();
        // Relies on IdNameBean.CREATOR to rebuild exactly what each IdNameBean wrote, and the list
        // it produces is an ArrayList.
        this.level2 = in.createTypedArrayList(IdNameBean.CREATOR);
    }

    public static final Creator<LevelBean> CREATOR = new Creator<LevelBean>() {
        @Override
        public LevelBean createFromParcel(Parcel source) {
            return new LevelBean(source);
        }

        @Override
        public LevelBean[] newArray(int size) {
            return new LevelBean[size];
        }
    };

}
