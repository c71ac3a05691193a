/*
 * Holds order and payment fields, a list of sub-order ids and a nested OrderMasterInfo, with
 * getters, setters and Parcel support. writeToParcel fixes the Parcel layout, and the Parcel
 * constructor mirrors it field for field. A new field must be added to both at the same position.
 */
package com.evmebex.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.OrderMasterInfo;

import java.util.List;

public class PayOrderInfo implements Parcelable {

    public String order_id;
    public String pay_params;
    public String price;
    public String payment_trans_no;
    public String x;
    public String redirect_url;
    public List<String> sub_order_ids;
    public OrderMasterInfo info;

    public OrderMasterInfo getInfo() {
        return info;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_params() {
        return pay_params;
    }

    public String getPayment_trans_no() {
        return payment_trans_no;
    }

    public String getPrice() {
        return price;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public List<String> getSub_order_ids() {
        return sub_order_ids;
    }

    public String getX() {
        return x;
    }

    public void setInfo(OrderMasterInfo info) {
        this.info = info;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_params(String pay_params) {
        this.pay_params = pay_params;
    }

    public void setPayment_trans_no(String payment_trans_no) {
        this.payment_trans_no = payment_trans_no;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setSub_order_ids(List<String> sub_order_ids) {
        this.sub_order_ids = sub_order_ids;
    }

    public void setX(String x) {
        this.x = x;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stream order is five strings, then the string list, then the nested parcelable, with
        // redirect_url last. This differs from the field declaration order, and the constructor
        // must match it exactly.
        dest.writeString(this.order_id);
        dest.writeString(this.pay_params);
        dest.writeString(this.price);
        dest.writeString(this.payment_trans_no);
        dest.writeString(this.x);
        // A null list is written as a marker and comes back null from createStringArrayList.
        dest.writeStringList(this.sub_order_ids);
        // writeParcelable records the nested object's class name so readParcelable can rebuild it,
        // and passes the caller's flags through.
        dest.writeParcelable(this.info, flags);
        dest.writeString(this.redirect_url);
    }

    public PayOrderInfo() {
    }

    public PayOrderInfo(Parcel in) {
        this.order_id = in.readString();
        this.pay_params = in.readString();
        this.price = in.readString();
        this.payment_trans_no = in.readString();
        this.x = in.readString();
        this.sub_order_ids = in.createStringArrayList();
        // OrderMasterInfo's class loader is supplied so readParcelable can resolve the nested
        // class; a null info comes back null.
        this.info = in.readParcelable(OrderMasterInfo.class.getClassLoader());
        // Read last because writeToParcel writes it after info.
        this.redirect_url = in.readString();
    }

    public static final Parcelable.Creator<PayOrderInfo> CREATOR = new Parcelable.Creator<PayOrderInfo>() {
        @Override
        public PayOrderInfo createFromParcel(Parcel source) {
            return new PayOrderInfo(source);
        }

        @Override
        public PayOrderInfo[] newArray(int size) {
            return new PayOrderInfo[size];
        }
    };
}
