/*
 * Carries the signed fields a WeChat app payment needs and makes them Parcelable so an order can
 * pass through Intents or Bundles. All seven fields are plain strings with matching getters and
 * setters. writeToParcel and the Parcel constructor handle the fields in one fixed order: appid,
 * partnerid, package_key, timeStamp, nonceStr, prepayid, sign. CREATOR is the hook Android uses to
 * rebuild the object from a Parcel.
 */
package com.evmebex.pay.wechat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信支付订单对象
 */
public class PayWeChatOrderInfo implements Parcelable {

    /**
     * 应用ID
     */
    public String appid;//	应用ID
    /**
     * 商户号
     */
    public String partnerid;//	商户号
    /**
     * 预支付交易会话ID
     */
    public String package_key;//	预支付交易会话ID
    /**
     * 时间戳
     */
    public String timeStamp;
    /**
     * 随机字符串
     */
    public String nonceStr;//	随机字符串
    /**
     * 预支付交易会话ID
     */
    public String prepayid;//	预支付交易会话ID
    /**
     * 签名
     */
    public String sign;//	签名

    /**
     * Leaves every field null until the setters or direct field writes fill them.
     */
    public PayWeChatOrderInfo() {
    }

    public String getAppid() {
        return appid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    /**
     * Named package_key because package is a reserved word in Java and cannot be a field name.
     */
    public String getPackage_key() {
        return package_key;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Kept as a String rather than a number, so any conversion happens outside this class.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackage_key(String package_key) {
        this.package_key = package_key;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Lists all seven fields in declaration order; unset fields print as null.
     */
    @Override
    public String toString() {
        return "PayWeChatOrderInfo{" +
                "appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", package_key='" + package_key + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor exactly. Because every field is a String,
     * swapping two writes would not fail but would silently swap those two values on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appid);
        dest.writeString(this.partnerid);
        dest.writeString(this.package_key);
        dest.writeString(this.timeStamp);
        dest.writeString(this.nonceStr);
        dest.writeString(this.prepayid);
        dest.writeString(this.sign);
    }

    /**
     * readString returns null for a null written by writeString, so unset fields stay null after
     * the round trip.
     */
    public PayWeChatOrderInfo(Parcel in) {
        this.appid = in.readString();
        this.partnerid = in.readString();
        this.package_key = in.readString();
        this.timeStamp = in.readString();
        this.nonceStr = in.readString();
        this.prepayid = in.readString();
        this.sign = in.readString();
    }

    public static final Creator<PayWeChatOrderInfo> CREATOR = new Creator<PayWeChatOrderInfo>() {
        @Override
        public PayWeChatOrderInfo createFromParcel(Parcel source) {
            return new PayWeChatOrderInfo(source);
        }

        @Override
        public PayWeChatOrderInfo[] newArray(int size) {
            // Used by the framework when unparcelling arrays; the slots start null.
            return new PayWeChatOrderInfo[size];
        }
    };
}
