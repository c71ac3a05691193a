/*
 * Holds one gift record made of many public string and number fields, and carries it between JSON
 * binding, storage text, Android parcels and copies. Three list fields each have a JSON text twin:
 * actionList with dbActions, scopeList with dbScope, and extList with dbExtList. dbInit writes the
 * text from the lists when the text is blank, and the list getters parse the text back and cache
 * the result when the list is null. getConfigFans, getConfigLimit, getConfigLevel and
 * getConfigShoot build on those parsed lists: each checks for an action code, then scans the ext
 * items for a typed config. Identity is gid alone, and writeToParcel and the Parcel constructor
 * must keep one shared field order.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.framework.ZString;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ListUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public as well as wrapped by accessors, so callers and JSON binding can set a list or
 * its text form directly. setDBScope and setDBActions are the only setters that keep a list in
 * step with its text.
 */
public class GiftEntity implements Parcelable {
    /**
     * Values for giftType and the deprecated type field, as their field comments describe; nothing
     * here checks that a parsed value is one of them.
     */
    public final static int ORDINARY_GIFT = 1;// 礼物
    public final static int FULL_GIFT = 2;// 全服礼物
    // 直播或聊天室送礼物状态
    public final static int GIFT_SUCCESS = 1; // 显示礼物irc
    public final static int GIFT_WAIT = 3; // 等待显示礼物irc

    /**
     * Codes that scopeList may hold; getScopeList returns whatever integers were parsed, with no
     * check against these three.
     */
    public final static int SCOPE_CHAT_ROOM = 0;// 适用场景-语聊房间
    public final static int SCOPE_SHORT_VIDEO = 1;// 小视频
    public final static int SCOPE_VIDEO_LIVE = 2;// 视频直播

    /**
     * Sole identity of the gift: equals and hashCode use only this field, so two entities with the
     * same gid are equal even if every other field differs, and hashed collections keep only one
     * of them.
     */
    public long gid;
    public long mid;
    public String name;
    public String src;
    public int weights;
    public int priority;
    public String apng;
    public String apng_https;
    @Deprecated
    public String tbl;
    public String tbl_https;
    public String pre;
    public String pre_https;
    /**
     * wear and wear_https are set by the full constructor but are neither parcelled nor copied by
     * clone, so such copies have them null.
     */
    public String wear;
    public String wear_https;
    public String sl;
    public String sl_https;
    public String mp4;
    public String mp4_https;
    public String zip_v2;
    public String zip_v2_hash;
    public String audio;
    public String audio_https;
    public String oss;
    public long gou_liang;
    public long price_type;
    public String gl_text;
    public String gl_text_2;
    public float play_time;// 礼物播放一个完整的播放时间
    @Deprecated
    public int type;//礼物类型 （1：普通礼物）2全服礼物
    @SerializedName("gift_type")
    public int giftType;//礼物类型 （1：普通礼物）2全服礼物
    public int format;//图片格式 （1：png, 2; webp）

    public String update_time;// 更新时间
    public String version;// 版本号 格式（1.0)
    public String old_version;// 上一版本号(废弃)
    public String old_zip_v2_hash;//之前版本md5
    public long fileSize;//下载资源大小 byte

    public int gift_status;// 礼物状态 (1: 正常)
    /**
     * Set by the full constructor but neither parcelled nor copied by clone, so it reads 0 on
     * those copies.
     */
    public int status; // 此前发放过，而当前版本表中为停止发放的礼物状态(0: 更新包中不需要下载)

    //涉及JOSN字段
    @Expose(serialize = false, deserialize = false)
    public String dbScope;
    public String pg_use_type;
    public String pg_use_time;
    public String pg_use_large;
    public String pg_use_view;
    public int pg_use_num;
    public String pg_use_num_txt;
    public String pg_user_link_id;
    public String desc;
    /**
     * JSON text of actionList for storage; dbInit fills it when blank, and getActionList parses it
     * only while actionList is null.
     */
    @Expose(serialize = false, deserialize = false)
    public String dbActions;// 礼物需要触发的数据
    public String super_img;
    public String super_img_https;

