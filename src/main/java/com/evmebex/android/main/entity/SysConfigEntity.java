/*
 * Holds the app-wide configuration that Gson fills from the server's JSON and lets it travel
 * between Android components as a Parcelable. Where a JSON key differs from the Java field name,
 * @SerializedName maps it. Plain getters and setters expose the fields, and isAmrAvaiable and
 * isVipOpenType turn the "1"/"0" string flags into booleans. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel is read back by position with no
 * field names. The nested WeixinConfig follows the same pattern for three strings.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.core.entitys.SplashConfigEntity;
import com.evmebex.android.regroup.bean.dbbean.DBGameNamesBean;
import com.evmebex.android.replay.bean.MasterStoryBean;
import com.evmebex.android.replay.entity.GamDateType;
import com.evmebex.android.replay.entity.QuickMsgEntity;
import com.evmebex.android.replay.entity.SelectBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRelationBean;
import com.evmebex.greendao.model.GameIconEntity;
import com.evmebex.greendao.model.GameYardEntity;
import com.evmebex.user.bean.GameIconInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fields are public, so Gson and callers can set them with or without the accessors. A key missing
 * from the JSON leaves object, list and string fields null and the int gift fields 0.
 */
public class SysConfigEntity implements Parcelable {

    /**
     * Not part of the parcel format: writeToParcel skips it, so an instance rebuilt through
     * CREATOR has addrs null.
     */
    public Map<String, String> addrs;   //系统当前链接地址 key:v
    public GameIconInfoEntity all_icon; //所有游戏实名认证背景列表
    public DBGameNamesBean game_name;
    public MasterStoryBean play_story;
    public SelectBean play_price;   //打手价格参考数据
    public ArrayList<QuickMsgEntity> play_reply;  //打手设置预设聊天数组(快速回复设置)
    public ArrayList<GameYardEntity> game_yard_map;      //筛选大区返回数组
    public String search_word;
    public String feedback_greeting;                       //帮助与反馈 顶部说明文字
    public String un_login_key;
    public String isNativeBindGame;                          //是否是原生游戏,1是,0否
    /**
     * Filled from the JSON key amr_avaiable. Gson matches the annotation text, so the field can be
     * renamed without touching the server key.
     */
    @SerializedName("amr_avaiable")
    public String amrAvaiable;                             //是否可以发送语音留言,1是,0否
    public BindBg bind_bg;                                 //实名认证 背景图跳转链接数据
    public String user_web_h5;
    public String rn_config_list;//RN模块化 列表(远程server配置版本信息)
    public String rn_contrast_map;//RN模块名称和模块版本号对比

    public String login_note_text;    //登录公告文案
    @SerializedName("gift_activity")
    public int giftActivity;         //礼物-活动券
    @SerializedName("gift_scrap")
    public int giftScrap;            //礼物-碎片
    @SerializedName("gift_box")
    public int giftBox;              //礼物-宝箱
    /**
     * The JSON key is power_gift even though the field is giftPrivilege. Any rename must leave the
     * annotation text unchanged.
     */
    @SerializedName("power_gift")
    public int giftPrivilege;                //礼物-特权

    public ArrayList<GamDateType> game_data_type;
    public ArrayList<String> schema_list;//白名单schema_list
    /**
     * Filled from open_type. It stays a raw string, and isVipOpenType gives the boolean view.
     */
    @SerializedName("open_type")
    public String vipOpenType;//1 出现 0 不出现
    public SplashConfigEntity splash_cfg; //欢迎页广告数据
    @SerializedName("voice_config")
    public VoiceConfigEntity voiceConfig;
    @SerializedName("weixin_kefu")
    public WeixinConfig weixinkefu;
    @SerializedName("chatroom_default_bgs")
    public ChatroomDefaultBgsEntity chatroom_default_bgs;
    @SerializedName("relation")
    public List<AuctionRelationBean> relations;

    /**
     * Like addrs, this list is not written to the parcel, so a parcel copy has it null.
     */
    public ArrayList<Integer> using_game;
    public ArrayList<GameIconEntity> user_info_game_bg; //游戏头像数据

    public Map<String, String> getAddrs() {
        return addrs;
    }

    public GameIconInfoEntity getAll_icon() {
        return all_icon;
    }

