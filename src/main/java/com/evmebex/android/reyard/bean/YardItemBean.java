/*
 * Wraps one entry of a yard feed. It bundles optional user, share, feed, info, yard, permission,
 * comment, gift and exploit objects with several string tags, and moves between components as a
 * Parcelable. Three classifier methods inspect feed, comment, share and type data, store a short
 * numeric code string in groomType or yardType, and return that same code. getItemType, required
 * by the adapter library's MultiItemEntity, returns yardDetialType, which none of the classifiers
 * set. The write and read sequences of the parcel code must stay in lockstep, including the
 * length-prefixed gift map.
 */
package com.evmebex.android.reyard.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evmebex.android.search.entity.FeedInfoBean;
import com.evmebex.android.share.ShareInfoBean;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：圈子页面排序json实体类
 */
public class YardItemBean implements Parcelable, MultiItemEntity {

    public UserInfoBean userinfo;
    public ShareInfoBean shareinfo;
    public FeedInfoBean feedinfo;
    public InforMationInfoBean informationinfo;
    public MyFocusonYardBean yardinfo;
    public MomentRightBean yard_right;
    /**
     * Gift records keyed by string, parceled as a count followed by key and value pairs.
     */
    public Map<String, YardGiftBean> giftinfo;
    public String model_type;
    public String yardType;
    public String type;
    public FeedCommentInfoBean commentinfo;
    public String show_time;
    public String friend_type;
    /**
     * A non-empty value makes setGroomType return "7" before it looks at any other field.
     */
    public String last;
    /**
     * Returned by getItemType so the multi-type adapter can pick a layout. Only setYardDetialType
     * or parceling changes it; it defaults to 0.
     */
    public int yardDetialType;
    public MilitaryExploitsBean military_exploits;
    /**
     * Written as a side effect of setGroomType; it is null until that method or parceling sets it.
     */
    public String groomType;
    /*********显示Item的类型***********/
    public static final int TEXT = 1;
    /**
     * The string codes "1" to "4" that setYardType returns match these four int values
     * numerically, but the classifiers return strings, so a comparison against these constants
     * needs a parse first.
     */
    public static final int IMG_TEXT = 2;
    public static final int VIDEO_TEXT = 3;
    public static final int SHARE_TEXT = 4;

    public String getYardType() {
        return yardType;
    }

    public void setYardType(String yardType) {
        this.yardType = yardType;
    }



    public MilitaryExploitsBean getMilitary_exploits() {
        return military_exploits;
    }

    public void setMilitary_exploits(MilitaryExploitsBean military_exploits) {
        this.military_exploits = military_exploits;
    }

    public int getYardDetialType() {
        return yardDetialType;
    }

