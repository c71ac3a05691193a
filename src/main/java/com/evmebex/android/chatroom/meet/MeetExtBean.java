/*
 * Carries a list of team entries, a send time, an expiry time and a rule URL. Gson maps these from
 * JSON keys through the annotations, and the bean is passed between Android components as a
 * Parcelable. The outer bean writes its nested TeamInfo list with writeTypedList and rebuilds it
 * with TeamInfo.CREATOR, so the read and write sequences of both classes must stay in step.
 * Reordering or adding a field on one side only shifts every later read.
 */
package com.evmebex.android.chatroom.meet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetExtBean implements Parcelable {
    /**
     * Gson fills this from the JSON key team_infos, so the Java field name plays no part in JSON
     * mapping.
     */
    @SerializedName("team_infos")
    public List<TeamInfo> TeamInfos;
    @SerializedName("send_time")
    public long SendTime;
    @SerializedName("nmf_rule_url")
    public String nmfRuleUrl;
    @SerializedName("expired_at")
    public long expiredAt;

    /**
     * Reads fields in exactly the order writeToParcel writes them: team list, send time, URL,
     * expiry. A null list written on the other side comes back as null, not as an empty list.
     */
    public MeetExtBean(Parcel in) {
        TeamInfos = in.createTypedArrayList(TeamInfo.CREATOR);
        SendTime = in.readLong();
        nmfRuleUrl = in.readString();
        expiredAt = in.readLong();
    }

    public static final Creator<MeetExtBean> CREATOR = new Creator<MeetExtBean>() {
        @Override
        public MeetExtBean createFromParcel(Parcel in) {
            return new MeetExtBean(in);
        }

        @Override
        public MeetExtBean[] newArray(int size) {
            return new MeetExtBean[size];
        }
    };

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getNmfRuleUrl() {
        return nmfRuleUrl;
    }

    public long getSendTime() {
        return SendTime;
    }

    public List<TeamInfo> getTeamInfos() {
        return TeamInfos;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setNmfRuleUrl(String nmfRuleUrl) {
        this.nmfRuleUrl = nmfRuleUrl;
    }

    public void setSendTime(long sendTime) {
        SendTime = sendTime;
    }

    public void setTeamInfos(List<TeamInfo> teamInfos) {
        TeamInfos = teamInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length prefix and then the writeToParcel output of each
        // TeamInfo, which the constructor reads back through TeamInfo.CREATOR.
        dest.writeTypedList(TeamInfos);
        dest.writeLong(SendTime);
        dest.writeString(nmfRuleUrl);
        dest.writeLong(expiredAt);
    }

    /**
     * One entry of the team list. It has no SerializedName annotations, so its JSON keys must
     * match the field names nmf_team, team_caz_str and team_caz as written.
     */
    public static class TeamInfo implements Parcelable {

        public int nmf_team;
        public String team_caz_str;
        public long team_caz;

        /**
         * Reads an int, a string and a long, in the same order as this class's writeToParcel.
         */
        public TeamInfo(Parcel in) {
            nmf_team = in.readInt();
            team_caz_str = in.readString();
            team_caz = in.readLong();
        }

        public static final Creator<TeamInfo> CREATOR = new Creator<TeamInfo>() {
            @Override
            public TeamInfo createFromParcel(Parcel in) {
                return new TeamInfo(in);
            }

            @Override
            public TeamInfo[] newArray(int size) {
                return new TeamInfo[size];
            }
        };

        public int getNmf_team() {
            return nmf_team;
        }

        public long getTeam_caz() {
            return team_caz;
        }

        public String getTeam_caz_str() {
            return team_caz_str;
        }

        public void setNmf_team(int nmf_team) {
            this.nmf_team = nmf_team;
        }

        public void setTeam_caz(long team_caz) {
            this.team_caz = team_caz;
        }

        public void setTeam_caz_str(String team_caz_str) {
            this.team_caz_str = team_caz_str;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(nmf_team);
            dest.writeString(team_caz_str);
            dest.writeLong(team_caz);
        }
    }
}
