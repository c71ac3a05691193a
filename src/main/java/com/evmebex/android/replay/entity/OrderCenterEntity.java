/*
 * Holds one order-center message (user and order ids, icon, title, content, a j_text and j_url
 * pair, and a time value) and passes it through a Parcel. The parcel layout runs from user_id to
 * time, with the seven strings first and time last as a long. The Parcel constructor must read it
 * back in exactly that sequence.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单中心消息
 */

public class OrderCenterEntity implements Parcelable {

    /**
     * user_id : 123
     * order_id : 123456789111315171921
     * icon : http://image.jpg
     * title : 跟你语音
     * content : 语音文字聊点高级的事情
     * j_text : 操作
     * time : 1485188520
     */
    public Long id;

    public String user_id;
    /**
     * order_id is kept as a String. The sample 123456789111315171921 has 21 digits, which is
     * beyond the 19-digit range of long.
     */
    public String order_id;
    public String icon;
    public String title;
    public String content;
    public String j_text;
    public String j_url;

    /**
     * time is the only non-string field in the parcel layout and is written and read as a long.
     */
    public long time;

    /**
     * Reads the seven strings in the order writeToParcel wrote them, then time as a long; moving
     * any read would misalign all later fields.
     */
    public OrderCenterEntity(Parcel in) {
        user_id = in.readString();
        order_id = in.readString();
        icon = in.readString();
        title = in.readString();
        content = in.readString();
        j_text = in.readString();
        j_url = in.readString();
        time = in.readLong();
    }


    /**
     * Leaves every field null except time, which is 0.
     */
    public OrderCenterEntity() {
    }

    /**
     * Sets every field, id included, in declaration order.
     */
    public OrderCenterEntity(Long id, String user_id, String order_id, String icon,
                             String title, String content, String j_text, String j_url,
                             long time) {
        this.id = id;
        this.user_id = user_id;
        this.order_id = order_id;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.j_text = j_text;
        this.j_url = j_url;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(order_id);
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(j_text);
        dest.writeString(j_url);
        // time goes last, after j_url; the Parcel constructor's readLong must stay last as well.
        dest.writeLong(time);
    }

    /**
     * Recreates messages through the Parcel constructor.
     */
    public static final Creator<OrderCenterEntity> CREATOR = new Creator<OrderCenterEntity>() {
        @Override
        public OrderCenterEntity createFromParcel(Parcel in) {
            return new OrderCenterEntity(in);
        }

        @Override
        public OrderCenterEntity[] newArray(int size) {
            return new OrderCenterEntity[size];
        }
    };

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJ_text() {
        return j_text;
    }

    public void setJ_text(String j_text) {
        this.j_text = j_text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJ_url() {
        return this.j_url;
    }

    public void setJ_url(String j_url) {
        this.j_url = j_url;
    }
}
