/*
 * Holds an emoji event for a call session and is passed as a Parcelable; getUrl converts PNG image
 * links to WebP.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.utils.StringUtils;

public class CallEmojiBean implements Parcelable {

    public int from_id;
    public int to_id;
    public String session_id;
    public String url;
    public int loop;

    public int getFrom_id() {
        return from_id;
    }

    public int getLoop() {
        return loop;
    }

    public String getSession_id() {
        return session_id;
    }

    public int getTo_id() {
        return to_id;
    }

    public String getUrl() {
        // Replaces every .png and .PNG with .webp and stores the result back in the field, so
        // later reads and parceling see the rewritten url. For example, a/b.PNG becomes a/b.webp.
        // Null or empty urls, and mixed-case forms such as .Png, are returned unchanged.
        if (!StringUtils.isEmptyOrNullStr(url) && (url.contains(".png") || url.contains(".PNG"))) {
            url = url.replace(".png", ".webp");
            url = url.replace(".PNG", ".webp");
        }
        return url;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public CallEmojiBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order (two ints, two strings, one int) must match CallEmojiBean(Parcel). url is
        // written as stored, so it is only converted if getUrl ran first.
        dest.writeInt(this.from_id);
        dest.writeInt(this.to_id);
        dest.writeString(this.session_id);
        dest.writeString(this.url);
        dest.writeInt(this.loop);
    }

    public CallEmojiBean(Parcel in) {
        this.from_id = in.readInt();
        this.to_id = in.readInt();
        this.session_id = in.readString();
        this.url = in.readString();
        this.loop = in.readInt();
    }

    public static final Creator<CallEmojiBean> CREATOR = new Creator<CallEmojiBean>() {
        @Override
        public CallEmojiBean createFromParcel(Parcel source) {
            return new CallEmojiBean(source);
        }

        @Override
        public CallEmojiBean[] newArray(int size) {
            return new CallEmojiBean[size];
        }
    };
}
