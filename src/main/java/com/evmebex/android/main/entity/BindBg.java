/*
 * Holds two strings, bind_game and bind_steam, and carries them across Android Parcels.
 * writeToParcel writes them in that order, and the Parcel constructor reads them back in the same
 * order.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BindBg implements Parcelable{

	public String bind_game;
	public String bind_steam;
	
	
	public BindBg() {
		super();
	}


	public String getBind_game() {
		return bind_game;
	}


	public String getBind_steam() {
		return bind_steam;
	}


	public void setBind_game(String bind_game) {
		this.bind_game = bind_game;
	}


	public void setBind_steam(String bind_steam) {
		this.bind_steam = bind_steam;
	}


	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the Parcel constructor, which reads bind_game first; swapping
		// either side swaps the two values.
		dest.writeString(bind_game);
		dest.writeString(bind_steam);
	}
	
	public static final Creator<BindBg> CREATOR = new Creator<BindBg>() {
		@Override
		public BindBg[] newArray(int size) {
			return new BindBg[size];
		}

		@Override
		public BindBg createFromParcel(Parcel source) {
			return new BindBg(source);
		}
	};

	public BindBg(Parcel source) {
		bind_game = source.readString();
		bind_steam = source.readString();
	}
}
