/*
 * Holds one user's title state: three long ids, int flags for status, visibility and prohibition,
 * two long values from the keys "first_open_at" and "expired_at", and a Long-to-Long map named
 * powers. The two visibility ints are inverted: 0 means visible. isRankVisible and isRoomVisible
 * read that rule, and the boolean setters write it. Parceling writes the primitives in a fixed
 * order and then the map through Java serialization.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class NobilityInfo implements Parcelable {

	public static final Creator<NobilityInfo> CREATOR = new Creator<NobilityInfo>() {

		@Override
		public NobilityInfo[] newArray(int size) {
			return new NobilityInfo[size];
		}

		@Override
		public NobilityInfo createFromParcel(Parcel source) {
			return new NobilityInfo(source);
		}

	};
	@SerializedName("title_id")
	public long id;

	@SerializedName("next_title_id")
	public long nextTitleId;

	@SerializedName("max_id")
	public long maxId;

	public int status;

	@SerializedName("room_visible")
	public int roomVisible;

	@SerializedName("rank_visible")
	public int rankVisible;

	public int prohibition;

	@SerializedName("first_open_at")
	public long firstOpenAt;

	@SerializedName("expired_at")
	public long expiredAt;

	/**
	 * Gson turns the JSON object's keys into Long map keys; the field stays null when the key is
	 * missing.
	 */
	public HashMap<Long, Long> powers;

	public long getExpiredAt() {
		return expiredAt;
	}

	public long getFirstOpenAt() {
		return firstOpenAt;
	}

	public long getId() {
		return id;
	}

	public long getMaxId() {
		return maxId;
	}

	public long getNextTitleId() {
		return nextTitleId;
	}

	public HashMap<Long, Long> getPowers() {
		return powers;
	}

	public int getProhibition() {
		return prohibition;
	}

	/**
	 * Returns the raw stored int, where 0 means visible; isRankVisible gives the decoded boolean.
	 */
	@Deprecated
	public int getRankVisible() {
		return rankVisible;
	}

	@Deprecated
	public int getRoomVisible() {
		return roomVisible;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Only 0 counts as visible, so 1, or any other nonzero value such as 2, returns false.
	 */
	public boolean isRankVisible() {
		return rankVisible == 0;
	}

	public boolean isRoomVisible() {
		return roomVisible == 0;
	}

	public void setExpiredAt(long expiredAt) {
		this.expiredAt = expiredAt;
	}

	public void setFirstOpenAt(long firstOpenAt) {
		this.firstOpenAt = firstOpenAt;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMaxId(long maxId) {
		this.maxId = maxId;
	}

	public void setNextTitleId(long nextTitleId) {
		this.nextTitleId = nextTitleId;
	}

	public void setPowers(HashMap<Long, Long> powers) {
		this.powers = powers;
	}

	public void setProhibition(int prohibition) {
		this.prohibition = prohibition;
	}

	@Deprecated
	public void setRankVisible(int rankVisible) {
		this.rankVisible = rankVisible;
	}

	@Deprecated
	public void setRoomVisible(int roomVisible) {
		this.roomVisible = roomVisible;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "NobilityInfo{" +
				"id=" + id +
				", nextTitleId=" + nextTitleId +
				", maxId=" + maxId +
				", status=" + status +
				", roomVisible=" + roomVisible +
				", rankVisible=" + rankVisible +
				", prohibition=" + prohibition +
				", firstOpenAt=" + firstOpenAt +
				", expiredAt=" + expiredAt +
				", powers=" + powers +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeLong(this.nextTitleId);
		dest.writeLong(this.maxId);
		dest.writeInt(this.status);
		dest.writeInt(this.roomVisible);
		dest.writeInt(this.rankVisible);
		dest.writeInt(this.prohibition);
		dest.writeLong(this.firstOpenAt);
		dest.writeLong(this.expiredAt);
		// HashMap is Serializable, so the map is written with Java serialization, or as a null
		// marker when powers is null.
		dest.writeSerializable(this.powers);
	}

	public NobilityInfo() {
	}

	public NobilityInfo(Parcel in) {
		this.id = in.readLong();
		this.nextTitleId = in.readLong();
		this.maxId = in.readLong();
		this.status = in.readInt();
		this.roomVisible = in.readInt();
		this.rankVisible = in.readInt();
		this.prohibition = in.readInt();
		this.firstOpenAt = in.readLong();
		this.expiredAt = in.readLong();
		// readSerializable gives back a plain object that must be cast to the map type, or null
		// when null was written; this read has to stay last to match writeToParcel.
		this.powers = (HashMap<Long, Long>) in.readSerializable();
	}

	/**
	 * Stores true as 0 and false as 1, the reverse of what the raw int might suggest. The int
	 * overload above stores its argument as is, so setRankVisible(1) hides the rank while
	 * setRankVisible(true) shows it.
	 */
	public void setRankVisible(boolean rankVisible) {
		this.rankVisible = rankVisible ? 0 : 1;
	}

	public void setRoomVisible(boolean roomVisible) {
		this.roomVisible = roomVisible ? 0 : 1;
	}
}
