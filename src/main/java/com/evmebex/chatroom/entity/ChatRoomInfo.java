/*
 * Holds one snapshot of a chat room's state as a flat set of public fields that Gson fills from
 * JSON, with @SerializedName mapping server keys onto Java names and unannotated fields matched by
 * their own names. The same object can be passed between Android components as a Parcelable.
 * writeToParcel flattens every field in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in exactly that sequence, so the two lists must always change
 * together. Apart from plain accessors, the only derived logic is the pair of CDN flags, which
 * turn stored ints into booleans, and buildRoomModel and buildModeId, which turn the nested room's
 * model data into enum values with a fallback when it is absent.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.chatroom.ChatRoom4VideoSeat;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.SeatExt4Match;
import com.evmebex.android.chatroom.WeddingEntity;
import com.evmebex.android.chatroom.entity.BarriarBufEntity;
import com.evmebex.android.chatroom.meet.MeetExtBean;
import com.evmebex.android.game.GamePendantEntity;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchGBXDBean;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchProcedureBean;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchQSCGBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAllin;
import com.evmebex.chatroom.cmd.bean.ChatRoomBossRequireBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomFMTopicBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomGuide;
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderChanged;
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderClock;
import com.evmebex.chatroom.constant.game.GameModeId;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.TopicRoomSeatsInfo;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public, so the getters and setters are only optional routes to the same storage
 * and any code may write fields directly. Nothing here synchronises access, so one instance
 * touched from several threads needs outside coordination.
 */
public class ChatRoomInfo implements Parcelable {
    public ChatRoomEntity room;
    //判断是否被主播禁言 1：禁止 0：可以
    public int muted;
    /**
     * 频道码率配置文件
     */
    @SerializedName("audio_profile")
    public int audioProfile;
    /**
     * 场景，会影响频道内声音的路由和频道的性能
     */
    @SerializedName("scenario")
    public int scenario;
    /**
     * 是否和socket连接上
     */
    @SerializedName("connected")
    public boolean socketConnected;
    /**
     * Written with writeString and read with readString, which keeps a null value as null across
     * the parcel.
     */
    public String thread;

    //只有男女青年才有的,当前开关状态: 1为禁言，2正常
    @SerializedName("date_mode")
    public int dateMode;
    /**
     * Readable through both getFollowOwner and isFollowOwner, which return this same field;
     * setFollowOwner is the only setter.
     */
    @SerializedName("follow_owner")
    public boolean followOwner;
    //只有男女青年才有的,当前老板已说话时间
    @SerializedName("boss_time")
    public int bossTimePassed;

    //守护榜/贡献榜 /虚拟币贡献榜/红包贡献榜
    public List<GuardRank> shyb;
    public List<GuardRank> shzb;
    public List<GuardRank> fsb;
    /**
     * Filled from the JSON key "top"; the Java name puts no cap on the list, so it holds however
     * many entries the server sends.
     */
    @SerializedName("top")
    public List<GuardRank> top3;
    @SerializedName("shrb")
    public List<GuardRank> shrb;
    /**
     * Shares the Seat type with seatsExt, so both are rebuilt from a parcel with Seat.CREATOR.
     */
    public List<Seat> seats;
    /**
     * 轨道类直播间扩展字段
     */
    @SerializedName("nmf_ext")
    public MeetExtBean nmfExt;
    /**
     * 包厢类房间扩展座位信息
     */
    @SerializedName("seats_ext")
    public List<Seat> seatsExt;
    @SerializedName("seatInfo")
    public TopicRoomSeatsInfo seatInfo;
    /**
     * 拼图比赛类房间扩展座位信息
     */
    @SerializedName("seats_mf")
    public List<SeatExt4Match> seatExt4Match;
    // 直播间座位版本控制
    @SerializedName("seats_ver")
    public int seatsVersion;
    public String shareurl;
    public String announcement;
    @SerializedName("batch_gift")
    public ArrayList<BatchGift> batchGift;

    @SerializedName(value = "live_config",alternate = "liveConfig")
    public LiveConfig liveConfig;

    @SerializedName("plays")
    public GameInfoEntity godOrderDatas;

    @SerializedName("mnum")
    public int managerNum;
    /**
     * 玩法已经准备好的人数
     */
    @SerializedName("ready_num")
    public int readyNum;

    /**
     * 摩尔房间进程数据
     */
    @Expose(deserialize = false, serialize = false)
    public ChatRoom4MatchProcedureBean matchProcedure;