    /**
     * Shared by reference in clone but not parcelled, so it is null after a parcel round trip.
     */
    @Expose(serialize = false, deserialize = false)
    public ConfigPrivilege configPrivilege;// 权益的相关信息,
    /**
     * Bound from the JSON key tags; neither parcelled nor copied by clone.
     */
    @SerializedName("tags")
    public List<GiftTag> tags;
    /**
     * Copied by clone but not parcelled, so a parcelled copy reads false.
     */
    @Expose(serialize = false, deserialize = false)
    public boolean canSend;    // 是否可以发送,false 不可以;true: 可以
    /**
     * Bound from the JSON key ext. A list that arrives this way, or through setExtList, is
     * returned by getExtList as is; prase is called on items only on the dbExtList parse path.
     */
    @SerializedName("ext")
    public List<GiftActionConfig> extList; // 动作对应的配置
    public String animate_https;
    public String expired_time;

    /**
     * Untyped; clone copies it deeply only when it holds a GiftEntity, and it is not parcelled.
     */
    public Object extInfo;//扩展信息, 暂时用于活动用礼物扩展保存一些活动信息。

    /**
     * JSON text of extList written by dbInit; getExtList parses it only while extList is null.
     */
    @Expose(serialize = false, deserialize = false)
    public String dbExtList;

    //房间礼物拓展
    public boolean isChecked; //是否选中
    /**
     * Bound from the JSON key actions; once set, getActionList returns it and never looks at
     * dbActions.
     */
    @SerializedName("actions")
    public List<Integer> actionList; // 动作要求 需要触发的动作1、副标题2、闪烁3、连击 解析之前数据

    /**
     * Bound from the JSON key scope; it takes the same precedence over dbScope that actionList has
     * over dbActions.
     */
    @SerializedName("scope")
    public List<Integer> scopeList; // 礼物场景 [语聊房间 语音直播 视频直播 视频通话] //0聊天室 1短视频直播 2视频直播
    public boolean isSelect;
    public boolean isEditModel;
    public int editNum;//0为已下架数据
    public String subscript;//角标
    /**
     * Parcelled, but clone leaves it false on the copy.
     */
    public boolean isPk;//是否是pk权益礼物，只存本地
    public long m_id;
    public long luck_num;
    /**
     * Bound from the JSON key price_info; parcelled as a nested Parcelable and shared by reference
     * in clone.
     */
    @SerializedName("price_info")
    public PriceInfo priceInfo;

    /**
     * configLevel, configFans and configLimit hold whatever their setters store. getConfigLevel,
     * getConfigFans and getConfigLimit do not read them; they rebuild the answer from the ext list
     * on every call.
     */
    @Expose(deserialize = false, serialize = false)
    public ConfigLevel configLevel;

    @Expose(deserialize = false, serialize = false)
    public ConfigFans configFans;

    @Expose(deserialize = false, serialize = false)
    public ConfigLimit configLimit;

    /**
     * Lazily parses dbActions into actionList through the GSON helper with a List<Integer> type
     * and caches it, so later calls skip parsing. For example, dbActions "[3,19]" with actionList
     * null yields [3,19], which getConfigFans then accepts.
     */
    public List<Integer> getActionList() {
        if (actionList == null) {
            if (dbActions != null) {
                // An anonymous TypeToken subclass keeps the List<Integer> generic type, which a
                // plain List.class would lose.
                Type type = new TypeToken<List<Integer>>() {
                }.getType();
                actionList = (List<Integer>) GSON.create().data(dbActions).getSync(type);
            }
        }
        // The empty fallback is a new list on each call and is not stored, so adding to it does
        // not change the entity; setActionList is what stores a list.
        return actionList == null ? new ArrayList<>() : actionList;
    }

    public void setActionList(List<Integer> actionList) {
        this.actionList = actionList;
    }

    /**
     * Same lazy parse-and-cache as getActionList, reading dbScope into scopeList.
     */
    public List<Integer> getScopeList() {
        if (scopeList == null) {
            if (dbScope != null) {
                Type type = new TypeToken<List<Integer>>() {
                }.getType();
                scopeList = (List<Integer>) GSON.create().data(dbScope).getSync(type);
            }
        }
        return scopeList == null ? new ArrayList<>() : scopeList;
    }

