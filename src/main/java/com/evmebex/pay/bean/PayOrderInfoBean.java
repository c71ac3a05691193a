/*
 * Groups payment payloads: a weixin_info object, the alipay_info, alipay_h5_info, weixin_h5_info
 * and yinlian_info strings, plus reco_type, referer, mp_id and mp_path. The whole set moves
 * through a Parcel. Getters and setters only store and return values, and the Parcel layout is the
 * one fixed in writeToParcel.
 */
package com.evmebex.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.pay.wechat.PayWeChatOrderInfo;

/**
 * 支付相关信息
 */

public class PayOrderInfoBean implements Parcelable {
    /**
     * The only non-string field, so it is parcelled as a nested Parcelable rather than as text.
     */
    public PayWeChatOrderInfo weixin_info;
    public String alipay_info;
    public String alipay_h5_info;
    public String weixin_h5_info;
    public String yinlian_info;

    public String reco_type;
    public String referer;

    public String mp_id;
    public String mp_path;

    public String getAlipay_h5_info() {
        return alipay_h5_info;
    }

    public String getAlipay_info() {
        return alipay_info;
    }

    public String getMp_id() {
        return mp_id;
    }

    public String getMp_path() {
        return mp_path;
    }

    public String getReco_type() {
        return reco_type;
    }

    public String getReferer() {
        return referer;
    }

    public String getWeixin_h5_info() {
        return weixin_h5_info;
    }

    public PayWeChatOrderInfo getWeixin_info() {
        return weixin_info;
    }

    public String getYinlian_info() {
        return yinlian_info;
    }

    public void setAlipay_h5_info(String alipay_h5_info) {
        this.alipay_h5_info = alipay_h5_info;
    }

    public void setAlipay_info(String alipay_info) {
        this.alipay_info = alipay_info;
    }

    public void setMp_id(String mp_id) {
        this.mp_id = mp_id;
    }

    public void setMp_path(String mp_path) {
        this.mp_path = mp_path;
    }

    public void setReco_type(String reco_type) {
        this.reco_type = reco_type;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setWeixin_h5_info(String weixin_h5_info) {
        this.weixin_h5_info = weixin_h5_info;
    }

    public void setWeixin_info(PayWeChatOrderInfo weixin_info) {
        this.weixin_info = weixin_info;
    }

    public void setYinlian_info(String yinlian_info) {
        this.yinlian_info = yinlian_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stream starts with the nested object, followed by eight strings in declaration
        // order. Unlike PayOrderInfo, the nested object is written with flags 0 rather than the
        // caller's flags.
        dest.writeParcelable(this.weixin_info, 0);
        dest.writeString(this.alipay_info);
        dest.writeString(this.alipay_h5_info);
        dest.writeString(this.weixin_h5_info);
        dest.writeString(this.yinlian_info);
        dest.writeString(this.reco_type);
        dest.writeString(this.referer);
        dest.writeString(this.mp_id);
        dest.writeString(this.mp_path);
    }

    public PayOrderInfoBean() {
    }

    public PayOrderInfoBean(Parcel in) {
        // PayWeChatOrderInfo's class loader lets readParcelable resolve the nested type; a
        // weixin_info written as null comes back null.
        this.weixin_info = in.readParcelable(PayWeChatOrderInfo.class.getClassLoader());
        // The eight strings follow in the order they were written. Because all have the same type,
        // swapping two reads would silently put values into the wrong fields instead of failing.
        this.alipay_info = in.readString();
        this.alipay_h5_info = in.readString();
        this.weixin_h5_info = in.readString();
        this.yinlian_info = in.readString();
        this.reco_type = in.readString();
        this.referer = in.readString();
        this.mp_id = in.readString();
        this.mp_path = in.readString();
    }

    public static final Parcelable.Creator<PayOrderInfoBean> CREATOR = new Parcelable.Creator<PayOrderInfoBean>() {
        @Override
        public PayOrderInfoBean createFromParcel(Parcel source) {
            return new PayOrderInfoBean(source);
        }

        @Override
        public PayOrderInfoBean[] newArray(int size) {
            return new PayOrderInfoBean[size];
        }
    };
}
