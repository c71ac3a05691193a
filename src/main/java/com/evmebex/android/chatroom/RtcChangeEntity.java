/*
 * Extends RichHttpResult with audioParams, a map from Long keys to RtcChangeBean values that Gson
 * fills from the JSON key data. It makes the whole result Parcelable: the parent writes and reads
 * its own part first, and this class then appends the map.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.bean.RtcChangeBean;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 动态调整音质信息
 */
public class RtcChangeEntity extends RichHttpResult implements Parcelable {

    @SerializedName("data")
    public Map<Long, RtcChangeBean> audioParams;

    public RtcChangeEntity() {
    }

    public Map<Long,RtcChangeBean> getAudioParams() {
        return audioParams;
    }

    public void setAudioParams(Map<Long,RtcChangeBean> audioParams) {
        this.audioParams = audioParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's part must come first because the Parcel constructor calls super(in) before
        // it reads the map, and the two orders have to match.
        super.writeToParcel(dest, flags);
        // A null map is written as size 0, so after a round trip it becomes an empty HashMap
        // rather than null.
        if (this.audioParams == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(this.audioParams.size());
        for (Map.Entry<Long, RtcChangeBean> entry : this.audioParams.entrySet()) {
            // writeValue tags the Long key with its type so readValue can rebuild it.
            // writeParcelable stores the value's class name so readParcelable can find the
            // matching CREATOR.
            dest.writeValue(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public RtcChangeEntity(Parcel in) {
        super(in);
        int audioParamsSize = in.readInt();
        // The map is presized to the stored count. A count of 3 reads three key/value pairs, and 0
        // leaves an empty map.
        this.audioParams = new HashMap<Long, RtcChangeBean>(audioParamsSize);
        for (int i = 0; i < audioParamsSize; i++) {
            Long key = (Long) in.readValue(Long.class.getClassLoader());
            RtcChangeBean value = (RtcChangeBean) in.readParcelable(RtcChangeBean.class.getClassLoader());
            this.audioParams.put(key, value);
        }
    }

    public static final Parcelable.Creator<RtcChangeEntity> CREATOR = new Parcelable.Creator<RtcChangeEntity>() {
        @Override
        public RtcChangeEntity createFromParcel(Parcel source) {
            return new RtcChangeEntity(source);
        }

        @Override
        public RtcChangeEntity[] newArray(int size) {
            return new RtcChangeEntity[size];
        }
    };

}
