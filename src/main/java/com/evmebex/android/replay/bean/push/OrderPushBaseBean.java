/*
 * Holds the common fields of an order push message: a title, a main content string, left and right
 * content strings with descriptions, an order id and an int type. Each subclass in this package
 * extends it with its own fields and calls super.writeToParcel and super(parcel) first. That puts
 * the base fields at the start of the parcel, with the subclass fields after them. Java field
 * names keep their snake_case form, and the getters and setters mirror them.
 */
package com.evmebex.android.replay.bean.push;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPushBaseBean implements Parcelable {
    public String   content ;
    public String   content_l ;
    public String   content_l_desc ;
    public String   content_r ;
    public String   content_r_new ;
    public String   content_r_new_desc ;
    public String   order_id ;
    public String   title ;
    public int  type ;

    public String getContent() {
        return content;
    }

    public String getContent_l() {
        return content_l;
    }

    public String getContent_l_desc() {
        return content_l_desc;
    }

    public String getContent_r() {
        return content_r;
    }

    public String getContent_r_new() {
        return content_r_new;
    }

    public String getContent_r_new_desc() {
        return content_r_new_desc;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_l(String content_l) {
        this.content_l = content_l;
    }

    public void setContent_l_desc(String content_l_desc) {
        this.content_l_desc = content_l_desc;
    }

    public void setContent_r(String content_r) {
        this.content_r = content_r;
    }

    public void setContent_r_new(String content_r_new) {
        this.content_r_new = content_r_new;
    }

    public void setContent_r_new_desc(String content_r_new_desc) {
        this.content_r_new_desc = content_r_new_desc;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes title before content even though content is declared first. The Parcel constructor
     * must follow this write order, not the declaration order, and type goes last as the only int.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.content_l);
        parcel.writeString(this.content_l_desc);
        parcel.writeString(this.content_r);
        parcel.writeString(this.content_r_new);
        parcel.writeString(this.content_r_new_desc);
        parcel.writeString(this.order_id);
        parcel.writeInt(this.type);
    }

    public static final Parcelable.Creator<OrderPushBaseBean> CREATOR = new Parcelable.Creator<OrderPushBaseBean>() {
        public OrderPushBaseBean createFromParcel(Parcel parcel) {
            return new OrderPushBaseBean(parcel);
        }

        public OrderPushBaseBean[] newArray(int size) {
            return new OrderPushBaseBean[size];
        }
    };

    /**
     * Subclass no-arg and value constructors call this implicitly, leaving every string null and
     * type at 0.
     */
    public OrderPushBaseBean() {

    }

    /**
     * Subclass Parcel constructors delegate here first. When it returns, the parcel's read
     * position sits just past type, where the subclass fields begin.
     */
    public OrderPushBaseBean(Parcel parcel) {
        this.title = parcel.readString();
        this.content = parcel.readString();
        this.content_l = parcel.readString();
        this.content_l_desc = parcel.readString();
        this.content_r = parcel.readString();
        this.content_r_new = parcel.readString();
        this.content_r_new_desc = parcel.readString();
        this.order_id = parcel.readString();
        this.type = parcel.readInt();
    }
}