    public DBGameNamesBean getGame_name() {
        return game_name;
    }

    public MasterStoryBean getPlay_story() {
        return play_story;
    }

    public SelectBean getPlay_price() {
        return play_price;
    }

    public ArrayList<QuickMsgEntity> getPlay_reply() {
        return play_reply;
    }

    public ArrayList<GameYardEntity> getGame_yard_map() {
        return game_yard_map;
    }

    public String getSearch_word() {
        return search_word;
    }

    public String getFeedback_greeting() {
        return feedback_greeting;
    }

    public void setFeedback_greeting(String feedback_greeting) {
        this.feedback_greeting = feedback_greeting;
    }

    public String getIsNativeBindGame() {
        return isNativeBindGame;
    }

    public String getAmrAvaiable() {
        return amrAvaiable;
    }

    /**
     * The constant-first equals returns false for null. A missing key, "0", or any other text such
     * as "true" or " 1" reads as false. Only the exact string "1" gives true.
     */
    public boolean isAmrAvaiable() {
        return "1".equals(amrAvaiable);
    }

    public BindBg getBind_bg() {
        return bind_bg;
    }

    public String getUser_web_h5() {
        return user_web_h5;
    }

    public ChatroomDefaultBgsEntity getChatroom_default_bgs() {
        return chatroom_default_bgs;
    }

    public List<AuctionRelationBean> getRelations() {
        return relations;
    }

    public WeixinConfig getWeixinkefu() {
        return weixinkefu;
    }

    public String getUn_login_key() {
        return un_login_key;
    }

    public void setAddrs(Map<String, String> addrs) {
        this.addrs = addrs;
    }

    public void setAll_icon(GameIconInfoEntity all_icon) {
        this.all_icon = all_icon;
    }

    public void setGame_name(DBGameNamesBean game_name) {
        this.game_name = game_name;
    }

    public void setPlay_story(MasterStoryBean play_story) {
        this.play_story = play_story;
    }

    public void setPlay_price(SelectBean play_price) {
        this.play_price = play_price;
    }

    public void setPlay_reply(ArrayList<QuickMsgEntity> play_reply) {
        this.play_reply = play_reply;
    }

    public void setGame_yard_map(ArrayList<GameYardEntity> game_yard_map) {
        this.game_yard_map = game_yard_map;
    }

    public void setSearch_word(String search_word) {
        this.search_word = search_word;
    }

    public void setUn_login_key(String un_login_key) {
        this.un_login_key = un_login_key;
    }

    public void setIsNativeBindGame(String isNativeBindGame) {
        this.isNativeBindGame = isNativeBindGame;
    }

    public void setAmrAvaiable(String amr_avaiable) {
        this.amrAvaiable = amr_avaiable;
    }

    public void setBind_bg(BindBg bind_bg) {
        this.bind_bg = bind_bg;
    }

    public void setUser_web_h5(String user_web_h5) {
        this.user_web_h5 = user_web_h5;
    }

    public void setChatroom_default_bgs(ChatroomDefaultBgsEntity chatroom_default_bgs) {
        this.chatroom_default_bgs = chatroom_default_bgs;
    }

    public void setRelations(List<AuctionRelationBean> relations) {
        this.relations = relations;
    }

    public void setWeixinkefu(WeixinConfig weixinkefu) {
        this.weixinkefu = weixinkefu;
    }

    public ArrayList<GameIconEntity> getUser_info_game_bg() {
        return user_info_game_bg;
    }

    public String getLogin_note_text() {
        return login_note_text;
    }

    public void setLogin_note_text(String login_note_text) {
        this.login_note_text = login_note_text;
    }

    public void setUser_info_game_bg(ArrayList<GameIconEntity> user_info_game_bg) {
        this.user_info_game_bg = user_info_game_bg;
    }

    public SplashConfigEntity getSplash_cfg() {
        return splash_cfg;
    }

    public void setSplash_cfg(SplashConfigEntity splash_cfg) {
        this.splash_cfg = splash_cfg;
    }

    public VoiceConfigEntity getVoiceConfig() {
        return voiceConfig;
    }

    public void setVoiceConfig(VoiceConfigEntity voiceConfig) {
        this.voiceConfig = voiceConfig;
    }

    public ArrayList<GamDateType> getGame_data_type() {
        return game_data_type;
    }