    public void setYardDetialType(int yardDetialType) {
        this.yardDetialType = yardDetialType;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    /**
     * Builds an item that carries only last; setGroomType then classifies it as "7".
     */
    public YardItemBean(String last) {
        this.last= last;
    }

    public YardItemBean() {

    }

    /**
     * Static accessor that returns the same CREATOR instance declared below.
     */
    public static Parcelable.Creator<YardItemBean> getCREATOR() {
        return CREATOR;
    }

    public String getModel_type() {
        return model_type;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }

    public FeedInfoBean getFeedinfo() {
        return feedinfo;
    }

    public void setFeedinfo(FeedInfoBean feedinfo) {
        this.feedinfo = feedinfo;
    }

    public ShareInfoBean getShareinfo() {
        return shareinfo;
    }

    public void setShareinfo(ShareInfoBean shareinfo) {
        this.shareinfo = shareinfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public String getFriend_type() {
        return friend_type;
    }

    public void setFriend_type(String friend_type) {
        this.friend_type = friend_type;
    }

    public FeedCommentInfoBean getCommentinfo() {
        return commentinfo;
    }

    public void setCommentinfo(FeedCommentInfoBean commentinfo) {
        this.commentinfo = commentinfo;
    }

    public Map<String, YardGiftBean> getGiftinfo() {
        return giftinfo;
    }

    public void setGiftinfo(Map<String, YardGiftBean> giftinfo) {
        this.giftinfo = giftinfo;
    }

    public MomentRightBean getYard_right() {
        return yard_right;
    }

    public void setYard_right(MomentRightBean yard_right) {
        this.yard_right = yard_right;
    }


    public MyFocusonYardBean getYardinfo() {
        return yardinfo;
    }

    public void setYardinfo(MyFocusonYardBean yardinfo) {
        this.yardinfo = yardinfo;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Alias pair that reads and writes the same commentinfo field as getCommentinfo and
     * setCommentinfo.
     */
    public FeedCommentInfoBean getComment_info() {
        return commentinfo;
    }

    public void setComment_info(FeedCommentInfoBean commentinfo) {
        this.commentinfo = commentinfo;
    }

    public String getGroomType() {
        return groomType;
    }

    /**
     * 根据帖子内容和评论判断推荐Item的类型
     */
    public String setGroomType(YardItemBean yardItemBean) {
        // Reads feedinfo, commentinfo, model_type and last from the argument rather than from
        // this, but stores the result in this.groomType. Passing a different item classifies that
        // item and tags this one.
        FeedInfoBean feedinfo = yardItemBean.getFeedinfo();
        FeedCommentInfoBean commentinfo = yardItemBean.getCommentinfo();
        String model_type = yardItemBean.getModel_type();
        // The checks run in order and the first match wins, so a non-empty last gives "7" whatever
        // the feed holds.
        if (!TextUtils.isEmpty(yardItemBean.getLast())) {
            groomType = "7";
            return "7";
        }
        // This branch covers a feed with model_type set and no comment. Video wins over images, so
        // a post with both gives "3"; images alone give "2"; neither gives "1". A null model_type
        // skips this branch even when a feed is present.
        if (null != feedinfo && null != model_type && null == commentinfo) {
            ArrayList<String> images = feedinfo.getImages();
            if (null != feedinfo.getForum_videos()) {
                groomType = "3";
                return "3";
            }
            if (images != null && !images.isEmpty()) {
                groomType = "2";
                return "2";
            }
            groomType = "1";
            return "1";
        }
        // This branch covers a feed with a comment and applies the same video-first order to give
        // the commented codes: "6" for video, "5" for a non-empty image list, otherwise "4".
        if (null != yardItemBean && null != feedinfo && null != commentinfo) {
            ArrayList<String> images = feedinfo.getImages();
            if (null != feedinfo.getForum_videos()) {
                groomType = "6";
                return "6";
            }
            if (images != null && !images.isEmpty()) {
                groomType = "5";
                return "5";
            }
            groomType = "4";
            return "4";
        }
        // Reached when there is no feed, or when a feed has neither model_type nor a comment.
        groomType = "1";
        return "1";
    }

    public InforMationInfoBean getInformationinfo() {
        return informationinfo;
    }

    public void setInformationinfo(InforMationInfoBean informationinfo) {
        this.informationinfo = informationinfo;
    }

    /**
     * 父类根据类型setitemtype,以此为依据将item分类
     */
    public String setYardType(YardItemBean yardItemBean) {
        // Like setGroomType, it reads from the argument but writes this.yardType.
        FeedInfoBean feedinfo = yardItemBean.getFeedinfo();

        if (null != yardItemBean && null != feedinfo) {
            ArrayList<String> images = feedinfo.getImages();
            ForumVideoBean forum_videos = feedinfo.getForum_videos();
            ShareInfoBean shareinfo = yardItemBean.getShareinfo();
            // Priority is video "3", then share "4", then a non-empty image list "2", otherwise
            // "1". For example, a feed with both images and shareinfo gives "4", because share is
            // tested before images.
            if (null != forum_videos) {
                yardType = "3";
                return "3";
            }
            if (null != shareinfo) {
                yardType = "4";
                return "4";
            }
            if (images != null && !images.isEmpty()) {
                yardType = "2";
                return "2";
            }
            yardType = "1";
            return "1";
        } else {
            // Without feedinfo the result is "1", even when shareinfo is present.
            yardType = "1";
            return "1";
        }
    }

    /**
     * 圈子帖子类型
     */
    public String setYardItemType(YardItemBean yardItemBean) {

        // Dispatches on this item's own type, while the "1" branch below reads feedinfo and
        // shareinfo from the argument. Type "2", "3" or "4" gives "5"; "6" gives "6"; "5" gives
        // "4"; "1" applies the same video, share and images priority as setYardType. An empty,
        // null or any other type gives "1".
        if (!TextUtils.isEmpty(getType())) {
            if ("2".equals(getType()) || "3".equals(getType()) || "4".equals(getType())) {
                yardType = "5";
                return "5";
            }
            else if ("6".equals(getType())){
                yardType = "6";
                return "6";
            }
            else if ("1".equals(getType())){
                FeedInfoBean feedinfo = yardItemBean.getFeedinfo();
                if (null != yardItemBean && null != feedinfo) {
                    ArrayList<String> images = feedinfo.getImages();
                    ForumVideoBean forum_videos = feedinfo.getForum_videos();
                    ShareInfoBean shareinfo = yardItemBean.getShareinfo();
                    if (null != forum_videos) {
                        yardType = "3";
                        return "3";
                    }
                    if (null != shareinfo) {
                        yardType = "4";
                        return "4";
                    }
                    if (images != null && !images.isEmpty()) {
                        yardType = "2";
                        return "2";
                    }
                    yardType = "1";
                    return "1";
                } else {
                    yardType = "1";
                    return "1";
                }
            }else if ("5".equals(getType())){
                yardType = "4";
                return "4";
            }
        }
        yardType = "1";
        return "1";
    }




    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each nested object's class name, so readParcelable can rebuild
        // it, or return null for a null field. YardItemBean(Parcel) must read these items one for
        // one in this same sequence.
        dest.writeParcelable(this.userinfo, flags);
        dest.writeParcelable(this.shareinfo, flags);
        dest.writeParcelable(this.feedinfo, flags);
        dest.writeParcelable(this.informationinfo, flags);
        dest.writeParcelable(this.yardinfo, flags);
        dest.writeParcelable(this.yard_right, flags);
        // The map size goes first, and a null map is written as size 0, so after a round trip
        // giftinfo is an empty HashMap rather than null. Entries follow the source map's iteration
        // order.
        dest.writeInt(this.giftinfo == null ? 0 : this.giftinfo.size());
        if (null != this.giftinfo) {
            for (Map.Entry<String, YardGiftBean> entry : this.giftinfo.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
        dest.writeString(this.model_type);
        dest.writeString(this.yardType);
        dest.writeString(this.type);
        dest.writeString(this.groomType);
        dest.writeParcelable(this.commentinfo, flags);
        dest.writeParcelable(this.military_exploits, flags);
        dest.writeString(this.show_time);
        dest.writeString(this.friend_type);
        dest.writeString(this.last);
        dest.writeInt(this.yardDetialType);
    }

    public YardItemBean(Parcel in) {
        this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.shareinfo = in.readParcelable(ShareInfoBean.class.getClassLoader());
        this.feedinfo = in.readParcelable(FeedInfoBean.class.getClassLoader());
        this.informationinfo = in.readParcelable(InforMationInfoBean.class.getClassLoader());
        this.yardinfo = in.readParcelable(MyFocusonYardBean.class.getClassLoader());
        this.yard_right = in.readParcelable(MomentRightBean.class.getClassLoader());
        // Reads exactly giftinfoSize key and value pairs into a HashMap sized to that count; a
        // size of 0 yields an empty map.
        int giftinfoSize = in.readInt();
        this.giftinfo = new HashMap<String, YardGiftBean>(giftinfoSize);
        for (int i = 0; i < giftinfoSize; i++) {
            String key = in.readString();
            YardGiftBean value = in.readParcelable(YardGiftBean.class.getClassLoader());
            this.giftinfo.put(key, value);
        }
        this.model_type = in.readString();
        this.yardType = in.readString();
        this.type = in.readString();
        this.groomType = in.readString();
        this.commentinfo = in.readParcelable(FeedCommentInfoBean.class.getClassLoader());
        this.military_exploits = in.readParcelable(MilitaryExploitsBean.class.getClassLoader());
        this.show_time = in.readString();
        this.friend_type = in.readString();
        this.last = in.readString();
        this.yardDetialType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YardItemBean> CREATOR = new Creator<YardItemBean>() {
        @Override
        public YardItemBean createFromParcel(Parcel source) {
            return new YardItemBean(source);
        }

        @Override
        public YardItemBean[] newArray(int size) {
            return new YardItemBean[size];
        }
    };


    @Override
    public int getItemType() {
        // Layout key for the multi-type adapter; it stays at the default 0 unless
        // setYardDetialType or parceling has set it.
        return yardDetialType;
    }
}
