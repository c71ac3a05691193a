/*
 * Holds one user's profile, filled by Gson from server JSON, by the long field-by-field
 * constructor, or from an Android Parcel. Most members are plain fields with matching getters and
 * setters. Six decorations are kept twice, as JSON text and as a parsed object: vipPlate,
 * chatBubble, chatRoomDialogBackground, jinChangTeXiao, nobilityInfoJson and decorateInfoJson,
 * each paired with a typed field. Their getters build whichever half is null from the other and
 * cache it, and their setters refresh or clear the other half, so either form can be supplied
 * first. writeToParcel and the Parcel constructor must move fields in exactly the same order.
 */
package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.evmebex.android.common.entity.LocationDescEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.JsonUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.AndroidResource;
import com.evmebex.android.vip.ChatBubble;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.android.vip.JCTX;
import com.evmebex.android.vip.NobilityInfo;

import java.util.List;

/**
 * Every field is public, so Gson and callers can write fields without going through the setters.
 * For the paired decorations, only the getters then bring the text and object halves back in line.
 */
public class UserInfoBean implements Parcelable {
    /**
     * 1 and 2 match the codes stored in gender, whose default of -1 fits neither constant.
     */
    public static int USER_SEX_BOY = 1;
    public static int USER_SEX_GIRL = 2;
    public int hasPwd;//是否设置密码

    public int getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(int hasPwd) {
        this.hasPwd = hasPwd;
    }

