/*
 * Represents a chat room user as Gson fills it from server JSON, on top of the fields VipBean
 * supplies. It covers profile, permission, seat, visibility, VIP decoration and friend-circle
 * data. Several fields accept alternate JSON keys, so one class can read user objects whose id or
 * name arrive under different keys. The object moves between components as a Parcelable, with the
 * superclass part written and read first and then this class's fields in one fixed order. Equality
 * and hashing use only id, and a shared static instance with isAllGift set stands for gifting to
 * every seat.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.vip.VipBean;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomUserEntity extends VipBean implements Parcelable {

    /**
     * Gson reads this from whichever of id, user_id, userID or u_id appears and writes it back
     * under id. equals and hashCode depend on this field alone.
     */
    @SerializedName(value = "id", alternate = {"user_id", "userID", "u_id"})
    public String id;
    public String gouhao;
    /**
     * Accepts nickName, nickname or username from JSON.
     */
    @SerializedName(value = "nickName", alternate = {"nickname", "username"})
    public String nickName;
    public String gender;
    public String age;
    public String avatar;
    @SerializedName("avatar_big")
    public String avatarBig;
    @SerializedName("badge2")
    public String badge2;
    public String t;
    /**
     * play is a plain string list, parceled with writeStringList. plays holds GameInfoEntity
     * objects and is parceled as a typed list.
     */
    public ArrayList<String> play;
    public ArrayList<GameInfoEntity> plays;
    public int role; // 0：无权限 1：观众 2：gm
    public int clickrole;
    public int mute;
    public int  applySeatStatus;
    public int black;
    public int follow;
    /**
     * transient keeps this flag out of Gson's reading and writing, and it is not parceled either,
     * so it starts false after JSON parsing or unparceling.
     */
    public transient boolean isChoice;
    @SerializedName("desc")
    public String desc;// 个性签名
    public boolean soundOff; // true 禁麦后 打开, false 禁麦 关闭回话判断
    public String shz; // 语音链接或base64编码
    public String[] shb; // 语音分秒时长
    public String caz; //性别相关的参与次数
    public String zf; // 支付状态
    public String rd; // 热度值

    public int subcribed;
    public boolean isAllGift;

    public String date;
    /**
     * Read by both isSelect and isSelected and set by setSelected. Unlike isChoice, this flag is
     * parceled, as a single byte.
     */
    public boolean select = false;

    public boolean isSelect() {
        return select;
    }

    public void setSelected(boolean select) {
        this.select = select;
    }

    public boolean isSelected() {
        return select;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarBig() {
        return avatarBig;
    }

    public String getBadge2() {
        return badge2;
    }

    public String getT() {
        return t;
    }

    public ArrayList<String> getPlay() {
        return play;
    }

    public int getRole() {
        return role;
    }

    public int getClickrole() {
        return clickrole;
    }

    public int getMute() {
        return mute;
    }

    public int getApplySeatStatus() {
        return applySeatStatus;
    }

    public int getFollow() {
        return follow;
    }

    public int getBlack() {
        return black;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSoundOff() {
        return soundOff;
    }

    public String getShz() {
        return shz;
    }

    public String[] getShb() {
        return shb;
    }

    public String getCaz() {
        return caz;
    }

    public String getZf() {
        return zf;
    }

    public int getSubcribed() {
        return subcribed;
    }

    public String getRd() {
        return rd;
    }

    public String getDate() {
        return date;
    }
    public boolean isAllGift() {
        return isAllGift;
    }

    public ArrayList<GameInfoEntity> getPlays() {
        return plays;
    }
    @SerializedName("rank_visible")
    public int rankVisible;

    @SerializedName("room_visible")
    public int  roomVisible; // 0未设置 1显示 2隐藏

    @SerializedName("friend_circle_num")
    public String friendCircleNum;
    @SerializedName("friend_circle")
    public List<AuctionContentInfo> friendCircle;

    /**
     * The JSON key ext maps to auctionContentInfo, while friend_circle holds a list of the same
     * type.
     */
    @SerializedName("ext")
    public AuctionContentInfo auctionContentInfo;
    public String charm;
    public int seatNum; //聊天室里的位置
    public String seatDesc; //聊天室里的位置
    /**
     * clientSeatNum and allSeatsCount are transient and absent from writeToParcel. Both come back
     * as 0 after a Gson parse or a Parcel round trip, so they only hold values set through their
     * setters on that instance.
     */
    public transient int clientSeatNum;
    public transient int allSeatsCount;
    public int  partyId;
    public String rank_str;


    public String vip_icon;//VIP 头像圈
    public String vip_frame;//VIP 头像框
    public String vip_plate;//VIP 铭牌
    public String vip_plate_android;//VIP 铭牌 android
    /**
     *
     * @param id id
     * @param nickName 显示的昵称
     * @param isAllGift  true 要送给全麦  false 送给单个用户
     */
    public ChatRoomUserEntity(String id, String nickName,boolean isAllGift) {
        // Only id, nickName and isAllGift are set here. Every other field keeps its Java default,
        // such as null strings and 0 ints.
        super();
        this.id=id;
        this.nickName=nickName;
        this.isAllGift=isAllGift;
    }

    public ChatRoomUserEntity(Parcel in) {
        // super(in) consumes VipBean's data first, matching super.writeToParcel at the start of
        // writeToParcel, so this class's reads begin right after it.
        super(in);
        id = in.readString();
        gouhao = in.readString();
        nickName = in.readString();
        gender = in.readString();
        age = in.readString();
        avatar = in.readString();
        avatarBig = in.readString();
        badge2 = in.readString();
        t = in.readString();
        // play and plays may be null, because these helpers read back null when a null list was
        // written. plays is rebuilt through GameInfoEntity.CREATOR.
        play = in.createStringArrayList();
        plays=in.createTypedArrayList(GameInfoEntity.CREATOR);
        role = in.readInt();
        clickrole = in.readInt();
        mute = in.readInt();
        applySeatStatus = in.readInt();
        black = in.readInt();
        follow = in.readInt();
        desc = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads as
        // true.
        soundOff = in.readByte() != 0;
        shz = in.readString();
        shb = in.createStringArray();
        caz = in.readString();
        zf = in.readString();
        rd = in.readString();
        subcribed = in.readInt();
        isAllGift = in.readByte() != 0;
        date = in.readString();
        select = in.readByte() != 0;
        rankVisible = in.readInt();
        roomVisible = in.readInt();
        seatNum = in.readInt();
        seatDesc = in.readString();
        partyId = in.readInt();
        rank_str=in.readString();
        vip_icon = in.readString();
        vip_frame = in.readString();
        vip_plate = in.readString();
        vip_plate_android = in.readString();
        friendCircleNum=in.readString();
        friendCircle=in.createTypedArrayList(AuctionContentInfo.CREATOR);
        // The class loader of AuctionContentInfo lets readParcelable resolve the class name that
        // writeParcelable stored.
        auctionContentInfo=in.readParcelable(AuctionContentInfo.class.getClassLoader());
        charm = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild entities from a Parcel and to allocate arrays of
     * them, for example when a typed list of users is unparceled.
     */
    public static final Creator<ChatRoomUserEntity> CREATOR = new Creator<ChatRoomUserEntity>() {
        @Override
        public ChatRoomUserEntity createFromParcel(Parcel in) {
            return new ChatRoomUserEntity(in);
        }

        @Override
        public ChatRoomUserEntity[] newArray(int size) {
            return new ChatRoomUserEntity[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarBig(String avatarBig) {
        this.avatarBig = avatarBig;
    }

    public void setBadge2(String badge2) {
        this.badge2 = badge2;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setPlay(ArrayList<String> play) {
        this.play = play;
    }

    public void setPlays(ArrayList<GameInfoEntity> plays) {
        this.plays = plays;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setClickrole(int clickrole) {
        this.clickrole = clickrole;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setApplySeatStatus(int applySeatStatus) {
        this.applySeatStatus = applySeatStatus;
    }

    public void setBlack(int black) {
        this.black = black;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSoundOff(boolean soundOff) {
        this.soundOff = soundOff;
    }

    public void setShz(String shz) {
        this.shz = shz;
    }

    public void setShb(String[] shb) {
        this.shb = shb;
    }

    public void setCaz(String caz) {
        this.caz = caz;
    }

    public void setZf(String zf) {
        this.zf = zf;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setSubcribed(int subcribed) {
        this.subcribed = subcribed;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAllGift(boolean allGift) {
        isAllGift = allGift;
    }

    public String getGouhao() {
        return gouhao;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public int getRankVisible() {
        return rankVisible;
    }

    public AuctionContentInfo getAuctionContentInfo() {
        return auctionContentInfo;
    }

    public List<AuctionContentInfo> getFriendCircle() {
        return friendCircle;
    }

    public String getFriendCircleNum() {
        return friendCircleNum;
    }

    public void setFriendCircle(List<AuctionContentInfo> friendCircle) {
        this.friendCircle = friendCircle;
    }

    public void setRankVisible(int rankVisible) {
        this.rankVisible = rankVisible;
    }

    public int getRoomVisible() {
        return roomVisible;
    }

    public void setRoomVisible(int roomVisible) {
        this.roomVisible = roomVisible;
    }

    public void setFriendCircleNum(String friendCircleNum) {
        this.friendCircleNum = friendCircleNum;
    }

    public void setAuctionContentInfo(AuctionContentInfo auctionContentInfo) {
        this.auctionContentInfo = auctionContentInfo;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getCharm() {
        return charm;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public String getSeatDesc() {
        return seatDesc;
    }

    public void setSeatDesc(String seatDesc) {
        this.seatDesc = seatDesc;
    }

    public int getClientSeatNum() {
        return clientSeatNum;
    }

    public void setClientSeatNum(int clientSeatNum) {
        this.clientSeatNum = clientSeatNum;
    }

    public int getAllSeatsCount() {
        return allSeatsCount;
    }

    public void setAllSeatsCount(int allSeatsCount) {
        this.allSeatsCount = allSeatsCount;
    }

    public static ChatRoomUserEntity ALL_SEATS_ENTITY;
    /**
     * Lazily creates one shared entity with isAllGift true. Later calls return that same object
     * and ignore their arguments. For example, a first call with id A and a second call with id B
     * both return the entity holding A.
     */
    public static ChatRoomUserEntity getAllSeatInstance(String id, String nickName) {
        if (ALL_SEATS_ENTITY==null) {
            ALL_SEATS_ENTITY=new ChatRoomUserEntity(id, nickName,true);
        }
        return ALL_SEATS_ENTITY;
    }
    /**
     * Drops the shared entity, so the next getAllSeatInstance call builds a new one from its own
     * arguments. The result is true in every case.
     */
    public static boolean clearAllSeatInstance() {
        ALL_SEATS_ENTITY=null;
        return true;
    }

    public int getPartyId() {
        return partyId;
    }

    public String getRank_str() {
        return rank_str;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public void setRank_str(String rank_str) {
        this.rank_str = rank_str;
    }

    public String getVip_icon() {
        return vip_icon;
    }

    public String getVip_frame() {
        return vip_frame;
    }

    public String getVip_plate() {
        return vip_plate;
    }

    public String getVip_plate_android() {
        return vip_plate_android;
    }

    public void setVip_icon(String vip_icon) {
        this.vip_icon = vip_icon;
    }

    public void setVip_frame(String vip_frame) {
        this.vip_frame = vip_frame;
    }

    public void setVip_plate(String vip_plate) {
        this.vip_plate = vip_plate;
    }

    public void setVip_plate_android(String vip_plate_android) {
        this.vip_plate_android = vip_plate_android;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a subclass instance is never equal to a
        // ChatRoomUserEntity, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        ChatRoomUserEntity that = (ChatRoomUserEntity) o;

        // Two distinct objects with a null id are unequal even to each other. Two objects with id
        // "12" are equal whatever their other fields hold.
        return id != null ? id.equals(that.id) : false;
    }

    @Override
    public int hashCode() {
        // Uses only id, which keeps it consistent with equals, and a null id hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        return result;
    }

    /**
     * Creates an empty entity whose fields all keep their defaults, including select as false,
     * until Gson or a caller fills them.
     */
    public ChatRoomUserEntity() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first, and the Parcel constructor calls super(in) first for the
        // same reason. A change to the order on either side must be mirrored on the other.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(gouhao);
        dest.writeString(nickName);
        dest.writeString(gender);
        dest.writeString(age);
        dest.writeString(avatar);
        dest.writeString(avatarBig);
        dest.writeString(badge2);
        dest.writeString(t);
        // writeStringList and writeTypedList accept null lists and write a length of -1, which the
        // readers turn back into null.
        dest.writeStringList(play);
        dest.writeTypedList(plays);
        dest.writeInt(role);
        dest.writeInt(clickrole);
        dest.writeInt(mute);
        dest.writeInt(applySeatStatus);
        dest.writeInt(black);
        dest.writeInt(follow);
        dest.writeString(desc);
        dest.writeByte(soundOff ? (byte) 1 : (byte) 0);
        dest.writeString(shz);
        // shb is a String array and goes through writeStringArray. The read side uses
        // createStringArray, which returns null for a null array.
        dest.writeStringArray(shb);
        dest.writeString(caz);
        dest.writeString(zf);
        dest.writeString(rd);
        dest.writeInt(subcribed);
        dest.writeByte(isAllGift ? (byte) 1 : (byte) 0);
        dest.writeString(date);
        dest.writeByte(select ? (byte) 1 : (byte) 0);
        dest.writeInt(rankVisible);
        dest.writeInt(roomVisible);
        dest.writeInt(seatNum);
        dest.writeString(seatDesc);
        dest.writeInt(partyId);
        dest.writeString(rank_str);
        dest.writeString(vip_icon);
        dest.writeString(vip_frame);
        dest.writeString(vip_plate);
        dest.writeString(vip_plate_android);
        // friendCircleNum, friendCircle and auctionContentInfo are declared earlier but written
        // near the end. Only their position relative to the reads matters, not the declaration
        // order.
        dest.writeString(friendCircleNum);
        dest.writeTypedList(friendCircle);
        // Passing the same flags lets AuctionContentInfo write itself, and writeParcelable records
        // its class name first.
        dest.writeParcelable(auctionContentInfo, flags);
        dest.writeString(charm);
    }
}