    @Expose(deserialize = false, serialize = false)
    public ChatRoom4MatchGBXDBean matchGBXDBean;

    @Expose(deserialize = false, serialize = false)
    public ChatRoom4MatchQSCGBean matchQSCGBean;

    /**
     * 玩法状态下计时信息
     */
    @Expose(deserialize = false, serialize = false)
    public ChatRoomOrderClock orderClock;

    //询问点单和接单
    @Expose(deserialize = false, serialize = false)
    public ChatRoomOrderChanged orderChanged;

    //换座位
    @Expose(deserialize = false, serialize = false)
    public ChatRoomChangeSeatBean changeSeatBean;
    /**
     * 直播间游戏状态  0：未开播 1：已开播
     */
    public int roomStatus;
    @SerializedName("activity_info")
    public ChatRoomActivityInfo activityInfo;
    @SerializedName("wedding")
    public WeddingEntity weddingEntity;
    /**
     * 喜房间新增热度
     */
    @SerializedName("room_hot")
    public String roomHot4Marry;
    /**
     * 喜房间热度百分比\（满分100）
     */
    @SerializedName("room_hot_percent")
    public float roomHot4Percent4Marry;
    /**
     * 喜房间播放提示语
     */
    @SerializedName("play_show2")
    public String playTips4Marry;
    /**
     * 喜房间播放直播流链接
     */
    @SerializedName("play_url")
    public String playUrl;
    /**
     * 推流地址
     */
    @Expose(deserialize = false, serialize = false)
    public String publishUrl;

    @SerializedName("client_pub_cdn")
    public int isPublishCDN;

    @SerializedName("client_play_cdn")
    public int isPlayCDN;
    /**
     * 喜房间配乐
     */
    @SerializedName("rand_music")
    public String bgMusic4Marry;
    /**
     * 喜房间音乐列表
     */
    public List<String> musics;
    /**
     * 喜房间热度等级
     */
    @SerializedName("room_hot_level")
    public int roomHotLevel4Marry;
    /**
     * 包厢K歌房视频座位数据
     */
    @SerializedName("video_seat_data")
    public List<ChatRoom4VideoSeat> videoSeatData;

    //房间人数
    @SerializedName("rd")
    public String chatRoomRdNum;
    /**
     * Filled from the JSON key "rank" and kept as a String.
     */
    @SerializedName("rank")
    public String chatRoomRank;
    @SerializedName("games")
    public List<GameInfoEntity> games;
    /**
     * game invite user show info
     */
    public GamePendantEntity playInfo;
    /**
     * qc房间 信息
     */
    @SerializedName("demand")
    public ChatRoomBossRequireBean demand;
    /**
     * fm 房间信息
     */
    @SerializedName("topic")
    public ChatRoomFMTopicBean topic;

    /**
     * 退出提示
     */
    @SerializedName("exit_tip")
    public String exitTip;

    /**
     * 包赔能顶级信息
     */
    @SerializedName("allin")
    public ChatRoomAllin allin;

    /**
     * 新手引导
     */
    @SerializedName("novice_guide")
    public ChatRoomGuide guide;
    /**
     * 是否允许上麦
     */
    @SerializedName("im_access")
    public int imAccess;
    /**
     * 房间加成
     */
    public BarriarBufEntity buffs;

    /**
     * Filled from the key "user"; separate from userInfoBean, which comes from "self" and has the
     * UserInfoBean type.
     */
    public ChatRoomUserEntity user;

    public ChatRoomGameIng gaming;
    /**
     * Parceled right after gaming and before btnUrl, the same position at which the constructor
     * reads it back.
     */
    @SerializedName("single_pk_state")
    public int singlePkState;
    @SerializedName("btn_url")
    public String btnUrl;
    /**
     * 砸金蛋游戏状态
     */
    public int pk_state;
    /**
     * 检测服务器时间-开播时间，确定房间存活时长
     */
    @SerializedName("last_open_time")
    public long launchedDuration;
    /**
     * 是否展示VIP卡
     */
    @SerializedName("show_vipcard")
    public boolean showVipcard;

    /**
     * 自己的用户信息
     * 回去自己的排名
     */
    @SerializedName("self")
    public UserInfoBean userInfoBean;

    /**
     * 迎宾开始状态：0未开始 1进行中 2结束
     */
    public int greeter_status;
    /**
     * 进房文字气泡
     */
    public List<PlayChatPendant> pendants;
    /**
     * 进房气泡礼物svg连接地址
     */
    public String pendantUrl;
    /**
     * 房间屏幕状态
     */
    public int screenStatus;

