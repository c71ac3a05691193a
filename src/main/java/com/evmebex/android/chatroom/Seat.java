/*
 * Holds one chat-room seat's state. Gson fills it from JSON through the @SerializedName keys,
 * several of which also accept an alternate key, and it moves between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * after the VipBean part handled by super, so both lists must always change together. The
 * reset-style methods clear different subsets of fields in place and return this for chaining. The
 * merge overloads copy chosen fields from a ChatRoom4VideoSeat, a SeatExt4Match or another Seat
 * onto this one. getUser and isNoUser treat a user whose id is empty or "0" as no occupant.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.chatroom.bean.SeatVcBean;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.VipBean;

import java.util.ArrayList;
import java.util.List;

public class Seat extends VipBean implements Parcelable {
    /**
     * Android's Parcelable factory. createFromParcel hands off to the Parcel constructor, so it
     * decodes exactly the layout that writeToParcel produces.
     */
    public static final Creator<Seat> CREATOR = new Creator<Seat>() {
        @Override
        public Seat createFromParcel(Parcel in) {
            return new Seat(in);
        }

        @Override
        public Seat[] newArray(int size) {
            return new Seat[size];
        }
    };
    public int status; // 默认joined - 0 | 0 有人  1 没人  2 预约中
    @SerializedName(value = "on_full_screen")
    public int onFullScreen;   // 0 没在全屏 1播客全屏 2视频全屏
    @SerializedName(value = "seat_num")
    public int seatNum;    // 座位号 6 - 1 下排， 5-0 上排， -1  底下
    @SerializedName(value = "media_status")
    public int mediaStatus; // 0  没在视频  1 在视频挂怀 2  在视频正常
    @SerializedName(value = "mute")
    public int mute;       // 默认禁言状态 0-未禁言  1-禁言
    @SerializedName(value = "u_id", alternate = "guest")
    public long guest;     // 0    游客   非0  已与用户
    @SerializedName(value = "nickname", alternate = "guest_nickname")
    public String guestNickName;
    @SerializedName(value = "t")
    public String time;    // 当前房主接单时间
    /**
     * Read this through getUser, which returns null whenever isNoUser holds, so a placeholder user
     * with id "0" looks the same as no user at all.
     */
    public ChatRoomUserEntity user;    // 当前无歪接单的用户信息

    @SerializedName(value = "s_id", alternate = "id")
    public String id;                  //座位id
    @SerializedName(value = "r_id", alternate = "room_id")
    public long roomId;                //所属聊天室id
    @SerializedName(value = "s_type", alternate = "type")
    public int type;                   //贪行状态 0-无歪 1-有人   2-abc完整战报 12 vr-1  13 vr-2
    @SerializedName(value = "team")
    public int seatType2;
    public int nmf_team;
    /**
     * Starts true for every new instance. It travels through a Parcel as a single byte, 1 for true
     * and 0 for false.
     */
    public boolean isSeatVisible = true;
    /**
     * 性别 MALE-男, FEMALE-女
     */
    public String gender;
    public String age;
    public String avatar;
    /**
     * 握手的头像
     */
    @SerializedName(value = "boss_pic")
    public String linkPic;
    /**
     * 握手的id
     */
    @SerializedName(value = "boss_id")
    public long linkId;

    @SerializedName(value = "pk")
    public String seatValue;   // 座位值

    /**
     * 用户佩戴的装饰
     */
    @SerializedName(value = "dec_gift")
    public int wearGiftId;

    @SerializedName(value = "rank")
    public int rank;           // 排名

    @SerializedName(value = "npk")
    public SeatPk seatPk;

    /**
     * Filled from getCongAiZhi by merge(ChatRoom4VideoSeat) and copied by mergeOld. None of reset,
     * resetStatus or resetMatch clears it.
     */
    @SerializedName(value = "caz")
    public String caz;         // 当前座位的感谢值(从赠送消息中获取的座位号)

    /**
     * Each merge overload that touches this field replaces the whole list reference rather than
     * adding to it.
     */
    @SerializedName(value = "boss_avatars")
    public List<String> bossAvatars;            // 握手头像列表

    /**
     * Still written and read in the parcel, so removing it means changing writeToParcel and the
     * Parcel constructor together.
     */
    @SerializedName(value = "turn_caz")
    @Deprecated
    public String turnCaz;             // 从赠送列表中所有座位感谢值

    @SerializedName(value = "select_status")
    public int checkState;             // 是否可以选中 0-可以 1-只display 不可选中

    @SerializedName(value = "select_text")
    public String checkText;

    @SerializedName(value = "plays")
    public ArrayList<GameInfoEntity> godOrderDatas;         // 每位神秘嘉宾的配置信息

    @SerializedName(value = "vipcard_level")
    public int vipCardLevel;

    @SerializedName(value = "play_status")
    public String playStatus;              // 播放状态

    @SerializedName(value = "turn_gl")
    public long turnGl;                       // 赛歪值
    @SerializedName(value = "turn_gl_str")
    public String turnGltr;                     //赛歪值字符串
    @SerializedName(value = "hat_url")
    public String hatUrl;                      //帽子图片

    // 视频挂皇冠
    @SerializedName(value = "crown")
    public int crown;                              // 0 没有挂 1  挂了

    /* ================= 预约相关 s ================= */
    @SerializedName(value = "date_gift_id")
    public int appointmentGiftId;              // 当前房间预约的礼物

    @SerializedName(value = "date_duration")
    public int appointmentDuration;            // 当前房间预约的时长 单位秒

    @SerializedName(value = "seat_timeout")
    public long appointmentWaitTime;           // 当前房间预约的等待时间 单位秒

    /* ================= 预约相关 e ================= */

    @SerializedName(value = "cp_heart_num")
    public long cpHeartNum;                      // 情侣座的心意值

    // 付费游戏，是否存在该麦上
    @SerializedName(value = "game_status")
    public int gameStatus;
    @SerializedName(value = "game_score")
    public int gameScore;

    @SerializedName(value = "vr")
    public SeatVcBean seatVcBean;

    @SerializedName(value = "relation")
    public SeatRelation relation;

    public String seatDesc;

    public SeatPositionBean seatPositionBean;

    /**
     * Reads the VipBean fields first through super, then this class's fields in the exact order
     * writeToParcel writes them. Any added, dropped or reordered read shifts every later value and
     * corrupts the object.
     */
    public Seat(Parcel in) {
        super(in);
        id = in.readString();
        roomId = in.readLong();
        type = in.readInt();
        status = in.readInt();
        onFullScreen = in.readInt();
        seatNum = in.readInt();
        mediaStatus = in.readInt();
        mute = in.readInt();
        guest = in.readLong();
        guestNickName = in.readString();
        time = in.readString();
        gender = in.readString();
        age = in.readString();
        avatar = in.readString();
        linkPic = in.readString();
        linkId = in.readLong();
        seatType2 = in.readInt();
        nmf_team = in.readInt();
        seatValue = in.readString();
        wearGiftId = in.readInt();
        rank = in.readInt();
        caz = in.readString();
        // createStringArrayList and createTypedArrayList return null when the writer was given a
        // null list, so a missing list stays null across the round trip.
        bossAvatars = in.createStringArrayList();
        turnCaz = in.readString();
        checkState = in.readInt();
        checkText = in.readString();
        godOrderDatas = in.createTypedArrayList(GameInfoEntity.CREATOR);
        turnGl = in.readLong();
        turnGltr = in.readString();
        hatUrl = in.readString();
        crown = in.readInt();
        appointmentGiftId = in.readInt();
        appointmentDuration = in.readInt();
        appointmentWaitTime = in.readLong();
        cpHeartNum = in.readLong();
        // Each nested parcelable is read with its own class's loader so Android can find its
        // CREATOR. A null written by writeParcelable comes back as null.
        user = in.readParcelable(ChatRoomUserEntity.class.getClassLoader());
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isSeatVisible = in.readByte() != 0;
        gameStatus = in.readInt();
        gameScore = in.readInt();
        seatVcBean = in.readParcelable(SeatVcBean.class.getClassLoader());
        relation = in.readParcelable(SeatRelation.class.getClassLoader());
        seatDesc = in.readString();
        seatPositionBean = in.readParcelable(SeatPositionBean.class.getClassLoader());
        playStatus = in.readString();
        vipCardLevel = in.readInt();
        seatPk = in.readParcelable(SeatPk.class.getClassLoader());
    }

    /**
     * Used for Gson and direct creation. Fields keep their Java defaults except isSeatVisible,
     * which starts true.
     */
    public Seat() {
    }

    @Deprecated
    public int getStatus() {
        return status;
    }

    @Deprecated
    public void setStatus(int status) {
        this.status = status;
    }

    @Deprecated
    public int getOnFullScreen() {
        return onFullScreen;
    }

    public void setOnFullScreen(int onFullScreen) {
        this.onFullScreen = onFullScreen;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public int getMediaStatus() {
        return mediaStatus;
    }

    public void setMediaStatus(int mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    /**
     * Only the value 1 counts as muted; every other mute code returns false.
     */
    public boolean isMute() {
        return mute == 1;
    }

    public long getGuest() {
        return guest;
    }

    @Deprecated
    public void setGuest(long guest) {
        this.guest = guest;
    }

    public String getGuestNickName() {
        return guestNickName;
    }

    @Deprecated
    public void setGuestNickName(String guestNickName) {
        this.guestNickName = guestNickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns null instead of a placeholder. For example, a user whose id is " 0 " trims to "0",
     * so isNoUser is true and this returns null. setUser still stores whatever it is given.
     */
    public ChatRoomUserEntity getUser() {
        if (isNoUser()) return null;
        return user;
    }

    public void setUser(ChatRoomUserEntity user) {
        this.user = user;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSeatType2() {
        return seatType2;
    }

    public void setSeatType2(int seatType2) {
        this.seatType2 = seatType2;
    }

    public int getNmf_team() {
        return nmf_team;
    }

    public void setNmf_team(int nmf_team) {
        this.nmf_team = nmf_team;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * True in three cases: there is no user object, StringUtils.isEmptyOrNullStr flags the id, or
     * the trimmed id equals "0". The null check comes first so user.getId() is never called on a
     * null user.
     */
    public boolean isNoUser() {
        return user == null || StringUtils.isEmptyOrNullStr(user.getId()) || "0".equals(user.getId().trim());
    }

    /**
     * Only onFullScreen 2 counts. The value 1, which the field note marks as podcast full screen,
     * returns false.
     */
    public boolean isOnFullScreenSeat() {
        return onFullScreen == 2;
    }

    public boolean isSeatVisible() {
        return isSeatVisible;
    }

    public void setSeatVisible(boolean seatVisible) {
        isSeatVisible = seatVisible;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLinkPic() {
        return linkPic;
    }

    public void setLinkPic(String linkPic) {
        this.linkPic = linkPic;
    }

    public long getLinkId() {
        return linkId;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }

    public String getSeatValue() {
        return seatValue;
    }

    public void setSeatValue(String seatValue) {
        this.seatValue = seatValue;
    }

    public int getWearGiftId() {
        return wearGiftId;
    }

    public void setWearGiftId(int wearGiftId) {
        this.wearGiftId = wearGiftId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getCaz() {
        return caz;
    }

    public void setCaz(String caz) {
        this.caz = caz;
    }

    public List<String> getBossAvatars() {
        return bossAvatars;
    }

    public void setBossAvatars(List<String> bossAvatars) {
        this.bossAvatars = bossAvatars;
    }

    @Deprecated
    public String getTurnCaz() {
        return turnCaz;
    }

    @Deprecated
    public void setTurnCaz(String turnCaz) {
        this.turnCaz = turnCaz;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public String getCheckText() {
        return checkText;
    }

    public void setCheckText(String checkText) {
        this.checkText = checkText;
    }

    public ArrayList<GameInfoEntity> getGodOrderDatas() {
        return godOrderDatas;
    }

    public void setGodOrderDatas(ArrayList<GameInfoEntity> godOrderDatas) {
        this.godOrderDatas = godOrderDatas;
    }

    public String getHatUrl() {
        return hatUrl;
    }

    public void setHatUrl(String hatUrl) {
        this.hatUrl = hatUrl;
    }

    public long getTurnGl() {
        return turnGl;
    }

    public void setTurnGl(long turnGl) {
        this.turnGl = turnGl;
    }

    public String getTurnGltr() {
        return turnGltr;
    }

    public void setTurnGltr(String turnGltr) {
        this.turnGltr = turnGltr;
    }

    /**
     * Only crown 1 counts. setCrown(boolean) writes 1 or 0, so this reads back exactly what that
     * setter stored.
     */
    public boolean isHaveCrown() {
        return crown == 1;
    }

    /**
     * Only mediaStatus 2 counts as in video. The value 1, which the field note also lists as a
     * video state, returns false.
     */
    public boolean isInVideo() {
        return mediaStatus == 2;
    }

    /**
     * Maps true to 1 and false to 0, keeping crown within the two values that isHaveCrown expects.
     */
    public void setCrown(boolean haveCrown) {
        this.crown = haveCrown ? 1 : 0;
    }

    @Deprecated
    public void setCrown(int crown) {
        this.crown = crown;
    }

    @Deprecated
    public int getCrown() {
        return crown;
    }

    public int getAppointmentDuration() {
        return appointmentDuration;
    }

    public void setAppointmentDuration(int appointmentDuration) {
        this.appointmentDuration = appointmentDuration;
    }

    public int getAppointmentGiftId() {
        return appointmentGiftId;
    }

    public void setAppointmentGiftId(int appointmentGiftId) {
        this.appointmentGiftId = appointmentGiftId;
    }

    public long getAppointmentWaitTime() {
        return appointmentWaitTime;
    }

    public void setAppointmentWaitTime(long appointmentWaitTime) {
        this.appointmentWaitTime = appointmentWaitTime;
    }

    public long getCpHeartNum() {
        return cpHeartNum;
    }

    public void setCpHeartNum(long cpHeartNum) {
        this.cpHeartNum = cpHeartNum;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameScore(int gameScore) {
        this.gameScore = gameScore;
    }

    public int getGameScore() {
        return gameScore;
    }

    /**
     * Marks the seat empty (status 1) and clears the occupant's guest id, nickname, time and user.
     * Display extras such as rank, crown and hatUrl are kept; reset clears those as well.
     */
    public Seat delete() {
        this.status = 1;
        this.guest = 0;
        this.guestNickName = null;
        this.time = null;
        this.user = null;
        return this;
    }

    /**
     * Clears the same occupant fields as delete but leaves status unchanged, and also clears every
     * field that resetStatus clears. hatUrl becomes "" and turnGltr becomes "0" rather than null.
     */
    public Seat reset() {
        this.guest = 0;
        this.guestNickName = null;
        this.time = null;
        this.user = null;
        this.seatValue = null;
        this.rank = 0;
        this.crown = 0;
        this.linkPic = null;
        this.wearGiftId = 0;
        this.hatUrl = "";
        this.turnGl = 0;
        this.turnGltr = "0";
        return this;
    }

    /**
     * Clears only the three fields that merge(SeatExt4Match) fills, using "" and "0" instead of
     * null for the strings.
     */
    public Seat resetMatch() {
        this.hatUrl = "";
        this.turnGl = 0;
        this.turnGltr = "0";
        return this;
    }

    /**
     * Clears the display fields that reset clears but not the occupant fields, so the current user
     * stays seated. It covers exactly the fields merge(Seat) copies plus the ones resetMatch
     * clears.
     */
    public Seat resetStatus() {
        this.seatValue = null;
        this.rank = 0;
        this.crown = 0;
        this.linkPic = null;
        this.wearGiftId = 0;
        this.hatUrl = "";
        this.turnGl = 0;
        this.turnGltr = "0";
        return this;
    }

    public Seat resetWearGift() {
        this.wearGiftId = 0;
        return this;
    }

    /**
     * Copies the seat number, rank, the getCongAiZhi value (into caz) and the boss avatar list
     * from bean. A null bean leaves this seat unchanged.
     */
    public Seat merge(ChatRoom4VideoSeat bean) {
        if (bean == null) return this;
        setSeatNum(bean.getSeatNum());
        setRank(bean.getRank());
        setCaz(bean.getCongAiZhi());
        setBossAvatars(bean.getBossAvatars());
        return this;
    }

    /**
     * Copies the hat, the match value and its string form from bean, overwriting even when the
     * incoming values are null or 0. A null bean is a no-op.
     */
    public Seat merge(SeatExt4Match bean) {
        if (bean == null) return this;
        setHatUrl(bean.getHatUrl());
        setTurnGl(bean.getTurnGl());
        setTurnGltr(bean.getTurnGltr());
        return this;
    }

    /**
     * Copies the seat value, rank, crown, link picture and decoration id, and leaves the occupant
     * and match fields alone. Crown goes through isHaveCrown, so any source crown other than 1
     * arrives as 0. A null bean is a no-op.
     */
    public Seat merge(Seat bean) {
        if (bean == null) return this;
        setSeatValue(bean.getSeatValue());
        setRank(bean.getRank());
        setCrown(bean.isHaveCrown());
        setLinkPic(bean.getLinkPic());
        setWearGiftId(bean.getWearGiftId());
        return this;
    }

    /**
     * Copies everything merge(Seat) copies, plus the match fields, seat number, boss avatars and
     * caz from another Seat. It is the combined effect of all three merge overloads, with a Seat
     * as the source.
     */
    public Seat mergeOld(Seat bean) {
        if (bean == null) return this;
        setSeatValue(bean.getSeatValue());
        setRank(bean.getRank());
        setCrown(bean.isHaveCrown());
        setLinkPic(bean.getLinkPic());
        setWearGiftId(bean.getWearGiftId());

        setHatUrl(bean.getHatUrl());
        setTurnGl(bean.getTurnGl());
        setTurnGltr(bean.getTurnGltr());

        setSeatNum(bean.getSeatNum());
        setBossAvatars(bean.getBossAvatars());
        setCaz(bean.getCaz());
        return this;
    }

    public int getVipCardLevel() {
        return vipCardLevel;
    }

    public void setVipCardLevel(int vipCardLevel) {
        this.vipCardLevel = vipCardLevel;
    }

    public SeatPk getSeatPk() {
        return seatPk;
    }

    public void setSeatPk(SeatPk seatPk) {
        this.seatPk = seatPk;
    }

    public SeatVcBean getSeatVcBean() {
        return seatVcBean;
    }

    public void setSeatVcBean(SeatVcBean seatVcBean) {
        this.seatVcBean = seatVcBean;
    }

    public SeatRelation getRelation() {
        return relation;
    }

    public void setRelation(SeatRelation relation) {
        this.relation = relation;
    }

    public String getSeatDesc() {
        return seatDesc;
    }

    public void setSeatDesc(String seatDesc) {
        this.seatDesc = seatDesc;
    }

    public SeatPositionBean getSeatPositionBean() {
        return seatPositionBean;
    }

    public void setSeatPositionBean(SeatPositionBean seatPositionBean) {
        this.seatPositionBean = seatPositionBean;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    /**
     * Writes the VipBean part first through super, then each field in the order the Parcel
     * constructor reads them. Nested objects go through writeParcelable with the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeLong(roomId);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(onFullScreen);
        dest.writeInt(seatNum);
        dest.writeInt(mediaStatus);
        dest.writeInt(mute);
        dest.writeLong(guest);
        dest.writeString(guestNickName);
        dest.writeString(time);
        dest.writeString(gender);
        dest.writeString(age);
        dest.writeString(avatar);
        dest.writeString(linkPic);
        dest.writeLong(linkId);
        dest.writeInt(seatType2);
        dest.writeInt(nmf_team);
        dest.writeString(seatValue);
        dest.writeInt(wearGiftId);
        dest.writeInt(rank);
        dest.writeString(caz);
        dest.writeStringList(bossAvatars);
        dest.writeString(turnCaz);
        dest.writeInt(checkState);
        dest.writeString(checkText);
        dest.writeTypedList(godOrderDatas);
        dest.writeLong(turnGl);
        dest.writeString(turnGltr);
        dest.writeString(hatUrl);
        dest.writeInt(crown);
        dest.writeInt(appointmentGiftId);
        dest.writeInt(appointmentDuration);
        dest.writeLong(appointmentWaitTime);
        dest.writeLong(cpHeartNum);
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.isSeatVisible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gameStatus);
        dest.writeInt(this.gameScore);
        dest.writeParcelable(this.seatVcBean, flags);
        dest.writeParcelable(this.relation, flags);
        dest.writeString(this.seatDesc);
        dest.writeParcelable(this.seatPositionBean, flags);
        dest.writeString(this.playStatus);
        dest.writeInt(this.vipCardLevel);
        dest.writeParcelable(this.seatPk, flags);
    }

    /**
     * Returns 0 because no special content such as file descriptors is flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
