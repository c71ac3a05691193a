/*
 * Bundles one source MediaInfo and a map of destination MediaInfo entries, each made of a channel
 * name, a token and a uid, so they can pass through a Parcel. writeToParcel writes the source
 * first, then an entry count, then key and value pairs. The Parcel constructor reads the same
 * layout back into a new HashMap. Each MediaInfo is nested with writeParcelable, which records its
 * class so that readParcelable can find its CREATOR through the class loader it is given.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ChannelMediaConfig implements Parcelable {

    /**
     * 源直播间对应的rtc参数信息
     */
    public MediaInfo srcInfo = null;
    /**
     * 目标直播间对应的rtc参数信息列表，key为房间号字符串
     */
    public Map<String, MediaInfo> destInfos = null;

    public ChannelMediaConfig() {
    }

    public ChannelMediaConfig(Parcel in) {
        srcInfo = in.readParcelable( MediaInfo.class.getClassLoader());
        // The count written by writeToParcel bounds the loop; a config whose map was null arrives
        // with count 0 and leaves with an empty HashMap rather than null.
        int count = in.readInt();
        destInfos = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = in.readString();
            // A null value written by writeParcelable comes back as null here, so the rebuilt map
            // can hold null entries.
            MediaInfo mediaInfo = in.readParcelable(MediaInfo.class.getClassLoader());
            destInfos.put(key, mediaInfo);
        }
    }

    public static final Creator<ChannelMediaConfig> CREATOR = new Creator<ChannelMediaConfig>() {
        @Override
        public ChannelMediaConfig createFromParcel(Parcel in) {
            return new ChannelMediaConfig (in);
        }

        @Override
        public ChannelMediaConfig[] newArray(int size) {
            return new ChannelMediaConfig[size];
        }
    };

    public Map<String, MediaInfo> getDestInfos() {
        return destInfos;
    }

    public MediaInfo getSrcInfo() {
        return srcInfo;
    }

    public void setDestInfos(Map<String, MediaInfo> destInfos) {
        this.destInfos = destInfos;
    }

    public void setSrcInfo(MediaInfo srcInfo) {
        this.srcInfo = srcInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(srcInfo, flags);
        // A null map is written as count 0 so the reader always finds an integer at this position;
        // for example, two destination rooms write 2 and then two key/value pairs.
        int count = (destInfos == null) ? 0 : destInfos.size();
        dest.writeInt(count);
        if (destInfos != null) {
            // The map's iteration order decides the pair order in the parcel; the reader rebuilds
            // a map by key, so it does not depend on that order.
            for (Map.Entry<String, MediaInfo> infos : destInfos.entrySet()) {
                dest.writeString(infos.getKey());
                dest.writeParcelable(infos.getValue(), flags);
            }
        }
    }

    /**
     * 源直播间和目标直播间对应的rtc相关信息类
     */
    public static class MediaInfo implements Parcelable {
        /**
         * rtc channel名字
         */
        public String channelName = null;
        /**
         * rtc鉴权使用的token
         */
        public String token = null;
        /**
         * rtc用户uid
         */
        public int uid = 0;

        public MediaInfo() {
        }

        public MediaInfo(Parcel in) {
            channelName = in.readString();
            token = in.readString();
            uid = in.readInt();
        }

        public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
            @Override
            public MediaInfo createFromParcel(Parcel in) {
                return new MediaInfo(in);
            }

            @Override
            public MediaInfo[] newArray(int size) {
                return new MediaInfo[size];
            }
        };

        public String getChannelName() {
            return channelName;
        }

        public String getToken() {
            return token;
        }

        public int getUid() {
            return uid;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order channelName, token, uid must match the MediaInfo Parcel constructor.
            dest.writeString(channelName);
            dest.writeString(token);
            dest.writeInt(uid);
        }
    }
}
