/*
 * Holds the per-user configuration that Gson fills from the server's JSON and makes it Parcelable
 * for passing between components. Where a JSON key differs from the field name, @SerializedName
 * maps it. Int switches get boolean helpers that treat only 1 as on. The Parcel constructor and
 * writeToParcel carry only a subset of the fields, in one fixed order that both must keep. Fields
 * outside that subset come out of a parcel with their Java initial values.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;
import com.evmebex.bean.OrderShareEntity;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.ArrayList;

public class UserSysConfigEntity implements Parcelable {

    public ArrayList<V2SplashConfigEntity> upgrade_splash;//用户相关闪屏数据
    public String user_status;
    public String notify;
    public String access_token;
    public String last_bind_game;
    public String god_status;
    public UserInfoBean userinfo;
    public OrderShareEntity orderShare; //订单分享配置数据

    public int isGuide;
    @SerializedName("sShare")
    public String appShare;//公众号
    public String admin_type;//管理员活动类型,多个数据以逗号拼接
    public ArrayList<String> admin_yard_id;//房间管理员位置(房间管理角色保存)

    @SerializedName("my_stick")
    public int myStick;     //我的默认置顶(发现页 我的Tab)

    @SerializedName("skill_page_version")
    public int skillPageVersion;//技能页ABtest

    /**
     * Filled from community_is_beta. isShowESportsForumSwitchButton() reads it as true only when
     * it equals 1.
     */
    @SerializedName("community_is_beta")
    public int isShowESportsForumSwitchButton;     //电竞圈Tab页切换-原生/Web显示

    @SerializedName("community_is_show_new")
    public int isShowNewESportsForum;

    public int teenager_status;//青少年模式 0关闭 1开启
    @SerializedName("video_chatroom_is_show")
    public int isShowVideoChatroom = 1;//是否显示视频聊天室(1显示，0隐藏)
    public int is_show_cp;
    @SerializedName("latest_shop_update_time")
    public long latestShopUpdateTime;
    /**
     * Starts at 0. Like isShowVideoChatroom, it keeps this initial value after a parcel round trip
     * because writeToParcel omits it.
     */
    @SerializedName("need_toast_complete_profile")
    public int needToastCompleteProfile = 0;//发表帖子时是否需要toast提示完整信息，1：是，0：否
    @SerializedName("welcome_room")
    public String welcomeRoom;

    /**
     * True only for exactly 1. Values such as 0, 2 or -1 all read as hidden.
     */
    public boolean isShowVideoChatroom() {
        return isShowVideoChatroom == 1;
    }

    public String getAppShare() {
        return appShare;
    }

    public int getIs_show_cp() {
        return is_show_cp;
    }

    /**
     * Returns the same is_show_cp value as getIs_show_cp.
     */
    public int getIsShowCp() {
        return is_show_cp;
    }

    public OrderShareEntity getOrderShare() {
        return orderShare;
    }

    public void setAppShare(String appShare) {
        this.appShare = appShare;
    }

    public void setOrderShare(OrderShareEntity orderShare) {
        this.orderShare = orderShare;
    }

    public void setIsShowESportsForumSwitchButton(int isShowESportsForumSwitchButton) {
        this.isShowESportsForumSwitchButton = isShowESportsForumSwitchButton;
    }

    /**
     * True only when the community_is_beta value equals 1.
     */
    public boolean isShowESportsForumSwitchButton() {
        return isShowESportsForumSwitchButton == 1;
    }

    public int getSkillPageVersion() {
        return skillPageVersion;
    }

    public void setSkillPageVersion(int skillPageVersion) {
        this.skillPageVersion = skillPageVersion;
    }

    public int getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
    }

    public String getAdmin_type() {
        return admin_type;
    }

    public void setAdmin_type(String admin_type) {
        this.admin_type = admin_type;
    }

    public ArrayList<String> getAdmin_yard_id() {
        return admin_yard_id;
    }

    public void setAdmin_yard_id(ArrayList<String> admin_yard_id) {
        this.admin_yard_id = admin_yard_id;
    }

    public long getLatestShopUpdateTime() {
        return latestShopUpdateTime;
    }

    public void setLatestShopUpdateTime(long latestShopUpdateTime) {
        this.latestShopUpdateTime = latestShopUpdateTime;
    }

    public void setIs_show_cp(int is_show_cp) {
        this.is_show_cp = is_show_cp;
    }

    public ArrayList<V2SplashConfigEntity> getUpgrade_splash() {
        return upgrade_splash;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getNotify() {
        return notify;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getLast_bind_game() {
        return last_bind_game;
    }

    public String getGod_status() {
        return god_status;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUpgrade_splash(ArrayList<V2SplashConfigEntity> upgrade_splash) {
        this.upgrade_splash = upgrade_splash;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLast_bind_game(String last_bind_game) {
        this.last_bind_game = last_bind_game;
    }

    public void setGod_status(String god_status) {
        this.god_status = god_status;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public int getTeenager_status() {
        return teenager_status;
    }

    public void setTeenager_status(int teenager_status) {
        this.teenager_status = teenager_status;
    }

    public void setIsShowNewESportsForum(int isShowNewESportsForum) {
        this.isShowNewESportsForum = isShowNewESportsForum;
    }

    /**
     * Same rule as the other switch helpers: only 1 means on.
     */
    public boolean isShowNewESportsForum() {
        return isShowNewESportsForum == 1;
    }

    public int getMyStick() {
        return myStick;
    }

    public void setMyStick(int myStick) {
        this.myStick = myStick;
    }

    public String getWelcomeRoom() {
        return welcomeRoom;
    }

    public void setWelcomeRoom(String welcomeRoom) {
        this.welcomeRoom = welcomeRoom;
    }

    /**
     * Gson uses this constructor, so the field initializers (isShowVideoChatroom = 1,
     * needToastCompleteProfile = 0) apply whenever those keys are missing.
     */
    public UserSysConfigEntity() {
    }

    /**
     * Reads the parceled subset in writing order. appShare, myStick, skillPageVersion, both forum
     * switches, isShowVideoChatroom and needToastCompleteProfile are not read. Those fields keep
     * their declared values: null for appShare, 1 for isShowVideoChatroom and 0 for the other
     * ints.
     */
    public UserSysConfigEntity(Parcel in) {
        this.upgrade_splash = in.createTypedArrayList(V2SplashConfigEntity.CREATOR);
        this.user_status = in.readString();
        this.notify = in.readString();
        this.access_token = in.readString();
        this.last_bind_game = in.readString();
        this.god_status = in.readString();
        this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.orderShare = in.readParcelable(OrderShareEntity.class.getClassLoader());
        this.isGuide = in.readInt();
        this.admin_type = in.readString();
        // Pairs with writeStringList; a null admin_yard_id list comes back null.
        this.admin_yard_id = in.createStringArrayList();
        this.teenager_status = in.readInt();
        this.is_show_cp = in.readInt();
        // latestShopUpdateTime is a long, so readLong must pair with writeLong. Reading it as an
        // int would misalign welcomeRoom.
        this.latestShopUpdateTime = in.readLong();
        this.welcomeRoom = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must match one read at the same position in the Parcel constructor. New
        // fields need to be added to both methods at the same place.
        dest.writeTypedList(this.upgrade_splash);
        dest.writeString(this.user_status);
        dest.writeString(this.notify);
        dest.writeString(this.access_token);
        dest.writeString(this.last_bind_game);
        dest.writeString(this.god_status);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeParcelable(this.orderShare, flags);
        dest.writeInt(this.isGuide);
        dest.writeString(this.admin_type);
        dest.writeStringList(this.admin_yard_id);
        dest.writeInt(this.teenager_status);
        dest.writeInt(this.is_show_cp);
        dest.writeLong(this.latestShopUpdateTime);
        dest.writeString(this.welcomeRoom);
    }

    /**
     * The framework looks up this static field by the name CREATOR to rebuild UserSysConfigEntity
     * from a parcel. newArray supplies arrays of it.
     */
    public static final Parcelable.Creator<UserSysConfigEntity> CREATOR = new Parcelable.Creator<UserSysConfigEntity>() {
        @Override
        public UserSysConfigEntity createFromParcel(Parcel source) {
            return new UserSysConfigEntity(source);
        }

        @Override
        public UserSysConfigEntity[] newArray(int size) {
            return new UserSysConfigEntity[size];
        }
    };
}
