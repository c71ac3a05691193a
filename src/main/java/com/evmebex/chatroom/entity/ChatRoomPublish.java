/*
 * Describes an RTMP push setup. It holds the publish URL, the canvas width and height, the video
 * frame rate and bit rate, and a list of UserPosition rectangles that place each user on that
 * canvas. Both classes round-trip through a Parcel: fields are written in a fixed order, and the
 * Parcel constructors read them back in the same order. No field carries a SerializedName, so any
 * JSON mapping uses the Java field names as they stand. UserPosition.createDefault supplies a
 * ready-made rectangle at the origin.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChatRoomPublish implements Parcelable{

    public String publishUrl;//rtmp推流地址
    /**
     * Parcelled with writeTypedList and rebuilt through UserPosition.CREATOR, so each element must
     * be a UserPosition. A null list round-trips as null.
     */
    public List<UserPosition> userPositions;//用户在推流设置的位置信息
    public int width;// 画布宽度
    public int height;// 画布高度
    public int videoFramerate;//视频帧率
    public int videoBitrate;//视频码率

    public ChatRoomPublish() {
    }

    public int getHeight() {
        return height;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public List<UserPosition> getUserPositions() {
        return userPositions;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoFramerate() {
        return videoFramerate;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public void setUserPositions(List<UserPosition> userPositions) {
        this.userPositions = userPositions;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setVideoFramerate(int videoFramerate) {
        this.videoFramerate = videoFramerate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the URL, then the positions, then four ints: width, height, frame rate and bit rate.
     * ChatRoomPublish(Parcel) must read the same sequence. The ints carry no tags, so swapping two
     * reads, such as width and height, would exchange the values with no error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.publishUrl);
        dest.writeTypedList(this.userPositions);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.videoFramerate);
        dest.writeInt(this.videoBitrate);
    }

    public ChatRoomPublish(Parcel in) {
        this.publishUrl = in.readString();
        this.userPositions = in.createTypedArrayList(UserPosition.CREATOR);
        this.width = in.readInt();
        this.height = in.readInt();
        this.videoFramerate = in.readInt();
        this.videoBitrate = in.readInt();
    }

    public static final Creator<ChatRoomPublish> CREATOR = new Creator<ChatRoomPublish>() {
        @Override
        public ChatRoomPublish createFromParcel(Parcel source) {
            return new ChatRoomPublish(source);
        }

        @Override
        public ChatRoomPublish[] newArray(int size) {
            return new ChatRoomPublish[size];
        }
    };


    public static class UserPosition implements Parcelable{
        public int width;//宽度
        public int height;//高度
        public int x;//X坐标
        public int y;//Y坐标

        /**
         * Returns a fresh position at x 0, y 0 with width 1 and height 1. Each call builds a new
         * object, so a caller can change the one it gets without touching any other.
         */
        public static UserPosition createDefault() {
            UserPosition userPosition = new UserPosition();
            userPosition.setX(0);
            userPosition.setY(0);
            userPosition.setHeight(1);
            userPosition.setWidth(1);
            return userPosition;
        }

        public UserPosition() {
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four untagged ints in the order width, height, x, y. UserPosition(Parcel) reads
         * them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeInt(this.x);
            dest.writeInt(this.y);
        }

        public UserPosition(Parcel in) {
            this.width = in.readInt();
            this.height = in.readInt();
            this.x = in.readInt();
            this.y = in.readInt();
        }

        public static final Creator<UserPosition> CREATOR = new Creator<UserPosition>() {
            @Override
            public UserPosition createFromParcel(Parcel source) {
                return new UserPosition(source);
            }

            @Override
            public UserPosition[] newArray(int size) {
                return new UserPosition[size];
            }
        };
    }
}
