/*
 * Holds eleven int switches, one per notification kind named in the field comments, and carries
 * them across Android Parcels as eleven ints in a fixed order. writeToParcel and the Parcel
 * constructor share that order, recommend first and friend last, so adding or moving a field means
 * changing both. The getters and setters only read or assign a field.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 默认设置推送  1是推送  0是不推送
 */
public class EventsEntity implements Parcelable{
	public int recommend;//大神推荐
	/**
	 * Gson maps the JSON key "private" onto mprivate because private is a Java keyword and cannot
	 * name a field.
	 */
	@SerializedName("private")
	public int mprivate;//@我
	public int group;//讨论组
	public int follow;//新粉丝
	public int like;//新赞
	public int reply;//新评论
	public int gift;//礼物消息
	public int chatroom;//好友语音聊天室开启通知
	public int xms;//新私信
	public int activity;//粉丝活动
	public int friend;//好友

	/**
	 * Leaves all eleven switches at 0, which by the class comment means off until values are set
	 * or deserialized.
	 */
	public EventsEntity() {
		super();
	}

	public int getRecommend() {
		return recommend;
	}

	public int getMprivate() {
		return mprivate;
	}

	public int getGroup() {
		return group;
	}

	public int getFollow() {
		return follow;
	}

	public int getLike() {
		return like;
	}

	public int getReply() {
		return reply;
	}

	public int getGift() {
		return gift;
	}

	public int getChatroom() {
		return chatroom;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

	public void setMprivate(int mprivate) {
		this.mprivate = mprivate;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setFollow(int follow) {
		this.follow = follow;
	}

	public void setLike(int like) {
		this.like = like;
	}

	public void setReply(int reply) {
		this.reply = reply;
	}

	public void setGift(int gift) {
		this.gift = gift;
	}

	public void setChatroom(int chatroom) {
		this.chatroom = chatroom;
	}

	public int getXms() {
		return xms;
	}

	public void setXms(int xms) {
		this.xms = xms;
	}

	public int getActivity() {
		return activity;
	}

	public int getFriend() {
		return friend;
	}

	public void setActivity(int activity) {
		this.activity = activity;
	}

	public void setFriend(int friend) {
		this.friend = friend;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Makes eleven writes, one per field; the Parcel constructor must read the same count,
		// since one missing read would shift friend's value into activity and so on back up the
		// list.
		dest.writeInt(recommend);
		dest.writeInt(mprivate);
		dest.writeInt(group);
		dest.writeInt(follow);
		dest.writeInt(like);
		dest.writeInt(reply);
		dest.writeInt(gift);
		dest.writeInt(chatroom);
		dest.writeInt(xms);
		dest.writeInt(activity);
		dest.writeInt(friend);
	}

	public static final Creator<EventsEntity> CREATOR = new Creator<EventsEntity>() {
		@Override
		public EventsEntity[] newArray(int size) {
			return new EventsEntity[size];
		}

		@Override
		public EventsEntity createFromParcel(Parcel source) {
			return new EventsEntity(source);
		}
	};

	/**
	 * Reads the ints back in write order; for example, the ninth int read is xms, matching the
	 * ninth writeInt.
	 */
	public EventsEntity(Parcel source) {
		recommend = source.readInt();
		mprivate = source.readInt();
		group = source.readInt();
		follow = source.readInt();
		like = source.readInt();
		reply = source.readInt();
		gift = source.readInt();
		chatroom = source.readInt();
		xms = source.readInt();
		activity = source.readInt();
		friend = source.readInt();
	}
}
