/*
 * Holds one gift-sending event in a chat room. Gson fills it from server JSON, where the alternate
 * names on @SerializedName let two key spellings feed one field, and it travels between Android
 * components as a Parcelable. Sender and receiver pendants arrive as JSON strings and are parsed
 * into AndroidResource objects on first access. The per-receiver combo array becomes a
 * user-id-to-count map, built eagerly by setGiftCombos or lazily by getGiftComboMap. writeToParcel
 * and the Parcel constructor must walk the fields in exactly the same order, and clone builds a
 * copy field by field through the setters.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.utils.JsonUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.AndroidResource;
import com.evmebex.android.vip.VipBean;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends VipBean, so clone also copies the fan, badge and card icon values kept in that
 * superclass, through its accessors.
 */
public class ChatRoomReceiveGiftBean extends VipBean implements Parcelable {

    public static final int GIFTTYPE_GIFT = 1;
    public static final int GIFTTYPE_KNAPSACK = 2;
    public static final int GIFTTYPE_FANS_4_RADIO = 101;

    /**
     * Written to and read from a Parcel, but clone does not copy it, so a cloned event has this
     * field null.
     */
    public String chatRoomReceiveGiftType;//自定义，用于判断是送出礼物还是背包礼物

    public long threadId;
    public long room_id;//房间id
    public int game_id;
    public int g_type;
    /**
     * Gson accepts either the primary key or any listed alternate for this field, and the same
     * holds for the other id, name and timestamp fields below.
     */
    @SerializedName(value = "gift_id", alternate = {"pg_id"})
    public long gift_id;//礼物ID
    @SerializedName("gift_name")
    public String giftName;//礼物名字
    @SerializedName(value = "sender_id", alternate = {"s_user_id"})
    public long sender_id;//送礼人ID
    @SerializedName(value = "sender_name", alternate = {"s_user_name"})
    public String sender_name;//送礼人昵称
    public String senderAvatar;//送礼人头像
    @SerializedName("sender_vip_level")
    public int senderVipLevel;//发送者vip等级
    @SerializedName("sender_vip_status")
    public int senderVipStatus; // vip状态：0表示不显示任何标志；1表示显示vip标志；2表示显示svip标志
    @SerializedName("sender_vip_icon")
    public String senderVipIcon;//发送者小Vip icon资源
    @SerializedName("sender_vip_frame")
    public String senderVipFrame;//发送者头像框
    /**
     * Raw pendant JSON kept as a string. getSenderVipPlate turns it into senderVipPlate the first
     * time the parsed form is asked for.
     */
    @SerializedName("sender_vip_plate_android")
    public String senderVipPlateJson;//发送者vip挂件
    /**
     * Cache for the parsed form of senderVipPlateJson. It is parcelled next to the string, so a
     * value parsed before parcelling comes back without being parsed again.
     */
    public AndroidResource senderVipPlate;//发送者vip挂件
    @SerializedName(value = "receiver_id", alternate = {"r_user_id"})
    public long receiver_id;//受赠人ID
    @SerializedName(value = "receiver_name", alternate = {"r_user_name"})
    public String receiver_name;//受赠人昵称
    @SerializedName("receiver_vip_level")
    public int receiverVipLevel;//受赠者vip等级
    @SerializedName("receiver_vip_status")
    public int receiverVipStatus; // vip状态：0表示不显示任何标志；1表示显示vip标志；2表示显示svip标志
    @SerializedName("receiver_vip_icon")
    public String receiverVipIcon;//接收者小Vip icon资源
    @SerializedName("receiver_vip_frame")
    public String receiverVipFrame;//接收者头像框
    @SerializedName("receiver_vip_plate_android")
    public String receiverVipPlateJson;//接收者vip挂件
    /**
     * Cache for the parsed form of receiverVipPlateJson, filled by getReceiverVipPlate or
     * setReceiverVipPlate and parcelled next to the string.
     */
    public AndroidResource receiverVipPlate;//接收者vip挂件