    public void setScopeList(List<Integer> scopeList) {
        this.scopeList = scopeList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getEditNum() {
        return editNum;
    }

    public void setEditNum(int editNum) {
        this.editNum = editNum;
    }

    public String getSubscript() {
        return subscript;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    public boolean isPk() {
        return isPk;
    }

    public void setPk(boolean pk) {
        isPk = pk;
    }

    public long getM_id() {
        return m_id;
    }

    public void setM_id(long m_id) {
        this.m_id = m_id;
    }

    public long getLuck_num() {
        return luck_num;
    }

    public void setLuck_num(long luck_num) {
        this.luck_num = luck_num;
    }
    
    public boolean isEditModel() {
        return isEditModel;
    }

    public void setEditModel(boolean editModel) {
        isEditModel = editModel;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setExtList(List<GiftActionConfig> extList) {
        this.extList = extList;
    }

    public List<GiftTag> getTags() {
        return tags;
    }

    public void setTags(List<GiftTag> tags) {
        this.tags = tags;
    }

    public GiftEntity() {
    }

    // 入库前把列表字段序列化为JSON
    public void dbInit() {
        // Each text field is filled from its list only when blank, so text already present is kept
        // even if the list was replaced later. Calling dbInit again does not refresh it unless the
        // text is cleared first.
        if (dbScope == null || StringUtils.isEmptyOrNullStr(dbScope)) {
            dbScope = GSON.create().json(scopeList);
        }
        if (dbActions == null || StringUtils.isEmptyOrNullStr(dbActions)) {
            dbActions = GSON.create().json(actionList);
        }
        if (dbExtList == null || StringUtils.isEmptyOrNullStr(dbExtList)) {
            dbExtList = GSON.create().json(extList);
        }
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getApng() {
        return apng;
    }

    public void setApng(String apng) {
        this.apng = apng;
    }

    public String getApng_https() {
        return apng_https;
    }

    public void setApng_https(String apng_https) {
        this.apng_https = apng_https;
    }

    @Deprecated
    public String getTbl() {
        return tbl;
    }

    @Deprecated
    public void setTbl(String tbl) {
        this.tbl = tbl;
    }

    @Deprecated
    public String getTbl_https() {
        return tbl_https;
    }

    @Deprecated
    public void setTbl_https(String tbl_https) {
        this.tbl_https = tbl_https;
    }

    @Deprecated
    public String getPre() {
        return pre;
    }

    @Deprecated
    public void setPre(String pre) {
        this.pre = pre;
    }

    @Deprecated
    public String getPre_https() {
        return pre_https;
    }

    @Deprecated
    public void setPre_https(String pre_https) {
        this.pre_https = pre_https;
    }

    public String getWear() {
        return wear;
    }

    public void setWear(String wear) {
        this.wear = wear;
    }

    public String getWear_https() {
        return wear_https;
    }

    public void setWear_https(String wear_https) {
        this.wear_https = wear_https;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getSl_https() {
        return sl_https;
    }

    public void setSl_https(String sl_https) {
        this.sl_https = sl_https;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public String getMp4_https() {
        return mp4_https;
    }

    public void setMp4_https(String mp4_https) {
        this.mp4_https = mp4_https;
    }

    public String getZip_v2() {
        return zip_v2;
    }

    public void setZip_v2(String zip_v2) {
        this.zip_v2 = zip_v2;
    }

    public String getZip_v2_hash() {
        return zip_v2_hash;
    }

    public void setZip_v2_hash(String zip_v2_hash) {
        this.zip_v2_hash = zip_v2_hash;
    }

    public String getOss() {
        return oss;
    }

    public void setOss(String oss) {
        this.oss = oss;
    }

    public long getGou_liang() {
        return gou_liang;
    }

    public void setGou_liang(long gou_liang) {
        this.gou_liang = gou_liang;
    }

    public long getPrice_type() {
        return price_type;
    }

    public void setPrice_type(long price_type) {
        this.price_type = price_type;
    }

    public String getGl_text() {
        return gl_text;
    }

    public void setGl_text(String gl_text) {
        this.gl_text = gl_text;
    }

    public String getGl_text_2() {
        return gl_text_2;
    }

    public void setGl_text_2(String gl_text_2) {
        this.gl_text_2 = gl_text_2;
    }

    public float getPlay_time() {
        return play_time;
    }

    public void setPlay_time(float play_time) {
        this.play_time = play_time;
    }

    @Deprecated
    public int getType() {
        return type;
    }

    @Deprecated
    public void setType(int type) {
        this.type = type;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOld_version() {
        return old_version;
    }

    public void setOld_version(String old_version) {
        this.old_version = old_version;
    }

    public String getOld_zip_v2_hash() {
        return old_zip_v2_hash;
    }

    public void setOld_zip_v2_hash(String old_zip_v2_hash) {
        this.old_zip_v2_hash = old_zip_v2_hash;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getGift_status() {
        return gift_status;
    }

    public void setGift_status(int gift_status) {
        this.gift_status = gift_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDbScope() {
        return dbScope;
    }

    /**
     * Stores the text only; a scopeList already parsed or bound from JSON stays as it is, and
     * getScopeList will not reparse.
     */
    public void setDbScope(String dbScope) {
        this.dbScope = dbScope;
    }

    /**
     * Returns the same field as getDbScope; the two spellings differ only in their setters.
     */
    public String getDBScope() {
        return dbScope;
    }

    /**
     * Stores the text and at once replaces scopeList with its parse, so getScopeList then reflects
     * this text even if a list was cached.
     */
    public void setDBScope(String dbScope) {
        this.dbScope = dbScope;
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        scopeList = (List<Integer>) GSON.create().data(dbScope ).getSync(type);
    }

    public String getDbExtList() {
        return dbExtList;
    }

    /**
     * Stores the text only; getExtList parses it only while extList is null.
     */
    public void setDbExtList(String dbExtList) {
        this.dbExtList = dbExtList;
    }

    public String getDbActions() {
        return dbActions;
    }

    /**
     * Stores the text only; an actionList already present is kept, and getActionList will not
     * reparse.
     */
    public void setDbActions(String dbActions) {
        this.dbActions = dbActions;
    }

    public String getDBActions() {
        return dbActions;
    }

    /**
     * Stores the text and at once replaces actionList with its parse, unlike setDbActions.
     */
    public void setDBActions(String dbActions) {
        this.dbActions = dbActions;
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        actionList = (List<Integer>) GSON.create().data(dbActions).getSync(type);
    }

    public String getPg_use_type() {
        return pg_use_type;
    }

    public void setPg_use_type(String pg_use_type) {
        this.pg_use_type = pg_use_type;
    }

    public String getPg_use_time() {
        return pg_use_time;
    }

    public void setPg_use_time(String pg_use_time) {
        this.pg_use_time = pg_use_time;
    }

    public String getPg_use_large() {
        return pg_use_large;
    }

    public void setPg_use_large(String pg_use_large) {
        this.pg_use_large = pg_use_large;
    }

    public String getPg_use_view() {
        return pg_use_view;
    }

    public void setPg_use_view(String pg_use_view) {
        this.pg_use_view = pg_use_view;
    }

    public int getPg_use_num() {
        return pg_use_num;
    }

    public void setPg_use_num(int pg_use_num) {
        this.pg_use_num = pg_use_num;
    }

    public String getPg_use_num_txt() {
        return pg_use_num_txt;
    }

    public void setPg_use_num_txt(String pg_use_num_txt) {
        this.pg_use_num_txt = pg_use_num_txt;
    }

    public String getPg_user_link_id() {
        return pg_user_link_id;
    }

    public void setPg_user_link_id(String pg_user_link_id) {
        this.pg_user_link_id = pg_user_link_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSuper_img() {
        return super_img;
    }

    public void setSuper_img(String super_img) {
        this.super_img = super_img;
    }

    public String getSuper_img_https() {
        return super_img_https;
    }

    public void setSuper_img_https(String super_img_https) {
        this.super_img_https = super_img_https;
    }

    public ConfigPrivilege getConfigPrivilege() {
        return configPrivilege;
    }

    public void setConfigPrivilege(ConfigPrivilege configPrivilege) {
        this.configPrivilege = configPrivilege;
    }

    public int getWeights() {
        return weights;
    }

    public void setWeights(int weights) {
        this.weights = weights;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isCanSend() {
        return canSend;
    }

    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudio_https(String audio_https) {
        this.audio_https = audio_https;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudio_https() {
        return audio_https;
    }

    public Object getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Object extInfo) {
        this.extInfo = extInfo;
    }

    public String getAnimate_https() {
        return animate_https;
    }

    public void setAnimate_https(String animate_https) {
        this.animate_https = animate_https;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(String expired_time) {
        this.expired_time = expired_time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass is never equal to a
        // GiftEntity.
        if (o == null || GiftEntity.class != o.getClass()) return false;
        GiftEntity entity = (GiftEntity) o;
        return gid == entity.gid;
    }

    @Override
    public int hashCode() {
        // The product is formed as a long and then narrowed by ValueOf.toInt; e.g. gid 5 gives 155
        // before conversion. Equal gids always give equal hashes, matching equals.
        return ValueOf.toInt(gid * 31);
    }

    public List<GiftActionConfig> getExtList() {
        // Parses dbExtList only when no list is held yet, then caches the result in extList.
        if (extList == null && dbExtList != null) {
            Type type = new TypeToken<List<GiftActionConfig>>() {
            }.getType();
            extList = (List<GiftActionConfig>) GSON.create().data(dbExtList).getSync(type);
            // The null guard covers a parse that yields null; each parsed item gets prase called
            // once, here, before later calls reuse the cached list.
            for (GiftActionConfig i : extList == null ? new ArrayList<GiftActionConfig>() : extList) {
                i.prase();
            }
        }
        // As in getActionList, the empty fallback is not stored on the entity.
        return extList == null ? new ArrayList<>() : extList;
    }

    /**
     * Forces the lazy parse of actionList and extList, and with it the prase calls, ahead of first
     * use; scopeList is left to getScopeList.
     */
    public void parse(){
        getActionList();
        getExtList();
    }

    /**
     * Returns the first ext item config that is a ConfigFans, but only when action code 19 is
     * present. For example, actions [19] with one ConfigFans item gives that config, while actions
     * [11] gives null whatever the ext list holds.
     */
    public ConfigFans getConfigFans(){
        // Fetching the ext list first triggers the dbExtList parse and prase calls before the
        // checks below.
        List<GiftActionConfig> list = getExtList();
        if (getActionList() == null){
            return null;
        }
        if (!getActionList().contains(19)){
            return null;
        }

        if(ListUtils.isNullOrEmpty(list)){
            return null;
        }

        // If several items match, the earliest in list order wins.
        for (GiftActionConfig i : list){
            GiftConfigBase configBase = i.getConfigBase();
            if (configBase != null && configBase instanceof ConfigFans){
                return (ConfigFans) configBase;
            }
        }
        return null;
    }

    /**
     * Same lookup as getConfigFans, gated by action code 11 and matching ConfigLimit.
     */
    public ConfigLimit getConfigLimit(){
        List<GiftActionConfig> list = getExtList();
        if (getActionList() == null){
            return null;
        }
        if (!getActionList().contains(11)){
            return null;
        }
        if(ListUtils.isNullOrEmpty(list)){
            return null;
        }

        for (GiftActionConfig i : list){
            GiftConfigBase configBase = i.getConfigBase();
            if (configBase != null && configBase instanceof ConfigLimit){
                return (ConfigLimit) configBase;
            }
        }
        return null;
    }

    /**
     * Same lookup as getConfigFans, gated by action code 18 and matching ConfigLevel.
     */
    public ConfigLevel getConfigLevel() {
        List<GiftActionConfig> list = getExtList();
        if (getActionList() == null) {
            return null;
        }
        if (!getActionList().contains(18)) {
            return null;
        }
        if (ListUtils.isNullOrEmpty(list)) {
            return null;
        }
        for (GiftActionConfig i : list) {
            GiftConfigBase configBase = i.getConfigBase();
            if (configBase != null && configBase instanceof ConfigLevel) {
                return (ConfigLevel) configBase;
            }
        }
        return null;
    }

    // 处理图片高级特效
    public ConfigShoot getConfigShoot() {
        // Same lookup as getConfigFans, gated by action code 25 and matching ConfigShoot.
        List<GiftActionConfig> list = getExtList();
        if (getActionList() == null) {
            return null;
        }
        if (!getActionList().contains(25)) {
            return null;
        }
        if (ListUtils.isNullOrEmpty(list)) {
            return null;
        }
        for (GiftActionConfig i : list) {
            GiftConfigBase configBase = i.getConfigBase();
            if (configBase != null && configBase instanceof ConfigShoot) {
                return (ConfigShoot) configBase;
            }
        }
        return null;
    }

    public void setConfigFans(ConfigFans configFans){
        this.configFans = configFans;
    }

    public void setConfigLimit(ConfigLimit configLimit){
        this.configLimit = configLimit;
    }

    public void setConfigLevel(ConfigLevel configLevel) {
        this.configLevel = configLevel;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    @Override
    public String toString(){
        return ZString.get()
                .p(gid)
                .p(" ").p(name)
                .string();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a write without the matching read shifts every later value. Fields
     * not written here come back at their defaults: wear, status, tags, extList, dbExtList,
     * configPrivilege, canSend, isChecked and extInfo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.gid);
        dest.writeString(this.name);
        dest.writeLong(this.mid);
        dest.writeString(this.src);
        dest.writeInt(this.weights);
        dest.writeInt(this.priority);
        dest.writeString(this.apng);
        dest.writeString(this.apng_https);
        dest.writeString(this.tbl);
        dest.writeString(this.tbl_https);
        dest.writeString(this.pre);
        dest.writeString(this.pre_https);
        dest.writeString(this.sl);
        dest.writeString(this.sl_https);
        dest.writeString(this.mp4);
        dest.writeString(this.mp4_https);
        dest.writeString(this.zip_v2);
        dest.writeString(this.zip_v2_hash);
        dest.writeString(this.audio);
        dest.writeString(this.audio_https);
        dest.writeString(this.oss);
        // gou_liang goes through writeValue as a boxed Long with a type tag, so the reader must
        // use readValue; a writeLong on one side only would misread the stream.
        dest.writeValue(this.gou_liang);
        dest.writeLong(this.price_type);
        dest.writeString(this.gl_text);
        dest.writeString(this.gl_text_2);
        dest.writeFloat(this.play_time);
        dest.writeInt(this.type);
        dest.writeInt(this.giftType);
        dest.writeInt(this.format);
        dest.writeString(this.update_time);
        dest.writeString(this.version);
        dest.writeString(this.old_version);
        dest.writeString(this.old_zip_v2_hash);
        // Same boxed form as gou_liang, paired with readValue on the reading side.
        dest.writeValue(this.fileSize);
        dest.writeInt(this.gift_status);
        dest.writeString(this.dbScope);
        // writeList of a null list writes only a negative length. The reading side then gets an
        // empty list, which it drops when dbScope is set.
        dest.writeList(this.scopeList);
        dest.writeString(this.dbActions);
        dest.writeList(this.actionList);
        dest.writeString(this.pg_use_type);
        dest.writeString(this.pg_use_time);
        dest.writeString(this.pg_use_large);
        dest.writeString(this.pg_use_view);
        dest.writeInt(this.pg_use_num);
        dest.writeString(this.pg_use_num_txt);
        dest.writeString(this.pg_user_link_id);
        dest.writeString(this.desc);
        dest.writeString(this.animate_https);
        dest.writeString(this.expired_time);
        // Booleans travel as one byte, 1 or 0, and are read back as true when nonzero.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditModel ? (byte) 1 : (byte) 0);
        dest.writeInt(this.editNum);
        dest.writeString(this.subscript);
        dest.writeByte(isPk ? (byte) 1 : (byte) 0);
        dest.writeLong(this.m_id);
        dest.writeLong(this.luck_num);
        dest.writeString(this.super_img);
        dest.writeString(this.super_img_https);
        // A null priceInfo is written as a null marker and reads back as null.
        dest.writeParcelable(this.priceInfo, flags);
    }

    /**
     * Reads in exactly the order writeToParcel writes; CREATOR calls it to rebuild an entity.
     */
    public GiftEntity(Parcel in) {
        this.gid = in.readLong();
        this.name = in.readString();
        this.mid = in.readLong();
        this.src = in.readString();
        this.weights = in.readInt();
        this.priority = in.readInt();
        this.apng = in.readString();
        this.apng_https = in.readString();
        this.tbl = in.readString();
        this.tbl_https = in.readString();
        this.pre = in.readString();
        this.pre_https = in.readString();
        this.sl = in.readString();
        this.sl_https = in.readString();
        this.mp4 = in.readString();
        this.mp4_https = in.readString();
        this.zip_v2 = in.readString();
        this.zip_v2_hash = in.readString();
        this.audio = in.readString();
        this.audio_https = in.readString();
        this.oss = in.readString();
        // A boxed Long needs no class loader, so the null returned by long.class.getClassLoader()
        // is enough. Unboxing cannot meet null here, since the writer always boxes a primitive.
        this.gou_liang = (Long) in.readValue(long.class.getClassLoader());
        this.price_type = in.readLong();
        this.gl_text = in.readString();
        this.gl_text_2 = in.readString();
        this.play_time = in.readFloat();
        this.type = in.readInt();
        this.giftType = in.readInt();
        this.format = in.readInt();
        this.update_time = in.readString();
        this.version = in.readString();
        this.old_version = in.readString();
        this.old_zip_v2_hash = in.readString();
        this.fileSize = (Long) in.readValue(long.class.getClassLoader());
        this.gift_status = in.readInt();
        this.dbScope = in.readString();
        // An empty list is dropped when dbScope is present, so getScopeList falls back to parsing
        // dbScope on this copy.
        this.scopeList = new ArrayList<Integer>();
        in.readList(this.scopeList, Integer.class.getClassLoader());
        if (this.scopeList.isEmpty() && this.dbScope != null) this.scopeList = null;
        this.dbActions = in.readString();
        // As with scopeList, an empty list is dropped when dbActions is present, so getActionList
        // re-parses dbActions.
        this.actionList = new ArrayList<Integer>();
        in.readList(this.actionList, Integer.class.getClassLoader());
        if (this.actionList.isEmpty() && this.dbActions != null) this.actionList = null;
        this.pg_use_type = in.readString();
        this.pg_use_time = in.readString();
        this.pg_use_large = in.readString();
        this.pg_use_view = in.readString();
        this.pg_use_num = in.readInt();
        this.pg_use_num_txt = in.readString();
        this.pg_user_link_id = in.readString();
        this.desc = in.readString();
        this.animate_https = in.readString();
        this.expired_time = in.readString();
        this.isSelect = in.readByte() != 0;
        this.isEditModel = in.readByte() != 0;
        this.editNum = in.readInt();
        this.subscript = in.readString();
        this.isPk = in.readByte() != 0;
        this.m_id = in.readLong();
        this.luck_num = in.readLong();
        this.super_img = in.readString();
        this.super_img_https = in.readString();
        // PriceInfo's class loader lets the parcel find its CREATOR.
        this.priceInfo = in.readParcelable(PriceInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild entities from parcels; newArray backs
     * typed arrays.
     */
    public static final Parcelable.Creator<GiftEntity> CREATOR = new Parcelable.Creator<GiftEntity>() {
        @Override
        public GiftEntity createFromParcel(Parcel source) {
            return new GiftEntity(source);
        }

        @Override
        public GiftEntity[] newArray(int size) {
            return new GiftEntity[size];
        }
    };

    /**
     * Builds a new entity field by field rather than through Object.clone. Lists, priceInfo and
     * configPrivilege are shared with the source rather than copied, so changing a list on one
     * changes it on the other. wear, wear_https, status, tags, isChecked, isPk and the three
     * config fields are not copied.
     */
    @Override
    public GiftEntity clone(){
        GiftEntity entity = new GiftEntity();
        entity.gid=this.gid;
        entity.name=this.name;
        entity.mid=this.mid;
        entity.src=this.src;
        entity.weights=this.weights;
        entity.priority=this.priority;
        entity.apng=this.apng;
        entity.apng_https=this.apng_https;
        entity.tbl=this.tbl;
        entity.tbl_https=this.tbl_https;
        entity.pre=this.pre;
        entity.pre_https=this.pre_https;
        entity.sl=this.sl;
        entity.sl_https=this.sl_https;
        entity.mp4=this.mp4;
        entity.mp4_https=this.mp4_https;
        entity.zip_v2=this.zip_v2;
        entity.zip_v2_hash=this.zip_v2_hash;
        entity.audio=this.audio;
        entity.audio_https=this.audio_https;
        entity.oss=this.oss;
        entity.gou_liang=this.gou_liang;
        entity.price_type=this.price_type;
        entity.gl_text=this.gl_text;
        entity.gl_text_2=this.gl_text_2;
        entity.play_time=this.play_time;
        entity.type=this.type;
        entity.giftType=this.giftType;
        entity.format=this.format;
        entity.update_time=this.update_time;
        entity.version=this.version;
        entity.old_version=this.old_version;
        entity.old_zip_v2_hash=this.old_zip_v2_hash;
        entity.fileSize=this.fileSize;
        entity.gift_status=this.gift_status;
        entity.dbScope=this.dbScope;
        // scopeList and actionList are the same list objects as the source's.
        entity.scopeList=this.scopeList;
        entity.dbActions=this.dbActions;
        entity.actionList=this.actionList;
        entity.pg_use_type=this.pg_use_type;
        entity.pg_use_time=this.pg_use_time;
        entity.pg_use_large=this.pg_use_large;
        entity.pg_use_view=this.pg_use_view;
        entity.pg_use_num=this.pg_use_num;
        entity.pg_use_num_txt=this.pg_use_num_txt;
        entity.pg_user_link_id=this.pg_user_link_id;
        entity.desc=this.desc;
        entity.configPrivilege=this.configPrivilege;
        entity.canSend=this.canSend;
        entity.extList=this.extList;
        entity.dbExtList=this.dbExtList;
        entity.animate_https=this.animate_https;
        entity.expired_time=this.expired_time;
        // A GiftEntity held in extInfo is cloned recursively; any other object is shared.
        if (this.extInfo instanceof GiftEntity){
            entity.extInfo=((GiftEntity) this.extInfo).clone();
        } else {
            entity.extInfo=this.extInfo;
        }
        entity.isSelect=this.isSelect;
        entity.isEditModel=this.isEditModel;
        entity.editNum=this.editNum;
        entity.subscript=this.subscript;
        entity.m_id=this.m_id;
        entity.luck_num=this.luck_num;
        entity.super_img=this.super_img;
        entity.super_img_https=this.super_img_https;
        entity.priceInfo =this.priceInfo;
        return entity;
    }


    /**
     * Sets scalar and text fields, including the three db text forms, but no parsed list.
     * actionList, scopeList and extList stay null until their getters parse dbActions, dbScope and
     * dbExtList.
     */
    public GiftEntity(long gid, long mid, String name, String src, int weights, int priority, String apng, String apng_https, String tbl, String tbl_https, String pre, String pre_https, String wear, String wear_https, String sl, String sl_https, String mp4, String mp4_https, String zip_v2, String zip_v2_hash, String audio, String audio_https, String oss, long gou_liang, long price_type, String gl_text, String gl_text_2, float play_time, int type, int giftType, int format, String update_time, String version, String old_version, String old_zip_v2_hash, long fileSize, int gift_status, int status, String dbScope, String dbActions, String pg_use_type, String pg_use_time, String pg_use_large, String pg_use_view, int pg_use_num, String pg_use_num_txt, String pg_user_link_id, String desc, String dbExtList, String super_img, String super_img_https) {
        this.gid = gid;
        this.mid = mid;
        this.name = name;
        this.src = src;
        this.weights = weights;
        this.priority = priority;
        this.apng = apng;
        this.apng_https = apng_https;
        this.tbl = tbl;
        this.tbl_https = tbl_https;
        this.pre = pre;
        this.pre_https = pre_https;
        this.wear = wear;
        this.wear_https = wear_https;
        this.sl = sl;
        this.sl_https = sl_https;
        this.mp4 = mp4;
        this.mp4_https = mp4_https;
        this.zip_v2 = zip_v2;
        this.zip_v2_hash = zip_v2_hash;
        this.audio = audio;
        this.audio_https = audio_https;
        this.oss = oss;
        this.gou_liang = gou_liang;
        this.price_type = price_type;
        this.gl_text = gl_text;
        this.gl_text_2 = gl_text_2;
        this.play_time = play_time;
        this.type = type;
        this.giftType = giftType;
        this.format = format;
        this.update_time = update_time;
        this.version = version;
        this.old_version = old_version;
        this.old_zip_v2_hash = old_zip_v2_hash;
        this.fileSize = fileSize;
        this.gift_status = gift_status;
        this.status = status;
        this.dbScope = dbScope;
        this.dbActions = dbActions;
        this.pg_use_type = pg_use_type;
        this.pg_use_time = pg_use_time;
        this.pg_use_large = pg_use_large;
        this.pg_use_view = pg_use_view;
        this.pg_use_num = pg_use_num;
        this.pg_use_num_txt = pg_use_num_txt;
        this.pg_user_link_id = pg_user_link_id;
        this.desc = desc;
        this.dbExtList = dbExtList;
        this.super_img = super_img;
        this.super_img_https = super_img_https;
    }

    /**
     * Price display strings, parcelled as a nested Parcelable; its only constructor reads from a
     * Parcel.
     */
    public static class PriceInfo implements Parcelable {

        public String icon;
        public String text;
        public String desc;

        public String newText;

        /**
         * Reads icon, text, newText, then desc, the order writeToParcel uses, which differs from
         * the field declaration order; both sides must change together.
         */
        public PriceInfo(Parcel in) {
            icon = in.readString();
            text = in.readString();
            newText = in.readString();
            desc = in.readString();
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getNewText() {
            return newText;
        }

        public void setNewText(String newText) {
            this.newText = newText;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(text);
            dest.writeString(newText);
            dest.writeString(desc);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PriceInfo> CREATOR = new Creator<PriceInfo>() {
            @Override
            public PriceInfo createFromParcel(Parcel in) {
                return new PriceInfo(in);
            }

            @Override
            public PriceInfo[] newArray(int size) {
                return new PriceInfo[size];
            }
        };
    }

}