    public void setGame_data_type(ArrayList<GamDateType> game_data_type) {
        this.game_data_type = game_data_type;
    }

    public String getVipOpenType() {
        return vipOpenType;
    }

    public void setVipOpenType(String vipOpenType) {
        this.vipOpenType = vipOpenType;
    }

    /**
     * Same rule as isAmrAvaiable: only the exact string "1" is true, and null counts as false.
     */
    public boolean isVipOpenType() {
        return "1".equals(vipOpenType);
    }


    public ArrayList<Integer> getUsing_game() {
        return using_game;
    }

    public void setUsing_game(ArrayList<Integer> using_game) {
        this.using_game = using_game;
    }


    public int getGiftActivity() {
        return giftActivity;
    }

    public int getGiftScrap() {
        return giftScrap;
    }

    public int getGiftBox() {
        return giftBox;
    }

    public int getGiftPrivilege() {
        return giftPrivilege;
    }

    public String getRn_config_list() {
        return rn_config_list;
    }

    public String getRn_contrast_map() {
        return rn_contrast_map;
    }

    public void setGiftActivity(int giftActivity) {
        this.giftActivity = giftActivity;
    }

    public void setGiftScrap(int giftScrap) {
        this.giftScrap = giftScrap;
    }

    public void setGiftBox(int giftBox) {
        this.giftBox = giftBox;
    }

    public void setGiftPrivilege(int giftPrivilege) {
        this.giftPrivilege = giftPrivilege;
    }

    public ArrayList<String> getSchema_list() {
        return schema_list;
    }

    public void setSchema_list(ArrayList<String> schema_list) {
        this.schema_list = schema_list;
    }

    public void setRn_config_list(String rn_config_list) {
        this.rn_config_list = rn_config_list;
    }

    public void setRn_contrast_map(String rn_contrast_map) {
        this.rn_contrast_map = rn_contrast_map;
    }

