/*
 * Holds one music track for a room: who owns it, its names, author, duration, file path, play
 * flags, update time, play mode, file checksum and play count. It can be passed between components
 * through a Parcel. The long constructor fills every field except isChecked and isMusic. The
 * isPlay and isLastPlay flags each have two accessor pairs that read and write the same fields.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicEntity implements Parcelable {

    /**
     * A boxed Long, so id can be null; it is parceled with writeValue and readValue to keep that
     * null.
     */
    public Long id;
    public String userId;
    public long roomId;
    /**
     * 音乐名称
     */
    public String musicName;

    public String musicRealName;
    /**
     * 音乐作者
     */
    public String musicAuthor;
    /**
     * 音乐时长
     */
    public long musicDuration;
    /**
     * 音乐路径
     */
    public String musicPath;

    /**
     * Not set by the long constructor, so it starts false, but it is written to the parcel.
     */
    public boolean isChecked;

    public boolean isPlay;
    public boolean isLastPlay;
    public long updateTime;

    /**
     * 此音乐的播放模式
     */
    public int playMusicMode;
    /**
     * Set only through setIsMusic in this class, and carried through the parcel as an int.
     */
    public int isMusic;
    /**
     * 音乐文件md5
     */
    public String musicFileMd5;
    /**
     * 播放次数
     */
    public long musicCount;
    /**
     * Sets fourteen fields in the order of the parameters; isChecked stays false and isMusic stays
     * 0.
     */
    public MusicEntity(Long id, String userId, long roomId, String musicName,
            String musicRealName, String musicAuthor, long musicDuration,
            String musicPath, boolean isPlay, boolean isLastPlay, long updateTime,
            int playMusicMode, String musicFileMd5, long musicCount) {
        this.id = id;
        this.userId = userId;
        this.roomId = roomId;
        this.musicName = musicName;
        this.musicRealName = musicRealName;
        this.musicAuthor = musicAuthor;
        this.musicDuration = musicDuration;
        this.musicPath = musicPath;
        this.isPlay = isPlay;
        this.isLastPlay = isLastPlay;
        this.updateTime = updateTime;
        this.playMusicMode = playMusicMode;
        this.musicFileMd5 = musicFileMd5;
        this.musicCount = musicCount;
    }
    public MusicEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public long getRoomId() {
        return this.roomId;
    }
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    public String getMusicName() {
        return this.musicName;
    }
    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }
    public String getMusicRealName() {
        return this.musicRealName;
    }
    public void setMusicRealName(String musicRealName) {
        this.musicRealName = musicRealName;
    }
    public String getMusicAuthor() {
        return this.musicAuthor;
    }
    public void setMusicAuthor(String musicAuthor) {
        this.musicAuthor = musicAuthor;
    }
    public long getMusicDuration() {
        return this.musicDuration;
    }
    public void setMusicDuration(long musicDuration) {
        this.musicDuration = musicDuration;
    }
    public String getMusicPath() {
        return this.musicPath;
    }
    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }
    /**
     * getIsPlay and isPlay both return the same isPlay field, and setIsPlay and setPlay both
     * assign it; the same holds for the two isLastPlay pairs.
     */
    public boolean getIsPlay() {
        return this.isPlay;
    }
    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }
    public boolean getIsLastPlay() {
        return this.isLastPlay;
    }
    public void setIsLastPlay(boolean isLastPlay) {
        this.isLastPlay = isLastPlay;
    }
    public long getUpdateTime() {
        return this.updateTime;
    }
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    public int getPlayMusicMode() {
        return this.playMusicMode;
    }
    public void setPlayMusicMode(int playMusicMode) {
        this.playMusicMode = playMusicMode;
    }
    public String getMusicFileMd5() {
        return this.musicFileMd5;
    }
    public void setMusicFileMd5(String musicFileMd5) {
        this.musicFileMd5 = musicFileMd5;
    }
    public long getMusicCount() {
        return this.musicCount;
    }
    public void setMusicCount(long musicCount) {
        this.musicCount = musicCount;
    }


    public int getIsMusic() {
        return isMusic;
    }

    public void setIsMusic(int isMusic) {
        this.isMusic = isMusic;
    }

    /**
     * Selection flag with the usual boolean accessor names; the long constructor leaves it false.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isLastPlay() {
        return isLastPlay;
    }

    public void setLastPlay(boolean lastPlay) {
        isLastPlay = lastPlay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so a null id is written as null and read
        // back as null.
        dest.writeValue(this.id);
        dest.writeString(this.userId);
        dest.writeLong(this.roomId);
        dest.writeString(this.musicName);
        dest.writeString(this.musicRealName);
        dest.writeString(this.musicAuthor);
        dest.writeLong(this.musicDuration);
        dest.writeString(this.musicPath);
        // Booleans are stored as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPlay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLastPlay ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.playMusicMode);
        dest.writeInt(this.isMusic);
        dest.writeString(this.musicFileMd5);
        dest.writeLong(this.musicCount);
    }

    /**
     * Reads every field in the same sequence writeToParcel writes them, including isChecked and
     * isMusic; changing the order on only one side corrupts all the values after the change.
     */
    public MusicEntity(Parcel in) {
        // readValue returns an Object, which is cast to Long; the Long class loader is passed
        // along to resolve the stored type.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.userId = in.readString();
        this.roomId = in.readLong();
        this.musicName = in.readString();
        this.musicRealName = in.readString();
        this.musicAuthor = in.readString();
        this.musicDuration = in.readLong();
        this.musicPath = in.readString();
        this.isChecked = in.readByte() != 0;
        this.isPlay = in.readByte() != 0;
        this.isLastPlay = in.readByte() != 0;
        this.updateTime = in.readLong();
        this.playMusicMode = in.readInt();
        this.isMusic = in.readInt();
        this.musicFileMd5 = in.readString();
        this.musicCount = in.readLong();
    }

    /**
     * Rebuilds entries through the Parcel constructor; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<MusicEntity> CREATOR = new Creator<MusicEntity>() {
        @Override
        public MusicEntity createFromParcel(Parcel source) {
            return new MusicEntity(source);
        }

        @Override
        public MusicEntity[] newArray(int size) {
            return new MusicEntity[size];
        }
    };
}