    /**
     * getUserId and getUser_id read the same user_id field, and setUserId and setUser_id both
     * write it, so the two namings can be mixed freely.
     */
    public String getUserId() {
        return user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public String getDisplayName() {
        // Falls back to username when alias is null or empty. For alias "" and username "Tom" the
        // result is "Tom". If username is also null, the result is null.
        return null == getAlias() || getAlias().isEmpty() ? getUsername() : getAlias();
    }

    public String getCompositeId() {
        return compositeId;
    }

    public void setCompositeId(String userId) {
        // Does not store the argument as given. It prepends the value from
        // AppMaster.getInstance().getUserId_2() and an underscore, so with that value "7" and
        // argument "42" compositeId becomes "7_42". The long constructor and the Parcel
        // constructor assign compositeId directly, without this prefix.
        this.compositeId = AppMaster.getInstance().getUserId_2() + "_" + userId;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    /*gender -1:不按标准  1：男生  2：女生*/
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday2() {
        return birthday2;
    }

    public void setBirthday2(String birthday2) {
        this.birthday2 = birthday2;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGouhao() {
        return gouhao;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public String getBirthday_show() {
        return birthday_show;
    }

    public void setBirthday_show(String birthday_show) {
        this.birthday_show = birthday_show;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }


    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBackgroud_image() {
        return backgroud_image;
    }

    public void setBackgroud_image(String backgroud_image) {
        this.backgroud_image = backgroud_image;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public V2LocationModel getLocation() {
        return location;
    }

    public void setLocation(V2LocationModel location) {
        this.location = location;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public int getMystery() {
        return mystery;
    }

    public void setMystery(int mystery) {
        this.mystery = mystery;
    }

    public String getMark_pic() {
        return mark_pic;
    }

    public void setMark_pic(String mark_pic) {
        this.mark_pic = mark_pic;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getGame_star() {
        return game_star;
    }

    public void setGame_star(int game_star) {
        this.game_star = game_star;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getName_hl() {
        return name_hl;
    }

    public void setName_hl(String name_hl) {
        this.name_hl = name_hl;
    }

    public List<String> getGame_ids() {
        return game_ids;
    }

    public void setGame_ids(List<String> game_ids) {
        this.game_ids = game_ids;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getStar_birth() {
        return star_birth;
    }

    public void setStar_birth(String star_birth) {
        this.star_birth = star_birth;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    /**
     * follow_type and follow_type_s are separate fields. Only follow_type_s feeds
     * isCanChangeRemark.
     */
    public String getFollow_type() {
        return follow_type;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public String getFollow_type_s() {
        return follow_type_s;
    }

    /** 根据followtypes 判断是否可修改备注名 */
    public boolean isCanChangeRemark() {
        // The equals test alone decides the result. Only the exact text "1" gives true; null, ""
        // or any other value such as "2" gives false.
        if (follow_type_s != null && !TextUtils.isEmpty(follow_type_s) && follow_type_s.equals("1")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * getFollowTypeS and setFollowTypeS are second names for getFollow_type_s and setFollow_type_s
     * and work on the same field.
     */
    public String getFollowTypeS() {
        return follow_type_s;
    }

    public void setFollowTypeS(String follow_type_s) {
        this.follow_type_s = follow_type_s;
    }

    public void setFollow_type_s(String follow_type_s) {
        this.follow_type_s = follow_type_s;
    }

    public String getVermicelli_count() {
        return vermicelli_count;
    }

    public void setVermicelli_count(String vermicelli_count) {
        this.vermicelli_count = vermicelli_count;
    }

    public String getAgree_count() {
        return agree_count;
    }

    public void setAgree_count(String agree_count) {
        this.agree_count = agree_count;
    }

    public String getUnique_phone() {
        return unique_phone;
    }

    public void setUnique_phone(String unique_phone) {
        this.unique_phone = unique_phone;
    }

    public List<String> getGame_icons() {
        return game_icons;
    }

    public void setGame_icons(List<String> game_icons) {
        this.game_icons = game_icons;
    }

    public String getGouhao_hl() {
        return gouhao_hl;
    }

    public void setGouhao_hl(String gouhao_hl) {
        this.gouhao_hl = gouhao_hl;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public boolean isBirthSec() {
        return isBirthSec;
    }

    public void setBirthSec(boolean birthSec) {
        isBirthSec = birthSec;
    }

    public boolean isGenderSec() {
        return isGenderSec;
    }

    public void setGenderSec(boolean genderSec) {
        isGenderSec = genderSec;
    }

    public boolean isPosSec() {
        return isPosSec;
    }

    public void setPosSec(boolean posSec) {
        isPosSec = posSec;
    }

    public String getUser_v_icon() {
        return user_v_icon;
    }

    public void setUser_v_icon(String user_v_icon) {
        this.user_v_icon = user_v_icon;
    }

    public int getIsEditAlias() {
        return isEditAlias;
    }

    public void setIsEditAlias(int isEditAlias) {
        this.isEditAlias = isEditAlias;
    }

    public String getCate_desc() {
        return cate_desc;
    }

    public void setCate_desc(String cate_desc) {
        this.cate_desc = cate_desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }

    public String getFootprint_count() {
        return footprint_count;
    }

    public void setFootprint_count(String footprint_count) {
        this.footprint_count = footprint_count;
    }

    public String getBadge2() {
        return badge2;
    }

    public void setBadge2(String badge2) {
        this.badge2 = badge2;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public String getVipFrame() {
        return vipFrame;
    }

    public void setVipFrame(String vipFrame) {
        this.vipFrame = vipFrame;
    }

    public String getUser_age() {
        return user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public String getApp_view_model() {
        return app_view_model;
    }

    public void setApp_view_model(String app_view_model) {
        this.app_view_model = app_view_model;
    }

    public String getApp_view_model_type() {
        return app_view_model_type;
    }

    public void setApp_view_model_type(String app_view_model_type) {
        this.app_view_model_type = app_view_model_type;
    }

    public List<UserMarkInfoModel> getMark() {
        return mark;
    }

    public void setMark(List<UserMarkInfoModel> mark) {
        this.mark = mark;
    }

    public String getUser_label() {
        return this.user_label;
    }

    public void setUser_label(String user_label) {
        this.user_label = user_label;
    }

    public String getVipPlate() {
        // Builds the JSON text from vipPlateBean only while vipPlate is null, then caches it. A
        // bean filled by Gson or by direct assignment therefore shows up as text on the first
        // call. Later calls return the cached text, even if the bean field is reassigned directly
        // afterwards.
        if (vipPlate == null && vipPlateBean != null) {
            vipPlate = new GsonBuilder().create().toJson(vipPlateBean);
        }
        return vipPlate;
    }

    public void setVipPlate(String vipPlate) {
        // Parses first, through JsonUtils.getRealJSONString, and replaces vipPlateBean with
        // whatever Gson returns, so both halves come from the same input. If Gson throws on
        // malformed text, the exception leaves before this.vipPlate is assigned.
        vipPlateBean = new GsonBuilder().create().fromJson(JsonUtils.getRealJSONString(vipPlate), AndroidResource.class);
        this.vipPlate = vipPlate;
    }

    public AndroidResource getVipPlateBean() {
        if (vipPlate != null && vipPlateBean == null) {
            // Parses only when text exists and no bean is cached yet, then keeps the result.
            // Calling either vipPlate getter first therefore leaves both halves filled.
            vipPlateBean = new GsonBuilder().create().fromJson(JsonUtils.getRealJSONString(vipPlate), AndroidResource.class);
        }
        return vipPlateBean;
    }

    public void setVipPlateBean(AndroidResource vipPlateBean) {
        // Serialises the new bean before storing it, overwriting the cached text. getVipPlate then
        // returns text that matches this bean and never an older string.
        vipPlate = new GsonBuilder().create().toJson(vipPlateBean);
        this.vipPlateBean = vipPlateBean;
    }

    public String getVipSpeakAnim() {
        return vipSpeakAnim;
    }

    public void setVipSpeakAnim(String vipSpeakAnim) {
        this.vipSpeakAnim = vipSpeakAnim;
    }

    /**
     * This getter fills the bean side as a side effect. When Gson supplied just chatBubbleBean,
     * the JSON is derived from the bean here.
     */
    public String getChatBubble() {
        if (chatBubble != null && chatBubbleBean == null) {
            chatBubbleBean = new GsonBuilder().create().fromJson(chatBubble, ChatBubble.class);
        }
        // When both halves are null, neither branch runs and null is returned. When both are set,
        // the cached text is returned unchanged.
        if (chatBubble == null && chatBubbleBean != null) {
            chatBubble = new GsonBuilder().create().toJson(chatBubbleBean);
        }
        return chatBubble;
    }

    public void setChatBubble(String chatBubble) {
        // The argument goes to Gson as given, without the JsonUtils.getRealJSONString step that
        // the vipPlate and chatRoomDialogBackground setters apply. Malformed text throws before
        // either field changes.
        chatBubbleBean = new GsonBuilder().create().fromJson(chatBubble, ChatBubble.class);
        this.chatBubble = chatBubble;
    }

    public ChatBubble getChatBubbleBean() {
        // Same lazy parse as the first branch of getChatBubble, so whichever getter runs first
        // caches the bean.
        if (chatBubble != null && chatBubbleBean == null) {
            chatBubbleBean = new GsonBuilder().create().fromJson(chatBubble, ChatBubble.class);
        }
        return chatBubbleBean;
    }

    public void setChatBubbleBean(ChatBubble chatBubbleBean) {
        // Overwrites the text with the new bean's JSON, so getChatBubble reflects this bean rather
        // than an earlier string.
        chatBubble = new GsonBuilder().create().toJson(chatBubbleBean);
        this.chatBubbleBean = chatBubbleBean;
    }

    public String getChatRoomDialogBackground() {
        //chatRoomDialogBackground 与chatRoomDialogBackgroundBean属性数据关联
        if (chatRoomDialogBackground == null && chatRoomDialogBackgroundBean != null) {
            // Only derives text while none is stored. Text set through the setter is returned as
            // it was given.
            chatRoomDialogBackground = new GsonBuilder().create().toJson(chatRoomDialogBackgroundBean);
        }
        return chatRoomDialogBackground;
    }

    /**
     * Clears the bean and parses the text again when it is not empty, so both halves match after
     * this setter.
     */
    public void setChatRoomDialogBackground(String chatRoomDialogBackground) {
        chatRoomDialogBackgroundBean = null;
        // StringUtils.isEmptyOrNullStr decides what counts as empty. For such input the bean stays
        // null, but the raw argument is still stored below.
        if (!StringUtils.isEmptyOrNullStr(chatRoomDialogBackground)) {
            chatRoomDialogBackgroundBean = new GsonBuilder().create().fromJson(JsonUtils.getRealJSONString(chatRoomDialogBackground), AndroidResource.class);
        }
        this.chatRoomDialogBackground = chatRoomDialogBackground;
    }

    public AndroidResource getChatRoomDialogBackgroundBean() {
        // If parsing yields null, the bean stays null, so the parse runs again on every call for
        // as long as the text is kept.
        if (chatRoomDialogBackground != null && chatRoomDialogBackgroundBean == null) {
            chatRoomDialogBackgroundBean = new GsonBuilder().create().fromJson(JsonUtils.getRealJSONString(chatRoomDialogBackground), AndroidResource.class);
        }
        return chatRoomDialogBackgroundBean;
    }

    public void setChatRoomDialogBackgroundBean(AndroidResource chatRoomDialogBackgroundBean) {
        // Writes the text half first, so both getters agree on the new bean from the next call on.
        chatRoomDialogBackground = new GsonBuilder().create().toJson(chatRoomDialogBackgroundBean);
        this.chatRoomDialogBackgroundBean = chatRoomDialogBackgroundBean;
    }

    public String getChatRoomSeatFrame() {
        // chatRoomSeatFrame has no parsed counterpart and is kept and returned as plain text.
        return chatRoomSeatFrame;
    }

    public void setChatRoomSeatFrame(String chatRoomSeatFrame) {
        this.chatRoomSeatFrame = chatRoomSeatFrame;
    }

    /**
     * Derives the JSON only while jinChangTeXiao is null. setJctxBean clears that string, so the
     * next call derives it from the new bean.
     */
    public String getJinChangTeXiao() {
        if (jinChangTeXiao == null && jctxBean != null) {
            jinChangTeXiao = new GsonBuilder().create().toJson(jctxBean);
        }
        return jinChangTeXiao;
    }

    public void setJinChangTeXiao(String jinChangTeXiao) {
        // Parses eagerly so jctxBean matches the new text. Like setChatBubble, it passes the text
        // to Gson without JsonUtils.getRealJSONString.
        jctxBean = new GsonBuilder().create().fromJson(jinChangTeXiao, JCTX.class);
        this.jinChangTeXiao = jinChangTeXiao;
    }

    public JCTX getJctxBean() {
        // Lazy parse, cached. After setJctxBean, the text is null and the bean is set, so this
        // branch is skipped and the given bean is returned.
        if (jinChangTeXiao != null && jctxBean == null) {
            jctxBean = new GsonBuilder().create().fromJson(jinChangTeXiao, JCTX.class);
        }
        return jctxBean;
    }

    /**
     * Sets the bean and clears jinChangTeXiao, so getJinChangTeXiao derives the JSON from the new
     * bean.
     */
    public void setJctxBean(JCTX jctxBean) {
        jinChangTeXiao = null;
        this.jctxBean = jctxBean;
    }

    public String getNobilityInfoJson() {
        // Gson fills nobilityInfo from the key "nobility" and leaves this text null, so the first
        // call here is where the text form appears.
        if (nobilityInfoJson == null && nobilityInfo != null) {
            nobilityInfoJson = new GsonBuilder().create().toJson(nobilityInfo);
        }
        return nobilityInfoJson;
    }

    public void setNobilityInfoJson(String nobilityInfoJson) {
        // Clears the object instead of parsing. Malformed text is not noticed here; it only fails
        // later, when getNobilityInfo parses it.
        nobilityInfo = null;
        this.nobilityInfoJson = nobilityInfoJson;
    }

    public String getDecorateInfoJson() {
        // Same derive-and-cache step as getNobilityInfoJson, fed by decorateInfo, which Gson fills
        // from the key "decorates".
        if (decorateInfoJson == null && decorateInfo != null) {
            decorateInfoJson = new GsonBuilder().create().toJson(decorateInfo);
        }
        return decorateInfoJson;
    }

    public void setDecorateInfoJson(String decorateInfoJson) {
        // Clears the object, so the next getDecorateInfo call parses this text. A parse error
        // surfaces there, not here.
        decorateInfo = null;
        this.decorateInfoJson = decorateInfoJson;
    }

    /**
     * Parsed on first access and cached. A later setNobilityInfoJson clears the cached object, so
     * it is parsed again from the new JSON.
     */
    public NobilityInfo getNobilityInfo() {
        if (nobilityInfo == null && nobilityInfoJson != null) {
            nobilityInfo = new GsonBuilder().create().fromJson(nobilityInfoJson, NobilityInfo.class);
        }
        return nobilityInfo;
    }

    public void setNobilityInfo(NobilityInfo nobilityInfo) {
        // Serialises eagerly, so getNobilityInfoJson returns text for this object instead of an
        // older cached string.
        nobilityInfoJson = new GsonBuilder().create().toJson(nobilityInfo);
        this.nobilityInfo = nobilityInfo;
    }

    public DecorateInfo getDecorateInfo() {
        // Parses the text on first access and caches the object. setDecorateInfoJson resets it, so
        // the next call parses again.
        if(decorateInfo == null && decorateInfoJson != null) {
            decorateInfo = new GsonBuilder().create().fromJson(decorateInfoJson, DecorateInfo.class);
        }
        return decorateInfo;
    }

    public void setDecorateInfo(DecorateInfo decorateInfo) {
        // Keeps the text half current with the new object, as setNobilityInfo does.
        decorateInfoJson = new GsonBuilder().create().toJson(decorateInfo);
        this.decorateInfo = decorateInfo;
    }

    //    basicInfo
    public String compositeId;//联合主键
    /**
     * Gson accepts "user_id", "userId" or "id" for this field when reading, and always writes
     * "user_id" when serialising.
     */
    @SerializedName(alternate = {"userId", "id"}, value = "user_id")
    public String user_id;//用户id
    /**
     * Reads either "username" or "user_name", and writes "username".
     */
    @SerializedName(alternate = "user_name", value = "username")
    public String username;//用户昵称
    public String alias;//备注名称
    public int gender = -1;//gender -1:不按标准  1：男生  2：女生
    public String avatar;//头像
    public String birthday2;//真实的生日
    public String birthday_show;//根据隐私设置决定显示的生日
    public String phone;//手机号码
    public String gouhao;//用户的勾号
    /**
     * user_age is text and age is an int. Neither is derived from the other, and each has its own
     * setter.
     */
    @SerializedName("user_age")
    public String user_age;
    public int age;

    public int isEditAlias;
    public String signature;//个性签名
    public String backgroud_image;//背景图片


    public V2LocationModel location;//用户位置
    public String position;
    public String distance;

    public String privacy;//隐私设置

    public List<String> avatars;
    public int mystery;

    public String mark_pic;//用户标识

    public List<UserMarkInfoModel> mark;

    public String update_time;// 更新时间，用户信息有变化的时候这个也会更换
    public int finish;//完成程度
    public int game_star;
    public List<String> tags;
    public String name_hl;
    public List<String> game_ids;//游戏id
    public String shareurl;//分享
    public String star_birth;//服务器给星座

    /**
     * The "0" default comes from the field initialiser, so it applies with either the no-arg or
     * the long constructor. The Parcel constructor overwrites it with the written value, which may
     * be null.
     */
    public String fans_num = "0";//粉丝
    public String follow_count;//关注我的
    public String follow_type;
    public String follow_type_s;//我关注的

    public String vermicelli_count;//粉丝数
    public String agree_count;//点赞数
    public String unique_phone;
    public List<String> game_icons;
    public String gouhao_hl;
    public int login_type;//登录类型

    public boolean isBirthSec;//隐私设置--生日
    public boolean isGenderSec;//隐私设置--性别
    public boolean isPosSec;//隐私设置--位置

    public String user_v_icon;

    public String cate_desc;
    public int type;
    public String desc;

    public String visit_count;
    public String footprint_count;//我的足迹
    public String badge2;

    /**
     * Each of the four vip fields uses a snake_case JSON key that differs from its Java name.
     * Renaming the field keeps working, but changing the annotation value breaks reading existing
     * JSON.
     */
    @SerializedName(value = "vip_level")
    public int vipLevel;
    @SerializedName(value = "vip_status")
    public int vipStatus;
    @SerializedName(value = "vip_icon")
    public String vipIcon;
    @SerializedName(value = "vip_frame")
    public String vipFrame;

    public String app_view_model;
    public String app_view_model_type;
    //--------特权
    public String user_label;


    //--------勋章
    @SerializedName(value = "vip_plate_android")//vip_plate_android--vip名牌，android端名牌链接，json
    public String vipPlate;
    /**
     * Has no annotation, so Gson matches it only to a "vipPlateBean" key. Otherwise it stays null
     * until getVipPlateBean parses vipPlate.
     */
    public AndroidResource vipPlateBean;
    @SerializedName(value = "vip_mic")
    public String vipSpeakAnim;
    /**
     * Has no annotation, so JSON fills it only under the key "chatBubble". The bubble usually
     * arrives as the object half, through "bubble_android".
     */
    public String chatBubble;//聊天气泡
    /**
     * Gson fills only the bean from "bubble_android" and leaves chatBubble null. Gson writes
     * fields directly, so setChatBubbleBean is not run and the string side stays empty until
     * getChatBubble derives it.
     */
    @SerializedName(value = "bubble_android")
    public ChatBubble chatBubbleBean;
    //聊天室背景
    @SerializedName(value = "vip_bg_android")
    public String chatRoomDialogBackground;
    /**
     * Not bound to any JSON key other than its own name. It is filled by the setters, by the lazy
     * getter, or from a Parcel.
     */
    public AndroidResource chatRoomDialogBackgroundBean;

    /**
     * Read from "vip_seatframe" as plain text only.
     */
    @SerializedName(value = "vip_seatframe")
    public String chatRoomSeatFrame;
    /**
     * Gson fills only jctxBean, from the key "jctx", so this text stays null until
     * getJinChangTeXiao builds it.
     */
    public String jinChangTeXiao;//进场特效
    @SerializedName(value = "jctx")
    public JCTX jctxBean;//进场特效


    /**
     * Filled by setNobilityInfo, by the long constructor, or lazily by getNobilityInfoJson. JSON
     * binds only the object half, under "nobility".
     */
    public String nobilityInfoJson;//贵族信息

    @SerializedName(value = "nobility")
    public NobilityInfo nobilityInfo;
    public String decorateInfoJson;//装扮小集合

    @SerializedName(value = "decorates")
    public DecorateInfo decorateInfo;
    /**
     * Gson can build instances through this no-arg constructor, so the initialisers gender = -1
     * and fans_num = "0" hold before any JSON key is applied.
     */
    public UserInfoBean() {
    }

    public LocationDescEntity getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(LocationDescEntity locationDesc) {
        this.locationDesc = locationDesc;
    }

    /**
     * Read from "user_desc". Like hasPwd, it is not written to a Parcel, so a copy rebuilt from
     * one holds null.
     */
    @SerializedName(value = "user_desc")
    public LocationDescEntity locationDesc;

    /**
     * Sets only the listed values. age, location, the lists, the counters, the privacy flags,
     * hasPwd and locationDesc keep their defaults. Every parsed half also starts null, so
     * getChatBubbleBean, getJctxBean, getNobilityInfo and the other pair getters parse the stored
     * text on first call. compositeId is taken verbatim and does not get the prefix that
     * setCompositeId adds.
     */
    public UserInfoBean(String compositeId, String user_id, String username, int gender, String avatar, String birthday2, String birthday_show,
                        String phone, String gouhao, String user_age, String signature, String backgroud_image, String position,
                        String distance, String privacy, String update_time, String shareurl, String star_birth,
                        String follow_count, String follow_type, String follow_type_s, String vermicelli_count, String agree_count,
                        String unique_phone, int vipLevel, int vipStatus, String vipIcon, String vipFrame, String vipPlate, String vipSpeakAnim,
                        String chatBubble, String chatRoomDialogBackground, String chatRoomSeatFrame,
                        String jinChangTeXiao, String nobilityInfoJson, String decorateInfoJson, String alias) {
        this.compositeId = compositeId;
        this.user_id = user_id;
        this.username = username;
        this.gender = gender;
        this.avatar = avatar;
        this.birthday2 = birthday2;
        this.birthday_show = birthday_show;
        this.phone = phone;
        this.gouhao = gouhao;
        this.user_age = user_age;
        this.signature = signature;
        this.backgroud_image = backgroud_image;
        this.position = position;
        this.distance = distance;
        this.privacy = privacy;
        this.update_time = update_time;
        this.shareurl = shareurl;
        this.star_birth = star_birth;
        this.follow_count = follow_count;
        this.follow_type = follow_type;
        this.follow_type_s = follow_type_s;
        this.vermicelli_count = vermicelli_count;
        this.agree_count = agree_count;
        this.unique_phone = unique_phone;

        this.vipLevel = vipLevel;
        this.vipStatus = vipStatus;
        this.vipIcon = vipIcon;
        this.vipFrame = vipFrame;
        this.vipPlate = vipPlate;
        this.vipSpeakAnim = vipSpeakAnim;
        this.chatBubble = chatBubble;
        this.chatRoomDialogBackground = chatRoomDialogBackground;
        this.chatRoomSeatFrame = chatRoomSeatFrame;
        this.jinChangTeXiao = jinChangTeXiao;

        this.nobilityInfoJson = nobilityInfoJson;
        this.decorateInfoJson = decorateInfoJson;
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the wire format. Each write has a read at the same position
        // in the Parcel constructor, so inserting, removing or reordering one side alone shifts
        // every later read onto the wrong field.
        dest.writeString(this.compositeId);
        dest.writeString(this.user_id);
        dest.writeString(this.username);
        dest.writeInt(this.gender);
        dest.writeString(this.avatar);
        // game_ids is written right after avatar, not where it is declared. The reader expects it
        // at this same position.
        dest.writeStringList(this.game_ids);
        dest.writeString(this.birthday2);
        dest.writeString(this.birthday_show);
        dest.writeString(this.phone);
        dest.writeString(this.gouhao);
        dest.writeString(this.user_age);
        dest.writeInt(this.age);

        dest.writeInt(this.isEditAlias);
        dest.writeString(this.signature);
        dest.writeString(this.backgroud_image);
        // writeParcelable stores the class name with the data, so readParcelable can rebuild
        // location. A null location is written as a marker and read back as null.
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.position);
        dest.writeString(this.distance);
        dest.writeString(this.privacy);
        dest.writeStringList(this.avatars);
        dest.writeInt(this.mystery);
        dest.writeString(this.mark_pic);
        // writeTypedList writes the items without class names, so the reader must supply
        // UserMarkInfoModel.CREATOR.
        dest.writeTypedList(mark);
        dest.writeString(this.update_time);
        dest.writeInt(this.finish);
        dest.writeInt(this.game_star);
        dest.writeStringList(this.tags);
        dest.writeString(this.name_hl);
        dest.writeString(this.shareurl);
        dest.writeString(this.star_birth);
        dest.writeString(this.follow_count);
        dest.writeString(this.follow_type);
        dest.writeString(this.follow_type_s);
        dest.writeString(this.vermicelli_count);
        dest.writeString(this.agree_count);
        dest.writeString(this.unique_phone);
        dest.writeStringList(this.game_icons);
        dest.writeString(this.gouhao_hl);
        dest.writeInt(this.login_type);
        // Each boolean travels as a single byte, 1 or 0.
        dest.writeByte(this.isBirthSec ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGenderSec ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPosSec ? (byte) 1 : (byte) 0);
        dest.writeString(this.user_v_icon);
        dest.writeString(this.cate_desc);
        dest.writeInt(this.type);
        dest.writeString(this.desc);
        dest.writeString(this.visit_count);
        dest.writeString(this.footprint_count);
        dest.writeString(this.badge2);
        dest.writeInt(this.vipLevel);
        dest.writeInt(this.vipStatus);
        dest.writeString(this.vipIcon);
        dest.writeString(this.vipFrame);
        dest.writeString(this.app_view_model);
        dest.writeString(this.app_view_model_type);
        dest.writeString(this.fans_num);
        dest.writeString(this.user_label);
        // Both halves of each pair are written. A copy therefore needs no parsing, and a half that
        // was null stays null until a getter rebuilds it.
        dest.writeString(this.vipPlate);
        dest.writeParcelable(this.vipPlateBean, flags);
        dest.writeString(this.vipSpeakAnim);
        dest.writeString(this.chatBubble);
        dest.writeParcelable(this.chatBubbleBean, flags);
        dest.writeString(this.chatRoomDialogBackground);
        dest.writeParcelable(this.chatRoomDialogBackgroundBean, flags);
        dest.writeString(this.chatRoomSeatFrame);
        dest.writeString(this.jinChangTeXiao);
        dest.writeParcelable(this.jctxBean, flags);
        dest.writeString(this.nobilityInfoJson);
        dest.writeParcelable(this.nobilityInfo, flags);
        dest.writeString(this.decorateInfoJson);
        dest.writeParcelable(this.decorateInfo, flags);
        dest.writeString(this.alias);
        // age is written a second time here. The constructor's final read consumes this value, so
        // the two writes and the two reads form matching pairs.
        dest.writeInt(this.age);
    }

    /**
     * Reads in the same order the values were written. hasPwd and locationDesc are never written,
     * so they come back as 0 and null.
     */
    public UserInfoBean(Parcel in) {
        this.compositeId = in.readString();
        this.user_id = in.readString();
        this.username = in.readString();
        this.gender = in.readInt();
        this.avatar = in.readString();
        this.game_ids = in.createStringArrayList();
        this.birthday2 = in.readString();
        this.birthday_show = in.readString();
        this.phone = in.readString();
        this.gouhao = in.readString();
        this.user_age = in.readString();
        // This first age value is replaced by the final read at the end of the constructor, which
        // consumes the second write.
        this.age = in.readInt();

        this.isEditAlias = in.readInt();
        this.signature = in.readString();
        this.backgroud_image = in.readString();
        // The class loader of V2LocationModel is used to find the class named in the stream.
        this.location = in.readParcelable(V2LocationModel.class.getClassLoader());
        this.position = in.readString();
        this.distance = in.readString();
        this.privacy = in.readString();
        this.avatars = in.createStringArrayList();
        this.mystery = in.readInt();
        this.mark_pic = in.readString();
        // Rebuilds each item with UserMarkInfoModel.CREATOR. A list written as null is read back
        // as null.
        this.mark = in.createTypedArrayList(UserMarkInfoModel.CREATOR);
        this.update_time = in.readString();
        this.finish = in.readInt();
        this.game_star = in.readInt();
        this.tags = in.createStringArrayList();
        this.name_hl = in.readString();
        this.shareurl = in.readString();
        this.star_birth = in.readString();
        this.follow_count = in.readString();
        this.follow_type = in.readString();
        this.follow_type_s = in.readString();
        this.vermicelli_count = in.readString();
        this.agree_count = in.readString();
        this.unique_phone = in.readString();
        this.game_icons = in.createStringArrayList();
        this.gouhao_hl = in.readString();
        this.login_type = in.readInt();
        // Any non-zero byte reads as true.
        this.isBirthSec = in.readByte() != 0;
        this.isGenderSec = in.readByte() != 0;
        this.isPosSec = in.readByte() != 0;
        this.user_v_icon = in.readString();
        this.cate_desc = in.readString();
        this.type = in.readInt();
        this.desc = in.readString();
        this.visit_count = in.readString();
        this.footprint_count = in.readString();
        this.badge2 = in.readString();
        this.vipLevel = in.readInt();
        this.vipStatus = in.readInt();
        this.vipIcon = in.readString();
        this.vipFrame = in.readString();
        this.app_view_model = in.readString();
        this.app_view_model_type = in.readString();
        this.fans_num = in.readString();
        this.user_label = in.readString();
        this.vipPlate = in.readString();
        this.vipPlateBean = in.readParcelable(AndroidResource.class.getClassLoader());
        this.vipSpeakAnim = in.readString();
        this.chatBubble = in.readString();
        // Each parsed half is read with its own class's loader. It is null if it was null when
        // written.
        this.chatBubbleBean = in.readParcelable(ChatBubble.class.getClassLoader());
        this.chatRoomDialogBackground = in.readString();
        this.chatRoomDialogBackgroundBean = in.readParcelable(AndroidResource.class.getClassLoader());
        this.chatRoomSeatFrame = in.readString();
        this.jinChangTeXiao = in.readString();
        this.jctxBean = in.readParcelable(JCTX.class.getClassLoader());
        this.nobilityInfoJson = in.readString();
        this.nobilityInfo = in.readParcelable(NobilityInfo.class.getClassLoader());
        this.decorateInfoJson = in.readString();
        this.decorateInfo = in.readParcelable(DecorateInfo.class.getClassLoader());
        this.alias = in.readString();
        // Final read of age, pairing with the second write at the end of writeToParcel.
        this.age = in.readInt();
    }

    /**
     * Android finds this field by its name when rebuilding a UserInfoBean from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads fields in write order.
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new UserInfoBean[size];
        }
    };
}
