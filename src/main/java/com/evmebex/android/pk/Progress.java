/*
 * Describes the state of one PK between two rooms: both score strings, the left share, a state
 * code, the winning room id, a timestamp and a list of ranked contributors. It travels inside
 * RoomPKInfo through an Android Parcel. writeToParcel and the Parcel constructor use the same
 * field order, and the nested TopListEntity supplies the CREATOR that rebuilds the list.
 */
package com.evmebex.android.pk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Progress implements Parcelable{

    public String left_score_str;//左侧直播间 pk分数
    public String right_score_str;// 右侧直播间pk分数
    /**
     * Stored as received. Nothing in this class recomputes it from the two score strings, so
     * setting one of the three alone leaves them out of step.
     */
    public double score_radio;//左侧占比 4位小数 exp:left_score_str/(left_score_str+right_score_str)
    public int pk_state;// 1:pk未开始 2:pk进行中 3:pk结束---公平 4:pk结束--左边胜利 5:pk结束--右侧胜利
    public int win_room_id;//获胜直播间id(胜利的优先级:左侧>右侧>公平)
    public long current_time;//当前时间戳
    public List<TopListEntity> top_list;//连胜值列表

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.left_score_str);
        dest.writeString(this.right_score_str);
        dest.writeDouble(this.score_radio);
        dest.writeInt(this.pk_state);
        dest.writeInt(this.win_room_id);
        dest.writeLong(this.current_time);
        // writeTypedList writes a count, then each entry without its class name; a null list is
        // written as -1, which createTypedArrayList in the constructor turns back into null.
        dest.writeTypedList(this.top_list);
    }

    public static final Creator<Progress> CREATOR = new Creator<Progress>() {
        @Override
        public Progress createFromParcel(Parcel in) {
            return new Progress(in);
        }

        @Override
        public Progress[] newArray(int size) {
            return new Progress[size];
        }
    };

    /**
     * Leaves numbers at 0 and references null, so pk_state starts at 0, which matches none of the
     * listed states until it is set.
     */
    public Progress() {
    }

    /**
     * Reads two strings, a double, two ints, a long and the list, the exact order writeToParcel
     * writes. A mismatch would misread every later field.
     */
    public Progress(Parcel in) {
        this.left_score_str = in.readString();
        this.right_score_str = in.readString();
        this.score_radio = in.readDouble();
        this.pk_state = in.readInt();
        this.win_room_id = in.readInt();
        this.current_time = in.readLong();
        this.top_list = in.createTypedArrayList(TopListEntity.CREATOR);
    }

    public long getCurrent_time() {
        return current_time;
    }

    public String getLeft_score_str() {
        return left_score_str;
    }

    public int getPk_state() {
        return pk_state;
    }

    public String getRight_score_str() {
        return right_score_str;
    }

    public double getScore_radio() {
        return score_radio;
    }

    public List<TopListEntity> getTop_list() {
        return top_list;
    }

    public int getWin_room_id() {
        return win_room_id;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setLeft_score_str(String left_score_str) {
        this.left_score_str = left_score_str;
    }

    public void setPk_state(int pk_state) {
        this.pk_state = pk_state;
    }

    public void setRight_score_str(String right_score_str) {
        this.right_score_str = right_score_str;
    }

    public void setScore_radio(double score_radio) {
        this.score_radio = score_radio;
    }

    public void setTop_list(List<TopListEntity> top_list) {
        this.top_list = top_list;
    }

    public void setWin_room_id(int win_room_id) {
        this.win_room_id = win_room_id;
    }

    /**
     * One entry of top_list. Its user_id is an int, unlike the long userID in
     * PKSnapshot.PKRankBean, so the two entry types are not interchangeable.
     */
    public static class TopListEntity implements Parcelable {

        public int user_id;
        public String user_name;
        public String user_avatar;
        public String zlz;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order int, string, string, string must match the TopListEntity(Parcel)
            // constructor, which createTypedArrayList calls through CREATOR once per entry.
            dest.writeInt(this.user_id);
            dest.writeString(this.user_name);
            dest.writeString(this.user_avatar);
            dest.writeString(this.zlz);
        }

        public TopListEntity() {
        }

        public TopListEntity(Parcel in) {
            this.user_id = in.readInt();
            this.user_name = in.readString();
            this.user_avatar = in.readString();
            this.zlz = in.readString();
        }

        public static final Creator<TopListEntity> CREATOR = new Creator<TopListEntity>() {
            @Override
            public TopListEntity createFromParcel(Parcel source) {
                return new TopListEntity(source);
            }

            @Override
            public TopListEntity[] newArray(int size) {
                return new TopListEntity[size];
            }
        };

        public String getUser_avatar() {
            return user_avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getZlz() {
            return zlz;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setZlz(String zlz) {
            this.zlz = zlz;
        }
    }
}
