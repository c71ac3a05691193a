/*
 * Gathers one user's profile response: a UserInfoBean; lists of images, tags, groups, medals and
 * feed items; paging counters; and nested cp, guest and guard beans. For Gson, @SerializedName
 * maps the JSON keys cp, guest and guard onto fields with other names. Parcelable support lets the
 * whole object move between Android components: writeToParcel emits each part in a fixed order
 * that the Parcel constructor reads back, and typed lists are rebuilt through each element type's
 * CREATOR. The nested GuestBean follows the same write-then-read-in-order rule for its own
 * counters.
 */
package com.evmebex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.reyard.bean.YardItemBean;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class V2UserInfoAndGameInfoListModle implements Parcelable {
    public UserInfoBean userinfo;
    /**
     * The element types of these lists need a CREATOR, because the lists are written with
     * writeTypedList and rebuilt with createTypedArrayList.
     */
    public List<UserInfoFeedImage> imagelist;
    public List<V2TagsModel> taglist;
    public List<V2QueryUserGroupDetailModel> grouplist;
    /**
     * Both start at 0 and go into the parcel right after grouplist, group_more first.
     */
    public int group_more = 0;
    public int tag_more = 0;
    public String account_status;
    public List<V2MedalModel> medallist;
    @SerializedName("onlineText")
    public String onlineText;

    public String getAccount_status() {
        return account_status;
    }

    public CPBean getCpBean() {
        return cpBean;
    }

    /**
     * Filled from the JSON key cp instead of the field name.
     */
    @SerializedName("cp")
    public CPBean cpBean;

    /**
     * Filled from the JSON key guest; it is the last value written to the parcel.
     */
    @SerializedName("guest")
    public GuestBean guestBean;
    public GuardRankBean getGuardRank() {
        return guardRank;
    }

    public void setGuardRank(GuardRankBean guardRank) {
        this.guardRank = guardRank;
    }

    /**
     * Filled from the JSON key guard.
     */
    @SerializedName("guard")
    public GuardRankBean guardRank;
    /**
     * Declared as ArrayList because the createTypedArrayList result is assigned to it directly.
     */
    public ArrayList<YardItemBean> feed_list;

    public static class GuestBean implements Parcelable{
        @SerializedName("gift_board_count")
        public int giftWallCount;
        @SerializedName("nearby")
        public String nearby;
        @SerializedName("tie_count")
        public int tieCount;
        @SerializedName("feed_count")
        public int feedCount;
        @SerializedName("posts_num")
        public int forumCount;
        @SerializedName("skill_count")
        public int skillCount;
        @SerializedName("chatroom")
        public ChatRoomBean chatRoomBean;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.skillCount);
            dest.writeInt(this.tieCount);
            dest.writeInt(this.feedCount);
            dest.writeInt(this.giftWallCount);
            dest.writeString(this.nearby);
            dest.writeInt(this.forumCount);
            // A null chatRoomBean is written as a null marker and reads back as null.
            dest.writeParcelable(this.chatRoomBean, flags);
        }
        public GuestBean() {
        }
        public GuestBean(Parcel in) {
            this.skillCount = in.readInt();
            this.tieCount = in.readInt();
            this.feedCount = in.readInt();
            this.giftWallCount = in.readInt();
            this.nearby = in.readString();
            this.forumCount = in.readInt();
            // ChatRoomBean's class loader lets readParcelable locate its CREATOR.
            this.chatRoomBean = in.readParcelable(ChatRoomBean.class.getClassLoader());
        }
        public static final Creator<GuestBean> CREATOR = new Creator<GuestBean>() {
            @Override
            public GuestBean createFromParcel(Parcel source) {
                return new GuestBean(source);
            }

            @Override
            public GuestBean[] newArray(int size) {
                return new GuestBean[size];
            }
        };
    }
    public int getGroup_more() {
        return group_more;
    }

    public List<V2QueryUserGroupDetailModel> getGrouplist() {
        return grouplist;
    }

    public List<UserInfoFeedImage> getImagelist() {
        return imagelist;
    }

    public List<V2MedalModel> getMedallist() {
        return medallist;
    }

    public String getOnlineText() {
        return onlineText;
    }

    public int getTag_more() {
        return tag_more;
    }

    public List<V2TagsModel> getTaglist() {
        return taglist;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public void setCpBean(CPBean cpBean) {
        this.cpBean = cpBean;
    }

    public ArrayList<YardItemBean> getFeed_list() {
        return feed_list;
    }

    public void setFeed_list(ArrayList<YardItemBean> feed_list) {
        this.feed_list = feed_list;
    }

    public int getFeed_more() {
        return feed_more;
    }

    public void setFeed_more(int feed_more) {
        this.feed_more = feed_more;
    }

    /**
     * Not initialised, so it defaults to 0.
     */
    public int feed_more;

    public void setGroup_more(int group_more) {
        this.group_more = group_more;
    }

    public void setGrouplist(List<V2QueryUserGroupDetailModel> grouplist) {
        this.grouplist = grouplist;
    }

    public void setImagelist(List<UserInfoFeedImage> imagelist) {
        this.imagelist = imagelist;
    }

    public void setMedallist(List<V2MedalModel> medallist) {
        this.medallist = medallist;
    }

    public void setOnlineText(String onlineText) {
        this.onlineText = onlineText;
    }

    public void setTag_more(int tag_more) {
        this.tag_more = tag_more;
    }

    public void setTaglist(List<V2TagsModel> taglist) {
        this.taglist = taglist;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public V2UserInfoAndGameInfoListModle() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userinfo, flags);
        // writeTypedList writes the length and then each element, or -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.imagelist);
        dest.writeTypedList(this.taglist);
        dest.writeTypedList(this.grouplist);
        dest.writeInt(this.group_more);
        dest.writeInt(this.tag_more);
        dest.writeString(this.account_status);
        dest.writeTypedList(this.medallist);
        dest.writeTypedList(this.feed_list);
        // feed_more follows feed_list here, so its readInt must come right after feed_list's
        // createTypedArrayList.
        dest.writeInt(feed_more);
        dest.writeString(this.onlineText);
        dest.writeParcelable(this.cpBean, flags);
        dest.writeParcelable(this.guestBean, flags);
    }

    /**
     * Each read mirrors writeToParcel; reading tag_more before group_more, for example, would turn
     * group_more 1 and tag_more 0 into the reverse.
     */
    public V2UserInfoAndGameInfoListModle(Parcel in) {
        this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        // Each element is rebuilt by its type's CREATOR; for grouplist that is
        // V2QueryUserGroupDetailModel.CREATOR, which in turn reads its nested group model.
        this.imagelist = in.createTypedArrayList(UserInfoFeedImage.CREATOR);
        this.taglist = in.createTypedArrayList(V2TagsModel.CREATOR);
        this.grouplist = in.createTypedArrayList(V2QueryUserGroupDetailModel.CREATOR);
        this.group_more = in.readInt();
        this.tag_more = in.readInt();
        this.account_status = in.readString();
        this.medallist = in.createTypedArrayList(V2MedalModel.CREATOR);
        this.feed_list = in.createTypedArrayList(YardItemBean.CREATOR);
        this.feed_more = in.readInt();
        this.onlineText = in.readString();
        this.cpBean = in.readParcelable(CPBean.class.getClassLoader());
        // GuestBean is nested in this class, and its class loader resolves GuestBean.CREATOR.
        this.guestBean = in.readParcelable(GuestBean.class.getClassLoader());
    }

    /**
     * The framework calls this to unmarshal the whole profile, which in turn unmarshals each
     * nested bean and list.
     */
    public static final Creator<V2UserInfoAndGameInfoListModle> CREATOR = new Creator<V2UserInfoAndGameInfoListModle>() {
        @Override
        public V2UserInfoAndGameInfoListModle createFromParcel(Parcel source) {
            return new V2UserInfoAndGameInfoListModle(source);
        }

        @Override
        public V2UserInfoAndGameInfoListModle[] newArray(int size) {
            // Returns a null-filled array of the given size.
            return new V2UserInfoAndGameInfoListModle[size];
        }
    };
}
