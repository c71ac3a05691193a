/*
 * Models one system message for a list view: it carries ids, type codes, content, read state and
 * extension data, travels across Parcels, and tells a multi-type adapter which layout to use.
 * getItemType turns type and senderId into a view type. equals and hashCode identify messages by
 * key ignoring case, and compareTo orders them by receiveTime. compositeId is built from the
 * current user id returned by AppMaster plus key, so key must be set before setCompositeId or
 * setUser_id is called.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class SystemMessage implements Parcelable, MultiItemEntity, Comparable<SystemMessage> {
    /**
     * getItemType compares type against these codes and returns a TYPE_ value unchanged when it
     * matches. UI_TYPE_PLAY and UI_TYPE_FOCUSON are also matched against type, while
     * UI_TYPE_ONE_NEWS and UI_TYPE_MORE_NEWS are produced only for messages that have a sender.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_FORBID = 1000;
    public static final int TYPE_UNFORBID = 1001;
    public static final int TYPE_INFORMATION = 1003;//消息跳转信息
    public static final int TYPE_INVITE_MSG = 2000;
    public static final int TYPE_INVITE_PASSED = 2001;
    /**
     * TYPE_WEBVIEW is checked only when senderId is set, where it selects UI_TYPE_ONE_NEWS.
     */
    public static final int TYPE_WEBVIEW = 8;
    public static final int UI_TYPE_PLAY = 2010;//立即前往
    public static final int UI_TYPE_REFRESH = 2008;//刷新列表(不加分割线)
    public static final int UI_TYPE_REMOVE_GROUP = 2009;//操作(删除或加入)群组后刷新列表
    public static final int UI_TYPE_FOCUSON = 2011;//立即关注
    public static final int UI_TYPE_ONE_NEWS = 2012;//一条动态
    public static final int UI_TYPE_MORE_NEWS = 2013;//多条动态

    /**
     * Rebuilds messages through the Parcel constructor, which reads the fields in the exact order
     * that writeToParcel writes them.
     */
    public static final Parcelable.Creator<SystemMessage> CREATOR = new Parcelable.Creator<SystemMessage>() {
        public SystemMessage createFromParcel(Parcel source) {
            return new SystemMessage(source);
        }

        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };
    /**
     * 消息ID
     */
    public String key;
    /**
     * 客户端用户对应的消息ID 组合ID
     */
    public String compositeId;
    /**
     * 用户Id
     */
    public String user_id;
    /**
     * 记录来源ID
     */
    public String custom_id;

    /**
     * 消息到达时间
     */
    public long receiveTime = 0L;
    /**
     * 消息类型
     */
    public int type = -1;
    /**
     * 邀请消息类型
     */
    public int invitetype = -1;
    /**
     * 消息内容
     */
    public String content;
    /**
     * 消息发送方
     */
    public String senderId;
    /**
     * default_title
     */
    public String default_title;
    /**
     * default_content
     */
    public String default_content;
    /**
     * 是否已读
     */
    public boolean isReaded = false;
    /**
     * 扩展，用来转换成其它对象
     */
    public Object ext;

    /**
     * 扩展数据包
     */
    public String extStr;
    /**
     * 发送消息结果
     */
    public int errorCode = -1;
    /**
     * 错误消息
     */
    public String errorMsg;

    /**
     * This field is parcelled last, after custom_id; besides ext, it is the only field written as
     * a nested Parcelable.
     */
    public PublicMsgEntity publicMsgEntity;

    /**
     * Leaves type, invitetype and errorCode at -1, receiveTime at 0 and isReaded false until they
     * are set.
     */
    public SystemMessage() {

    }

    public String getKey() {
        return this.key;
    }

    public String getCompositeId() {
        return this.compositeId;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getCustom_id() {
        // extStr takes precedence over the custom_id field. When extStr passes the emptiness
        // checks, it is parsed as JSON and its custom_id key is returned; for example, extStr
        // {"custom_id":"c7"} yields "c7".
        if(extStr != null && !StringUtils.isEmptyOrNullStr(extStr)){
            try {
                return new JSONObject(extStr).getString("custom_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this.custom_id;
    }

    public long getReceiveTime() {
        return this.receiveTime;
    }

    public int getType() {
        return this.type;
    }

    public int getInvitetype() {
        return this.invitetype;
    }

    public String getContent() {
        return this.content;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public String getDefault_content() {
        return this.default_content;
    }

    public String getDefault_title() {
        return this.default_title;
    }

    public boolean getIsReaded() {
        return this.isReaded;
    }

    public boolean isReaded() {
        return this.isReaded;
    }

    public Object getExt() {
        return this.ext;
    }

    public String getExtStr() {
        return this.extStr;
    }


    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public PublicMsgEntity getPublicMsgEntity() {
        return this.publicMsgEntity;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public void setCompositeId(String value){
        // Builds the id as the current user id from AppMaster, an underscore, then key. With user
        // "u1" and key "k9" this gives "u1_k9"; a null key gives "u1_null".
        this.compositeId = AppMaster.getInstance().getUserId_2()+"_"+key;
    }

    public void setUser_id(String value){
        // Besides storing value in user_id, this rebuilds compositeId the same way setCompositeId
        // does, from AppMaster's user id and key.
        this.compositeId = AppMaster.getInstance().getUserId_2()+"_"+key;
        this.user_id = value;
    }

    public void setCustom_id(String value) {
        this.custom_id = value;
    }

    public void setReceiveTime(long value) {
        this.receiveTime = value;
    }

    public void setType(int value) {
        this.type = value;
    }

    public void setInvitetype(int value) {
        this.invitetype = value;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public void setSenderId(String value) {
        this.senderId = value;
    }

    public void setDefault_title(String value) {
        this.default_title = value;
    }

    public void setDefault_content(String value) {
        this.default_content = value;
    }

    public void setIsReaded(boolean value) {
        this.isReaded = value;
    }

    public void setExt(Object value) {
        this.ext = value;
    }

    public void setExtStr(String value) {
        this.extStr = value;
    }


    public void setErrorCode(int value) {
        this.errorCode = value;
    }

    public void setErrorMsg(String value) {
        this.errorMsg = value;
    }

    public void setPublicMsgEntity(PublicMsgEntity value) {
        this.publicMsgEntity = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The seventeen fields go out in a fixed order that the Parcel constructor mirrors read
        // for read. Adding a field means adding it at the same position on both sides.
        dest.writeString(this.compositeId);
        dest.writeString(this.key);
        dest.writeLong(this.receiveTime);
        dest.writeInt(this.type);
        dest.writeInt(this.invitetype);
        dest.writeString(this.content);
        dest.writeString(this.default_title);
        dest.writeString(this.default_content);
        dest.writeByte((byte) (this.isReaded ? 1 : 0));
        // ext is declared as Object, so whatever it holds must be a Parcelable or null at write
        // time; any other type makes this cast throw ClassCastException.
        dest.writeParcelable((Parcelable) this.ext, flags);
        dest.writeString(this.extStr);
        dest.writeString(this.user_id);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.senderId);
        dest.writeString(this.custom_id);
        dest.writeParcelable(this.publicMsgEntity, flags);
    }

    @Override
    public boolean equals(Object obj) {
        SystemMessage msg = (SystemMessage) obj;
        // Two messages are equal when their keys match ignoring case, so "ABC" and "abc" name the
        // same message.
        return msg.getKey().equalsIgnoreCase(this.key);
    }

    @Override
    public int hashCode() {
        // Lowercasing with Locale.ROOT gives keys such as "ABC" and "abc" the same hash whatever
        // the device locale, matching equals above; a null key hashes to 0.
        return key == null ? 0 : key.toLowerCase(Locale.ROOT).hashCode();
    }


    /**
     * Builds a message from raw fields. compostContent becomes extStr, receiveTime is converted
     * from text by ValueOf.toLong, and compositeId is composed at once from AppMaster's user id
     * and the given key.
     */
    public SystemMessage(String key, String user_id, String senderId, String content, int type, String compostContent, String receiveTime) {

        this.key = key;
        this.compositeId = AppMaster.getInstance().getUserId_2()+"_"+key;
        this.user_id = user_id;
        this.content = content;
        this.senderId = senderId;
        this.type = type;
        this.extStr = compostContent;
        this.receiveTime = ValueOf.toLong(receiveTime);

    }

    /**
     * Restores each given field directly and takes compositeId as passed instead of recomposing
     * it. ext, custom_id and publicMsgEntity are left null.
     */
    public SystemMessage(String compositeId, String key, long receiveTime, int type, int invitetype, String content,
                         String default_title, String default_content, boolean isReaded, String extStr, String user_id, String senderId, int errorCode, String errorMsg) {

        this.compositeId = compositeId;
        this.key = key;
        this.receiveTime = receiveTime;
        this.type = type;
        this.invitetype = invitetype;
        this.content = content;
        this.default_title = default_title;
        this.default_content = default_content;
        this.isReaded = isReaded;
        this.extStr = extStr;
        this.user_id = user_id;
        this.senderId = senderId;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;

    }

    public SystemMessage(Parcel in) {
        this.compositeId = in.readString();
        this.key = in.readString();
        this.receiveTime = in.readLong();
        this.type = in.readInt();
        this.invitetype = in.readInt();
        this.content = in.readString();
        this.default_title = in.readString();
        this.default_content = in.readString();
        this.isReaded = in.readByte() != 0;
        // ext is read with this class's loader, so its stored class must be loadable from there
        // for the read to succeed.
        this.ext = in.readParcelable(SystemMessage.class.getClassLoader());
        this.extStr = in.readString();
        this.user_id = in.readString();
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        this.senderId = in.readString();
        this.custom_id = in.readString();
        this.publicMsgEntity = in.readParcelable(PublicMsgEntity.class.getClassLoader());
    }

    @Override
    public int getItemType() {
        // A non-null senderId decides first, whatever the type: type 8 (TYPE_WEBVIEW) gives
        // UI_TYPE_ONE_NEWS, and every other type gives UI_TYPE_MORE_NEWS.
        if (this.senderId != null){
            if (this.getType() == SystemMessage.TYPE_WEBVIEW){
                return SystemMessage.UI_TYPE_ONE_NEWS;
            }else {
                return SystemMessage.UI_TYPE_MORE_NEWS;
            }
        }else if (this.getType() == SystemMessage.TYPE_FORBID){
            return SystemMessage.TYPE_FORBID;
        }else if (this.getType() == SystemMessage.TYPE_UNFORBID){
            return SystemMessage.TYPE_UNFORBID;
        }else if (this.getType() == SystemMessage.TYPE_INFORMATION){
            return SystemMessage.TYPE_INFORMATION;
        }else if (this.getType() == SystemMessage.TYPE_INVITE_MSG){
            return SystemMessage.TYPE_INVITE_MSG;
        }else if (this.getType() == SystemMessage.TYPE_INVITE_PASSED){
            return SystemMessage.TYPE_INVITE_PASSED;
        }else if (this.getType() == SystemMessage.UI_TYPE_PLAY){
            return SystemMessage.UI_TYPE_PLAY;
        }else if (this.getType() == SystemMessage.UI_TYPE_FOCUSON){
            return SystemMessage.UI_TYPE_FOCUSON;
        }else {
            // Any other code, including the default -1 and UI_TYPE_REFRESH 2008, falls back to
            // TYPE_UNKNOWN.
            return SystemMessage.TYPE_UNKNOWN;
        }
    }

    /**
     * Orders by receiveTime ascending. A null argument compares as 0, and equal times give 0.
     */
    @Override
    public int compareTo(SystemMessage o) {
        if (o == null) return 0;
        return Long.compare(this.getReceiveTime(), o.receiveTime);
    }
}
