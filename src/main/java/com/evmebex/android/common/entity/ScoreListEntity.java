/*
 * Holds four display strings, a title, an introduction, an icon and button text, and moves them
 * across Parcels. writeToParcel and the Parcel constructor both use the order ScoreTitle,
 * ScoreIntroduction, ScoreIcon, ScoreButton. getCREATOR hands out the same static CREATOR that the
 * Parcel machinery uses.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreListEntity implements Parcelable {
    /**
     * The field names start with a capital letter, so the setters assign them without "this." and
     * their parameters differ from the fields only in case.
     */
    public String ScoreTitle;
    public String ScoreIntroduction;
    public String ScoreIcon;
    public String ScoreButton;

    /**
     * Returns the CREATOR field below, so callers get the same instance that Parcel readers use.
     */
    public static Parcelable.Creator<ScoreListEntity> getCREATOR() {
        return CREATOR;
    }

    public String getScoreButton() {
        return ScoreButton;
    }

    public String getScoreIcon() {
        return ScoreIcon;
    }

    public String getScoreIntroduction() {
        return ScoreIntroduction;
    }

    public String getScoreTitle() {
        return ScoreTitle;
    }

    public void setScoreButton(String scoreButton) {
        ScoreButton = scoreButton;
    }

    public void setScoreIcon(String scoreIcon) {
        ScoreIcon = scoreIcon;
    }

    public void setScoreIntroduction(String scoreIntroduction) {
        ScoreIntroduction = scoreIntroduction;
    }

    public void setScoreTitle(String scoreTitle) {
        ScoreTitle = scoreTitle;
    }


    public static final Creator<ScoreListEntity> CREATOR = new Creator<ScoreListEntity>() {
        @Override
        public ScoreListEntity createFromParcel(Parcel in) {
            return new ScoreListEntity(in);
        }

        @Override
        public ScoreListEntity[] newArray(int size) {
            return new ScoreListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ScoreTitle);
        dest.writeString(this.ScoreIntroduction);
        dest.writeString(this.ScoreIcon);
        dest.writeString(this.ScoreButton);
    }

    /**
     * All four strings stay null until they are set.
     */
    public ScoreListEntity() {
    }

    public ScoreListEntity(Parcel in) {
        this.ScoreTitle = in.readString();
        this.ScoreIntroduction = in.readString();
        this.ScoreIcon = in.readString();
        this.ScoreButton = in.readString();
    }
}
