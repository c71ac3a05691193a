/*
 * Holds one chat room's data as Gson fills it from server JSON, and carries it between Android
 * components as a Parcelable. Annotated fields take the JSON key named in their annotation, some
 * with alternate keys; every other non-transient field takes its own field name as the key.
 * Client-side fields such as the check, banner, video and slot flags sit beside the server fields
 * and travel through the parcel too. writeToParcel and the Parcel constructor must stay in the
 * same field order, and CREATOR ties that constructor to the framework. As a MultiItemEntity, the
 * room also reports a view type to a multi-type list adapter.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.chatroom.newplay.TopicRoomManagerInfo;

import java.util.List;

public class ChatRoomEntity implements MultiItemEntity, Parcelable {

    /**
     * Not annotated, so Gson maps it from the JSON key title; the same field-name mapping applies
     * to every unannotated field below.
     */
    public String title;//房间名字
    @SerializedName("n_bg")
    public String n_bg; //房间内背景
    @SerializedName("n_bg_type")
    public int n_bg_type; //n_bg_type: 动态类型:  1-动图,2-静图,不传或0-没图
    /**
     * Raw stored value; read it through getMaxManage, which replaces 0 or a negative value with
     * 12. The parcel and toString use this raw field, so a stored 0 is still 0 after a round trip.
     */
    @SerializedName("max_manage")
    public int maxManage;


    public int template;//房间内模版 1 或者 3 1：玩法房间 3轮播房间
    public String t;//进入房间需要的标识
    /**
     * Kept as the string the server sends; nothing here parses it into a number.
     */
    @SerializedName("online_cnt")
    public String onlineCount;//在线人数
    public List<String> tag;//玩法标签
    public List<String> tag_urls;//玩法标签url 跟第一个tag对应

    public int status;// 0 未开 1 预约 2正常 3封号
    public int role;// 角色 1 圈 2 房管 3 游客
    public int subscribed;// 是否预约

    public String avatar; //小头像
    @SerializedName("avatar_big")
    public String avatarBig;
    @SerializedName("caz")
    public String congAiZhi;
    public boolean has_pwd;// 是否需要输入密码
    public String pwd;


    public int procedure;// pve 1 pvp 2
    public ChatRoomUserEntity owner;// 房主
    /**
     * Gson builds this as a list of Long ids; the parcel carries it as a generic list, not a typed
     * one.
     */
    public List<Long> managers;// 管理id
    public String icon;
    @SerializedName("notice_title")
    public String noticeTitle;
    @SerializedName("notice_content")
    public String noticeContent;
    @SerializedName("completion_rate")
    public String orderRate;// 完单率
    public long timing;// 房间时间
    public String welcome;//欢迎语
    @SerializedName("template_name")
    public String templateName;//模版名称
    @SerializedName("presenter_id")
    public int presenterId;// 是否有主持人
    @SerializedName("webp_ring_img")
    public String ring;
    @SerializedName("marriage_time")
    public String marriageTime;//结婚时间
    @SerializedName("cp_avatar")
    public String cpAvatar;
    @SerializedName("lcp_avatar")
    public String lcpAvatar;//左边cp头像
    @SerializedName("rcp_avatar")
    public String rcpAvatar;//右边cp头像
    @SerializedName("fever")
    public String fever;
    /**
     * Accepts either host_name or hostName when reading JSON; when Gson writes this object out it
     * uses host_name.
     */
    @SerializedName(value = "host_name", alternate = {"hostName"})
    public String hostName;// 队长
    @SerializedName("tag_name")
    public String tagName;//排麦名字
    @SerializedName("new_icon")
    public String newIcon;

    /**
     * Accepts room_model or roomModel on input; output uses room_model. The object is parceled
     * through its own Parcelable code.
     */
    @SerializedName(value = "room_model", alternate = {"roomModel"})
    public RoomModelBean roomModel;


    @SerializedName("room_mode")
    public int roomMode;

    @SerializedName("temporary")
    public int temporary;

    /**
     * Filled from the JSON key roomBanner or through setRoomBanner; parceled as a typed list of
     * PlayChatBanner.
     */
    public List<PlayChatBanner> roomBanner;
    /**
     * These three flags have no annotation, so Gson fills them only if the JSON carries keys with
     * these exact names; otherwise callers set them. All three are parceled as single bytes.
     */
    public boolean isChecked;
    public boolean isBanner;
    public boolean isVideo;
    public int wType; //当前房间 属于哪个卡位  不是本身属性
    public String fuid; //关注的房主id
    public String floatUrl;
    public String recm_uid;// 推荐陪玩id

    public int show_red_pack;//是否显示红包
    /**
     * transient keeps Gson from reading or writing it, and writeToParcel skips it as well, so it
     * is 0 on every freshly parsed or unparceled instance until setItemType is called.
     */
    public transient int itemType;
    /**
     * The room id may arrive under id, room_id or roomID; if one JSON object holds more than one
     * of them, Gson keeps the value it reads last.
     */
    @SerializedName(value = "id", alternate = {"room_id", "roomID"})
    public long id;


    //房间关注部分
    public String topic; //房间主题
    public long topic_editor;
    public String topic_editor_name;
    public String topic_editor_avator;

    public String text;// 进入房间文本
    public String extParams;
    //实时房间
    @SerializedName("managerInfo")
    public TopicRoomManagerInfo managerInfo;
    public String notice;

    public String getRecm_uid() {
        return recm_uid;
    }

    public void setRecm_uid(String recm_uid) {
        this.recm_uid = recm_uid;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    public void setFloatUrl(String floatUrl) {
        this.floatUrl = floatUrl;
    }

    public String getFuid() {
        return fuid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public int getwType() {
        return wType;
    }

    /**
     * Returns the same value as getwType; both read wType.
     */
    public int rseat(){
        return this.wType;
    }

    public void setwType(int wType) {
        this.wType = wType;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<PlayChatBanner> getRoomBanner() {
        return roomBanner;
    }

    public void setRoomBanner(List<PlayChatBanner> roomBanner) {
        this.roomBanner = roomBanner;
    }



    /**
     * Used by Gson and by callers; any field absent from the JSON keeps its Java default of null,
     * 0 or false.
     */
    public ChatRoomEntity() {
    }


    public String getN_bg() {
        return n_bg;
    }

    public void setN_bg(String n_bg) {
        this.n_bg = n_bg;
    }

    public int getN_bg_type() {
        return n_bg_type;
    }

    public void setN_bg_type(int n_bg_type) {
        this.n_bg_type = n_bg_type;
    }

    public int getTemporary() {
        return temporary;
    }

    public void setTemporary(int temporary) {
        this.temporary = temporary;
    }

    public RoomModelBean getRoomModel() {
        return roomModel;
    }

    public void setRoomModel(RoomModelBean roomModel) {
        this.roomModel = roomModel;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getFever() {
        return fever;
    }

    public void setFever(String fever) {
        this.fever = fever;
    }

    public String getCongAiZhi() {
        return congAiZhi;
    }

    public void setCongAiZhi(String congAiZhi) {
        this.congAiZhi = congAiZhi;
    }

    public String getMarriageTime() {
        return marriageTime;
    }

    public void setMarriageTime(String marriageTime) {
        this.marriageTime = marriageTime;
    }

    public String getCpAvatar() {
        return cpAvatar;
    }

    public void setCpAvatar(String cpAvatar) {
        this.cpAvatar = cpAvatar;
    }

    public String getLcpAvatar() {
        return lcpAvatar;
    }

    public void setLcpAvatar(String lcpAvatar) {
        this.lcpAvatar = lcpAvatar;
    }

    public String getRcpAvatar() {
        return rcpAvatar;
    }

    public void setRcpAvatar(String rcpAvatar) {
        this.rcpAvatar = rcpAvatar;
    }

    public String getRing() {
        return ring;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public int getPresenterId() {
        return presenterId;
    }

    public void setPresenterId(int presenterId) {
        this.presenterId = presenterId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<Long> getManagers() {
        return managers;
    }

    public void setManagers(List<Long> managers) {
        this.managers = managers;
    }

    // 未设置或非正数时默认 12
    public int getMaxManage() {
        // Worked values: a stored 0 or -3 yields 12, a stored 8 yields 8.
        int maxManage = this.maxManage;
        return maxManage <= 0 ? 12 : maxManage;
    }

    public void setMaxManage(int maxManage) {
        this.maxManage = maxManage;
    }

    public ChatRoomUserEntity getOwner() {
        return owner;
    }

    public void setOwner(ChatRoomUserEntity owner) {
        this.owner = owner;
    }

    public String getTitle() {
        return title;
    }

    public int getProcedure() {
        return procedure;
    }

    public void setProcedure(int procedure) {
        this.procedure = procedure;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getShow_red_pack() {
        return show_red_pack;
    }

    public void setShow_red_pack(int show_red_pack) {
        this.show_red_pack = show_red_pack;
    }

    public List<String> getTag_urls() {
        return tag_urls;
    }

    public void setTag_urls(List<String> tag_urls) {
        this.tag_urls = tag_urls;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    /**
     * Only status 2 counts as open, so per the status codes an unopened (0), booked (1) or banned
     * (3) room, and any other value, returns true.
     */
    public boolean isNotOpen() {
        return status != 2;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isReJoin() {
        return reJoin;
    }

    public void setReJoin(boolean reJoin) {
        this.reJoin = reJoin;
    }

    /**
     * Declared here rather than with the other fields, but Gson still maps it from the JSON key
     * reJoin, and it is written as the last boolean byte of the parcel.
     */
    public boolean reJoin;//是否重新加载房间

    public boolean isHas_pwd() {
        return has_pwd;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getNewIcon() {
        return newIcon;
    }

    public void setNewIcon(String newIcon) {
        this.newIcon = newIcon;
    }

    public long getTiming() {
        return timing;
    }

    public void setTiming(long timing) {
        this.timing = timing;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getOrderRate() {
        return orderRate;
    }

    public void setOrderRate(String orderRate) {
        this.orderRate = orderRate;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getHostID() {
        return hostID;
    }

    public void setHostID(String hostID) {
        this.hostID = hostID;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getRoomMode() {
        return roomMode;
    }

    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
    }

    public String getExtParams() {
        return extParams;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    public String getAvatarBig() {
        return avatarBig;
    }

    public void setAvatarBig(String avatarBig) {
        this.avatarBig = avatarBig;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public long getTopic_editor() {
        return topic_editor;
    }

    public void setTopic_editor(long topic_editor) {
        this.topic_editor = topic_editor;
    }

    public String getTopic_editor_name() {
        return topic_editor_name;
    }

    public void setTopic_editor_name(String topic_editor_name) {
        this.topic_editor_name = topic_editor_name;
    }

    public String getTopic_editor_avator() {
        return topic_editor_avator;
    }

    public void setTopic_editor_avator(String topic_editor_avator) {
        this.topic_editor_avator = topic_editor_avator;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TopicRoomManagerInfo getManagerInfo() {
        return managerInfo;
    }

    public void setManagerInfo(TopicRoomManagerInfo managerInfo) {
        this.managerInfo = managerInfo;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * The getter uses the get prefix rather than is; the field itself is mapped by Gson from the
     * key authentication.
     */
    public boolean getAuthentication() {
        return authentication;
    }

    public void setAuthentication(boolean authentication) {
        this.authentication = authentication;
    }

    public boolean authentication; //认证功能 只在关注房间出现


    //来电部分
    public String hostID;

    /**
     * Unannotated int, so Gson reads it from the key lockStatus; it is parceled right after
     * hostID.
     */
    public int lockStatus;

    public int getRoom_level() {
        return this.room_level;
    }

    public void setRoom_level(int room) {
        this.room_level = room;
    }

    /**
     * Written last in the parcel, after reJoin, and the only field that toString leaves out.
     */
    public int room_level; //等级

    @Override
    public String toString() {
        // Prints maxManage as the raw stored value rather than getMaxManage's defaulted one;
        // nested objects and lists appear through their own toString.
        return "ChatRoomEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", n_bg='" + n_bg + '\'' +
                ", n_bg_type=" + n_bg_type +
                ", template=" + template +
                ", t='" + t + '\'' +
                ", onlineCount='" + onlineCount + '\'' +
                ", tag=" + tag +
                ", show_red_pack=" + show_red_pack +
                ", tag_urls=" + tag_urls +
                ", status=" + status +
                ", role=" + role +
                ", subscribed=" + subscribed +
                ", avatar='" + avatar + '\'' +
                ", avatarBig='" + avatarBig + '\'' +
                ", congAiZhi='" + congAiZhi + '\'' +
                ", has_pwd=" + has_pwd +
                ", pwd='" + pwd + '\'' +
                ", procedure=" + procedure +
                ", owner=" + owner +
                ", managers=" + managers +
                ", icon='" + icon + '\'' +
                ", maxManage=" + maxManage +
                ", noticeTitle='" + noticeTitle + '\'' +
                ", noticeContent='" + noticeContent + '\'' +
                ", orderRate='" + orderRate + '\'' +
                ", timing=" + timing +
                ", welcome='" + welcome + '\'' +
                ", templateName='" + templateName + '\'' +
                ", presenterId=" + presenterId +
                ", ring='" + ring + '\'' +
                ", marriageTime='" + marriageTime + '\'' +
                ", cpAvatar='" + cpAvatar + '\'' +
                ", lcpAvatar='" + lcpAvatar + '\'' +
                ", rcpAvatar='" + rcpAvatar + '\'' +
                ", fever='" + fever + '\'' +
                ", hostName='" + hostName + '\'' +
                ", tagName='" + tagName + '\'' +
                ", newIcon='" + newIcon + '\'' +
                ", roomModel=" + roomModel +
                ", roomMode=" + roomMode +
                ", temporary=" + temporary +
                ", roomBanner=" + roomBanner +
                ", isChecked=" + isChecked +
                ", isBanner=" + isBanner +
                ", isVideo=" + isVideo +
                ", wType=" + wType +
                ", fuid='" + fuid + '\'' +
                ", floatUrl='" + floatUrl + '\'' +
                ", recm_uid='" + recm_uid + '\'' +
                ", itemType=" + itemType +
                ", topic='" + topic + '\'' +
                ", topic_editor=" + topic_editor +
                ", topic_editor_name='" + topic_editor_name + '\'' +
                ", topic_editor_avator='" + topic_editor_avator + '\'' +
                ", text='" + text + '\'' +
                ", extParams='" + extParams + '\'' +
                ", managerInfo=" + managerInfo +
                ", notice='" + notice + '\'' +
                ", authentication=" + authentication +
                ", hostID='" + hostID + '\'' +
                ", lockStatus=" + lockStatus +
                ", reJoin=" + reJoin +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: the Parcel constructor reads fields back in
        // exactly this sequence, without names or tags, so a field added, removed or moved here
        // must change there in the same place, or every later field is read from the wrong
        // position.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.n_bg);
        dest.writeInt(this.n_bg_type);
        dest.writeInt(this.template);
        dest.writeString(this.t);
        dest.writeString(this.onlineCount);
        // writeStringList writes a length first and records a null list as null, so
        // createStringArrayList on the read side gives null back.
        dest.writeStringList(this.tag);
        dest.writeInt(this.show_red_pack);
        dest.writeStringList(this.tag_urls);
        dest.writeInt(this.status);
        dest.writeInt(this.role);
        dest.writeInt(this.subscribed);
        dest.writeString(this.avatar);
        dest.writeString(this.avatarBig);
        dest.writeString(this.congAiZhi);
        // Booleans travel as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.has_pwd ? (byte) 1 : (byte) 0);
        dest.writeString(this.pwd);
        dest.writeInt(this.procedure);
        // Nested Parcelables are written with their class name so readParcelable can rebuild them;
        // a null reference is written as null and reads back as null.
        dest.writeParcelable(this.owner, flags);
        // writeList tags each element with its type, so the reader needs a class loader that can
        // resolve Long.
        dest.writeList(this.managers);
        dest.writeString(this.icon);
        // Raw maxManage rather than getMaxManage, so the default of 12 is applied again by the
        // getter on the receiving side.
        dest.writeInt(this.maxManage);
        dest.writeString(this.noticeTitle);
        dest.writeString(this.noticeContent);
        dest.writeString(this.orderRate);
        dest.writeLong(this.timing);
        dest.writeString(this.welcome);
        dest.writeString(this.templateName);
        dest.writeInt(this.presenterId);
        dest.writeString(this.ring);
        dest.writeString(this.marriageTime);
        dest.writeString(this.cpAvatar);
        dest.writeString(this.lcpAvatar);
        dest.writeString(this.rcpAvatar);
        dest.writeString(this.fever);
        dest.writeString(this.hostName);
        dest.writeString(this.tagName);
        dest.writeString(this.newIcon);
        dest.writeParcelable(this.roomModel, flags);
        dest.writeInt(this.temporary);
        // Each banner goes through its own writeToParcel without a class name, so the reader must
        // supply PlayChatBanner.CREATOR.
        dest.writeTypedList(this.roomBanner);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBanner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.wType);
        dest.writeString(this.fuid);
        dest.writeString(this.floatUrl);
        dest.writeString(this.recm_uid);
        dest.writeString(this.topic);
        dest.writeLong(this.topic_editor);
        dest.writeString(this.topic_editor_name);
        dest.writeString(this.topic_editor_avator);
        dest.writeString(this.text);
        dest.writeString(this.extParams);
        dest.writeByte(this.authentication ? (byte) 1 : (byte) 0);
        dest.writeString(this.hostID);
        dest.writeInt(this.lockStatus);
        // roomMode sits here, after lockStatus, rather than beside temporary; the reader takes it
        // from this same position.
        dest.writeInt(this.roomMode);
        dest.writeParcelable(this.managerInfo, flags);
        dest.writeString(this.notice);
        dest.writeByte(this.reJoin ? (byte) 1 : (byte) 0);
        // Final value of the stream; the constructor reads room_level last.
        dest.writeInt(this.room_level);
    }

    /**
     * Mirrors writeToParcel step by step; reading any field out of order shifts every later value.
     * itemType is not in the stream, so it stays 0 here.
     */
    public ChatRoomEntity(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.n_bg = in.readString();
        this.n_bg_type = in.readInt();
        this.template = in.readInt();
        this.t = in.readString();
        this.onlineCount = in.readString();
        // createStringArrayList returns a new ArrayList, or null when a null list was written.
        this.tag = in.createStringArrayList();
        this.show_red_pack = in.readInt();
        this.tag_urls = in.createStringArrayList();
        this.status = in.readInt();
        this.role = in.readInt();
        this.subscribed = in.readInt();
        this.avatar = in.readString();
        this.avatarBig = in.readString();
        this.congAiZhi = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written.
        this.has_pwd = in.readByte() != 0;
        this.pwd = in.readString();
        this.procedure = in.readInt();
        // The class loader resolves the class name that writeParcelable stored; roomModel and
        // managerInfo below follow the same rule.
        this.owner = in.readParcelable(ChatRoomUserEntity.class.getClassLoader());
        // readArrayList returns a raw list that is assigned to List<Long> unchecked; Long's loader
        // resolves the tagged elements.
        this.managers = in.readArrayList(Long.class.getClassLoader());
        this.icon = in.readString();
        this.maxManage = in.readInt();
        this.noticeTitle = in.readString();
        this.noticeContent = in.readString();
        this.orderRate = in.readString();
        this.timing = in.readLong();
        this.welcome = in.readString();
        this.templateName = in.readString();
        this.presenterId = in.readInt();
        this.ring = in.readString();
        this.marriageTime = in.readString();
        this.cpAvatar = in.readString();
        this.lcpAvatar = in.readString();
        this.rcpAvatar = in.readString();
        this.fever = in.readString();
        this.hostName = in.readString();
        this.tagName = in.readString();
        this.newIcon = in.readString();
        this.roomModel = in.readParcelable(RoomModelBean.class.getClassLoader());
        this.temporary = in.readInt();
        // Rebuilt with PlayChatBanner.CREATOR, matching writeTypedList; a null list written there
        // comes back as null.
        this.roomBanner = in.createTypedArrayList(PlayChatBanner.CREATOR);
        this.isChecked = in.readByte() != 0;
        this.isBanner = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.wType = in.readInt();
        this.fuid = in.readString();
        this.floatUrl = in.readString();
        this.recm_uid = in.readString();
        this.topic = in.readString();
        this.topic_editor = in.readLong();
        this.topic_editor_name = in.readString();
        this.topic_editor_avator = in.readString();
        this.text = in.readString();
        this.extParams = in.readString();
        this.authentication = in.readByte() != 0;
        this.hostID = in.readString();
        this.lockStatus = in.readInt();
        this.roomMode = in.readInt();
        this.managerInfo = in.readParcelable(TopicRoomManagerInfo.class.getClassLoader());
        this.notice = in.readString();
        this.reJoin = in.readByte() != 0;
        // Read last, matching the final writeInt in writeToParcel.
        this.room_level = in.readInt();
    }

    /**
     * The framework finds this static field by name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Creator<ChatRoomEntity> CREATOR = new Creator<ChatRoomEntity>() {
        @Override
        public ChatRoomEntity createFromParcel(Parcel source) {
            return new ChatRoomEntity(source);
        }

        @Override
        public ChatRoomEntity[] newArray(int size) {
            return new ChatRoomEntity[size];
        }
    };
}
