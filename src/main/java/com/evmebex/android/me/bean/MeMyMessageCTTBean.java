/*
 * Models one entry in a personal message list. It combines a comment part, an information part, a
 * user part and a feed part with a plain text description and two time values. The nested beans
 * are parcelled as objects, so the whole entry can be handed to another component in one
 * Parcelable. show_time is the numeric sort key and ST is the string shown; the two are stored
 * independently.
 */
package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.UserInfoBean;

public class MeMyMessageCTTBean implements Parcelable {

    public MyMsgCommentInfoBean comment_info;//回复、@消息体
    public MyMsgInformationIfonBean information_info;//资讯图数据体
    public UserInfoBean user_info;//用户信息
    public MyMsgFeedInfoBean feed_info;//动态或者视频的数据体
    public String desc;//直接显示的文字消息
    public long show_time;//排序时间
    public String ST;//显示时间

    public MyMsgCommentInfoBean getComment_info() {
        return comment_info;
    }

    public String getDesc() {
        return desc;
    }

    public MyMsgFeedInfoBean getFeed_info() {
        return feed_info;
    }

    public MyMsgInformationIfonBean getInformation_info() {
        return information_info;
    }

    public String getST() {
        return ST;
    }

    public long getShow_time() {
        return show_time;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setComment_info(MyMsgCommentInfoBean comment_info) {
        this.comment_info = comment_info;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFeed_info(MyMsgFeedInfoBean feed_info) {
        this.feed_info = feed_info;
    }

    public void setInformation_info(MyMsgInformationIfonBean information_info) {
        this.information_info = information_info;
    }

    public void setST(String ST) {
        this.ST = ST;
    }

    public void setShow_time(long show_time) {
        this.show_time = show_time;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.comment_info, flags);
        dest.writeParcelable(this.information_info, flags);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.feed_info, flags);
        // The plain fields follow the four nested objects. The constructor must keep the same
        // order, desc, show_time, then ST.
        dest.writeString(this.desc);
        dest.writeLong(this.show_time);
        dest.writeString(this.ST);
    }

    public MeMyMessageCTTBean() {
    }

    /**
     * Each readParcelable passes the class loader of the expected type so the nested class can be
     * found when reading. The read order must match writeToParcel field for field.
     */
    public MeMyMessageCTTBean(Parcel in) {
        this.comment_info = in.readParcelable(MyMsgCommentInfoBean.class.getClassLoader());
        this.information_info = in.readParcelable(MyMsgInformationIfonBean.class.getClassLoader());
        this.user_info = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.feed_info = in.readParcelable(MyMsgFeedInfoBean.class.getClassLoader());
        this.desc = in.readString();
        this.show_time = in.readLong();
        this.ST = in.readString();
    }

    public static final Creator<MeMyMessageCTTBean> CREATOR = new Creator<MeMyMessageCTTBean>() {
        @Override
        public MeMyMessageCTTBean createFromParcel(Parcel source) {
            return new MeMyMessageCTTBean(source);
        }

        @Override
        public MeMyMessageCTTBean[] newArray(int size) {
            return new MeMyMessageCTTBean[size];
        }
    };
}
