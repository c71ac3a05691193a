/*
 * Models one headline item that Gson decodes from JSON and that Android components pass around as
 * a Parcelable. The @SerializedName keys tie each field to a JSON name, and the nested BasicData
 * carries sender, receiver and gift details. writeToParcel and the Parcel constructor share one
 * fixed field order, with BasicData parceled inside at its own slot. equals and hashCode treat two
 * items as the same when their ids match, while isSameContent also matches items by room and by
 * sender and receiver ids.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.common.entity.HeadlineHighLight;

import java.util.List;

public class HeadlineEntity implements Parcelable {

    /**
     * Gson reads and writes each field under the key named in its annotation, so renaming a Java
     * field leaves the JSON mapping as it is, while editing the annotation string changes the key.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    /**
     * The JSON key content2 fills contentRoom; the same pairing of a key ending in 2 with a Room
     * field holds for contents_style2 and news_bg2.
     */
    @SerializedName("content2")
    public String contentRoom;
    @SerializedName("contents_style")
    public List<HeadlineHighLight> contentStyles;
    @SerializedName("contents_style2")
    public List<HeadlineHighLight> contentStylesRoom;
    @SerializedName("btn_text")
    public String btnText;
    @SerializedName("type")
    public int type;
    @SerializedName("scence_type")
    public int scenceType;
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("url_scheme")
    public String urlScheme;
    @SerializedName("news_type")
    public int newsType;
    @SerializedName("news_bg")
    public String newsBg;
    @SerializedName("news_bg2")
    public String newsBgRoom;
    /**
     * Decoded from basic_data; isSameContent reads its senderId and receiverId when the headline
     * ids differ.
     */
    @SerializedName("basic_data")
    public BasicData basicData;

    /**
     * Leaves every int at 0 and every reference, including basicData and both style lists, null
     * until set.
     */
    public HeadlineEntity() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentRoom() {
        return contentRoom;
    }

    public List<HeadlineHighLight> getContentStyles() {
        return contentStyles;
    }

    public List<HeadlineHighLight> getContentStylesRoom() {
        return contentStylesRoom;
    }

    public String getBtnText() {
        return btnText;
    }

    public int getType() {
        return type;
    }

    public int getScenceType() {
        return scenceType;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public BasicData getBasicData() {
        return basicData;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getNewsBg() {
        return newsBg;
    }

    public String getNewsBgRoom() {
        return newsBgRoom;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentRoom(String contentRoom) {
        this.contentRoom = contentRoom;
    }

    public void setContentStyles(List<HeadlineHighLight> contentStyles) {
        this.contentStyles = contentStyles;
    }

    public void setContentStylesRoom(List<HeadlineHighLight> contentStylesRoom) {
        this.contentStylesRoom = contentStylesRoom;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setScenceType(int scenceType) {
        this.scenceType = scenceType;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public void setBasicData(BasicData basicData) {
        this.basicData = basicData;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setNewsBg(String newsBg) {
        this.newsBg = newsBg;
    }

    public void setNewsBgRoom(String newsBgRoom) {
        this.newsBgRoom = newsBgRoom;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fifteen values in a fixed order that the Parcel constructor repeats. roomId is
        // written right after scenceType although its accessors come last, and basicData sits
        // between urlScheme and newsType.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(contentRoom);
        // Each list is written as a count, or -1 when null, followed by its items through
        // HeadlineHighLight's own writeToParcel; a null list comes back as null.
        dest.writeTypedList(contentStyles);
        dest.writeTypedList(contentStylesRoom);
        dest.writeString(btnText);
        dest.writeInt(type);
        dest.writeInt(scenceType);
        dest.writeInt(roomId);
        dest.writeString(urlScheme);
        // writeParcelable stores BasicData's class name before its fields, so a null basicData
        // comes back as null, and readParcelable needs a class loader that can find BasicData.
        dest.writeParcelable(basicData, flags);
        dest.writeInt(newsType);
        dest.writeString(newsBg);
        dest.writeString(newsBgRoom);
    }

    public static final Creator<HeadlineEntity> CREATOR = new Creator<HeadlineEntity>() {
        @Override
        public HeadlineEntity[] newArray(int size) {
            return new HeadlineEntity[size];
        }

        @Override
        public HeadlineEntity createFromParcel(Parcel source) {
            return new HeadlineEntity(source);
        }
    };

    /**
     * Mirrors writeToParcel read for read; if the two createTypedArrayList calls were swapped,
     * contentStyles and contentStylesRoom would trade values.
     */
    public HeadlineEntity(Parcel source) {
        id = source.readInt();
        title = source.readString();
        content = source.readString();
        contentRoom = source.readString();
        contentStyles = source.createTypedArrayList(HeadlineHighLight.CREATOR);
        contentStylesRoom = source.createTypedArrayList(HeadlineHighLight.CREATOR);
        btnText = source.readString();
        type = source.readInt();
        scenceType = source.readInt();
        roomId = source.readInt();
        urlScheme = source.readString();
        basicData = source.readParcelable(BasicData.class.getClassLoader());
        newsType = source.readInt();
        newsBg = source.readString();
        newsBgRoom = source.readString();
    }

    /**
     * Declared static so it can be decoded and unparcelled without an enclosing HeadlineEntity; it
     * has its own CREATOR and a parcel order that runs from senderId to gouliang.
     */
    public static class BasicData implements Parcelable {

        /**
         * Both ids are longs, and isSameContent compares them to match headlines whose own ids
         * differ.
         */
        @SerializedName("sender_id")
        public long senderId;
        @SerializedName("receiver_id")
        public long receiverId;
        @SerializedName("room_name")
        public String roomName;
        @SerializedName("sender_name")
        public String senderName;
        @SerializedName("receiver_name")
        public String receiverName;
        @SerializedName("sender_avatar")
        public String senderAvatar;
        @SerializedName("receiver_avatar")
        public String receiverAvatar;
        @SerializedName("gift_id")
        public String giftId;
        @SerializedName("gift_name")
        public String giftName;
        @SerializedName("gift_num")
        public int giftNum;
        @SerializedName("gift_img")
        public String giftImg;
        /**
         * Every numeric field here is 64-bit except giftNum; switching one between writeLong and
         * writeInt in only one of the two parcel methods misaligns every later field.
         */
        @SerializedName("gouliang")
        public long gouliang;

        public BasicData() {
        }


        public long getSenderId() {
            return senderId;
        }

        public long getReceiverId() {
            return receiverId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getSenderAvatar() {
            return senderAvatar;
        }

        public String getReceiverAvatar() {
            return receiverAvatar;
        }

        public String getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public long getGouliang() {
            return gouliang;
        }

        public void setSenderId(long senderId) {
            this.senderId = senderId;
        }

        public void setReceiverId(long receiverId) {
            this.receiverId = receiverId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setSenderAvatar(String senderAvatar) {
            this.senderAvatar = senderAvatar;
        }

        public void setReceiverAvatar(String receiverAvatar) {
            this.receiverAvatar = receiverAvatar;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public void setGouliang(long gouliang) {
            this.gouliang = gouliang;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes twelve values in declaration order: three longs, eight strings and one int.
            // The Parcel constructor below reads the same twelve in the same order.
            dest.writeLong(senderId);
            dest.writeLong(receiverId);
            dest.writeString(roomName);
            dest.writeString(senderName);
            dest.writeString(receiverName);
            dest.writeString(senderAvatar);
            dest.writeString(receiverAvatar);
            dest.writeString(giftId);
            dest.writeString(giftName);
            dest.writeInt(giftNum);
            dest.writeString(giftImg);
            dest.writeLong(gouliang);
        }

        public static final Creator<BasicData> CREATOR = new Creator<BasicData>() {
            @Override
            public BasicData[] newArray(int size) {
                return new BasicData[size];
            }

            @Override
            public BasicData createFromParcel(Parcel source) {
                return new BasicData(source);
            }
        };

        /**
         * Reads back in write order; the tenth value must use readInt because giftNum was written
         * as an int.
         */
        public BasicData(Parcel source) {
            senderId = source.readLong();
            receiverId = source.readLong();
            roomName = source.readString();
            senderName = source.readString();
            receiverName = source.readString();
            senderAvatar = source.readString();
            receiverAvatar = source.readString();
            giftId = source.readString();
            giftName = source.readString();
            giftNum = source.readInt();
            giftImg = source.readString();
            gouliang = source.readLong();
        }
    }

    /**
     * Identity is the id alone: two headlines with id 42 are equal even if every other field
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class check rather than instanceof, so a subclass instance never equals a
        // plain HeadlineEntity even with the same id.
        if (o == null || o.getClass() != HeadlineEntity.class ) return false;

        HeadlineEntity entity = (HeadlineEntity) o;
        return id == entity.id;
    }

    /**
     * Returning id keeps hashCode consistent with equals, since equal objects share an id; for
     * example, id 42 hashes to 42.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Treats two headlines as duplicates when their ids match, or when roomId, basicData.senderId
     * and basicData.receiverId all match; for example, ids 5 and 7, both in room 100 from sender 1
     * to receiver 2, give true. entity must be non-null, and when the ids differ both basicData
     * values must be non-null because they are read directly.
     */
    public boolean isSameContent(HeadlineEntity entity){
        if(equals(entity)){
            return true;
        }

        return this.roomId == entity.roomId && this.basicData.senderId == entity.basicData.senderId && this.basicData.receiverId == entity.basicData.receiverId;
    }

}