    /**
     * Gson can use this no-arg constructor, so keys absent from the JSON leave primitives at 0 or
     * false and references at null. For example, JSON without "client_pub_cdn" gives isPublishCDN
     * == 0 and isPublishCDN() returning false.
     */
    public ChatRoomInfo() {}

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel has no field tags, so inserting, removing or reordering one read shifts every later
     * value. For example, dropping the muted read would put audioProfile's int into muted and
     * misread everything after it. CREATOR delegates here.
     */
    public ChatRoomInfo(Parcel in) {
        // readParcelable needs the class loader of the expected type to resolve the class name
        // that writeParcelable stored ahead of the data.
        room = in.readParcelable(ChatRoomEntity.class.getClassLoader());
        muted = in.readInt();
        audioProfile = in.readInt();
        scenario = in.readInt();
        // Turns the stored byte back into a boolean; any nonzero byte reads as true.
        socketConnected = in.readByte() != 0;
        thread = in.readString();
        dateMode = in.readInt();
        followOwner = in.readByte() != 0;
        bossTimePassed = in.readInt();
        // createTypedArrayList returns null when a null list was written, so these fields may be
        // null after unparceling, just as after Gson parsing.
        shyb = in.createTypedArrayList(GuardRank.CREATOR);
        shzb = in.createTypedArrayList(GuardRank.CREATOR);
        fsb = in.createTypedArrayList(GuardRank.CREATOR);
        top3 = in.createTypedArrayList(GuardRank.CREATOR);
        shrb = in.createTypedArrayList(GuardRank.CREATOR);
        seats = in.createTypedArrayList(Seat.CREATOR);
        nmfExt = in.readParcelable(MeetExtBean.class.getClassLoader());
        seatsExt = in.createTypedArrayList(Seat.CREATOR);
        seatInfo = in.readParcelable(TopicRoomSeatsInfo.class.getClassLoader());
        seatExt4Match = in.createTypedArrayList(SeatExt4Match.CREATOR);
        seatsVersion = in.readInt();
        shareurl = in.readString();
        announcement = in.readString();
        batchGift = in.createTypedArrayList(BatchGift.CREATOR);
        liveConfig = in.readParcelable(LiveConfig.class.getClassLoader());
        godOrderDatas = in.readParcelable(GameInfoEntity.class.getClassLoader());
        managerNum = in.readInt();
        readyNum = in.readInt();
        // Restores the @Expose-flagged beans, so values set in code after parsing are not lost
        // when the object crosses a parcel.
        matchProcedure = in.readParcelable(ChatRoom4MatchProcedureBean.class.getClassLoader());
        matchGBXDBean = in.readParcelable(ChatRoom4MatchGBXDBean.class.getClassLoader());
        matchQSCGBean = in.readParcelable(ChatRoom4MatchQSCGBean.class.getClassLoader());
        orderClock = in.readParcelable(ChatRoomOrderClock.class.getClassLoader());
        orderChanged = in.readParcelable(ChatRoomOrderChanged.class.getClassLoader());
        changeSeatBean = in.readParcelable(ChatRoomChangeSeatBean.class.getClassLoader());
        roomStatus = in.readInt();
        activityInfo = in.readParcelable(ChatRoomActivityInfo.class.getClassLoader());
        weddingEntity = in.readParcelable(WeddingEntity.class.getClassLoader());
        roomHot4Marry = in.readString();
        roomHot4Percent4Marry = in.readFloat();
        playTips4Marry = in.readString();
        playUrl = in.readString();
        publishUrl = in.readString();
        isPublishCDN = in.readInt();
        isPlayCDN = in.readInt();
        bgMusic4Marry = in.readString();
        // Mirrors writeStringList; returns null for a null list and otherwise a new ArrayList of
        // the strings.
        musics = in.createStringArrayList();
        roomHotLevel4Marry = in.readInt();
        videoSeatData = in.createTypedArrayList(ChatRoom4VideoSeat.CREATOR);
        chatRoomRdNum = in.readString();
        chatRoomRank = in.readString();
        games = in.createTypedArrayList(GameInfoEntity.CREATOR);
        playInfo = in.readParcelable(GamePendantEntity.class.getClassLoader());
        demand = in.readParcelable(ChatRoomBossRequireBean.class.getClassLoader());
        topic = in.readParcelable(ChatRoomFMTopicBean.class.getClassLoader());
        exitTip = in.readString();
        allin = in.readParcelable(ChatRoomAllin.class.getClassLoader());
        guide = in.readParcelable(ChatRoomGuide.class.getClassLoader());
        imAccess = in.readInt();
        buffs = in.readParcelable(BarriarBufEntity.class.getClassLoader());
        user = in.readParcelable(ChatRoomUserEntity.class.getClassLoader());
        gaming = in.readParcelable(ChatRoomGameIng.class.getClassLoader());
        singlePkState = in.readInt();
        btnUrl = in.readString();
        pk_state = in.readInt();
        // From here the read order departs from the field declaration order, placing pendants
        // before showVipcard, userInfoBean and launchedDuration. It must mirror writeToParcel, not
        // the field list.
        pendants = in.createTypedArrayList(PlayChatPendant.CREATOR);
        pendantUrl = in.readString();
        showVipcard = in.readByte() != 0;
        userInfoBean = in.readParcelable(UserInfoBean.class.getClassLoader());
        greeter_status = in.readInt();
        // A long read to match writeLong; reading it as an int would misalign screenStatus after
        // it.
        launchedDuration = in.readLong();
        // This is the last value read, so a field added at the end of writeToParcel must be added
        // after this line in the same position.
        screenStatus = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling, and
     * createFromParcel hands the Parcel to the constructor.
     */
    public static final Creator<ChatRoomInfo> CREATOR = new Creator<ChatRoomInfo>() {
        @Override
        public ChatRoomInfo createFromParcel(Parcel in) {
            return new ChatRoomInfo(in);
        }

        @Override
        public ChatRoomInfo[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which Parcel then fills
            // when reading arrays of this type.
            return new ChatRoomInfo[size];
        }
    };

    /**
     * The accessors return and store references directly without copying. A list obtained here and
     * then modified changes this instance too, and a list passed to a setter stays shared with the
     * caller.
     */
    public List<PlayChatPendant> getPendants() {
        return pendants;
    }

    public void setPendants(List<PlayChatPendant> pendants) {
        this.pendants = pendants;
    }

    public String getPendantUrl() {
        return pendantUrl;
    }

    public void setPendantUrl(String pendantUrl) {
        this.pendantUrl = pendantUrl;
    }

    public ChatRoomEntity getRoom() {
        return room;
    }

    public void setRoom(ChatRoomEntity room) {
        this.room = room;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public int getAudioProfile() {
        return audioProfile;
    }

    public void setAudioProfile(int audioProfile) {
        this.audioProfile = audioProfile;
    }

    public int getScenario() {
        return scenario;
    }

    public void setScenario(int scenario) {
        this.scenario = scenario;
    }

    public boolean isSocketConnected() {
        return socketConnected;
    }

    public void setSocketConnected(boolean socketConnected) {
        this.socketConnected = socketConnected;
    }

    public int getDateMode() {
        return dateMode;
    }

    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
    }

    public int getBossTimePassed() {
        return bossTimePassed;
    }

    public void setBossTimePassed(int bossTimePassed) {
        this.bossTimePassed = bossTimePassed;
    }

    /**
     * Returns the same field as isFollowOwner; callers may use either name.
     */
    public boolean getFollowOwner() {
        return followOwner;
    }

    public void setFollowOwner(boolean followOwner) {
        this.followOwner = followOwner;
    }

    public boolean isFollowOwner() {
        return followOwner;
    }

    public List<GuardRank> getShyb() {
        return shyb;
    }

    public void setShyb(List<GuardRank> shyb) {
        this.shyb = shyb;
    }

    public List<GuardRank> getShzb() {
        return shzb;
    }

    public void setShzb(List<GuardRank> shzb) {
        this.shzb = shzb;
    }

    public List<GuardRank> getFsb() {
        return fsb;
    }

    public void setFsb(List<GuardRank> fsb) {
        this.fsb = fsb;
    }

    public String getThread() {
        return thread;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public List<GuardRank> getTop3() {
        return top3;
    }

    public void setTop3(List<GuardRank> top3) {
        this.top3 = top3;
    }

    public List<GuardRank> getShrb() {
        return shrb;
    }

    public void setShrb(List<GuardRank> shrb) {
        this.shrb = shrb;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    public MeetExtBean getNmfExt() {
        return nmfExt;
    }

    public void setNmfExt(MeetExtBean nmfExt) {
        this.nmfExt = nmfExt;
    }

    public List<Seat> getSeatsExt() {
        return seatsExt;
    }

    public void setSeatsExt(List<Seat> seatsExt) {
        this.seatsExt = seatsExt;
    }

    public TopicRoomSeatsInfo getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(TopicRoomSeatsInfo seatInfo) {
        this.seatInfo = seatInfo;
    }

    public List<SeatExt4Match> getSeatExt4Match() {
        return seatExt4Match;
    }

    public void setSeatExt4Match(List<SeatExt4Match> seatExt4Match) {
        this.seatExt4Match = seatExt4Match;
    }

    public int getSeatsVersion() {
        return seatsVersion;
    }

    public void setSeatsVersion(int seatsVersion) {
        this.seatsVersion = seatsVersion;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }


    public ArrayList<BatchGift> getBatchGift() {
        return batchGift;
    }

    public void setBatchGift(ArrayList<BatchGift> batchGift) {
        this.batchGift = batchGift;
    }

    public LiveConfig getLiveConfig() {
        return liveConfig;
    }

    public void setLiveConfig(LiveConfig liveConfig) {
        this.liveConfig = liveConfig;
    }

    public GameInfoEntity getGodOrderDatas() {
        return godOrderDatas;
    }

    public void setGodOrderDatas(GameInfoEntity godOrderDatas) {
        this.godOrderDatas = godOrderDatas;
    }

    public int getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(int managerNum) {
        this.managerNum = managerNum;
    }

    public int getReadyNum() {
        return readyNum;
    }

    public void setReadyNum(int readyNum) {
        this.readyNum = readyNum;
    }

    public ChatRoom4MatchProcedureBean getMatchProcedure() {
        return matchProcedure;
    }

    public void setMatchProcedure(ChatRoom4MatchProcedureBean matchProcedure) {
        this.matchProcedure = matchProcedure;
    }

    public ChatRoom4MatchGBXDBean getMatchGBXDBean() {
        return matchGBXDBean;
    }

    public void setMatchGBXDBean(ChatRoom4MatchGBXDBean matchGBXDBean) {
        this.matchGBXDBean = matchGBXDBean;
    }

    public ChatRoom4MatchQSCGBean getMatchQSCGBean() {
        return matchQSCGBean;
    }

    public void setMatchQSCGBean(ChatRoom4MatchQSCGBean matchQSCGBean) {
        this.matchQSCGBean = matchQSCGBean;
    }

    public ChatRoomOrderClock getOrderClock() {
        return orderClock;
    }

    public void setOrderClock(ChatRoomOrderClock orderClock) {
        this.orderClock = orderClock;
    }

    public ChatRoomOrderChanged getOrderChanged() {
        return orderChanged;
    }

    public void setOrderChanged(ChatRoomOrderChanged orderChanged) {
        this.orderChanged = orderChanged;
    }

    public ChatRoomChangeSeatBean getChangeSeatBean() {
        return changeSeatBean;
    }

    public void setChangeSeatBean(ChatRoomChangeSeatBean changeSeatBean) {
        this.changeSeatBean = changeSeatBean;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public ChatRoomActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ChatRoomActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public WeddingEntity getWeddingEntity() {
        return weddingEntity;
    }

    public void setWeddingEntity(WeddingEntity weddingEntity) {
        this.weddingEntity = weddingEntity;
    }

    public String getRoomHot4Marry() {
        return roomHot4Marry;
    }

    public void setRoomHot4Marry(String roomHot4Marry) {
        this.roomHot4Marry = roomHot4Marry;
    }

    public float getRoomHot4Percent4Marry() {
        return roomHot4Percent4Marry;
    }

    public void setRoomHot4Percent4Marry(float roomHot4Percent4Marry) {
        this.roomHot4Percent4Marry = roomHot4Percent4Marry;
    }

    public String getPlayTips4Marry() {
        return playTips4Marry;
    }

    public void setPlayTips4Marry(String playTips4Marry) {
        this.playTips4Marry = playTips4Marry;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    /**
     * Raw int view of the flag, used for Gson and parceling; isPublishCDN() is the boolean view
     * over the same field.
     */
    public int getIsPublishCDN() {
        return isPublishCDN;
    }

    public void setIsPublishCDN(int isPublishCDN) {
        this.isPublishCDN = isPublishCDN;
    }

    public int getIsPlayCDN() {
        return isPlayCDN;
    }

    public void setIsPlayCDN(int isPlayCDN) {
        this.isPlayCDN = isPlayCDN;
    }

    /**
     * True only for exactly 1; values such as 0, 2 or -1 all give false.
     */
    public boolean isPublishCDN() {
        return isPublishCDN == 1;
    }

    /**
     * Writes 1 or 0 only, so after setPublishCDN(true) getIsPublishCDN() returns 1 even if the
     * server had sent 2.
     */
    public void setPublishCDN(boolean isPublishCDN) {
        this.isPublishCDN =isPublishCDN?1:0;
    }

    /**
     * Boolean view of isPlayCDN with the same rule: only 1 counts as true.
     */
    public boolean isPlayCDN() {
        return isPlayCDN == 1;
    }

    /**
     * Normalises to 1 or 0, overwriting any other raw value that the server sent.
     */
    public void setPlayCDN(boolean isPlayCDN) {
        this.isPlayCDN =isPlayCDN?1:0;
    }
    public String getBgMusic4Marry() {
        return bgMusic4Marry;
    }

    public void setBgMusic4Marry(String bgMusic4Marry) {
        this.bgMusic4Marry = bgMusic4Marry;
    }

    public List<String> getMusics() {
        return musics;
    }

    public void setMusics(List<String> musics) {
        this.musics = musics;
    }

    public int getRoomHotLevel4Marry() {
        return roomHotLevel4Marry;
    }

    public void setRoomHotLevel4Marry(int roomHotLevel4Marry) {
        this.roomHotLevel4Marry = roomHotLevel4Marry;
    }

    public List<ChatRoom4VideoSeat> getVideoSeatData() {
        return videoSeatData;
    }

    public void setVideoSeatData(List<ChatRoom4VideoSeat> videoSeatData) {
        this.videoSeatData = videoSeatData;
    }

    public String getChatRoomRdNum() {
        return chatRoomRdNum;
    }

    public void setChatRoomRdNum(String chatRoomRdNum) {
        this.chatRoomRdNum = chatRoomRdNum;
    }

    public String getChatRoomRank() {
        return chatRoomRank;
    }

    public void setChatRoomRank(String chatRoomRank) {
        this.chatRoomRank = chatRoomRank;
    }

    public List<GameInfoEntity> getGames() {
        return games;
    }

    public void setGames(List<GameInfoEntity> games) {
        this.games = games;
    }

    public GamePendantEntity getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(GamePendantEntity playInfo) {
        this.playInfo = playInfo;
    }

    public ChatRoomBossRequireBean getDemand() {
        return demand;
    }

    public void setDemand(ChatRoomBossRequireBean demand) {
        this.demand = demand;
    }

    public ChatRoomFMTopicBean getTopic() {
        return topic;
    }

    public void setTopic(ChatRoomFMTopicBean topic) {
        this.topic = topic;
    }

    public String getExitTip() {
        return exitTip;
    }

    public void setExitTip(String exitTip) {
        this.exitTip = exitTip;
    }

    public ChatRoomAllin getAllin() {
        return allin;
    }

    public void setAllin(ChatRoomAllin allin) {
        this.allin = allin;
    }

    public ChatRoomGuide getGuide() {
        return guide;
    }

    public void setGuide(ChatRoomGuide guide) {
        this.guide = guide;
    }

    public int getImAccess() {
        return imAccess;
    }

    public void setImAccess(int imAccess) {
        this.imAccess = imAccess;
    }

    public BarriarBufEntity getBuffs() {
        return buffs;
    }

    public void setBuffs(BarriarBufEntity buffs) {
        this.buffs = buffs;
    }

    public ChatRoomUserEntity getUser() {
        return user;
    }

    public void setUser(ChatRoomUserEntity user) {
        this.user = user;
    }

    public ChatRoomGameIng getGaming() {
        return gaming;
    }

    public void setGaming(ChatRoomGameIng gaming) {
        this.gaming = gaming;
    }

    public int getSinglePkState() {
        return singlePkState;
    }

    public void setSinglePkState(int singlePkState) {
        this.singlePkState = singlePkState;
    }

    public String getBtnUrl() {
        return btnUrl;
    }

    public void setBtnUrl(String btnUrl) {
        this.btnUrl = btnUrl;
    }

    public int getPk_state() {
        return pk_state;
    }

    public void setPk_state(int pk_state) {
        this.pk_state = pk_state;
    }

    public long getLaunchedDuration() {
        return launchedDuration;
    }

    public void setLaunchedDuration(long launchedDuration) {
        this.launchedDuration = launchedDuration;
    }

    public boolean isShowVipcard() {
        return showVipcard;
    }

    public void setShowVipcard(boolean showVipcard) {
        this.showVipcard = showVipcard;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public int getGreeter_status() {
        return greeter_status;
    }

    public void setGreeter_status(int greeter_status) {
        this.greeter_status = greeter_status;
    }

    public int getScreenStatus() {
        return screenStatus;
    }

    public void setScreenStatus(int screenStatus) {
        this.screenStatus = screenStatus;
    }

    /**
     * Maps room.getRoomModel().getModelType() through RoomModel.fromModelType. The &&
     * short-circuits left to right, so getRoomModel() is called only on a non-null room, and a
     * null room or a null room model gives RoomModel.Nothing.
     */
    public RoomModel buildRoomModel(){
        if(room!=null && room.getRoomModel()!=null){
            return RoomModel.fromModelType(room.getRoomModel().getModelType());
        }else{
            return  RoomModel.Nothing;
        }
    }

    /**
     * Uses the same null guard as buildRoomModel, but converts getGameModeId() with
     * GameModeId.fromGameId and falls back to GameModeId.Nothing.
     */
    public GameModeId buildModeId(){
        if(room!=null && room.getRoomModel()!=null){
            return GameModeId.fromGameId(room.getRoomModel().getGameModeId());
        }else{
            return  GameModeId.Nothing;
        }
    }

    /**
     * Concatenates field values for logging; String fields are wrapped in single quotes, null
     * references print as "null", and nested objects and lists print through their own toString,
     * so output grows with the seat and rank lists.
     */
    @Override
    public String toString() {
        return "ChatRoomInfo{" +
                "room=" + room +
                ", muted=" + muted +
                ", audioProfile=" + audioProfile +
                ", scenario=" + scenario +
                ", socketConnected=" + socketConnected +
                ", thread='" + thread + '\'' +
                ", dateMode=" + dateMode +
                ", followOwner=" + followOwner +
                ", bossTimePassed=" + bossTimePassed +
                ", shyb=" + shyb +
                ", shzb=" + shzb +
                ", fsb=" + fsb +
                ", top3=" + top3 +
                ", shrb=" + shrb +
                ", seats=" + seats +
                ", nmfExt=" + nmfExt +
                ", seatsExt=" + seatsExt +
                ", seatInfo=" + seatInfo +
                ", seatExt4Match=" + seatExt4Match +
                ", seatsVersion=" + seatsVersion +
                ", shareurl='" + shareurl + '\'' +
                ", announcement='" + announcement + '\'' +
                ", userInfoBean=" + userInfoBean +
                ", batchGift=" + batchGift +
                ", liveConfig=" + liveConfig +
                ", godOrderDatas=" + godOrderDatas +
                ", managerNum=" + managerNum +
                ", readyNum=" + readyNum +
                ", matchProcedure=" + matchProcedure +
                ", matchGBXDBean=" + matchGBXDBean +
                ", matchQSCGBean=" + matchQSCGBean +
                ", orderClock=" + orderClock +
                ", orderChanged=" + orderChanged +
                ", changeSeatBean=" + changeSeatBean +
                ", roomStatus=" + roomStatus +
                ", activityInfo=" + activityInfo +
                ", weddingEntity=" + weddingEntity +
                ", roomHot4Marry='" + roomHot4Marry + '\'' +
                ", roomHot4Percent4Marry=" + roomHot4Percent4Marry +
                ", playTips4Marry='" + playTips4Marry + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", publishUrl='" + publishUrl + '\'' +
                ", isPublishCDN=" + isPublishCDN +
                ", isPlayCDN=" + isPlayCDN +
                ", bgMusic4Marry='" + bgMusic4Marry + '\'' +
                ", musics=" + musics +
                ", roomHotLevel4Marry=" + roomHotLevel4Marry +
                ", videoSeatData=" + videoSeatData +
                ", chatRoomRdNum='" + chatRoomRdNum + '\'' +
                ", chatRoomRank='" + chatRoomRank + '\'' +
                ", games=" + games +
                ", playInfo=" + playInfo +
                ", demand=" + demand +
                ", topic=" + topic +
                ", exitTip='" + exitTip + '\'' +
                ", allin=" + allin +
                ", guide=" + guide +
                ", imAccess=" + imAccess +
                ", buffs=" + buffs +
                ", user=" + user +
                ", gaming=" + gaming +
                ", pk_state=" + pk_state +
                ", launchedDuration=" + launchedDuration +
                ", showVipcard=" + showVipcard +
                ", greeter_status=" + greeter_status +
                ", pendants=" + pendants +
                ", pendantUrl='" + pendantUrl + '\'' +
                '}';
    }

    /**
     * Zero declares that no field is a file descriptor; nested parcelables are not consulted here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the fields in the fixed order the Parcel constructor reads back. flags is passed on
     * to each nested writeParcelable, for example PARCELABLE_WRITE_RETURN_VALUE when this object
     * is written as a return value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the data, so a null room writes only a null
        // marker and reads back as null.
        dest.writeParcelable(room, flags);
        dest.writeInt(muted);
        dest.writeInt(audioProfile);
        dest.writeInt(scenario);
        // Booleans go out as one byte each, matching the readByte() != 0 checks in the
        // constructor.
        dest.writeByte((byte) (socketConnected ? 1 : 0));
        dest.writeString(thread);
        dest.writeInt(dateMode);
        dest.writeByte((byte) (followOwner ? 1 : 0));
        dest.writeInt(bossTimePassed);
        // writeTypedList writes a -1 count for a null list, which lets createTypedArrayList tell
        // null apart from empty.
        dest.writeTypedList(shyb);
        dest.writeTypedList(shzb);
        dest.writeTypedList(fsb);
        dest.writeTypedList(top3);
        dest.writeTypedList(shrb);
        dest.writeTypedList(seats);
        dest.writeParcelable(nmfExt, flags);
        dest.writeTypedList(seatsExt);
        dest.writeParcelable(seatInfo, flags);
        dest.writeTypedList(seatExt4Match);
        dest.writeInt(seatsVersion);
        dest.writeString(shareurl);
        dest.writeString(announcement);
        // batchGift is an ArrayList, but writeTypedList accepts any List of Parcelable elements,
        // so it uses the same format as the other typed lists.
        dest.writeTypedList(batchGift);
        dest.writeParcelable(liveConfig, flags);
        dest.writeParcelable(godOrderDatas, flags);
        dest.writeInt(managerNum);
        dest.writeInt(readyNum);
        dest.writeParcelable(matchProcedure, flags);
        dest.writeParcelable(matchGBXDBean, flags);
        dest.writeParcelable(matchQSCGBean, flags);
        dest.writeParcelable(orderClock, flags);
        dest.writeParcelable(orderChanged, flags);
        dest.writeParcelable(changeSeatBean, flags);
        dest.writeInt(roomStatus);
        dest.writeParcelable(activityInfo, flags);
        dest.writeParcelable(weddingEntity, flags);
        dest.writeString(roomHot4Marry);
        dest.writeFloat(roomHot4Percent4Marry);
        dest.writeString(playTips4Marry);
        dest.writeString(playUrl);
        dest.writeString(publishUrl);
        // Writes the raw ints, not the boolean views, so a server value of 2 survives a parcel
        // round trip unchanged.
        dest.writeInt(isPublishCDN);
        dest.writeInt(isPlayCDN);
        dest.writeString(bgMusic4Marry);
        // Pairs with createStringArrayList in the constructor; a null list is marked and restored
        // as null.
        dest.writeStringList(musics);
        dest.writeInt(roomHotLevel4Marry);
        dest.writeTypedList(videoSeatData);
        dest.writeString(chatRoomRdNum);
        dest.writeString(chatRoomRank);
        dest.writeTypedList(games);
        dest.writeParcelable(playInfo, flags);
        dest.writeParcelable(demand, flags);
        dest.writeParcelable(topic, flags);
        dest.writeString(exitTip);
        dest.writeParcelable(allin, flags);
        dest.writeParcelable(guide, flags);
        dest.writeInt(imAccess);
        dest.writeParcelable(buffs, flags);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(gaming, flags);
        // Written between gaming and btnUrl; this position must match the constructor's read of
        // singlePkState.
        dest.writeInt(singlePkState);
        dest.writeString(btnUrl);
        dest.writeInt(pk_state);
        dest.writeTypedList(pendants);
        dest.writeString(pendantUrl);
        // showVipcard goes out as a byte after pendantUrl, the same position where the constructor
        // reads it back.
        dest.writeByte((byte) (showVipcard ? 1 : 0));
        dest.writeParcelable(userInfoBean, flags);
        dest.writeInt(greeter_status);
        // writeLong keeps all 64 bits, matching the constructor's readLong.
        dest.writeLong(launchedDuration);
        // Last value written; any new field must be appended after it here and after the
        // screenStatus read in the constructor.
        dest.writeInt(screenStatus);
    }
}