    /**
     * Gson builds instances through this no-arg constructor, so fields absent from the JSON keep
     * their Java defaults.
     */
    public SysConfigEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later read and corrupts the rest of the object or throws. Typed lists
     * are rebuilt with each element type's CREATOR. Single nested objects use readParcelable with
     * that class's loader so the concrete class can be instantiated. Values written as null come
     * back null.
     */
    public SysConfigEntity(Parcel in) {
        this.user_info_game_bg = in.createTypedArrayList(GameIconEntity.CREATOR);
        this.all_icon = in.readParcelable(GameIconInfoEntity.class.getClassLoader());
        this.game_name = in.readParcelable(DBGameNamesBean.class.getClassLoader());
        this.play_story = in.readParcelable(MasterStoryBean.class.getClassLoader());
        this.play_price = in.readParcelable(SelectBean.class.getClassLoader());
        this.play_reply = in.createTypedArrayList(QuickMsgEntity.CREATOR);
        this.game_yard_map = in.createTypedArrayList(GameYardEntity.CREATOR);
        this.search_word = in.readString();
        this.feedback_greeting = in.readString();
        this.un_login_key = in.readString();
        this.isNativeBindGame = in.readString();
        this.amrAvaiable = in.readString();
        this.bind_bg = in.readParcelable(BindBg.class.getClassLoader());
        this.user_web_h5 = in.readString();
        this.vipOpenType = in.readString();
        this.voiceConfig = in.readParcelable(VoiceConfigEntity.class.getClassLoader());

        // chatroom_default_bgs follows voiceConfig here because writeToParcel writes them in that
        // order.
        this.chatroom_default_bgs = in.readParcelable(ChatroomDefaultBgsEntity.class.getClassLoader());
        this.relations = in.createTypedArrayList(AuctionRelationBean.CREATOR);
        this.game_data_type = in.createTypedArrayList(GamDateType.CREATOR);
        // Pairs with writeStringList; a null list round-trips as null rather than as an empty
        // list.
        this.schema_list = in.createStringArrayList();
        this.splash_cfg = in.readParcelable(SplashConfigEntity.class.getClassLoader());
        this.login_note_text = in.readString();
        this.rn_config_list = in.readString();
        this.rn_contrast_map = in.readString();
        // The four gift counts are read as ints in writing order: activity, scrap, box, privilege.
        // Swapping two of them would exchange their values without any error.
        this.giftActivity = in.readInt();
        this.giftScrap = in.readInt();
        this.giftBox = in.readInt();
        this.giftPrivilege = in.readInt();
        // weixinkefu is last in both methods. A new field has to be added at the same position in
        // each method so the two orders keep matching.
        this.weixinkefu = in.readParcelable(WeixinConfig.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout that the Parcel constructor reads back.
        // writeTypedList of a null list writes a marker that createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.user_info_game_bg);
        // writeParcelable records the object's class name before its contents, which is why the
        // reader can rebuild it with readParcelable and a class loader. A null field writes a
        // marker that reads back as null.
        dest.writeParcelable(this.all_icon, flags);
        dest.writeParcelable(this.game_name, flags);
        dest.writeParcelable(this.play_story, flags);
        dest.writeParcelable(this.play_price, flags);
        dest.writeTypedList(this.play_reply);
        dest.writeTypedList(this.game_yard_map);
        dest.writeString(this.search_word);
        dest.writeString(this.feedback_greeting);
        dest.writeString(this.un_login_key);
        dest.writeString(this.isNativeBindGame);
        dest.writeString(this.amrAvaiable);
        dest.writeParcelable(this.bind_bg, flags);
        dest.writeString(this.user_web_h5);
        dest.writeString(this.vipOpenType);
        dest.writeParcelable(this.voiceConfig, flags);
        dest.writeParcelable(this.chatroom_default_bgs, flags);
        dest.writeTypedList(this.relations);
        dest.writeTypedList(this.game_data_type);
        dest.writeStringList(this.schema_list);
        dest.writeParcelable(this.splash_cfg, flags);
        dest.writeString(this.login_note_text);
        dest.writeString(this.rn_config_list);
        dest.writeString(this.rn_contrast_map);
        // Primitive ints are always written, so an unset gift count travels as 0.
        dest.writeInt(this.giftActivity);
        dest.writeInt(this.giftScrap);
        dest.writeInt(this.giftBox);
        dest.writeInt(this.giftPrivilege);
        dest.writeParcelable(this.weixinkefu, flags);
    }

    /**
     * The framework looks up this static field by the name CREATOR to rebuild instances. newArray
     * supplies arrays of this type.
     */
    public static final Parcelable.Creator<SysConfigEntity> CREATOR = new Parcelable.Creator<SysConfigEntity>() {
        @Override
        public SysConfigEntity createFromParcel(Parcel source) {
            return new SysConfigEntity(source);
        }

        @Override
        public SysConfigEntity[] newArray(int size) {
            return new SysConfigEntity[size];
        }
    };

    /**
     * Three strings that Gson fills from the weixin_kefu object and that parcels carry in the
     * order appid, corpid, url. Only the Parcel constructor is declared, so code cannot create an
     * empty instance with new WeixinConfig().
     */
    public static class WeixinConfig implements Parcelable {
        public String appid;
        public String corpid;
        public String url;

        /**
         * Reads appid, corpid and url in the same order writeToParcel writes them.
         */
        public WeixinConfig(Parcel in) {
            this.appid = in.readString();
            this.corpid = in.readString();
            this.url = in.readString();
        }

        public String getAppid() {
            return appid;
        }

        public String getCorpid() {
            return corpid;
        }

        public String getUrl() {
            return url;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setCorpid(String corpid) {
            this.corpid = corpid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Java string concatenation prints a null field as the text null inside the quotes,
            // for example appid='null'.
            return "WeixinConfig{" +
                    "appid='" + appid + '\'' +
                    ", corpid='" + corpid + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match the constructor's reads; swapping corpid and url would
            // swap their values on the receiving side.
            dest.writeString(this.appid);
            dest.writeString(this.corpid);
            dest.writeString(this.url);
        }

        /**
         * Required by the framework for WeixinConfig.CREATOR lookups, including when this object
         * is read back inside SysConfigEntity through readParcelable.
         */
        public static final Parcelable.Creator<WeixinConfig> CREATOR = new Parcelable.Creator<WeixinConfig>() {
            @Override
            public WeixinConfig createFromParcel(Parcel source) {
                return new WeixinConfig(source);
            }

            @Override
            public WeixinConfig[] newArray(int size) {
                return new WeixinConfig[size];
            }
        };
    }
}
