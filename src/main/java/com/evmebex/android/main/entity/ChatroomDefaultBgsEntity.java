/*
 * Holds seventeen background strings and carries them across Android Parcels. writeToParcel and
 * the Parcel constructor walk the fields in one fixed sequence, so the two form a single wire
 * layout and must be changed together. Android uses CREATOR to rebuild the object and arrays of it
 * from a Parcel. The getters and setters only read or assign a field and have no other effect.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatroomDefaultBgsEntity implements Parcelable{
	
	/**
	 * Every field is public and may be null; Parcel.writeString and readString carry null through
	 * unchanged, so a missing background stays null after a round trip.
	 */
	public String general_bg;
	public String radio_bg;
	public String date_bg;
	public String paidan_bg;
	public String dating_bg;
	public String dating_v2_bg;
	public String video_bg;
	public String godPlay_bg;
	public String wholsUndercover_bg;
	public String reverseChallenge_bg;
	public String boomCat_bg;
	public String drawsomething_bg;
	public String pk_person_bg;
	public String pk_team_bg;
	public String auction_bg;
	public String ten_general_bg;
	public String ten_song_bg;

	public String getGeneral_bg() {
		return general_bg;
	}

	public String getRadio_bg() {
		return radio_bg;
	}

	public String getDate_bg() {
		return date_bg;
	}

	public String getPaidan_bg() {
		return paidan_bg;
	}

	public String getDating_bg() {
		return dating_bg;
	}

	public String getDating_v2_bg() {
		return dating_v2_bg;
	}

	public String getVideo_bg() {
		return video_bg;
	}

	public String getGodPlay_bg() {
		return godPlay_bg;
	}

	public String getWholsUndercover_bg() {
		return wholsUndercover_bg;
	}

	public String getReverseChallenge_bg() {
		return reverseChallenge_bg;
	}

	public String getBoomCat_bg() {
		return boomCat_bg;
	}

	public String getDrawsomething_bg() {
		return drawsomething_bg;
	}

	public String getAuction_bg() {
		return auction_bg;
	}

	public void setGeneral_bg(String general_bg) {
		this.general_bg = general_bg;
	}

	public void setRadio_bg(String radio_bg) {
		this.radio_bg = radio_bg;
	}

	public void setDate_bg(String date_bg) {
		this.date_bg = date_bg;
	}

	public void setPaidan_bg(String paidan_bg) {
		this.paidan_bg = paidan_bg;
	}

	public void setDating_bg(String dating_bg) {
		this.dating_bg = dating_bg;
	}

	public void setDating_v2_bg(String dating_v2_bg) {
		this.dating_v2_bg = dating_v2_bg;
	}

	public void setVideo_bg(String video_bg) {
		this.video_bg = video_bg;
	}

	public void setGodPlay_bg(String godPlay_bg) {
		this.godPlay_bg = godPlay_bg;
	}

	public void setWholsUndercover_bg(String wholsUndercover_bg) {
		this.wholsUndercover_bg = wholsUndercover_bg;
	}

	public void setReverseChallenge_bg(String reverseChallenge_bg) {
		this.reverseChallenge_bg = reverseChallenge_bg;
	}

	public void setBoomCat_bg(String boomCat_bg) {
		this.boomCat_bg = boomCat_bg;
	}

	public void setDrawsomething_bg(String drawsomething_bg) {
		this.drawsomething_bg = drawsomething_bg;
	}

	public void setAuction_bg(String auction_bg) {
		this.auction_bg = auction_bg;
	}

	/**
	 * Returns 0 because no field holds a file descriptor, which is the only case Android flags
	 * here.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the wire format, with general_bg in slot 1 and ten_song_bg in slot 17.
		// pk_person_bg and pk_team_bg sit between drawsomething_bg and auction_bg, even though
		// their accessors are declared at the end of the class. Any added field has to be written
		// here and read in the Parcel constructor at the same slot.
		dest.writeString(general_bg);
		dest.writeString(radio_bg);
		dest.writeString(date_bg);
		dest.writeString(paidan_bg);
		dest.writeString(dating_bg);
		dest.writeString(dating_v2_bg);
		dest.writeString(video_bg);
		dest.writeString(godPlay_bg);
		dest.writeString(wholsUndercover_bg);
		dest.writeString(reverseChallenge_bg);
		dest.writeString(boomCat_bg);
		dest.writeString(drawsomething_bg);
		dest.writeString(pk_person_bg);
		dest.writeString(pk_team_bg);
		dest.writeString(auction_bg);
		dest.writeString(ten_general_bg);
		dest.writeString(ten_song_bg);
	}
	
	/**
	 * Android looks up this static field by name when unparcelling; newArray only allocates a
	 * null-filled array of the requested size.
	 */
	public static final Creator<ChatroomDefaultBgsEntity> CREATOR = new Creator<ChatroomDefaultBgsEntity>() {
		@Override
		public ChatroomDefaultBgsEntity[] newArray(int size) {
			return new ChatroomDefaultBgsEntity[size];
		}

		@Override
		public ChatroomDefaultBgsEntity createFromParcel(Parcel source) {
			return new ChatroomDefaultBgsEntity(source);
		}
	};

	/**
	 * Reads the seventeen strings back in exactly the write order. Reading one out of place shifts
	 * every later field by one; for example, skipping paidan_bg would put dating_bg's value into
	 * paidan_bg.
	 */
	public ChatroomDefaultBgsEntity(Parcel source) {
		general_bg = source.readString();
		radio_bg = source.readString();
		date_bg = source.readString();
		paidan_bg = source.readString();
		dating_bg = source.readString();
		dating_v2_bg = source.readString();
		video_bg = source.readString();
		godPlay_bg = source.readString();
		wholsUndercover_bg = source.readString();
		reverseChallenge_bg = source.readString();
		boomCat_bg = source.readString();
		drawsomething_bg = source.readString();
		pk_person_bg = source.readString();
		pk_team_bg = source.readString();
		auction_bg = source.readString();
		ten_general_bg = source.readString();
		ten_song_bg = source.readString();
	}

	/**
	 * These four accessor pairs belong to the fields in parcel slots 13, 14, 16 and 17.
	 */
	public String getPk_person_bg() {
		return pk_person_bg;
	}

	public void setPk_person_bg(String pk_person_bg) {
		this.pk_person_bg = pk_person_bg;
	}

	public String getPk_team_bg() {
		return pk_team_bg;
	}

	public void setPk_team_bg(String pk_team_bg) {
		this.pk_team_bg = pk_team_bg;
	}

	public String getTen_general_bg() {
		return ten_general_bg;
	}

	public void setTen_general_bg(String ten_general_bg) {
		this.ten_general_bg = ten_general_bg;
	}

	public String getTen_song_bg() {
		return ten_song_bg;
	}

	public void setTen_song_bg(String ten_song_bg) {
		this.ten_song_bg = ten_song_bg;
	}
	
}
