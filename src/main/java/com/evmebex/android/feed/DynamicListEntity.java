/*
 * Represents one entry of a feed or play list, bundling the FeedEntity with its author, location,
 * chat room, play list and follow and favourite flags. getItemType looks into feed and its
 * FeedContentEntity to pick one of four view types, so a MultiItemEntity adapter can choose a
 * layout for each entry. The class is also Parcelable: writeToParcel and the Parcel constructor
 * walk the same eleven fields in the same order, nesting the Parcelable user, location, chat room,
 * play entities and feed.
 */
package com.evmebex.android.feed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.common.entity.LocationDescEntity;
import com.evmebex.android.replay.entity.PlayEntity;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.List;

/**
 * 动态/约玩 列表的实体
 * 
 */
public class DynamicListEntity implements Parcelable, MultiItemEntity {

	/**
	 * View types returned by getItemType; callers compare them as ints, so the values must stay
	 * distinct.
	 */
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_PIC = 2;
	public static final int TYPE_AUDIO = 3;
	public static final int TYPE_VIDEO = 4;
	public String type ; //动态来源 官方=official
	public FeedEntity feed;//动态Feed
	public ChatRoomEntity chatroom;
	public List<PlayEntity> play;
	public UserInfoBean user;//用户信息
	/**
	 * Gson fills this field from the JSON key feed_desc, not from the field name.
	 */
	@SerializedName("feed_desc")
	public LocationDescEntity locationDesc;//位置信息
	public boolean focus;//是否关注玩家
	public boolean favorite;//是否收藏
	public String orderTxt;//冒险档案订单描述
	public String source ;
	public int sourceType ;

	public DynamicListEntity() {
	}

	public ChatRoomEntity getChatroom() {
		return chatroom;
	}

	public FeedEntity getFeed() {
		return feed;
	}

	/**
	 * Checks the content in a fixed priority: video, then voice, then images, then text. A missing
	 * feed or content falls back to TYPE_TEXT. For example, content with a non-empty video URL and
	 * three images yields TYPE_VIDEO because the video test runs first, and content whose only
	 * media is an empty image list yields TYPE_TEXT.
	 */
	@Override
	public int getItemType() {
		if (feed == null) {
			return TYPE_TEXT;
		}
		// FeedEntity.getFeed returns its content field, the FeedContentEntity that holds the
		// media.
		FeedContentEntity content = feed.getFeed();
		if (content == null) {
			return TYPE_TEXT;
		}

		// TextUtils.isEmpty treats both null and "" as empty, so only a non-empty string selects
		// this type.
		if(!TextUtils.isEmpty(content.getVideo())){
			return TYPE_VIDEO;
		}

		if (!TextUtils.isEmpty(content.getVoice())) {
			return TYPE_AUDIO;
		}
		// The null check has to come before size(), or a feed without an image list would throw.
		if(content.getImgs() != null && content.getImgs().size() > 0){
			return TYPE_PIC;
		}
		return TYPE_TEXT;
	}

	public LocationDescEntity getLocationDesc() {
		return locationDesc;
	}

	public String getOrderTxt() {
		return orderTxt;
	}

	public List<PlayEntity> getPlay() {
		return play;
	}

	public String getSource() {
		return source;
	}

	public int getSourceType() {
		return sourceType;
	}

	public String getType() {
		return type;
	}

	public UserInfoBean getUser() {
		return user;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public boolean isFocus() {
		return focus;
	}

	public void setChatroom(ChatRoomEntity chatroom) {
		this.chatroom = chatroom;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setFeed(FeedEntity feed) {
		this.feed = feed;
	}

	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	public void setLocationDesc(LocationDescEntity locationDesc) {
		this.locationDesc = locationDesc;
	}

	public void setOrderTxt(String orderTxt) {
		this.orderTxt = orderTxt;
	}

	public void setPlay(List<PlayEntity> play) {
		this.play = play;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUser(UserInfoBean user) {
		this.user = user;
	}

	/**
	 * The field order here must match the Parcel constructor exactly; a Parcel stores no field
	 * names, so adding, removing or reordering a write without the matching read shifts every
	 * later value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.type);
		// Each boolean is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
		dest.writeByte(this.focus ? (byte) 1 : (byte) 0);
		dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
		dest.writeString(this.orderTxt);
		dest.writeString(this.source);
		dest.writeInt(this.sourceType);
		dest.writeParcelable(this.user, flags);
		dest.writeParcelable(this.locationDesc, flags);
		dest.writeParcelable(this.chatroom, flags);
		// writeTypedList records the list length, so the constructor can rebuild the list through
		// PlayEntity.CREATOR; a null list comes back as null.
		dest.writeTypedList(this.play);
		dest.writeParcelable(this.feed, flags);
	}

	/**
	 * CREATOR uses this to rebuild an instance from a Parcel; nested Parcelables are read with
	 * their own class loaders so their classes can be found.
	 */
	public DynamicListEntity(Parcel in) {
		this.type = in.readString();
		this.focus = in.readByte() != 0;
		this.favorite = in.readByte() != 0;
		this.orderTxt = in.readString();
		this.source = in.readString();
		this.sourceType = in.readInt();
		this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
		this.locationDesc = in.readParcelable(LocationDescEntity.class.getClassLoader());
		this.chatroom = in.readParcelable(ChatRoomEntity.class.getClassLoader());
		this.play = in.createTypedArrayList(PlayEntity.CREATOR);
		this.feed = in.readParcelable(FeedEntity.class.getClassLoader());
	}

	/**
	 * 0 means the flattened data holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Required by the Parcelable contract; Android uses it to recreate single instances and typed
	 * arrays of this class.
	 */
	public static final Creator<DynamicListEntity> CREATOR = new Creator<DynamicListEntity>() {
		@Override
		public DynamicListEntity createFromParcel(Parcel source) {
			return new DynamicListEntity(source);
		}

		@Override
		public DynamicListEntity[] newArray(int size) {
			return new DynamicListEntity[size];
		}
	};
}
