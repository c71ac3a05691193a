/*
 * Carries the state of a payment in progress as a Parcelable event: a loading state, a payment
 * type and one channel-specific payload. The four multi-argument constructors each set the loading
 * state, the payment type, the PayOrderInfo and one payload: a transaction number, an Alipay info
 * string with an order id, a PayWeChatOrderInfo, or a PayOrderInfoBean. The single-argument
 * constructor sets only the loading state. writeToParcel and the Parcel constructor must agree on
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package com.evmebex.pay.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.bean.PayOrderInfoBean;
import com.evmebex.pay.wechat.PayWeChatOrderInfo;

public class EventPayLoading implements Parcelable {

    /**
     * Set only through setmPayType2 or from a parcel; no constructor assigns it, so otherwise it
     * stays 0.
     */
    public int mPayType2;//支付方式
    public int mLoadingState;
    public int mPayType;
    public String paymentTransNo;
    public String mAlipayInfo;
    public String mOrderid;
    public PayOrderInfo mPayOrderInfo;
    public PayWeChatOrderInfo mPayWeChatOrderInfo;
    public PayOrderInfoBean orderInfoBean;

    public EventPayLoading() {
    }

    public PayOrderInfoBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public String getPaymentTransNo() {
        return paymentTransNo;
    }

    public String getmAlipayInfo() {
        return mAlipayInfo;
    }

    public int getmLoadingState() {
        return mLoadingState;
    }

    public String getmOrderid() {
        return mOrderid;
    }

    public PayOrderInfo getmPayOrderInfo() {
        return mPayOrderInfo;
    }

    public int getmPayType() {
        return mPayType;
    }

    public int getmPayType2() {
        return mPayType2;
    }

    public PayWeChatOrderInfo getmPayWeChatOrderInfo() {
        return mPayWeChatOrderInfo;
    }

    public void setOrderInfoBean(PayOrderInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    public void setPaymentTransNo(String paymentTransNo) {
        this.paymentTransNo = paymentTransNo;
    }

    public void setmAlipayInfo(String mAlipayInfo) {
        this.mAlipayInfo = mAlipayInfo;
    }

    public void setmLoadingState(int mLoadingState) {
        this.mLoadingState = mLoadingState;
    }

    public void setmOrderid(String mOrderid) {
        this.mOrderid = mOrderid;
    }

    public void setmPayOrderInfo(PayOrderInfo mPayOrderInfo) {
        this.mPayOrderInfo = mPayOrderInfo;
    }

    public void setmPayType(int mPayType) {
        this.mPayType = mPayType;
    }

    public void setmPayType2(int mPayType2) {
        this.mPayType2 = mPayType2;
    }

    public void setmPayWeChatOrderInfo(PayWeChatOrderInfo mPayWeChatOrderInfo) {
        this.mPayWeChatOrderInfo = mPayWeChatOrderInfo;
    }

    /**
     * Each payload constructor leaves the other payload fields null and mPayType2 at 0. The
     * overloads differ only in the type of the third argument, so passing a bare null literal
     * there does not compile because the call is ambiguous.
     */
    public EventPayLoading(int loadingState, int payType, String paymentTransNo, PayOrderInfo payOrderInfo) {
        mLoadingState = loadingState;
        mPayType = payType;
        this.paymentTransNo = paymentTransNo;
        mPayOrderInfo = payOrderInfo;
    }

    /**
     * The info string goes into mAlipayInfo together with the order id; paymentTransNo stays null.
     */
    public EventPayLoading(int loadingState, int payType, String info, String orderId, PayOrderInfo payOrderInfo) {
        mLoadingState = loadingState;
        mPayType = payType;
        mAlipayInfo = info;
        mOrderid = orderId;
        mPayOrderInfo = payOrderInfo;
    }

    public EventPayLoading(int loadingState, int payType, PayWeChatOrderInfo weChatOrderInfo, PayOrderInfo payOrderInfo) {
        mLoadingState = loadingState;
        mPayType = payType;
        mPayWeChatOrderInfo = weChatOrderInfo;
        mPayOrderInfo = payOrderInfo;
    }

    /**
     * The PayOrderInfoBean goes into orderInfoBean and the second order argument into
     * mPayOrderInfo, despite the similar parameter names.
     */
    public EventPayLoading(int loadingState, int payType, PayOrderInfoBean payOrderInfo, PayOrderInfo payOrderInfo2) {
        mLoadingState = loadingState;
        mPayType = payType;
        this.orderInfoBean = payOrderInfo;
        mPayOrderInfo = payOrderInfo2;
    }

    /**
     * Payment type stays 0 and every object field stays null.
     */
    public EventPayLoading(int loadingState) {
        this.mLoadingState = loadingState;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three ints, then three strings, then two parcelables; this sequence is the format
        // the Parcel constructor reads back.
        dest.writeInt(this.mPayType2);
        dest.writeInt(this.mLoadingState);
        dest.writeInt(this.mPayType);
        dest.writeString(this.paymentTransNo);
        dest.writeString(this.mAlipayInfo);
        dest.writeString(this.mOrderid);
        // writeParcelable stores the concrete class name, and a null value is written as a marker,
        // so reading it back gives null.
        dest.writeParcelable(this.mPayWeChatOrderInfo, flags);
        dest.writeParcelable(this.orderInfoBean, flags);

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value.
     */
    public EventPayLoading(Parcel in) {
        this.mPayType2 = in.readInt();
        this.mLoadingState = in.readInt();
        this.mPayType = in.readInt();
        this.paymentTransNo = in.readString();
        this.mAlipayInfo = in.readString();
        this.mOrderid = in.readString();
        // The payload type's class loader is needed to resolve the class name that writeParcelable
        // stored.
        this.mPayWeChatOrderInfo = in.readParcelable(PayWeChatOrderInfo.class.getClassLoader());
        this.orderInfoBean = in.readParcelable(PayOrderInfoBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this so the framework can rebuild instances from a parcel and create
     * typed arrays.
     */
    public static final Parcelable.Creator<EventPayLoading> CREATOR = new Parcelable.Creator<EventPayLoading>() {
        @Override
        public EventPayLoading createFromParcel(Parcel source) {
            return new EventPayLoading(source);
        }

        @Override
        public EventPayLoading[] newArray(int size) {
            return new EventPayLoading[size];
        }
    };
}
