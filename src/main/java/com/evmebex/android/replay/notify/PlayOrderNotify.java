/*
 * Holds one push message with a title, description, sound and a user_define string, filled by Gson
 * through the SerializedName keys and passed between Android components as a Parcelable.
 * getUrlScheme parses user_define as JSON into the inner UserDefine type on every call and returns
 * its urlScheme. The Parcel constructor reads the four strings in the order writeToParcel writes
 * them, so the two must change together.
 */
package com.evmebex.android.replay.notify;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.GSON;

import java.io.Serializable;

/**
 * 推送消息实体
 */
public class PlayOrderNotify implements Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("user_define")
    public String userDefine;
    @SerializedName("sound")
    public String sound;

    public String getDesc() {
        return desc;
    }

    public String getSound() {
        return sound;
    }

    public String getTitle() {
        return title;
    }

    public String getUserDefine() {
        return userDefine;
    }

    /**
     * Returns null when user_define is null or empty, or when parsing yields no object. Otherwise,
     * for a user_define of {"urlScheme":"x"}, it returns x. Nothing is cached, so each call parses
     * the string again.
     */
    @Nullable
    public String getUrlScheme(){
        if(userDefine != null && userDefine.length() > 0){
            UserDefine bean = GSON.create().data(userDefine).getSync(UserDefine.class);
            if(bean != null) {
                return bean.getUrlScheme();
            }
        }
        return null;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserDefine(String userDefine) {
        this.userDefine = userDefine;
    }

    public class UserDefine implements Serializable{
        @SerializedName("urlScheme")
        public String urlScheme;

        public String getUrlScheme() {
            return urlScheme;
        }

        public void setUrlScheme(String urlScheme) {
            this.urlScheme = urlScheme;
        }

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is title, desc, userDefine, sound, and the Parcel constructor must read
        // in exactly this order or every later field is shifted.
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.userDefine);
        dest.writeString(this.sound);
    }

    public PlayOrderNotify(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.userDefine = in.readString();
        this.sound = in.readString();
    }

    public static final Creator<PlayOrderNotify> CREATOR = new Creator<PlayOrderNotify>() {
        @Override
        public PlayOrderNotify createFromParcel(Parcel source) {
            return new PlayOrderNotify(source);
        }

        @Override
        public PlayOrderNotify[] newArray(int size) {
            return new PlayOrderNotify[size];
        }
    };

    public PlayOrderNotify(){}
}
