/*
 * Holds the result of receiving a red packet, adding an awarded amount, a code and a status to the
 * common RichHttpResult fields. Parceling writes the superclass part first, then code, status and
 * award, and the Parcel constructor reads them back in that order.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class ReceiveRedPacketEntity extends RichHttpResult implements Parcelable {

	/**
	 * Kept as a long and parceled last, after the two int fields.
	 */
	public long award;
	public int code;
	public int status;

	public long getAward() {
		return award;
	}

	public int getCode() {
		return code;
	}

	public int getStatus() {
		return status;
	}

	public void setAward(long award) {
		this.award = award;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.code);
		dest.writeInt(this.status);
		// award must be read back with readLong; reading it as an int would leave the Parcel
		// position misaligned for anything read after it.
		dest.writeLong(this.award);
	}

	public ReceiveRedPacketEntity() {
	}

	public ReceiveRedPacketEntity(Parcel in) {
		super(in);
		this.code = in.readInt();
		this.status = in.readInt();
		this.award = in.readLong();
	}

	public static final Parcelable.Creator<ReceiveRedPacketEntity> CREATOR = new Parcelable.Creator<ReceiveRedPacketEntity>() {
		@Override
		public ReceiveRedPacketEntity createFromParcel(Parcel source) {
			return new ReceiveRedPacketEntity(source);
		}

		@Override
		public ReceiveRedPacketEntity[] newArray(int size) {
			return new ReceiveRedPacketEntity[size];
		}
	};
}