    public int send_role;//0：送礼人普通身份，1：麦上用户，2：管理员，3，房主
    public int recv_role;//0：收礼人普通身份，1：麦上用户，2：管理员，3，房主

    public int combo;//连击数
    /**
     * Stored as text. equals compares it ignoring case, and hashCode leaves it out.
     */
    public String gift_num;//礼物数量
    public int user_gift_level;//用户任务步骤配置的banner礼物类型，是需要送特定礼物才显示的，不然请传0
    public int remainder;//余 数
    public int quotient;//商
    /**
     * Independent of isAllSeat. isSingleAllSeat reads this value, while isChangeGiftObject reads
     * only isAllSeat.
     */
    public int full;//0为收礼人单人,1为"全餐"
    public boolean isAllSeat;//是否是全麦礼物

    @SerializedName("box_id")
    public int boxId;//盲盒id
    @SerializedName("box_msg")
    public String boxMsg;//盲盒消息
    /**
     * May hold null entries, entries with a null user id, or counts of zero. getSendToNumbers
     * still counts these, but giftComboMap drops them.
     */
    @SerializedName("combos")
    public GiftCombo[] giftCombos;/*全麦礼物的接收者及其连击次数*/
    /**
     * Part of equals and hashCode, and the only reference field that clone copies deeply.
     */
    public GiftEntity giftEntity;

    @SerializedName(value = "s_time_stamp", alternate = {"s_update_time"})
    public long s_time_stamp;//最后变化时间戳
    @SerializedName(value = "r_time_stamp", alternate = {"r_update_time"})
    public long r_time_stamp;//最后变化时间戳
    public long receiver_time;//最后变化时间戳

    public UserInfoBean sender;
    public UserInfoBean receiver;
    @SerializedName("favor")
    public String congaiValue;

    /**
     * Derived from giftCombos: the key is a combo's user id and the value its count. It is
     * parcelled with Java serialization and comes back as written rather than rebuilt from the
     * array.
     */
    public HashMap<String, Long> giftComboMap;
    public long mid;
    public boolean hidden_batter;//是否隐藏礼物蓄力动画

    @SerializedName("zoom")
    public int zoom; //动画倍率

    public String crit_text;
    public String crit_desc;
    public String crit_gif;

    public int batter_style;
    public long receiver_combo;
    public boolean hidden_gift_msg; //true则将礼物飘屏弹幕和主屏飘数字隐藏
    public boolean hidden_gift_msg_v2; //全麦礼物特殊展示
    /**
     * After reading from a Parcel this is always a list instance, never null. clone shares the
     * same list with the copy.
     */
    public List<UserInfoBean> receivers; //全麦礼物需要接收者；

    /**
     * Used by clone, and available to Gson when it builds instances from JSON.
     */
    public ChatRoomReceiveGiftBean() {
    }

