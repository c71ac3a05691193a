/*
 * Represents an order push that carries order identity, game and user details, region, level,
 * count, price and unit strings, status, dispatch counts and message metadata. Gson fills it from
 * JSON, and the annotations map id, order_id, room_id and grab_gods_count. The nested game and
 * user objects are Parcelable themselves. writeToParcel serializes all twenty-three fields in a
 * fixed order, and the Parcel constructor reads them back in that order, so the two methods must
 * change together.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.replay.bean.EasyGameBean;
import com.evmebex.android.replay.bean.EasyUserBean;

public class OrderPushNewBean implements Parcelable {
	public int game_id;//游戏id
	public String gender;//好友性别
	public String desc;//描述

	/**
	 * id is a long numeric key, while orderId is a separate string. Both are parcelled: id with
	 * writeLong and orderId with writeString.
	 */
	@SerializedName("id")
	public long id;

	@SerializedName("order_id")
	public String orderId;

	public String title;//订单标题
	@SerializedName("room_id")
	public long roomId;
	public String pd_id;//派单id

	public EasyGameBean game;//游戏信息
	public EasyUserBean user;//用户信息


	public String region;
	public String level;

	/**
	 * count, price and unit are kept as strings, so nothing here parses or rounds them. A caller
	 * that needs arithmetic must convert them first.
	 */
	public String count;
	public String price;
	public String unit;

	public int status;

	public String datetime;

	@SerializedName("grab_gods_count")
	public int grabGodsCount;

	/**
	 * Nothing in this class relates distributedNum to num or to grabGodsCount. Each value is
	 * stored and parcelled exactly as it is given.
	 */
	public int num;
	public int distributedNum;//已经派单的大神数


	public String messageST;//消息显示的时间戳形式
	public boolean offline;//是否是离线下单
	public long messageTimestamp;//离线下单的消息时间

	/**
	 * Gson builds instances through this no-argument constructor, and any field it does not set
	 * stays null, zero or false.
	 */
	public OrderPushNewBean() {
	}

	public String getCount() {
		return count;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getDesc() {
		return desc;
	}

	public int getDistributedNum() {
		return distributedNum;
	}

	public EasyGameBean getGame() {
		return game;
	}

	public int getGame_id() {
		return game_id;
	}

	public String getGender() {
		return gender;
	}

	public int getGrabGodsCount() {
		return grabGodsCount;
	}

	public long getId() {
		return id;
	}

	public String getLevel() {
		return level;
	}

	public String getMessageST() {
		return messageST;
	}

	public long getMessageTimestamp() {
		return messageTimestamp;
	}

	public int getNum() {
		return num;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPd_id() {
		return pd_id;
	}

	public String getPrice() {
		return price;
	}

	public String getRegion() {
		return region;
	}

	public long getRoomId() {
		return roomId;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getUnit() {
		return unit;
	}

	public EasyUserBean getUser() {
		return user;
	}

	public boolean isOffline() {
		return offline;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDistributedNum(int distributedNum) {
		this.distributedNum = distributedNum;
	}

	public void setGame(EasyGameBean game) {
		this.game = game;
	}

	public void setGame_id(int game_id) {
		this.game_id = game_id;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGrabGodsCount(int grabGodsCount) {
		this.grabGodsCount = grabGodsCount;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMessageST(String messageST) {
		this.messageST = messageST;
	}

	public void setMessageTimestamp(long messageTimestamp) {
		this.messageTimestamp = messageTimestamp;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setOffline(boolean offline) {
		this.offline = offline;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPd_id(String pd_id) {
		this.pd_id = pd_id;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUser(EasyUserBean user) {
		this.user = user;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.game_id);
		dest.writeString(this.gender);
		dest.writeString(this.desc);
		dest.writeLong(this.id);
		dest.writeString(this.orderId);
		dest.writeString(this.title);
		dest.writeLong(this.roomId);
		dest.writeString(this.pd_id);
		// game and user are written together with their class names, so the reader uses the
		// EasyGameBean and EasyUserBean class loaders. A null object is written as a null marker
		// and comes back as null.
		dest.writeParcelable(this.game, flags);
		dest.writeParcelable(this.user, flags);
		dest.writeString(this.region);
		dest.writeString(this.level);
		dest.writeString(this.count);
		dest.writeString(this.price);
		dest.writeString(this.unit);
		dest.writeInt(this.status);
		dest.writeString(this.datetime);
		dest.writeInt(this.grabGodsCount);
		dest.writeInt(this.num);
		dest.writeInt(this.distributedNum);
		dest.writeString(this.messageST);
		// offline is written as byte 1 or 0. The reader treats any nonzero byte as true, so 1
		// round-trips to true and 0 to false.
		dest.writeByte(this.offline ? (byte) 1 : (byte) 0);
		dest.writeLong(this.messageTimestamp);
	}

	public OrderPushNewBean(Parcel in) {
		// The reads mirror the writes one for one: int, two strings, long, two strings, long,
		// string, two parcelables, five strings, int, string, three ints, string, byte, long.
		this.game_id = in.readInt();
		this.gender = in.readString();
		this.desc = in.readString();
		this.id = in.readLong();
		this.orderId = in.readString();
		this.title = in.readString();
		this.roomId = in.readLong();
		this.pd_id = in.readString();
		this.game = in.readParcelable(EasyGameBean.class.getClassLoader());
		this.user = in.readParcelable(EasyUserBean.class.getClassLoader());
		this.region = in.readString();
		this.level = in.readString();
		this.count = in.readString();
		this.price = in.readString();
		this.unit = in.readString();
		this.status = in.readInt();
		this.datetime = in.readString();
		this.grabGodsCount = in.readInt();
		this.num = in.readInt();
		this.distributedNum = in.readInt();
		this.messageST = in.readString();
		this.offline = in.readByte() != 0;
		this.messageTimestamp = in.readLong();
	}

	public static final Creator<OrderPushNewBean> CREATOR = new Creator<OrderPushNewBean>() {
		@Override
		public OrderPushNewBean createFromParcel(Parcel source) {
			return new OrderPushNewBean(source);
		}

		@Override
		public OrderPushNewBean[] newArray(int size) {
			return new OrderPushNewBean[size];
		}
	};
}
