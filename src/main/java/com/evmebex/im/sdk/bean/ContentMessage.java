/*
 * Holds one IM message in three forms: a row in the ContentMessage table, a Gson object keyed by
 * short JSON names, and a Parcelable. The message body is kept twice. The stored columns are
 * content, ext, contentType and contentSonType. The unstored form is a Payload object with its
 * JSON text, payloadStr. setPayload, setPayloadStr and afterPayloadChanged push a payload down
 * into the columns through fillFromPayload. getPayload and getPayloadStr build a payload up from
 * the columns when none is held. ext is also parsed into an ExtBean, and content is parsed into
 * image or voice content only when asked for.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.AndroidResource;
import com.evmebex.android.vip.ChatRealBubble;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.constant.PayloadType;
import com.evmebex.im.sdk.util.IMUtil;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import app.vip.json.AndroidResourceDeserializer;
import app.vip.json.ChatRealBubbleDeserializer;

@Table("ContentMessage")
public class ContentMessage implements Parcelable {
    /**
     * Database key assigned by the ORM on insert; with no SerializedName, Gson reads and writes it
     * under its field name.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    @SerializedName("U")
    public String uuid;
    @SerializedName("ro")
    public String role;
    @SerializedName("S")
    public long senderId;
    @SerializedName("R")
    public long receiverId;
    /**
     * Colon-separated id whose second segment getTRoomId reads; assign it through
     * setConversationId to get the Public-type normalization.
     */
    @SerializedName("T")
    public String conversationId;
    @Column("messageType")
    @SerializedName("MT")
    public int messageTypeValue;
    /**
     * Defaults to the JSON payload type and is stored as the int value of PayloadType.
     */
    @Column("payloadType")//（int）
    @SerializedName("PT")
    public int payloadTypeValue = PayloadType.JSON.getValue();
    @SerializedName("P")
    @Ignore
    public String payloadStr;
    /**
     * Parsed form of payloadStr, never stored; while it is null, getPayload and getPayloadStr
     * rebuild it from the columns.
     */
    @Ignore
    public Payload payload;

    @Column("timestamp")
    @SerializedName("CT")
    public String timestampStr;
    /**
     * Body text, also the JSON source for getImageMessageContent and getVoiceMessageContent; a
     * null value stops buildPayload from producing a payload.
     */
    @SerializedName("push_desc")
    public String content;

    public String getContent() {
        return content;
    }

    /**
     * Not stored in the table; ContentMessageListBody.getMessages sets it from the list's OFF
     * flag.
     */
    @Ignore
    public boolean offline;
    @SerializedName("PN")
    @Ignore
    public boolean pushNeedShow;//非chatType类型的消息，该值表示此条消息推送至手机通知栏时是否需要app显示

    /** payload 反序列化**/
    public int contentType;

    /**
     * Cache of content parsed as image data; fillFromPayload clears it so that new content is
     * parsed again.
     */
    @Ignore
    public ImageMessageContent imageMessageContent ;

    public String ext;

    public String contentSonType;

    @Ignore
    public VoiceMessageContent voiceMessageContent ;

    /**
     * Parsed form of ext. setExtBean replaces it without touching ext, and buildPayload copies
     * only the ext string.
     */
    @Ignore
    public ExtBean   extBean;

    public ContentMessage() {
    }

    /**
     * Produces a payload only when contentType is positive and content is non-null; otherwise it
     * clears both payload and payloadStr, so a getter call can wipe a payloadStr held without a
     * payload. Example: contentType 3 with content "hi" gives a Payload carrying those four
     * columns, plus its JSON in payloadStr.
     */
    private void buildPayload() {
        if (contentType <= 0 || content==null) {
            payload = null;
            payloadStr = null;
            return;
        }

        payload = new Payload();
        payload.setContent(content);
        payload.setExt(ext);
        payload.setContentSonType(contentSonType);
        payload.setContentType(contentType);
        payloadStr = GSON.create().json(payload);

    }

    /**
     * A null ext, or a parse that throws, leaves an empty ExtBean; getExtBean covers a parse that
     * yields null. This Gson registers custom deserializers for AndroidResource and ChatRealBubble
     * values.
     */
    private void parseExt() {
        if (ext==null){
            extBean = new ExtBean();
            return;
        }
        Gson parseExtGson = new GsonBuilder()
                .registerTypeAdapter(AndroidResource.class, new AndroidResourceDeserializer())
                .registerTypeAdapter(ChatRealBubble.class, new ChatRealBubbleDeserializer())
                .create();
        try {
            extBean = parseExtGson.fromJson(ext, ExtBean.class);
        } catch (Exception e){
            LogUtils.showException(e);
            extBean = new ExtBean();
        }
    }

    /**
     * 在修改外部Payload后需要值更新到内部payloadStr和字段
     */
    public void afterPayloadChanged() {
        if (payload != null) {
            // Serialized here with a plain Gson, unlike buildPayload. A null payload keeps the old
            // payloadStr but still clears the four columns below.
            payloadStr = new Gson().toJson(payload);
        }

        fillFromPayload();
    }

    /**
     * 从payload更到到4个字段
     */
    public void fillFromPayload() {
        // A null payload clears the body columns, so a failed setPayloadStr leaves the message
        // without content.
        if (payload == null) {
            content = null;
            ext = null;
            contentType = 0;
            contentSonType = null;
        } else {
            content = payload.getContent();
            ext = payload.getExt();
            contentType = payload.getContentType();
            contentSonType = payload.getContentSonType();
        }

        // Dropped so that the lazy getters parse the new content instead of returning data from
        // the previous body.
        imageMessageContent = null;
        voiceMessageContent = null;

        // ext has just changed, so extBean is rebuilt to stay in step with it.
        parseExt();
    }


    public String getContentSonType(){
        return contentSonType;
    }

    public int getContentType() {
        return contentType;
    }


    public String getConversationId() {
        return conversationId;
    }

    public String getExt() {
        return ext;
    }

    /**
     * Parses lazily, and the second check covers a parse that returned null, so this getter always
     * returns a non-null ExtBean.
     */
    public ExtBean getExtBean(){
        if (extBean == null){
            parseExt();
        }
        if (extBean == null){
            extBean = new ExtBean();
        }
        return extBean;
    }

    public long getId() {
        return id;
    }

    /**
     * Parsed from content on first request and cached until fillFromPayload clears it; a null
     * result is not cached, so a later call tries again.
     */
    public ImageMessageContent getImageMessageContent() {
        if (imageMessageContent == null) {
            imageMessageContent = new Gson().fromJson(content, ImageMessageContent.class);
        }
        return imageMessageContent;
    }

    public MessageType getMessageType() {
        return MessageType.fromValue(messageTypeValue);
    }

    public int getMessageTypeValue() {
        return messageTypeValue;
    }

    /**
     * Builds from the columns only when no payload is held; once one exists, later setContent,
     * setExt or setContentType calls do not change it.
     */
    public Payload getPayload() {
        if (payload == null) {
            buildPayload();
        }
        return payload;
    }

    public String getPayloadStr() {
        if (payload == null) {
            buildPayload();
        }
        return payloadStr;
    }

    /**
     * Returns the stored text as it is, without building it from the columns when payload is null.
     */
    public String getPayloadStrNofilter() {//这里不进行构建
        return payloadStr;
    }

    public PayloadType getPayloadType() {
        return PayloadType.fromValue(payloadTypeValue);
    }

    public int getPayloadTypeValue() {
        return payloadTypeValue;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public String getRole() {
        return role;
    }

    public long getSenderId() {
        return senderId;
    }

    /**
     * Reads the second colon-separated segment as a long: "2:1005:0" gives 1005. A null, empty or
     * colon-free id gives 0.
     */
    public long getTRoomId() {
        if (!StringUtils.isEmptyOrNullStr(conversationId)) {
            String[] temp = conversationId.split(":");
            if (temp != null && temp.length > 1) {
                long tRoomId = 0;
                tRoomId = Long.valueOf(temp[1]);
                return tRoomId;
            }
        }
        return 0;
    }

    public long getTimestamp() {
        // A null or empty string gives 0; any other text is handed to IMUtil.parseLong.
        return timestampStr != null && !timestampStr.isEmpty() ? IMUtil.parseLong(timestampStr) : 0;
    }

    public String getTimestampStr() {
        return timestampStr;
    }

    public String getUuid() {
        return uuid;
    }

    public VoiceMessageContent getVoiceMessageContent() {
        if (voiceMessageContent == null) {
            voiceMessageContent = new Gson().fromJson(content, VoiceMessageContent.class);
        }
        return voiceMessageContent;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isChatMessage() {
        return false;
    }

    /**
     * Compares the id against the decimal text of both sender and receiver, so the user matches
     * from either side; currentUserId must be non-null.
     */
    public boolean isOpponent(String currentUserId) {
        return currentUserId.equals(String.valueOf(this.senderId))
                || currentUserId.equals(String.valueOf(this.receiverId));
    }

    public boolean isPushNeedShow() {
        return pushNeedShow;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setContentSonType(String contentSonType){
        this.contentSonType = contentSonType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Rewrites three-part ids whose first part equals the Public message type and whose third part
     * parses as non-zero, putting 0 as the third part. With Public as type t, "t:88:123" becomes
     * "t:88:0". The parts are re-printed from their parsed numbers, and any other id is stored
     * unchanged.
     */
    public void setConversationId(String conversationId) {
        if (conversationId != null
                && !conversationId.isEmpty()) {
            String[] temp = conversationId.split(":");
            if (temp.length == 3) {
                int messageType = IMUtil.parseInt(temp[0]);
                long realConversationId = IMUtil.parseLong(temp[1]);
                long realFriendId = IMUtil.parseLong(temp[2]);
                if (messageType == MessageType.Public.getValue() && realFriendId != 0) {
                    conversationId = messageType + ":" + realConversationId + ":0";
                }
            }
        }
        this.conversationId = conversationId;
    }


    /**
     * Re-parses extBean at once so the string and the bean stay in step.
     */
    public void setExt(String ext) {
        this.ext = ext;
        parseExt();
    }

    public void setExtBean(ExtBean extBean){
        this.extBean = extBean;
    }
    public void setId(long id) {
        this.id = id;
    }

    public void setImageMessageContent(ImageMessageContent imageMessageContent) {
        this.imageMessageContent = imageMessageContent;
    }

    public void setMessageType(MessageType messageType) {
        // A null type is stored as Unknown instead of failing.
        if (messageType == null) {
            messageType = MessageType.Unknown;
        }
        this.messageTypeValue = messageType.getValue();
    }

    public void setMessageTypeValue(int messageTypeValue) {
        this.messageTypeValue = messageTypeValue;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /**
     * Serializes a non-null payload to payloadStr, then copies its fields to the columns; a null
     * payload leaves payloadStr untouched and clears the columns.
     */
    public void setPayload(Payload payload) {
        this.payload = payload;
        if (payload != null) {
            payloadStr = new Gson().toJson(payload);
        }
        fillFromPayload();
    }

    public void setPayloadStr(String payloadStr) {
        this.payloadStr = payloadStr;
        // Malformed text is caught and treated as no payload. The finally block copies the result
        // to the columns either way, clearing them when parsing failed or the text was null.
        try {
            payload = new Gson().fromJson(payloadStr, Payload.class);
        } catch (Exception e) {
            payload = null;
            e.printStackTrace();
        }finally {
            fillFromPayload();
        }

    }

    public void setPayloadType(PayloadType payloadType) {
        // A null type falls back to JSON, matching the field default.
        if (payloadType == null) {
            payloadType = PayloadType.JSON;
        }
        this.payloadTypeValue = payloadType.getValue();
    }

    public void setPayloadTypeValue(int payloadTypeValue) {
        this.payloadTypeValue = payloadTypeValue;
    }

    public void setPushNeedShow(boolean pushNeedShow) {
        this.pushNeedShow = pushNeedShow;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setTimestamp(long timestamp) {
        this.timestampStr = String.valueOf(timestamp);
    }

    public void setTimestampStr(String timestampStr) {
        this.timestampStr = timestampStr;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVoiceMessageContent(VoiceMessageContent voiceMessageContent) {
        this.voiceMessageContent = voiceMessageContent;
    }

    public String string() {
        // Gson does not honor the ORM @Ignore annotation, so this JSON also includes payload, the
        // cached parsed contents and extBean.
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return "ContentMessage{" +
                "id=" + id +
                ", uuid='" + uuid + '\'' +
                ", role='" + role + '\'' +
                ", senderId=" + senderId +
                ", receiverId=" + receiverId +
                ", conversationId='" + conversationId + '\'' +
                ", messageTypeValue=" + messageTypeValue +
                ", payloadTypeValue=" + payloadTypeValue +
                ", payloadStr='" + payloadStr + '\'' +
                ", payload=" + payload +
                ", timestampStr='" + timestampStr + '\'' +
                ", offline=" + offline +
                ", contentType=" + contentType +
                ", content='" + content + '\'' +
                ", ext='" + ext + '\'' +
                ", contentSonType='" + contentSonType + '\'' +
                ", imageMessageContent=" + imageMessageContent +
                ", voiceMessageContent=" + voiceMessageContent +
                ", extBean=" + extBean +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.role);
        dest.writeLong(this.senderId);
        dest.writeLong(this.receiverId);
        dest.writeString(this.conversationId);
        dest.writeInt(this.messageTypeValue);
        dest.writeInt(this.payloadTypeValue);
        dest.writeString(this.payloadStr);
        dest.writeParcelable(this.payload, flags);
        dest.writeString(this.timestampStr);
        dest.writeByte(this.offline ? (byte) 1 : (byte) 0);
        dest.writeInt(this.contentType);
        dest.writeString(this.content);
        dest.writeString(this.ext);
        dest.writeString(this.contentSonType);
        dest.writeParcelable(this.imageMessageContent, flags);
        dest.writeParcelable(this.voiceMessageContent, flags);
        dest.writeParcelable(this.extBean, flags);
    }

    /**
     * Restores fields as written without calling the setters, so conversationId is not normalized
     * and extBean comes from the parcel rather than being re-parsed from ext.
     */
    public ContentMessage(Parcel in) {
        this.id = in.readLong();
        this.uuid = in.readString();
        this.role = in.readString();
        this.senderId = in.readLong();
        this.receiverId = in.readLong();
        this.conversationId = in.readString();
        this.messageTypeValue = in.readInt();
        this.payloadTypeValue = in.readInt();
        this.payloadStr = in.readString();
        this.payload = in.readParcelable(Payload.class.getClassLoader());
        this.timestampStr = in.readString();
        this.offline = in.readByte() != 0;
        this.contentType = in.readInt();
        this.content = in.readString();
        this.ext = in.readString();
        this.contentSonType = in.readString();
        this.imageMessageContent = in.readParcelable(ImageMessageContent.class.getClassLoader());
        this.voiceMessageContent = in.readParcelable(VoiceMessageContent.class.getClassLoader());
        this.extBean = in.readParcelable(ExtBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContentMessage> CREATOR = new Parcelable.Creator<ContentMessage>() {
        @Override
        public ContentMessage createFromParcel(Parcel source) {
            return new ContentMessage(source);
        }

        @Override
        public ContentMessage[] newArray(int size) {
            return new ContentMessage[size];
        }
    };

    /**
     * Message body as carried in payloadStr under the short keys CTT, M, EXT and ST;
     * contentForSend has no SerializedName, so Gson uses its field name.
     */
    public static class Payload implements Parcelable {
        @SerializedName("CTT")
        public int contentType;//多媒体的分类ID
        @SerializedName("M")
        public String content;
        public String contentForSend;
        @SerializedName("EXT")
        public String ext;
        @SerializedName("ST")
        public String contentSonType;

        public Payload() {
        }

        public String getContent() {
            return content;
        }

        /**
         * Falls back to content when no separate send text has been set.
         */
        public String getContentForSend() {
            return contentForSend != null ? contentForSend : content;
        }

        public String getContentSonType() {
            return contentSonType;
        }

        public int getContentType() {
            return contentType;
        }

        public String getExt() {
            return ext;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentForSend(String contentForSend) {
            this.contentForSend = contentForSend;
        }

        public void setContentSonType(String contentSonType) {
            this.contentSonType = contentSonType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        @Override
        public String toString() {
            return "Payload{" +
                    "contentType=" + contentType +
                    ", content='" + content + '\'' +
                    ", contentForSend='" + contentForSend + '\'' +
                    ", ext='" + ext + '\'' +
                    ", contentSonType='" + contentSonType + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.contentType);
            dest.writeString(this.content);
            dest.writeString(this.contentForSend);
            dest.writeString(this.ext);
            dest.writeString(this.contentSonType);
        }

        public Payload(Parcel in) {
            this.contentType = in.readInt();
            this.content = in.readString();
            this.contentForSend = in.readString();
            this.ext = in.readString();
            this.contentSonType = in.readString();
        }

        public static final Creator<Payload> CREATOR = new Creator<Payload>() {
            @Override
            public Payload createFromParcel(Parcel source) {
                return new Payload(source);
            }

            @Override
            public Payload[] newArray(int size) {
                return new Payload[size];
            }
        };
    }



}