    /**
     * Two events are equal when room, gift, sender and receiver ids match, gift_num matches
     * ignoring case (both null also counts as a match), and the gift entities are equal or both
     * null. Other fields such as combo, names and timestamps are ignored, so two events that
     * differ only in combo count are equal. The exact-class check rejects subclasses as well as
     * other types.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChatRoomReceiveGiftBean.class != o.getClass()) {
            return false;
        }
        ChatRoomReceiveGiftBean that = (ChatRoomReceiveGiftBean) o;
        if (room_id != that.room_id) {
            return false;
        }
        if (gift_id != that.gift_id) {
            return false;
        }
        if (sender_id != that.sender_id) {
            return false;
        }
        if (receiver_id != that.receiver_id) {
            return false;
        }
        // For example, gift_num values "x5" and "X5" are equal here, while null against "5" is
        // not.
        if (gift_num == null ? that.gift_num != null : !gift_num.equalsIgnoreCase(that.gift_num)) {
            return false;
        }
        return giftEntity != null ? giftEntity.equals(that.giftEntity) : that.giftEntity == null;
    }

    /**
     * Mixes a subset of the equals fields with the usual multiplier of 31. gift_num stays out
     * because strings that match under equalsIgnoreCase can have different hash codes, and equal
     * objects must share a hash.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit room id into 32 bits by xoring its high and low halves. For example,
        // room 4294967297 has both halves equal to 1, so this term is 0.
        int result = (int) (room_id ^ (room_id >>> 32));
        result = 31 * result + ValueOf.toInt(Long.valueOf(gift_id));
        result = 31 * result + ValueOf.toInt(Long.valueOf(sender_id));
        result = 31 * result + ValueOf.toInt(Long.valueOf(receiver_id));
        result = 31 * result + (giftEntity != null ? giftEntity.hashCode() : 0);
        return result;
    }

    public int getBatter_style() {
        return batter_style;
    }

    public int getBoxId() {
        return boxId;
    }

    public String getBoxMsg() {
        return boxMsg;
    }

    public String getChatRoomReceiveGiftType() {
        return chatRoomReceiveGiftType;
    }

    public int getCombo() {
        return combo;
    }

    public String getCongaiValue() {
        return congaiValue;
    }

    public String getCrit_desc() {
        return crit_desc;
    }

    public String getCrit_gif() {
        return crit_gif;
    }

    public String getCrit_text() {
        return crit_text;
    }

    public int getFull() {
        return full;
    }

    public int getG_type() {
        return g_type;
    }

    public int getGame_id() {
        return game_id;
    }

    /**
     * Returns the cached map when one exists. Otherwise it builds and caches a map from
     * giftCombos, or returns null when there is no array. Assigning giftCombos directly leaves an
     * existing map as it was, whereas setGiftCombos refreshes both.
     */
    public HashMap<String, Long> getGiftComboMap() {
        if (giftComboMap != null) {
            return giftComboMap;
        }
        if (giftCombos == null) {
            return null;
        }
        // The 10 is only an initial sizing hint; the map grows past it as needed.
        giftComboMap = new HashMap<>(10);
        for (GiftCombo combo : giftCombos) {
            // Skips null entries, null user ids and counts of zero or less. A user id that appears
            // twice keeps the later count, so combos (u1,3), (u2,0), (u1,5) yield {u1=5}.
            if (combo != null && combo.getUserId() != null && combo.getCombo() > 0) {
                giftComboMap.put(combo.getUserId(), combo.getCombo());
            }
        }
        return giftComboMap;
    }

    public GiftCombo[] getGiftCombos() {
        return giftCombos;
    }

    public GiftEntity getGiftEntity() {
        return giftEntity;
    }

    public String getGiftName() {
        return giftName;
    }

    public long getGift_id() {
        return gift_id;
    }

    public String getGift_num() {
        return gift_num;
    }

    public long getMid() {
        return mid;
    }

    public int getQuotient() {
        return quotient;
    }

    public long getR_time_stamp() {
        return r_time_stamp;
    }

    public UserInfoBean getReceiver() {
        return receiver;
    }

    public String getReceiverVipFrame() {
        return receiverVipFrame;
    }

    public String getReceiverVipIcon() {
        return receiverVipIcon;
    }

    public int getReceiverVipLevel() {
        return receiverVipLevel;
    }

    /**
     * Parses only while nothing is cached, so a value from setReceiverVipPlate or from a Parcel is
     * returned as is. A new Gson is built for each parse, and parse exceptions reach the caller
     * because nothing here catches them. If parsing yields null, the next call parses again.
     */
    public AndroidResource getReceiverVipPlate() {
        if (receiverVipPlateJson != null && receiverVipPlate == null) {
            receiverVipPlate = (new GsonBuilder()).create().fromJson(JsonUtils.getRealJSONString(receiverVipPlateJson), AndroidResource.class);
        }
        return receiverVipPlate;
    }

