/*
 * Groups a title with a list of game entries and parcels both, the title first and then the list
 * through RankGamesEntity's creator.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllGameEntity implements Parcelable {

    //更多游戏mark
    public static  int GAME_MORE_CLASS = 1;
    /**
     * Marker values that tell a more-games group (1) from a plain game group (0).
     */
    public static  int GAME_CLASS = 0;

    /**
     * title
     */
    public String title;
    /**
     * 游戏列表
     */
    public List<RankGamesEntity> list;

    public AllGameEntity() {
    }

    public List<RankGamesEntity> getList() {
        return list;
    }

    public void setList(List<RankGamesEntity> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //接口实现
    public static final Creator<AllGameEntity> CREATOR = new Creator<AllGameEntity>() {
        public AllGameEntity createFromParcel(Parcel in) {
            return new AllGameEntity(in);
        }

        public AllGameEntity[] newArray(int size) {
            return new AllGameEntity[size];
        }
    };

    public AllGameEntity(Parcel in) {
        //顺序和writeToParcel的输出一定要保持一致
        this.title = in.readString();
        // A list that was null when writeTypedList wrote it reads back as null, not as an empty
        // list.
        this.list = in.createTypedArrayList(RankGamesEntity.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Each element is written with its own writeToParcel.
        dest.writeTypedList(list);
    }
}
