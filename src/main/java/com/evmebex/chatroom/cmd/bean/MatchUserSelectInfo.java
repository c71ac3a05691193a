/*
 * Describes a pairing between two users: a published side read from ann_* JSON keys and a love
 * side read from fav_* keys. Each side has an id, a name, a T string, a role, an avatar, a VIP
 * icon, a frame, a VIP plate and decoration info. The plate arrives as a JSON string and is parsed
 * into an AndroidResource the first time its getter is called, then cached in a sibling field. Two
 * UserInfoBean fields travel alongside, and the whole object is Parcelable. The Parcel constructor
 * reads its 22 values in the same order writeToParcel writes them.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.JsonUtils;
import com.evmebex.android.vip.AndroidResource;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.greendao.model.UserInfoBean;

public class MatchUserSelectInfo implements Parcelable {
    @SerializedName("ann_id")
    public String publishedUserId;
    @SerializedName("ann_name")
    public String publishedUserName;
    @SerializedName("ann_t")
    public String publishedUserT;
    @SerializedName("ann_role")
    public int publishedIdentity;
    /**
     * Raw JSON text of the plate. getPublishedVipPlate parses it on demand, so Gson never builds
     * the plate object from this key directly.
     */
    @SerializedName("ann_vip_plate_android")
    public String publishedVipPlateJson;
    /**
     * Cache for the parsed plate. Having no annotation, Gson sets it only if the JSON has a key
     * literally named publishedVipPlate; otherwise it stays null until getPublishedVipPlate fills
     * it.
     */
    public AndroidResource publishedVipPlate;
    @SerializedName("ann_vip_icon")
    public String publishedVipIcon;
    @SerializedName("ann_vip_frame")
    public String publishedVipFrame;
    @SerializedName("ann_avatar")
    public String publishedUserAvatar;

    @SerializedName("fav_role")
    public int loveIdentity;
    @SerializedName("fav_vip_plate_android")
    public String loveVipPlateJson;
    public AndroidResource loveVipPlate;
    @SerializedName("fav_vip_icon")
    public String loveVipIcon;
    @SerializedName("fav_vip_frame")
    public String loveVipFrame;
    @SerializedName("fav_id")
    public String loveUserId;
    @SerializedName("fav_avatar")
    public String loveUserAvatar;
    @SerializedName("fav_t")
    public String loveUserT;
    @SerializedName("fav_name")
    public String loveUserName;

    /**
     * Has no annotation, so Gson binds it only from a JSON key named published. Otherwise it is
     * set through setPublished, and it travels inside the parcel.
     */
    public UserInfoBean published;
    public UserInfoBean love;

    public DecorateInfo getPublishedDecorates() {
        return publishedDecorates;
    }

    public void setPublishedDecorates(DecorateInfo publishedDecorates) {
        this.publishedDecorates = publishedDecorates;
    }

    public DecorateInfo getLoveDecorates() {
        return loveDecorates;
    }

    public void setLoveDecorates(DecorateInfo loveDecorates) {
        this.loveDecorates = loveDecorates;
    }

    /**
     * Gson deserializes these decoration objects directly from the ann_decorates and fav_decorates
     * keys, whereas the plates arrive as strings and are parsed later.
     */
    @SerializedName("ann_decorates")
    public DecorateInfo publishedDecorates;
    @SerializedName("fav_decorates")
    public DecorateInfo loveDecorates;

    public MatchUserSelectInfo() {

    }

    public String getPublishedUserId() {
        return publishedUserId;
    }

    public String getPublishedUserName() {
        return publishedUserName;
    }

    public String getPublishedUserT() {
        return publishedUserT;
    }

    public int getPublishedIdentity() {
        return publishedIdentity;
    }

    public String getPublishedVipPlateJson() {
        return publishedVipPlateJson;
    }

    /**
     * Returns the cached plate if one exists. Otherwise it passes publishedVipPlateJson through
     * JsonUtils.getRealJSONString, parses the result with Gson, caches it and returns it. It
     * returns null when the string is null and nothing is cached. If parsing yields null, the
     * cache stays empty and the next call parses again. Once a plate is cached, a later
     * setPublishedVipPlateJson does not refresh it until setPublishedVipPlate(null) clears the
     * cache. Malformed JSON makes Gson throw JsonSyntaxException out of this getter.
     */
    public AndroidResource getPublishedVipPlate() {
        if (publishedVipPlateJson != null && this.publishedVipPlate == null) {
            Gson gson = new GsonBuilder().create();
            this.publishedVipPlate = gson.fromJson(JsonUtils.getRealJSONString(publishedVipPlateJson), AndroidResource.class);
        }
        return this.publishedVipPlate;
    }

    public String getPublishedVipIcon() {
        return publishedVipIcon;
    }

    public String getPublishedVipFrame() {
        return publishedVipFrame;
    }

    public String getPublishedUserAvatar() {
        return publishedUserAvatar;
    }

    public int getLoveIdentity() {
        return loveIdentity;
    }

    public String getLoveVipPlateJson() {
        return loveVipPlateJson;
    }

    /**
     * Uses the same lazy parse-and-cache steps as getPublishedVipPlate, applied to
     * loveVipPlateJson and the loveVipPlate cache.
     */
    public AndroidResource getLoveVipPlate() {
        if (loveVipPlateJson != null && this.loveVipPlate == null) {
            Gson gson = new GsonBuilder().create();
            this.loveVipPlate = gson.fromJson(JsonUtils.getRealJSONString(loveVipPlateJson), AndroidResource.class);
        }
        return this.loveVipPlate;
    }

    public String getLoveVipIcon() {
        return loveVipIcon;
    }

    public String getLoveVipFrame() {
        return loveVipFrame;
    }

    public String getLoveUserId() {
        return loveUserId;
    }

    public String getLoveUserAvatar() {
        return loveUserAvatar;
    }

    public String getLoveUserT() {
        return loveUserT;
    }

    public String getLoveUserName() {
        return loveUserName;
    }

    public UserInfoBean getPublished() {
        return published;
    }

    public UserInfoBean getLove() {
        return love;
    }

    public void setPublishedUserId(String publishedUserId) {
        this.publishedUserId = publishedUserId;
    }

    public void setPublishedUserName(String publishedUserName) {
        this.publishedUserName = publishedUserName;
    }

    public void setPublishedUserT(String publishedUserT) {
        this.publishedUserT = publishedUserT;
    }

    public void setPublishedIdentity(int publishedIdentity) {
        this.publishedIdentity = publishedIdentity;
    }

    public void setPublishedVipPlateJson(String publishedVipPlateJson) {
        this.publishedVipPlateJson = publishedVipPlateJson;
    }

    /**
     * Replaces the cached plate directly. Passing null makes getPublishedVipPlate parse
     * publishedVipPlateJson again on its next call.
     */
    public void setPublishedVipPlate(AndroidResource publishedVipPlate) {
        this.publishedVipPlate = publishedVipPlate;
    }

    public void setPublishedVipIcon(String publishedVipIcon) {
        this.publishedVipIcon = publishedVipIcon;
    }

    public void setPublishedVipFrame(String publishedVipFrame) {
        this.publishedVipFrame = publishedVipFrame;
    }

    public void setPublishedUserAvatar(String publishedUserAvatar) {
        this.publishedUserAvatar = publishedUserAvatar;
    }

    public void setLoveIdentity(int loveIdentity) {
        this.loveIdentity = loveIdentity;
    }

    public void setLoveVipPlateJson(String loveVipPlateJson) {
        this.loveVipPlateJson = loveVipPlateJson;
    }

    /**
     * Replaces the cached love plate. Passing null makes getLoveVipPlate parse loveVipPlateJson
     * again.
     */
    public void setLoveVipPlate(AndroidResource loveVipPlate) {
        this.loveVipPlate = loveVipPlate;
    }

    public void setLoveVipIcon(String loveVipIcon) {
        this.loveVipIcon = loveVipIcon;
    }

    public void setLoveVipFrame(String loveVipFrame) {
        this.loveVipFrame = loveVipFrame;
    }

    public void setLoveUserId(String loveUserId) {
        this.loveUserId = loveUserId;
    }

    public void setLoveUserAvatar(String loveUserAvatar) {
        this.loveUserAvatar = loveUserAvatar;
    }

    public void setLoveUserT(String loveUserT) {
        this.loveUserT = loveUserT;
    }

    public void setLoveUserName(String loveUserName) {
        this.loveUserName = loveUserName;
    }

    public void setPublished(UserInfoBean published) {
        this.published = published;
    }

    public void setLove(UserInfoBean love) {
        this.love = love;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.publishedUserId);
        dest.writeString(this.publishedUserName);
        dest.writeString(this.publishedUserT);
        dest.writeInt(this.publishedIdentity);
        // Both the raw plate string and the cached plate, which may be null, are written. If the
        // plate was already parsed, the receiver gets the object without parsing again. If it was
        // never parsed, null is written and the receiver's getter parses the string.
        dest.writeString(this.publishedVipPlateJson);
        dest.writeParcelable(this.publishedVipPlate, flags);
        dest.writeString(this.publishedVipIcon);
        dest.writeString(this.publishedVipFrame);
        dest.writeString(this.publishedUserAvatar);
        dest.writeInt(this.loveIdentity);
        dest.writeString(this.loveVipPlateJson);
        dest.writeParcelable(this.loveVipPlate, flags);
        dest.writeString(this.loveVipIcon);
        dest.writeString(this.loveVipFrame);
        dest.writeString(this.loveUserId);
        dest.writeString(this.loveUserAvatar);
        dest.writeString(this.loveUserT);
        dest.writeString(this.loveUserName);
        // writeParcelable records the class name before the object's own data, and writes a null
        // marker for a null object. The constructor reads each value back with the matching class
        // loader.
        dest.writeParcelable(this.published, flags);
        dest.writeParcelable(this.love, flags);
        dest.writeParcelable(this.publishedDecorates, flags);
        dest.writeParcelable(this.loveDecorates, flags);
    }

    /**
     * Reads the 22 values in exactly the order writeToParcel writes them. Inserting, removing or
     * reordering a field on only one side shifts every later read and corrupts the rebuilt object.
     */
    public MatchUserSelectInfo(Parcel in) {
        this.publishedUserId = in.readString();
        this.publishedUserName = in.readString();
        this.publishedUserT = in.readString();
        this.publishedIdentity = in.readInt();
        this.publishedVipPlateJson = in.readString();
        // AndroidResource's class loader resolves the class name stored by writeParcelable, and
        // the result is null if null was written.
        this.publishedVipPlate = in.readParcelable(AndroidResource.class.getClassLoader());
        this.publishedVipIcon = in.readString();
        this.publishedVipFrame = in.readString();
        this.publishedUserAvatar = in.readString();
        this.loveIdentity = in.readInt();
        this.loveVipPlateJson = in.readString();
        this.loveVipPlate = in.readParcelable(AndroidResource.class.getClassLoader());
        this.loveVipIcon = in.readString();
        this.loveVipFrame = in.readString();
        this.loveUserId = in.readString();
        this.loveUserAvatar = in.readString();
        this.loveUserT = in.readString();
        this.loveUserName = in.readString();
        this.published = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.love = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.publishedDecorates = in.readParcelable(DecorateInfo.class.getClassLoader());
        this.loveDecorates = in.readParcelable(DecorateInfo.class.getClassLoader());
    }

    public static final Creator<MatchUserSelectInfo> CREATOR = new Creator<MatchUserSelectInfo>() {
        @Override
        public MatchUserSelectInfo createFromParcel(Parcel source) {
            return new MatchUserSelectInfo(source);
        }

        @Override
        public MatchUserSelectInfo[] newArray(int size) {
            return new MatchUserSelectInfo[size];
        }
    };
}
