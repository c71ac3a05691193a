/*
 * Holds one list entry as a flat set of public fields: mostly strings, plus a float, a long and
 * three ints. It moves across an Android Parcel, and through the Gson annotations it can also be
 * filled from JSON. writeToParcel writes every instance field in one fixed sequence, and the
 * Parcel constructor reads them back in the same sequence, so the two methods must be edited
 * together. getItemType turns the type string into 1 or 2 for a multi-item list adapter. The
 * getters and setters only read and write the fields, with no checks.
 */
package com.evmebex.android.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Implementing MultiItemEntity lets the adapter library ask each item for its view type through
 * getItemType.
 */
public class GodSkillEntity implements Parcelable,MultiItemEntity {
    public String type;
    public String fever;
    public String rid;
    public String img;
    public String title;
    public String subTitle;
    public String gender;
    public String age;
    public String badge;
    public String badge2;
    public String badge3;
    public String button;
    public String gid;
    public String medal;
    /**
     * scope is a float, not a string, and is parceled with writeFloat and readFloat, so changing
     * its type means changing both Parcel methods.
     */
    public float scope;
    /**
     * voiceDuration is a long and is parceled with writeLong near the end of the stream, right
     * after isVideo.
     */
    public long voiceDuration;
    /**
     * The SerializedName annotations from here down set the JSON keys that Gson maps onto these
     * fields; for example, online_status fills onlineStatus. The Java field can be renamed without
     * breaking the mapping as long as the annotation stays.
     */
    public @SerializedName("tag")String tag;

    public @SerializedName("highest")String highest;
    /**
     * Because onlineStatus is an int, a missing JSON key leaves it at 0, and it is parceled with
     * writeInt rather than writeString.
     */
    public @SerializedName("online_status")int onlineStatus;
    public @SerializedName("online_status_desc")String onlineStatusDesc;
    public @SerializedName("relation")String relation;
    public @SerializedName("original_price")String originalPrice;
    public String strip;
    public String category;
    public String following;
    public String count;
    public String heart;
    public String heartText;

    public String target;
    /**
     * These two constants equal the values getItemType returns: 1 when type is god and 2 for
     * anything else.
     */
    public static final int  TYPE_GOD = 1;
    public static final int  TYPE_ROOM= 2 ;

    public String getNewImg() {
        return newImg;
    }

    public void setNewImg(String newImg) {
        this.newImg = newImg;
    }

    public String newImg;

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public String getHeartText() {
        return heartText;
    }

    public void setHeartText(String heartText) {
        this.heartText = heartText;
    }

    /**
     * playStatus, like isVideo, is an int that is written to the parcel, so a status set before
     * parceling survives the round trip.
     */
    public int playStatus;
    public String voice;
    public String aac;

    public String getAac() {
        return aac;
    }

