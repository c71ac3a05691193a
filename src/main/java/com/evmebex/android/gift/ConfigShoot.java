/*
 * Extends GiftConfigBase with a list of NumbersConfig entries, each pairing a number with a mid,
 * parcelled as a typed list after the base data. NumbersConfig parcels its own two ints, and
 * ConfigShoot rebuilds the list through NumbersConfig.CREATOR.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConfigShoot extends GiftConfigBase{
	
	public List<NumbersConfig> numbers;

	public List<NumbersConfig> getNumbers() {
		return numbers;
	}

	public void setNumbers(List<NumbersConfig> numbers) {
		this.numbers = numbers;
	}
	
	public static class NumbersConfig implements Parcelable {
		
		public int number;
		
		public int mid;

		/**
		 * This Parcel constructor is the only one NumbersConfig declares, so the class has no
		 * no-argument constructor. It reads number then mid, the same order that writeToParcel
		 * uses.
		 */
		public NumbersConfig(Parcel in) {
			this.number = in.readInt();
			this.mid = in.readInt();
		}

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
		}

		public int getMid() {
			return mid;
		}

		public void setMid(int mid) {
			this.mid = mid;
		}


		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.number);
			dest.writeInt(this.mid);
		}

		public static final Parcelable.Creator<NumbersConfig> CREATOR = new Parcelable.Creator<NumbersConfig>() {
			@Override
			public NumbersConfig createFromParcel(Parcel source) {
				return new NumbersConfig(source);
			}

			@Override
			public NumbersConfig[] newArray(int size) {
				return new NumbersConfig[size];
			}
		};
	}

	public ConfigShoot() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The typed list holds element data without class names, and the Parcel constructor reads
		// it back with createTypedArrayList and NumbersConfig.CREATOR.
		dest.writeTypedList(numbers);
	}

	public ConfigShoot(Parcel in) {
		super(in);
		// Read after super(in) because the base data comes first in the parcel.
		this.numbers = in.createTypedArrayList(NumbersConfig.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ConfigShoot> CREATOR = new Parcelable.Creator<ConfigShoot>() {
		@Override
		public ConfigShoot createFromParcel(Parcel source) {
			return new ConfigShoot(source);
		}

		@Override
		public ConfigShoot[] newArray(int size) {
			return new ConfigShoot[size];
		}
	};
}
