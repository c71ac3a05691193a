/*
 * Models one entry of a feed list: a Parcelable holding mostly string display fields, mapped from
 * JSON by Gson, plus a nested PlayGame with a game's id, name and price. As a MultiItemEntity it
 * reports a row type through getItemType, which it works out from type and subtype. getVoice
 * merges the aac and voice fields into one audio value. writeToParcel and the Parcel constructor
 * must list fields in the same order, and PlayGame is embedded in that stream through
 * writeParcelable and readParcelable.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.StringUtils;

import java.util.List;

public class FallsListEntity implements Parcelable, MultiItemEntity {
    /**
     * These are the row type codes handed to a multi-item adapter through getItemType. They are
     * plain ints, so each value must stay distinct from the others.
     */
    public static final int TYPE_GOD = 1;
    public static final int TYPE_ROOM = 2;
    public static final int TYPE_PLAY = 3;
    public static final int TYPE_ROOM_PLAY = 4;
    /**
     * type and subtype are the only inputs to getItemType. No other field affects the row type.
     */
    public String type;
    public String subtype;
    /**
     * Gson maps the JSON keys custom_avatars, orders_count and is_on_seat onto these three fields.
     * Every other field in this class is read from a key matching its own name.
     */
    @SerializedName("custom_avatars")
    public List<String> mCustomAvatars;
    @SerializedName("orders_count")
    public int ordersCount;
    @SerializedName("is_on_seat")
    public boolean onSeat;
    public String fever;
    public String rid;
    public String img;

    public String newImg;
    /**
     * getVoice checks this field before voice. It is not written to the parcel.
     */
    public String aac;
    public String title;
    /**
     * getVoice returns this only when StringUtils.isEmptyOrNullStr reports true for aac.
     */
    public String voice;
    public int isVideo;
    public long voiceDuration;
    /**
     * This nested object is parcelled as a whole through writeParcelable, and a null game is read
     * back as null.
     */
    public PlayGame game;
    public String subTitle;
    public String gender;
    public String age;
    public String badge;
    public String badge2;
    public String badge3;
    public String strip;
    public String category;
    public String heart;
    public String heartText;
    public String target;
    public String avatar;
    public String button;
    public String gid;
    public String following;
    public String count;
    public String distance;
    public String nearby;
    public String androidUnitPrice;
    public String medal;
    public int playStatus;
    public String orderNum;
    public FallsListEntity() {
    }

    /**
     * Returns aac exactly as stored. getVoice is the accessor that falls back to voice.
     */
    @Deprecated
    public String getAac() {
        return aac;
    }

    public String getAge() {
        return age;
    }

    public String getAndroidUnitPrice() {
        return androidUnitPrice;
    }

    public String getAvatar() {
        return avatar;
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

    public String getButton() {
        return button;
    }

    public String getCategory() {
        return category;
    }

    public String getCount() {
        return count;
    }

    public String getDistance() {
        return distance;
    }

    public String getFever() {
        return fever;
    }

    public String getFollowing() {
        return following;
    }

    public PlayGame getGame() {
        return game;
    }

    public String getGender() {
        return gender;
    }

    public String getGid() {
        return gid;
    }

    public String getHeart() {
        return heart;
    }

    public String getHeartText() {
        return heartText;
    }

    public String getImg() {
        return img;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getMedal() {
        return medal;
    }

    public String getNearby() {
        return nearby;
    }

    public String getNewImg() {
        return newImg;
    }

    public boolean isOnSeat() {
        return onSeat;
    }

    public int getOrdersCount() {
        return ordersCount;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public String getRid() {
        return rid;
    }

    public String getStrip() {
        return strip;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns voice when StringUtils.isEmptyOrNullStr(aac) is true, and returns aac otherwise. So
     * while aac holds a value that check rejects, setVoice has no visible effect on what this
     * method returns.
     */
    public String getVoice() {
        if (StringUtils.isEmptyOrNullStr(aac)) {
            return voice;
        } else {
            return aac;
        }
    }

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public List<String> getmCustomAvatars() {
        return mCustomAvatars;
    }

    @Deprecated
    public void setAac(String aac) {
        this.aac = aac;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAndroidUnitPrice(String androidUnitPrice) {
        this.androidUnitPrice = androidUnitPrice;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setButton(String button) {
        this.button = button;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFever(String fever) {
        this.fever = fever;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public void setGame(PlayGame game) {
        this.game = game;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public void setHeartText(String heartText) {
        this.heartText = heartText;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public void setNearby(String nearby) {
        this.nearby = nearby;
    }

    public void setNewImg(String newImg) {
        this.newImg = newImg;
    }

    public void setOnSeat(boolean onSeat) {
        this.onSeat = onSeat;
    }

    public void setOrdersCount(int ordersCount) {
        this.ordersCount = ordersCount;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setStrip(String strip) {
        this.strip = strip;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public void setmCustomAvatars(List<String> mCustomAvatars) {
        this.mCustomAvatars = mCustomAvatars;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Picks the adapter row type. Type "god" gives TYPE_GOD (1). Type "room" with subtype "plroom"
     * gives TYPE_ROOM_PLAY (4). Anything else gives TYPE_ROOM (2); for example, type "room" with
     * subtype "video", or a null type. The literals sit on the left of equals, so a null type or
     * subtype fails the match instead of throwing.
     */
    @Override
    public int getItemType() {
        if ("god".equals(getType())) {
            return TYPE_GOD;
        } else if ("room".equals(getType()) && "plroom".equals(getSubtype())) {
            return TYPE_ROOM_PLAY;
        } else {
            return TYPE_ROOM;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.subtype);
        // Pairs with createStringArrayList in the Parcel constructor. A null list is read back as
        // null.
        dest.writeStringList(this.mCustomAvatars);
        dest.writeInt(this.ordersCount);
        // onSeat travels as byte 1 or 0. The reader turns it back into a boolean by comparing with
        // 1, so any other byte would read as false.
        dest.writeByte(this.onSeat ? (byte) 1 : (byte) 0);
        dest.writeString(this.fever);
        dest.writeString(this.rid);
        dest.writeString(this.img);
        dest.writeString(this.title);
        // writeParcelable records PlayGame's class name ahead of its fields, so the reader needs a
        // class loader that can find PlayGame. flags is passed through unchanged.
        dest.writeParcelable(this.game, flags);
        dest.writeString(this.subTitle);
        dest.writeString(this.gender);
        dest.writeString(this.age);
        dest.writeString(this.badge);
        dest.writeString(this.badge2);
        dest.writeString(this.badge3);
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
        dest.writeInt(this.playStatus);
        dest.writeString(this.voice);
        dest.writeInt(this.isVideo);
        dest.writeLong(this.voiceDuration);
        dest.writeString(this.newImg);
        dest.writeString(this.medal);
        dest.writeString(this.orderNum);
    }

    public FallsListEntity(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. A mismatch does not throw right away;
        // instead it shifts every later value into the wrong field.
        this.type = in.readString();
        this.subtype = in.readString();
        this.mCustomAvatars = in.createStringArrayList();
        this.ordersCount = in.readInt();
        this.onSeat = in.readByte() == 1;
        this.fever = in.readString();
        this.rid = in.readString();
        this.img = in.readString();
        this.title = in.readString();
        // Uses PlayGame's own class loader so the class name written by writeParcelable can be
        // resolved. A game written as null comes back as null.
        this.game = in.readParcelable(PlayGame.class.getClassLoader());
        this.subTitle = in.readString();
        this.gender = in.readString();
        this.age = in.readString();
        this.badge = in.readString();
        this.badge2 = in.readString();
        this.badge3 = in.readString();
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
        this.isVideo = in.readInt();
        this.voiceDuration = in.readLong();
        this.newImg = in.readString();
        this.medal = in.readString();
        this.orderNum = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild entities and arrays. It simply calls the
     * Parcel constructor.
     */
    public static final Creator<FallsListEntity> CREATOR = new Creator<FallsListEntity>() {
        @Override
        public FallsListEntity createFromParcel(Parcel source) {
            return new FallsListEntity(source);
        }

        @Override
        public FallsListEntity[] newArray(int size) {
            return new FallsListEntity[size];
        }
    };


    /**
     * Holds the game attached to a feed entry: an id, a name, a long price with its unit, and a
     * ready-made priceFormat string that Gson fills from the JSON key price_format. It is
     * parcelled in the order id, name, price, unit, priceFormat, and is embedded inside
     * FallsListEntity's parcel.
     */
    public static class PlayGame implements Parcelable {

        public int id;
        public String name;
        /**
         * The price is kept as a long and parcelled with writeLong and readLong. priceFormat is a
         * separate string, so nothing here keeps the two in step.
         */
        public long price;
        public String unit;
        @SerializedName("price_format")
        public String priceFormat;

        public PlayGame(){}

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public String getPriceFormat() {
            return priceFormat;
        }

        public String getUnit() {
            return unit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setPriceFormat(String priceFormat) {
            this.priceFormat = priceFormat;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeLong(this.price);
            dest.writeString(this.unit);
            dest.writeString(this.priceFormat);
        }

        /**
         * Mirrors the order in writeToParcel. price must be read with readLong because it was
         * written with writeLong.
         */
        public PlayGame(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.price = in.readLong();
            this.unit = in.readString();
            this.priceFormat = in.readString();
        }

        /**
         * readParcelable in FallsListEntity's Parcel constructor finds this field by reflection.
         * It therefore has to stay public, static and named CREATOR.
         */
        public static final Creator<PlayGame> CREATOR = new Creator<PlayGame>() {
            @Override
            public PlayGame createFromParcel(Parcel source) {
                return new PlayGame(source);
            }

            @Override
            public PlayGame[] newArray(int size) {
                return new PlayGame[size];
            }
        };
    }
}