    public void setAac(String aac) {
        this.aac = aac;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }




    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }


    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTag() {
        return tag;
    }

    public String getHighest() {
        return highest;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getOnlineStatusDesc() {
        return onlineStatusDesc;
    }

    public String getRelation() {
        return relation;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getStrip() {
        return strip;
    }

    public String getCategory() {
        return category;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String distance;

    public String nearby;
    public String orderNum;

    public String getNearby() {
        return nearby;
    }

    public void setNearby(String nearby) {
        this.nearby = nearby;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public int isVideo;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public String avatar;

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }


    /**
     * The no-arg constructor leaves every string null and every number 0. Gson can use it when it
     * builds instances from JSON.
     */
    public GodSkillEntity() {
    }

    public String getType() {
        return type;
    }

    public String getFever() {
        return fever;
    }

    public String getRid() {
        return rid;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getBadge() {
        return badge;
    }

    public String getBadge2() {
        return badge2;
    }

    public String getBadge3() {
        return badge3;
    }

    public float getScope() {
        return scope;
    }





    public void setType(String type) {
        this.type = type;
    }

    public void setFever(String fever) {
        this.fever = fever;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setBadge2(String badge2) {
        this.badge2 = badge2;
    }

    public void setBadge3(String badge3) {
        this.badge3 = badge3;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setHighest(String highest) {
        this.highest = highest;
    }

    public void setScope(float scope) {
        this.scope = scope;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOnlineStatusDesc(String onlineStatusDesc) {
        this.onlineStatusDesc = onlineStatusDesc;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setStrip(String strip) {
        this.strip = strip;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAndroidUnitPrice() {
        return androidUnitPrice;
    }

    public void setAndroidUnitPrice(String androidUnitPrice) {
        this.androidUnitPrice = androidUnitPrice;
    }

    public String androidUnitPrice;



    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes every instance field in a fixed sequence, and the Parcel constructor repeats that
     * sequence read for read. A new field needs a write here and a read there at the same
     * position; otherwise every later field is read from the wrong bytes. Null strings are fine,
     * because writeString records null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.fever);
        dest.writeString(this.rid);
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.gender);
        dest.writeString(this.age);
        dest.writeString(this.badge);
        dest.writeString(this.badge2);
        dest.writeString(this.badge3);
        dest.writeString(this.tag);
        dest.writeString(this.highest);
        // scope is the first value in the stream that is not a string, so this writeFloat must
        // meet the readFloat at the same position.
        dest.writeFloat(this.scope);
        dest.writeString(this.originalPrice);
        dest.writeInt(this.onlineStatus);
        dest.writeString(this.onlineStatusDesc);
        dest.writeString(this.relation);
        dest.writeString(this.strip);
        dest.writeString(this.category);
        dest.writeString(this.heart);
        dest.writeString(this.heartText);
        dest.writeString(this.target);
        dest.writeString(this.avatar);
        dest.writeString(this.button);
        dest.writeString(this.gid);
        dest.writeString(this.following);
        dest.writeString(this.count);
        dest.writeString(this.distance);
        dest.writeString(this.nearby);
        dest.writeString(this.androidUnitPrice);
        // playStatus, isVideo and voiceDuration are the remaining values that are not strings.
        // Each writeInt or writeLong must meet a read of the same width.
        dest.writeInt(this.playStatus);
        dest.writeString(this.voice);
        dest.writeString(this.aac);
        dest.writeInt(this.isVideo);
        dest.writeLong(this.voiceDuration);
        dest.writeString(this.newImg);
        dest.writeString(this.medal);
        dest.writeString(this.orderNum);
    }

    /**
     * Rebuilds an entity by reading in exactly the order writeToParcel wrote. If one read is out
     * of step, for example scope read as a string, every field from that point on is filled from
     * the wrong bytes.
     */
    public GodSkillEntity(Parcel in) {
        this.type = in.readString();
        this.fever = in.readString();
        this.rid = in.readString();
        this.img = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.gender = in.readString();
        this.age = in.readString();
        this.badge = in.readString();
        this.badge2 = in.readString();
        this.badge3 = in.readString();
        this.tag = in.readString();
        this.highest = in.readString();
        this.scope = in.readFloat();
        this.originalPrice = in.readString();
        this.onlineStatus = in.readInt();
        this.onlineStatusDesc = in.readString();
        this.relation = in.readString();
        this.strip = in.readString();
        this.category = in.readString();
        this.heart = in.readString();
        this.heartText = in.readString();
        this.target = in.readString();
        this.avatar = in.readString();
        this.button = in.readString();
        this.gid = in.readString();
        this.following = in.readString();
        this.count = in.readString();
        this.distance = in.readString();
        this.nearby = in.readString();
        this.androidUnitPrice = in.readString();
        this.playStatus = in.readInt();
        this.voice = in.readString();
        this.aac = in.readString();
        this.isVideo = in.readInt();
        this.voiceDuration = in.readLong();
        this.newImg = in.readString();
        this.medal = in.readString();
        this.orderNum = in.readString();
    }

    /**
     * Android uses CREATOR to unparcel a single entity, and GodFallItemsEntity uses it through
     * createTypedArrayList to rebuild a whole list.
     */
    public static final Parcelable.Creator<GodSkillEntity> CREATOR = new Parcelable.Creator<GodSkillEntity>() {
        @Override
        public GodSkillEntity createFromParcel(Parcel source) {
            return new GodSkillEntity(source);
        }

        @Override
        public GodSkillEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new GodSkillEntity[size];
        }
    };

    /**
     * Returns 1 only when type is exactly god, and 2 otherwise. Calling equals on the literal
     * means a null type returns 2 instead of throwing. The match is case-sensitive, so a
     * capitalised God also returns 2.
     */
    @Override
    public int getItemType() {
        return "god".equals(getType())?1:2;
    }
}
