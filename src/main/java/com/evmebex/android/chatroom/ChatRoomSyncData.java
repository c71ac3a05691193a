/*
 * Collects settings synced to a chat room: several text and link strings, three numbered android_
 * strings, a RedPackage and a list of BatchGift buttons. Getters and setters expose each field.
 * The object crosses component boundaries as a Parcelable, and its writeToParcel and Parcel
 * constructor must agree on one sequence that differs from the declaration order, as noted there.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChatRoomSyncData implements Parcelable {
    /**
     * 文本信息
     */
    public String buy_first;
    /**
     * 文本链接
     */
    public String buy_first_url;
    /**
     * 欢迎语
     */
    public String android_alert;
    /**
     * mini节目介绍链接
     */
    public String buy_first_url2;

    public String getBuy_first() {
        return buy_first;
    }

    public String getBuy_first_url() {
        return buy_first_url;
    }

    public String getAndroid_alert() {
        return android_alert;
    }

    public String getBuy_first_url2() {
        return buy_first_url2;
    }

    public void setBuy_first(String buy_first) {
        this.buy_first = buy_first;
    }

    public void setBuy_first_url(String buy_first_url) {
        this.buy_first_url = buy_first_url;
    }

    public void setAndroid_alert(String android_alert) {
        this.android_alert = android_alert;
    }

    public void setBuy_first_url2(String buy_first_url2) {
        this.buy_first_url2 = buy_first_url2;
    }

    public String android_620;
    public String android_930;

    public String getAndroid_620() {
        return android_620;
    }

    public String getAndroid_930() {
        return android_930;
    }

    public void setAndroid_620(String android_620) {
        this.android_620 = android_620;
    }

    public void setAndroid_930(String android_930) {
        this.android_930 = android_930;
    }


    //=================================== 红包信息
    public RedPackage money_detail;

    public RedPackage getMoney_detail() {
        return money_detail;
    }

    public void setMoney_detail(RedPackage money_detail) {
        this.money_detail = money_detail;
    }
    //=================================== 同步批量礼物按钮
    public List<BatchGift> btn_num;

    public List<BatchGift> getBtn_num() {
        return btn_num;
    }

    public void setBtn_num(List<BatchGift> btn_num) {
        this.btn_num = btn_num;
    }

    public String android_1240;

    public String getAndroid_1240() {
        return android_1240;
    }

    public void setAndroid_1240(String android_1240) {
        this.android_1240 = android_1240;
    }

    public ChatRoomSyncData() {
    }

    /**
     * The write order differs from the declaration order: buy_first, android_alert, buy_first_url,
     * money_detail, then the android_ strings, then btn_num, then buy_first_url2. The Parcel constructor follows this
     * write order, not the field order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buy_first);
        dest.writeString(this.android_alert);
        dest.writeString(this.buy_first_url);
        // writeParcelable stores the RedPackage class name before its data, so the read side
        // passes RedPackage's class loader to find that class again.
        dest.writeParcelable(this.money_detail, flags);
        dest.writeString(this.android_620);
        dest.writeString(this.android_930);
        dest.writeString(this.android_1240);
        // Each element is written through its own writeToParcel without a class name, which is why
        // the read side rebuilds the elements directly with BatchGift.CREATOR.
        dest.writeTypedList(this.btn_num);
        dest.writeString(this.buy_first_url2);
    }

    /**
     * Reads each value at the position writeToParcel gave it. Adding a field means inserting
     * matching write and read calls at the same spot, for example a new string placed right after
     * android_1240 in both methods.
     */
    public ChatRoomSyncData(Parcel in) {
        this.buy_first = in.readString();
        this.android_alert = in.readString();
        this.buy_first_url = in.readString();
        // Returns null when a null money_detail was written, because writeParcelable records a
        // null marker for it.
        this.money_detail = in.readParcelable(RedPackage.class.getClassLoader());
        this.android_620 = in.readString();
        this.android_930 = in.readString();
        this.android_1240 = in.readString();
        // A null btn_num was written as a length of -1, which comes back as null here. An empty
        // list comes back as a new empty ArrayList.
        this.btn_num = in.createTypedArrayList(BatchGift.CREATOR);
        this.buy_first_url2 = in.readString();
    }

    public static final Creator<ChatRoomSyncData> CREATOR = new Creator<ChatRoomSyncData>() {
        @Override
        public ChatRoomSyncData createFromParcel(Parcel source) {
            return new ChatRoomSyncData(source);
        }

        @Override
        public ChatRoomSyncData[] newArray(int size) {
            return new ChatRoomSyncData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