    public String getReceiverVipPlateJson() {
        return receiverVipPlateJson;
    }

    public int getReceiverVipStatus() {
        return receiverVipStatus;
    }

    public long getReceiver_combo() {
        return receiver_combo;
    }

    public long getReceiver_id() {
        return receiver_id;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public long getReceiver_time() {
        return receiver_time;
    }

    public List<UserInfoBean> getReceivers() {
        return receivers;
    }

    public int getRecv_role() {
        return recv_role;
    }

    public int getRemainder() {
        return remainder;
    }

    public long getRoom_id() {
        return room_id;
    }

    public long getS_time_stamp() {
        return s_time_stamp;
    }


    /**
     * Counts array slots including skipped ones, so it can exceed the size of getGiftComboMap. For
     * example, three combos with one zero count give 3 here and 2 in the map.
     */
    public int getSendToNumbers() {
        return giftCombos == null ? 0 : giftCombos.length;
    }


    public int getSend_role() {
        return send_role;
    }

    public UserInfoBean getSender() {
        return sender;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public String getSenderVipFrame() {
        return senderVipFrame;
    }

    public String getSenderVipIcon() {
        return senderVipIcon;
    }

    public int getSenderVipLevel() {
        return senderVipLevel;
    }

    /**
     * Same lazy parse-and-cache as getReceiverVipPlate, working on the sender pendant.
     */
    public AndroidResource getSenderVipPlate() {
        if (senderVipPlateJson != null && senderVipPlate == null) {
            senderVipPlate = (new GsonBuilder()).create().fromJson(JsonUtils.getRealJSONString(senderVipPlateJson), AndroidResource.class);
        }
        return senderVipPlate;
    }

    public String getSenderVipPlateJson() {
        return senderVipPlateJson;
    }

    public int getSenderVipStatus() {
        return senderVipStatus;
    }

    public long getSender_id() {
        return sender_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public long getThreadId() {
        return threadId;
    }

    public int getUser_gift_level() {
        return user_gift_level;
    }

    public int getZoom() {
        return zoom;
    }

    public boolean isAllSeat() {
        return isAllSeat;
    }

    /**
     * Tells whether data belongs to a different sender-to-receiver pairing than this event. A null
     * argument counts as no change.
     */
    public boolean isChangeGiftObject(ChatRoomReceiveGiftBean data) {
        if ((data == null))
            return false;
        long dataFromId = data.sender_id;
        long dataToId = data.receiver_id;
        long giftFromId = this.sender_id;
        long giftToId = this.receiver_id;
        // A switch between an all-seat gift and a single-receiver gift, in either direction,
        // always counts as a change.
        if (!data.isAllSeat && isAllSeat) {
            return true;
        } else if (data.isAllSeat && !isAllSeat) {
            return true;
        } else if (dataFromId == 0 || (!data.isAllSeat && dataToId == 0) || giftFromId == 0 || (!isAllSeat && giftToId == 0) || dataFromId != giftFromId || dataToId != giftToId) {
            return true;
        }
        return false;
    }

    public boolean isHidden_batter() {
        return hidden_batter;
    }

    public boolean isHidden_gift_msg() {
        return hidden_gift_msg;
    }

    public boolean isHidden_gift_msg_v2() {
        return hidden_gift_msg_v2;
    }

    /**
     * Reads full rather than isAllSeat, and the two are set independently.
     */
    public boolean isSingleAllSeat() {
        return full == 1;
    }

    public void setAllSeat(boolean allSeat) {
        isAllSeat = allSeat;
    }

    public void setBatter_style(int batter_style) {
        this.batter_style = batter_style;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setBoxMsg(String boxMsg) {
        this.boxMsg = boxMsg;
    }

    public void setChatRoomReceiveGiftType(String chatRoomReceiveGiftType) {
        this.chatRoomReceiveGiftType = chatRoomReceiveGiftType;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public void setCongaiValue(String congaiValue) {
        this.congaiValue = congaiValue;
    }

    public void setCrit_desc(String crit_desc) {
        this.crit_desc = crit_desc;
    }

    public void setCrit_gif(String crit_gif) {
        this.crit_gif = crit_gif;
    }

    public void setCrit_text(String crit_text) {
        this.crit_text = crit_text;
    }

    public void setFull(int full) {
        this.full = full;
    }

    public void setG_type(int g_type) {
        this.g_type = g_type;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    /**
     * Stores the array by reference and rebuilds the map at once, using the same filter as
     * getGiftComboMap. A null array clears the map, so after this call the map never reflects an
     * older array.
     */
    public void setGiftCombos(GiftCombo[] giftCombos) {
        this.giftCombos = giftCombos;
        if (giftCombos == null) {
            giftComboMap = null;
        } else {
            giftComboMap = new HashMap<>(10);
            for (GiftCombo combo : giftCombos) {
                if (combo != null && combo.getUserId() != null && combo.getCombo() > 0) {
                    giftComboMap.put(combo.getUserId(), combo.getCombo());
                }
            }
        }
    }

    public void setGiftEntity(GiftEntity giftEntity) {
        this.giftEntity = giftEntity;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGift_id(long gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public void setHidden_batter(boolean hidden_batter) {
        this.hidden_batter = hidden_batter;
    }

    public void setHidden_gift_msg(boolean hidden_gift_msg) {
        this.hidden_gift_msg = hidden_gift_msg;
    }

    public void setHidden_gift_msg_v2(boolean hidden_gift_msg_v2) {
        this.hidden_gift_msg_v2 = hidden_gift_msg_v2;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public void setQuotient(int quotient) {
        this.quotient = quotient;
    }

    public void setR_time_stamp(long r_time_stamp) {
        this.r_time_stamp = r_time_stamp;
    }

    public void setReceiver(UserInfoBean receiver) {
        this.receiver = receiver;
    }

    public void setReceiverVipFrame(String receiverVipFrame) {
        this.receiverVipFrame = receiverVipFrame;
    }

    public void setReceiverVipIcon(String receiverVipIcon) {
        this.receiverVipIcon = receiverVipIcon;
    }

    public void setReceiverVipLevel(int receiverVipLevel) {
        this.receiverVipLevel = receiverVipLevel;
    }

    public void setReceiverVipPlate(AndroidResource receiverVipPlate) {
        this.receiverVipPlate = receiverVipPlate;
    }

    public void setReceiverVipPlateJson(String receiverVipPlateJson) {
        this.receiverVipPlateJson = receiverVipPlateJson;
    }

    public void setReceiverVipStatus(int receiverVipStatus) {
        this.receiverVipStatus = receiverVipStatus;
    }

    public void setReceiver_combo(long receiver_combo) {
        this.receiver_combo = receiver_combo;
    }

    public void setReceiver_id(long receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public void setReceiver_time(long receiver_time) {
        this.receiver_time = receiver_time;
    }

    public void setReceivers(List<UserInfoBean> receivers) {
        this.receivers = receivers;
    }

    public void setRecv_role(int recv_role) {
        this.recv_role = recv_role;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setS_time_stamp(long s_time_stamp) {
        this.s_time_stamp = s_time_stamp;
    }

    public void setSend_role(int send_role) {
        this.send_role = send_role;
    }

    public void setSender(UserInfoBean sender) {
        this.sender = sender;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public void setSenderVipFrame(String senderVipFrame) {
        this.senderVipFrame = senderVipFrame;
    }

    public void setSenderVipIcon(String senderVipIcon) {
        this.senderVipIcon = senderVipIcon;
    }

    public void setSenderVipLevel(int senderVipLevel) {
        this.senderVipLevel = senderVipLevel;
    }

    public void setSenderVipPlate(AndroidResource senderVipPlate) {
        this.senderVipPlate = senderVipPlate;
    }

    public void setSenderVipPlateJson(String senderVipPlateJson) {
        this.senderVipPlateJson = senderVipPlateJson;
    }

    public void setSenderVipStatus(int senderVipStatus) {
        this.senderVipStatus = senderVipStatus;
    }

    public void setSender_id(long sender_id) {
        this.sender_id = sender_id;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public void setUser_gift_level(int user_gift_level) {
        this.user_gift_level = user_gift_level;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /**
     * Prints only room, gift and combo. Two events that differ elsewhere can print alike.
     */
    @Override
    public String toString() {
        return "ChatRoomReceiveGiftBean{" +
                "room_id=" + room_id +
                ", gift_id=" + gift_id +
                ", combo=" + combo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. The Parcel constructor reads the same fields in the
     * same sequence with matching types, so adding, removing or moving a field means changing both
     * methods together, or every later field is read misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chatRoomReceiveGiftType);
        dest.writeLong(this.threadId);
        dest.writeLong(this.room_id);
        dest.writeInt(this.game_id);
        dest.writeInt(this.g_type);
        dest.writeLong(this.gift_id);
        dest.writeString(this.giftName);
        dest.writeLong(this.sender_id);
        dest.writeString(this.sender_name);
        dest.writeString(this.senderAvatar);
        dest.writeInt(this.senderVipLevel);
        dest.writeInt(this.senderVipStatus);
        dest.writeString(this.senderVipIcon);
        dest.writeString(this.senderVipFrame);
        dest.writeString(this.senderVipPlateJson);
        dest.writeParcelable(this.senderVipPlate, flags);
        dest.writeLong(this.receiver_id);
        dest.writeString(this.receiver_name);
        dest.writeInt(this.receiverVipLevel);
        dest.writeInt(this.receiverVipStatus);
        dest.writeString(this.receiverVipIcon);
        dest.writeString(this.receiverVipFrame);
        dest.writeString(this.receiverVipPlateJson);
        dest.writeParcelable(this.receiverVipPlate, flags);
        dest.writeInt(this.send_role);
        dest.writeInt(this.recv_role);
        dest.writeInt(this.combo);
        dest.writeString(this.gift_num);
        dest.writeInt(this.user_gift_level);
        dest.writeInt(this.remainder);
        dest.writeInt(this.quotient);
        dest.writeInt(this.full);
        // Booleans go out as one byte, 1 or 0, and are read back as true for any non-zero byte.
        dest.writeByte(this.isAllSeat ? (byte) 1 : (byte) 0);
        dest.writeInt(this.boxId);
        dest.writeString(this.boxMsg);
        // Paired with createTypedArray and GiftCombo.CREATOR in the constructor, so GiftCombo must
        // stay Parcelable with a CREATOR.
        dest.writeTypedArray(this.giftCombos, flags);
        dest.writeParcelable(this.giftEntity, flags);
        dest.writeLong(this.s_time_stamp);
        dest.writeLong(this.r_time_stamp);
        dest.writeLong(this.receiver_time);
        dest.writeParcelable(this.sender, flags);
        dest.writeParcelable(this.receiver, flags);
        dest.writeString(this.congaiValue);
        // Uses Java serialization, so the map's key and value types must stay Serializable. The
        // constructor casts the result back unchecked.
        dest.writeSerializable(this.giftComboMap);
        dest.writeLong(this.mid);
        dest.writeByte(this.hidden_batter ? (byte) 1 : (byte) 0);
        dest.writeInt(this.zoom);
        dest.writeString(this.crit_text);
        dest.writeString(this.crit_desc);
        dest.writeString(this.crit_gif);
        dest.writeInt(this.batter_style);
        dest.writeLong(this.receiver_combo);
        dest.writeByte(this.hidden_gift_msg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hidden_gift_msg_v2 ? (byte) 1 : (byte) 0);
        // writeList records each element's type, which is why readList needs a class loader for
        // UserInfoBean.
        dest.writeList(this.receivers);
    }

    /**
     * Rebuilds an event written by writeToParcel. Each read must mirror that method's order and
     * type exactly.
     */
    public ChatRoomReceiveGiftBean(Parcel in) {
        this.chatRoomReceiveGiftType = in.readString();
        this.threadId = in.readLong();
        this.room_id = in.readLong();
        this.game_id = in.readInt();
        this.g_type = in.readInt();
        this.gift_id = in.readLong();
        this.giftName = in.readString();
        this.sender_id = in.readLong();
        this.sender_name = in.readString();
        this.senderAvatar = in.readString();
        this.senderVipLevel = in.readInt();
        this.senderVipStatus = in.readInt();
        this.senderVipIcon = in.readString();
        this.senderVipFrame = in.readString();
        this.senderVipPlateJson = in.readString();
        // The class loader lets the Parcel find the Parcelable class named in the data. The same
        // applies to the other readParcelable calls below.
        this.senderVipPlate = in.readParcelable(AndroidResource.class.getClassLoader());
        this.receiver_id = in.readLong();
        this.receiver_name = in.readString();
        this.receiverVipLevel = in.readInt();
        this.receiverVipStatus = in.readInt();
        this.receiverVipIcon = in.readString();
        this.receiverVipFrame = in.readString();
        this.receiverVipPlateJson = in.readString();
        this.receiverVipPlate = in.readParcelable(AndroidResource.class.getClassLoader());
        this.send_role = in.readInt();
        this.recv_role = in.readInt();
        this.combo = in.readInt();
        this.gift_num = in.readString();
        this.user_gift_level = in.readInt();
        this.remainder = in.readInt();
        this.quotient = in.readInt();
        this.full = in.readInt();
        this.isAllSeat = in.readByte() != 0;
        this.boxId = in.readInt();
        this.boxMsg = in.readString();
        this.giftCombos = in.createTypedArray(GiftCombo.CREATOR);
        this.giftEntity = in.readParcelable(GiftEntity.class.getClassLoader());
        this.s_time_stamp = in.readLong();
        this.r_time_stamp = in.readLong();
        this.receiver_time = in.readLong();
        this.sender = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.receiver = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.congaiValue = in.readString();
        // The map is taken as parcelled, not rebuilt from giftCombos, so getGiftComboMap later
        // returns it unchanged.
        this.giftComboMap = (HashMap<String, Long>) in.readSerializable();
        this.mid = in.readLong();
        this.hidden_batter = in.readByte() != 0;
        this.zoom = in.readInt();
        this.crit_text = in.readString();
        this.crit_desc = in.readString();
        this.crit_gif = in.readString();
        this.batter_style = in.readInt();
        this.receiver_combo = in.readLong();
        this.hidden_gift_msg = in.readByte() != 0;
        this.hidden_gift_msg_v2 = in.readByte() != 0;
        // A fresh list is created first because readList fills the list it is given rather than
        // returning one.
        this.receivers = new ArrayList<UserInfoBean>();
        in.readList(this.receivers, UserInfoBean.class.getClassLoader());
    }

    /**
     * Static factory the Android platform uses to rebuild instances and arrays of this type from a
     * Parcel.
     */
    public static final Creator<ChatRoomReceiveGiftBean> CREATOR = new Creator<ChatRoomReceiveGiftBean>() {
        @Override
        public ChatRoomReceiveGiftBean createFromParcel(Parcel source) {
            return new ChatRoomReceiveGiftBean(source);
        }

        @Override
        public ChatRoomReceiveGiftBean[] newArray(int size) {
            return new ChatRoomReceiveGiftBean[size];
        }
    };

    /**
     * Builds the copy through the no-arg constructor and the setters instead of Object.clone. Only
     * giftEntity is copied deeply. The combo array, receivers list, sender and receiver beans and
     * parsed pendants are shared with the original. These fields stay at their defaults in the
     * copy: chatRoomReceiveGiftType, senderAvatar, senderVipLevel, receiverVipLevel, remainder,
     * quotient, boxMsg and congaiValue.
     */
    @Override
    public ChatRoomReceiveGiftBean clone() {
        ChatRoomReceiveGiftBean data = new ChatRoomReceiveGiftBean();
        data.setThreadId(this.threadId);
        data.setRoom_id(this.room_id);
        data.setGift_id(this.gift_id);
        data.setGiftName(this.giftName);
        data.setSender_id(this.sender_id);
        data.setS_time_stamp(this.s_time_stamp);
        data.setReceiver_id(this.receiver_id);
        data.setR_time_stamp(this.r_time_stamp);
        data.setGift_num(this.gift_num);
        data.setUser_gift_level(this.user_gift_level);
        data.setG_type(this.g_type);
        data.setGame_id(this.game_id);
        data.setCombo(this.combo);
        // Passing the array through the setter also rebuilds the copy's giftComboMap from it,
        // rather than copying the original's map.
        data.setGiftCombos(this.giftCombos);
        data.setBoxId(this.getBoxId());
        data.setHidden_batter(hidden_batter);

        // A null entity stays null in the copy. Otherwise the copy gets the entity's own clone, so
        // changes to one event's entity do not reach the other.
        if (this.giftEntity != null) {
            data.setGiftEntity(this.giftEntity.clone());
        }

        data.setReceiver_time(this.receiver_time);
        data.setFull(this.full);
        data.setSend_role(this.send_role);
        data.setSender_id(this.sender_id);
        data.setSenderVipIcon(this.senderVipIcon);
        data.setS_time_stamp(this.s_time_stamp);
        data.setSender_name(this.sender_name);
        data.setSenderVipPlate(senderVipPlate);
        data.setSenderVipPlateJson(senderVipPlateJson);
        data.setSenderVipStatus(senderVipStatus);
        data.setSenderVipFrame(senderVipFrame);
        data.setRecv_role(this.getRecv_role());
        data.setReceiver_id(this.getReceiver_id());
        data.setReceiverVipIcon(this.getReceiverVipIcon());
        data.setReceiver_name(this.receiver_name);
        data.setReceiverVipPlate(receiverVipPlate);
        data.setReceiverVipPlateJson(receiverVipPlateJson);
        data.setReceiverVipStatus(receiverVipStatus);
        data.setReceiverVipFrame(receiverVipFrame);
        data.setSender(sender);
        data.setReceiver(receiver);
        data.setMid(mid);
        data.setAllSeat(this.isAllSeat);
        // These values live in VipBean and are copied only through its getter and setter pairs.
        data.setFansLevel4ChatRoomRadio(this.getFansLevel4ChatRoomRadio());
        data.setFansLevel4ChatRoomFans(this.getFansLevel4ChatRoomFans());
        data.setFansIcon4ChatRoomFans(this.getFansIcon4ChatRoomFans());
        data.setCbzsIcon4ChatRoomFans(this.getCbzsIcon4ChatRoomFans());
        data.setVipcardIcon(this.getVipcardIcon());
        data.setDmIcon(this.getDmIcon());
        data.setZoom(zoom);//动画倍率
        data.setCrit_text(crit_text);
        data.setCrit_desc(crit_desc);
        data.setCrit_gif(crit_gif);
        data.setBatter_style(batter_style);
        data.setReceiver_combo(receiver_combo);
        data.setHidden_gift_msg(hidden_gift_msg);
        data.setHidden_gift_msg_v2(hidden_gift_msg_v2);
        data.setReceivers(this.receivers);

        return data;
    }
}
