/*
 * Holds the body of one feed or play post: text, voice, two image lists, a video with its cover, a
 * position, a play status and a share string. DynamicListEntity.getItemType reads video, voice and
 * imgs from it to choose a view type. Gson fills videoCover from the JSON key video_cover. The
 * class can also be written to and read from a Parcel, and its write and read sequences must stay
 * in step.
 */
package com.evmebex.android.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 动态/约玩的内容实体
 */
public class FeedContentEntity implements Parcelable {
	/**
	 * The annotation names the same key as the field, so the JSON key stays fixed even if the
	 * field is renamed.
	 */
	@SerializedName("share")
	public String share;
	public String txt;//文本内容
	public String voice;//音频地址
	/**
	 * A non-null, non-empty list makes DynamicListEntity report TYPE_PIC, unless video or voice is
	 * set.
	 */
	public ArrayList<String> imgs;//图片地址
	public ArrayList<String> imgs2;//图片地址
	public String video;//视频
	@SerializedName("video_cover")
	public String videoCover;//视频封面
	public FeedPosEntity pos;//位置
	public int playStatus;//约玩状态
	public String getShare() {
		return share;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public String getVoice() {
		return voice;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public ArrayList<String> getImgs() {
		return imgs;
	}

	public void setImgs(ArrayList<String> imgs) {
		this.imgs = imgs;
	}

	public ArrayList<String> getImgs2() {
		return imgs2;
	}

	public void setImgs2(ArrayList<String> imgs2) {
		this.imgs2 = imgs2;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public FeedPosEntity getPos() {
		return pos;
	}

	public void setPos(FeedPosEntity pos) {
		this.pos = pos;
	}

	public int getPlayStatus() {
		return playStatus;
	}

	public void setPlayStatus(int playStatus) {
		this.playStatus = playStatus;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * share is written last even though it is declared first; the constructor also reads it last,
     * so both sequences must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.txt);
        dest.writeString(this.voice);
        // Both image lists keep their order, and a null list comes back as null through
        // createStringArrayList.
        dest.writeStringList(this.imgs);
        dest.writeStringList(this.imgs2);
        dest.writeString(this.video);
        dest.writeString(this.videoCover);
        dest.writeParcelable(this.pos, flags);
        dest.writeInt(this.playStatus);
        dest.writeString(this.share);
    }

    public FeedContentEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; pos is rebuilt through
     * FeedPosEntity's class loader and comes back null if it was written as null.
     */
    public FeedContentEntity(Parcel in) {
        this.txt = in.readString();
        this.voice = in.readString();
        this.imgs = in.createStringArrayList();
        this.imgs2 = in.createStringArrayList();
        this.video = in.readString();
        this.videoCover = in.readString();
        this.pos = in.readParcelable(FeedPosEntity.class.getClassLoader());
        this.playStatus = in.readInt();
        this.share = in.readString();
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel through the constructor above.
     */
    public static final Parcelable.Creator<FeedContentEntity> CREATOR = new Parcelable.Creator<FeedContentEntity>() {
        @Override
        public FeedContentEntity createFromParcel(Parcel source) {
            return new FeedContentEntity(source);
        }

        @Override
        public FeedContentEntity[] newArray(int size) {
            return new FeedContentEntity[size];
        }
    };
}
