/*
 * Bundles four entity objects from the greendao model package into one Parcelable: a profile
 * query, a bind list, a check-update result and a friend list. Each part is written as a nested
 * Parcelable and read back in the same order with its own class loader, so each of the four entity
 * types must itself be Parcelable. Any part may be null.
 */
package com.evmebex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.GameIconCheckUpdateEntity;
import com.evmebex.greendao.model.GameIconFriendListEntity;
import com.evmebex.greendao.model.GameIconProfileBindListEntity;
import com.evmebex.greendao.model.GameIconProfileQueryEntity;

public class GameIconInfoEntity implements Parcelable {

    public GameIconProfileQueryEntity profile_query;
    public GameIconProfileBindListEntity profile_bindlist;
    public GameIconCheckUpdateEntity five_checkUpdate;
    public GameIconFriendListEntity friend_list;

    public GameIconInfoEntity() {
    }

    public GameIconCheckUpdateEntity getFive_checkUpdate() {
        return five_checkUpdate;
    }

    public GameIconFriendListEntity getFriend_list() {
        return friend_list;
    }

    public GameIconProfileBindListEntity getProfile_bindlist() {
        return profile_bindlist;
    }

    public GameIconProfileQueryEntity getProfile_query() {
        return profile_query;
    }

    public void setFive_checkUpdate(GameIconCheckUpdateEntity five_checkUpdate) {
        this.five_checkUpdate = five_checkUpdate;
    }

    public void setFriend_list(GameIconFriendListEntity friend_list) {
        this.friend_list = friend_list;
    }

    public void setProfile_bindlist(GameIconProfileBindListEntity profile_bindlist) {
        this.profile_bindlist = profile_bindlist;
    }

    public void setProfile_query(GameIconProfileQueryEntity profile_query) {
        this.profile_query = profile_query;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is profile_query, profile_bindlist, five_checkUpdate, friend_list, and
        // the Parcel constructor must read in the same sequence, because each nested write records
        // a class name followed by that object's own data.
        dest.writeParcelable(this.profile_query, flags);
        dest.writeParcelable(this.profile_bindlist, flags);
        dest.writeParcelable(this.five_checkUpdate, flags);
        dest.writeParcelable(this.friend_list, flags);
    }

    public GameIconInfoEntity(Parcel in) {
        // Each read passes the class loader of its expected type so Android can find that type's
        // CREATOR; a part that was null when written comes back as null.
        this.profile_query = in.readParcelable(GameIconProfileQueryEntity.class.getClassLoader());
        this.profile_bindlist = in.readParcelable(GameIconProfileBindListEntity.class.getClassLoader());
        this.five_checkUpdate = in.readParcelable(GameIconCheckUpdateEntity.class.getClassLoader());
        this.friend_list = in.readParcelable(GameIconFriendListEntity.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract so Android can recreate instances when this object is
     * read from a Parcel, for example from an Intent extra or a Bundle.
     */
    public static final Creator<GameIconInfoEntity> CREATOR = new Creator<GameIconInfoEntity>() {
        @Override
        public GameIconInfoEntity createFromParcel(Parcel source) {
            return new GameIconInfoEntity(source);
        }

        @Override
        public GameIconInfoEntity[] newArray(int size) {
            return new GameIconInfoEntity[size];
        }
    };
}
