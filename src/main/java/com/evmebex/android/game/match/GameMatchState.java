/*
 * Holds a match state as a RichHttpResult: room, model type, gid, user, a numeric state, failure
 * text, a toast, the list of matched users, a type, a pool identifier and a planned time. It is
 * Parcelable so it can be handed between Android components. writeToParcel and the Parcel
 * constructor share one field order, and user_list is nested through MatchUserList's own
 * Parcelable support.
 */
package com.evmebex.android.game.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class GameMatchState extends RichHttpResult implements Parcelable {

    public long room_id;
    public int model_type;
    public long gid;
    public long user_id;
    public int state;
    public String fail_desc;
    public String toast;
    /**
     * A null list survives a round trip: writeTypedList records it as null, and
     * createTypedArrayList returns null for it.
     */
    public List<MatchUserList> user_list;
    public int type;
    public String pool_uuid;
    public long plan_time;

    public String getFail_desc() {
        return fail_desc;
    }

    public long getGid() {
        return gid;
    }

    public int getModel_type() {
        return model_type;
    }

    public long getPlan_time() {
        return plan_time;
    }

    public String getPool_uuid() {
        return pool_uuid;
    }

    public long getRoom_id() {
        return room_id;
    }

    public int getState() {
        return state;
    }

    public String getToast() {
        return toast;
    }

    public int getType() {
        return type;
    }

    public long getUser_id() {
        return user_id;
    }

    public List<MatchUserList> getUser_list() {
        return user_list;
    }

    public void setFail_desc(String fail_desc) {
        this.fail_desc = fail_desc;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setModel_type(int model_type) {
        this.model_type = model_type;
    }

    public void setPlan_time(long plan_time) {
        this.plan_time = plan_time;
    }

    public void setPool_uuid(String pool_uuid) {
        this.pool_uuid = pool_uuid;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_list(List<MatchUserList> user_list) {
        this.user_list = user_list;
    }

    /**
     * An empty constructor for creating an instance and filling its fields afterwards.
     */
    public GameMatchState() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the fields declared in this class are written, and nothing inherited from
     * RichHttpResult is included, so a copy rebuilt from a Parcel does not carry those values.
     * toast goes last even though it is declared earlier, and the Parcel constructor mirrors that
     * order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.room_id);
        dest.writeInt(this.model_type);
        dest.writeLong(this.gid);
        dest.writeLong(this.user_id);
        dest.writeInt(this.state);
        dest.writeString(this.fail_desc);
        dest.writeTypedList(this.user_list);
        dest.writeInt(this.type);
        dest.writeString(this.pool_uuid);
        dest.writeLong(this.plan_time);
        dest.writeString(this.toast);
    }

    public GameMatchState(Parcel in) {
        this.room_id = in.readLong();
        this.model_type = in.readInt();
        this.gid = in.readLong();
        this.user_id = in.readLong();
        this.state = in.readInt();
        this.fail_desc = in.readString();
        // Must stay in the same slot as writeTypedList in writeToParcel, between fail_desc and
        // type. The list's length is read first, then each element through MatchUserList.CREATOR.
        this.user_list = in.createTypedArrayList(MatchUserList.CREATOR);
        this.type = in.readInt();
        this.pool_uuid = in.readString();
        this.plan_time = in.readLong();
        this.toast = in.readString();
    }

    public static final Creator<GameMatchState> CREATOR = new Creator<GameMatchState>() {
        public GameMatchState createFromParcel(Parcel source) {
            return new GameMatchState(source);
        }

        public GameMatchState[] newArray(int size) {
            return new GameMatchState[size];
        }
    };
}
