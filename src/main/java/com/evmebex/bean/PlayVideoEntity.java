/*
 * Moves a video's play data between screens as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same seven values in the same order. The five strings come first, then
 * videoInfo as a nested Parcelable, then stream_list as a typed list rebuilt through
 * VideoStreamListEntity.CREATOR.
 */
package com.evmebex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A video to play: a direct source or a video id to resolve, the hosted play address or the
 * stream list, and the title, share link and web player url the player screens show.
 */
public class PlayVideoEntity implements Parcelable {
    private String src;
    private String vid;
    private String title;
    private String share_url;
    private String playerUrl;
    private TengXunYunPlayAddr videoInfo;
    private ArrayList<VideoStreamListEntity> stream_list;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public TengXunYunPlayAddr getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(TengXunYunPlayAddr videoInfo) {
        this.videoInfo = videoInfo;
    }

    public ArrayList<VideoStreamListEntity> getStream_list() {
        return stream_list;
    }

    public void setStream_list(ArrayList<VideoStreamListEntity> stream_list) {
        this.stream_list = stream_list;
    }

    public PlayVideoEntity() {
    }

    /**
     * Protected, so code outside this package and its subclasses builds it only through CREATOR or
     * the empty constructor.
     */
    protected PlayVideoEntity(Parcel in) {
        src = in.readString();
        vid = in.readString();
        title = in.readString();
        share_url = in.readString();
        playerUrl = in.readString();
        // readParcelable returns null when null was written, so a missing hosted address survives
        // the round trip.
        videoInfo = in.readParcelable(TengXunYunPlayAddr.class.getClassLoader());
        // Returns null for a list written as null; otherwise it returns a new ArrayList, never the
        // object that was written.
        stream_list = in.createTypedArrayList(VideoStreamListEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(src);
        dest.writeString(vid);
        dest.writeString(title);
        dest.writeString(share_url);
        dest.writeString(playerUrl);
        dest.writeParcelable(videoInfo, flags);
        // Writes each stream without its class name, which is why the reader must pass
        // VideoStreamListEntity.CREATOR rather than a class loader.
        dest.writeTypedList(stream_list);
    }

    public static final Creator<PlayVideoEntity> CREATOR = new Creator<PlayVideoEntity>() {
        @Override
        public PlayVideoEntity createFromParcel(Parcel source) {
            return new PlayVideoEntity(source);
        }

        @Override
        public PlayVideoEntity[] newArray(int size) {
            return new PlayVideoEntity[size];
        }
    };
}
