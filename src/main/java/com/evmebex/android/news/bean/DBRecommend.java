/*
 * Holds one recommendation record and carries it between Android components as a Parcelable. Most
 * fields carry Gson names for JSON mapping, and all fields are public with plain getters and
 * setters over them. An instance can be built empty, from all fifteen values at once, or from a
 * Parcel. writeToParcel and the Parcel constructor handle the same fifteen fields in the same
 * order, so a field added or moved must be changed in both places together, or every later value
 * is read into the wrong field.
 */
package com.evmebex.android.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DBRecommend implements Parcelable {

    @SerializedName("type")
    public int type;
    @SerializedName("user_id")
    public String user_id;
    public String account_id;
    @SerializedName("username")
    public String username;
    @SerializedName("game_ids")
    public List<String> game_ids;
    @SerializedName("reason")
    public String reason;
    @SerializedName("group_id")
    public String group_id;
    @SerializedName("title")
    public String title;
    @SerializedName("game_id")
    public String game_id;
    public String game_name;
    @SerializedName("verify")
    public int verify;
    @SerializedName("member_num")
    public int member_num;
    public int status;

    /**
     * Boxed so it can hold null, and writeValue/readValue keep that null across a Parcel.
     */
    public Long id;
    /**
     * A primitive, so it reads 0 until set, unlike the nullable id above.
     */
    public long time;

    /**
     * Leaves reference fields null, int fields 0 and time 0.
     */
    public DBRecommend() {
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public List<String> getGame_ids() {
        return game_ids;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public Long getId() {
        return id;
    }

    public int getMember_num() {
        return member_num;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public int getVerify() {
        return verify;
    }


    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_ids(List<String> game_ids) {
        this.game_ids = game_ids;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    /**
     * Android finds this static field by name to rebuild instances: createFromParcel hands off to
     * the Parcel constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<DBRecommend> CREATOR = new Creator<DBRecommend>() {
        @Override
        public DBRecommend createFromParcel(Parcel source) {
            return new DBRecommend(source);
        }

        @Override
        public DBRecommend[] newArray(int size) {
            return new DBRecommend[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeLong is used so that a null id survives: it writes a type
        // tag before the value, or a null tag alone.
        dest.writeValue(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.user_id);
        dest.writeString(this.account_id);
        dest.writeString(this.username);
        // A null list is written as such, and createStringArrayList gives back null rather than an
        // empty list.
        dest.writeStringList(this.game_ids);
        dest.writeString(this.reason);
        dest.writeString(this.group_id);
        dest.writeString(this.title);
        dest.writeString(this.game_id);
        dest.writeString(this.game_name);
        dest.writeInt(this.verify);
        dest.writeInt(this.member_num);
        dest.writeInt(this.status);
        // time is autoboxed to a Long here, so the reader must use readValue and not readLong to
        // stay aligned with the bytes.
        dest.writeValue(this.time);
    }

    public DBRecommend(Parcel in) {
        // Each read must match writeToParcel's order exactly, starting with the tagged id.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readInt();
        this.user_id = in.readString();
        this.account_id = in.readString();
        this.username = in.readString();
        // Builds a fresh ArrayList from the parcel, or null if a null list was written.
        this.game_ids = in.createStringArrayList();
        this.reason = in.readString();
        this.group_id = in.readString();
        this.title = in.readString();
        this.game_id = in.readString();
        this.game_name = in.readString();
        this.verify = in.readInt();
        this.member_num = in.readInt();
        this.status = in.readInt();
        // The cast Long is unboxed into the primitive field; writeToParcel always writes a
        // non-null boxed value here, so unboxing does not meet null for parcels it produced.
        this.time = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Assigns every field directly, keeping the caller's game_ids list reference rather than a
     * copy.
     */
    public DBRecommend(Long id, int type, String user_id, String account_id, String username, List<String> game_ids, String reason, String group_id, String title, String game_id, String game_name, int verify, int member_num, int status, long time) {
        this.id = id;
        this.type = type;
        this.user_id = user_id;
        this.account_id = account_id;
        this.username = username;
        this.game_ids = game_ids;
        this.reason = reason;
        this.group_id = group_id;
        this.title = title;
        this.game_id = game_id;
        this.game_name = game_name;
        this.verify = verify;
        this.member_num = member_num;
        this.status = status;
        this.time = time;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
