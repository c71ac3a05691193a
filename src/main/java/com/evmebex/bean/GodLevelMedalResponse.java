/*
 * Gson-mapped level response: the current level, its description, a score and a last-updated
 * string, plus a list of Privilege entries that each carry a level, a min_score value, a tag and a
 * list of privilege strings. Both classes implement Parcelable with matching write and read
 * orders. The outer class nests the Privilege list in its parcel through writeTypedList and
 * createTypedArrayList with Privilege.CREATOR. The JSON key privilege appears at both levels,
 * holding objects on the outer class and plain strings inside each Privilege.
 */
package com.evmebex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class GodLevelMedalResponse extends RichHttpResult implements Parcelable {

    @SerializedName("last_updated")
    public String lastUpdated;
    @SerializedName("level")
    public int level;
    @SerializedName("level_desc")
    public String levelDesc;
    @SerializedName("score")
    public int score;
    @SerializedName("privilege")
    public List<Privilege> privileges;

    public String getLastUpdated() {
        return lastUpdated;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public List<Privilege> getPrivileges() {
        return privileges;
    }

    public int getScore() {
        return score;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setPrivileges(List<Privilege> privileges) {
        this.privileges = privileges;
    }

    public void setScore(int score) {
        this.score = score;
    }


    /**
     * Gson instantiates through this no-arg constructor when it builds the response from JSON.
     */
    public GodLevelMedalResponse() {
    }

    /**
     * Reads follow writeToParcel: score, level, lastUpdated, levelDesc, then the list. Score comes
     * before level although they are declared the other way round, and since both are ints a
     * swapped read would pass unnoticed.
     */
    public GodLevelMedalResponse(Parcel in) {
        this.score = in.readInt();
        this.level = in.readInt();
        this.lastUpdated = in.readString();
        this.levelDesc = in.readString();
        // Each element is rebuilt by Privilege.CREATOR; a null list written by writeTypedList
        // comes back as null, not as an empty list.
        this.privileges = in.createTypedArrayList(Privilege.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(score);
        dest.writeInt(level);
        dest.writeString(lastUpdated);
        dest.writeString(levelDesc);
        // Elements go through Privilege's own writeToParcel, so reordering Privilege's fields
        // changes this parcel's layout as well.
        dest.writeTypedList(this.privileges);
    }


    public static final Parcelable.Creator<GodLevelMedalResponse> CREATOR = new Parcelable.Creator<GodLevelMedalResponse>() {
        @Override
        public GodLevelMedalResponse createFromParcel(Parcel source) {
            return new GodLevelMedalResponse(source);
        }

        @Override
        public GodLevelMedalResponse[] newArray(int size) {
            return new GodLevelMedalResponse[size];
        }
    };

    /**
     * One entry of the outer privilege list, filled from the level, min_score, level_tag and
     * privilege JSON keys.
     */
    public static class Privilege implements Parcelable{

        @SerializedName("level")
        public int level;
        @SerializedName("min_score")
        public int minScore;
        @SerializedName("level_tag")
        public String levelTag;
        @SerializedName("privilege")
        public List<String> privileges;

        public int getLevel() {
            return level;
        }

        public String getLevelTag() {
            return levelTag;
        }

        public int getMinScore() {
            return minScore;
        }

        public List<String> getPrivileges() {
            return privileges;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelTag(String levelTag) {
            this.levelTag = levelTag;
        }

        public void setMinScore(int minScore) {
            this.minScore = minScore;
        }

        public void setPrivileges(List<String> privileges) {
            this.privileges = privileges;
        }

        public Privilege() {
        }

        /**
         * Positional reads matching writeToParcel below: level, minScore, levelTag, then the
         * string list.
         */
        public Privilege(Parcel in) {
            this.level = in.readInt();
            this.minScore = in.readInt();
            this.levelTag = in.readString();
            // createStringArrayList returns null when writeStringList wrote a null list, so
            // privileges can still be null after a round trip.
            this.privileges = in.createStringArrayList();
        }

        public static final Parcelable.Creator<Privilege> CREATOR = new Parcelable.Creator<Privilege>() {
            @Override
            public Privilege createFromParcel(Parcel source) {
                return new Privilege(source);
            }

            @Override
            public Privilege[] newArray(int size) {
                return new Privilege[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.level);
            dest.writeInt(this.minScore);
            dest.writeString(this.levelTag);
            dest.writeStringList(this.privileges);
        }
    }

}
