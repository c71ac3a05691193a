/*
 * Describes one game offered to the client. Gson fills the fields tagged with SerializedName from
 * the server's JSON keys, while localVersion, cacheUrl, downloadRatio, preloadPath, updateTime and
 * lastStartTime hold on-device state with no JSON mapping. The status codes 1, 2 and 3 drive
 * isNotUse, and getLastUseTime merges the two timestamps into one recency value. Instances travel
 * between Android components as a Parcelable, and writeToParcel and the Parcel constructor share
 * one field order.
 */
package com.evmebex.android.game.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 鹅游游戏信息
 */
public class EgretGameEntity implements Parcelable{
  
    /**
     * 状态-预约中
     */
    public static final int STATUS_STAY_TUNED = 2;
    
    /**
     * 状态-已获取
     */
    public static final int STATUS_OBTAINED = 3;
    /**
     * 状态-正常
     */
    public static final int STATUS_NORMAL = 1;
    /**
     * 游戏id
     */
    @SerializedName("game_id")
    public String gameId;
    /**
     * 游戏简介
     */
    @SerializedName("comment")
    public String comment;
    /**
     * 游戏名
     */
    @SerializedName("name")
    public String name;
    /**
     * 版本号
     */
    @SerializedName("version")
    public long version;
    /**
     * 状态
     */
    @SerializedName("status")
    public int status;
    /**
     * 链接
     */
    @SerializedName("link")
    public String link;
    /**
     * 游戏图标
     */
    @SerializedName("icon")
    public String imageUrl;
    /**
     * 预约图标
     */
    @SerializedName("expect_icon")
    public String expectIcon;
    /**
     * 本地版本号
     */
    public long localVersion;
    /**
     * 打开的链接
     */
    public String cacheUrl;
    
    /**
     * Kept only in memory: writeToParcel does not write it and the Parcel constructor does not
     * read it, so an instance rebuilt from a Parcel has it at 0.
     */
    public float downloadRatio;
    /**
     * 预加载路径
     */
    public String preloadPath;
    /**
     * 更新时间
     */
    public long updateTime;
    /**
     * 最后一次启动时间
     */
    public long lastStartTime;
 
    
    /**
     * A no-argument constructor for creating an empty instance and filling it field by field,
     * which is how Gson builds a class that has one.
     */
    public EgretGameEntity() {
        super();
    }
    public String getCacheUrl() {
        return cacheUrl;
    }
    public String getComment() {
        return comment;
    }
    
    public float getDownloadRatio() {
        return downloadRatio;
    }
    public String getExpectIcon() {
        return expectIcon;
    }
    public String getGameId() {
        return gameId;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public long getLastStartTime() {
        return lastStartTime;
    }
    
    /**
     * Returns the later of lastStartTime and updateTime, so a game counts as recently used if it
     * was either started or updated. For example, lastStartTime 500 and updateTime 800 give 800,
     * and a game never started (lastStartTime 0) falls back to updateTime.
     */
    public long getLastUseTime() {
        return Math.max(lastStartTime, updateTime);
    }
    public String getLink() {
        return link;
    }
    public long getLocalVersion() {
        return localVersion;
    }
    public String getName() {
        return name;
    }
    public String getPreloadPath() {
        return preloadPath;
    }
    public int getStatus() {
        return status;
    }
    public long getUpdateTime() {
        return updateTime;
    }

    public long getVersion() {
        return version;
    }
    /**
     * True for every status except STATUS_NORMAL. So STATUS_STAY_TUNED and STATUS_OBTAINED both
     * count as not usable, and so does a status left at 0 when none was set.
     */
    public boolean isNotUse() {
        return status != STATUS_NORMAL;
    }
    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
   
    public void setDownloadRatio(float downloadRatio) {
        this.downloadRatio = downloadRatio;
    }
    
    public void setExpectIcon(String expectIcon) {
        this.expectIcon = expectIcon;
    }
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public void setLocalVersion(long localVersion) {
        this.localVersion = localVersion;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPreloadPath(String preloadPath) {
        this.preloadPath = preloadPath;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    
    public void setVersion(long version) {
        this.version = version;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameId);
        dest.writeString(this.comment);
        dest.writeString(this.name);
        dest.writeLong(this.version);
        dest.writeInt(this.status);
        dest.writeString(this.link);
        dest.writeString(this.imageUrl);
        dest.writeString(this.expectIcon);
        dest.writeLong(this.localVersion);
        dest.writeString(this.cacheUrl);
        dest.writeString(this.preloadPath);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.lastStartTime);
    }
    public EgretGameEntity(Parcel in) {
        this.gameId = in.readString();
        this.comment = in.readString();
        this.name = in.readString();
        this.version = in.readLong();
        this.status = in.readInt();
        this.link = in.readString();
        this.imageUrl = in.readString();
        this.expectIcon = in.readString();
        this.localVersion = in.readLong();
        this.cacheUrl = in.readString();
        this.preloadPath = in.readString();
        this.updateTime = in.readLong();
        this.lastStartTime = in.readLong();
    }

    public static final Creator<EgretGameEntity> CREATOR = new Creator<EgretGameEntity>() {
        @Override
        public EgretGameEntity createFromParcel(Parcel source) {
            return new EgretGameEntity(source);
        }

        @Override
        public EgretGameEntity[] newArray(int size) {
            return new EgretGameEntity[size];
        }
    };
    /**
     * Parameter order differs from the parcel order: imageUrl comes before link here, while
     * writeToParcel writes link first. Callers must follow this signature, not the field layout.
     */
    public EgretGameEntity(String gameId, String comment, String name, long version, int status, String imageUrl,
            String link, String expectIcon, long localVersion, String cacheUrl, String preloadPath, long updateTime,
            long lastStartTime) {
        this.gameId = gameId;
        this.comment = comment;
        this.name = name;
        this.version = version;
        this.status = status;
        this.imageUrl = imageUrl;
        this.link = link;
        this.expectIcon = expectIcon;
        this.localVersion = localVersion;
        this.cacheUrl = cacheUrl;
        this.preloadPath = preloadPath;
        this.updateTime = updateTime;
        this.lastStartTime = lastStartTime;
    }
    

}
