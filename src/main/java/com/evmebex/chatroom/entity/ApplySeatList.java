/*
 * Groups a chat room's seat-application data: for each seat kind, a count plus the pending users
 * waiting for it, along with a general user list. Gson fills it from JSON through the
 * @SerializedName keys, and several keys accept two spellings. The object then moves between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor walk the fields in
 * one fixed sequence that differs from the declaration order, so the two must be edited together.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomUserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 座位申请列表  Bean
 */

public class ApplySeatList implements Parcelable{
    /**
     * When parsing, Gson accepts either "normal_num" or "num_one" for this count, and it writes
     * "normal_num" when serializing. twoNum, oneList and twoList follow the same two-key pattern.
     */
    @SerializedName(value = "normal_num", alternate = "num_one")
    public int oneNum;
    @SerializedName(value = "boss_num", alternate = "num_two")
    public int twoNum;

    /**
     * Unlike the first two counts, the third has only one JSON key, so only "num_three" fills it.
     */
    @SerializedName("num_three")
    public int threeNum;
    /**
     * Declared as ArrayList rather than List because Parcel.createTypedArrayList returns an
     * ArrayList, so the Parcel constructor can assign the result directly.
     */
    @SerializedName(value = "normal_pending", alternate = "pending_one")
    public ArrayList<ChatRoomUserEntity> oneList;
    @SerializedName(value = "boss_pending", alternate = "pending_two")
    public ArrayList<ChatRoomUserEntity> twoList;

    @SerializedName("pending_three")
    public ArrayList<ChatRoomUserEntity> threeList;

    /**
     * Keyed only by "user_list". In the Parcel it comes after all the role queues and before the
     * auction pair.
     */
    @SerializedName(value = "user_list")
    public List<ChatRoomUserEntity> userList;//用户列表

    /**
     * Each role below is a count plus a pending queue, and the code never ties the two together. A
     * count is whatever the JSON supplied: for example, groom_num 3 with a one-entry groom_pending
     * is stored as is.
     */
    @SerializedName(value = "groom_num")
    public int groomNum;//新郎数量
    @SerializedName(value = "groom_pending")
    public List<ChatRoomUserEntity> groomPending;//新郎队列
    @SerializedName("bride_num")
    public int brideNum;//新娘数量
    @SerializedName("bride_pending")
    public List<ChatRoomUserEntity> bridePending;//新娘队列
    @SerializedName("bridesman_num")
    public int bridesmanNum;//伴郎数量
    @SerializedName("bridesman_pending")
    public List<ChatRoomUserEntity> bridesmanPending;//伴郎队列
    @SerializedName("bridesmaid_num")
    public int bridesmaidNum;//伴娘数量
    @SerializedName("bridesmaid_pending")
    public List<ChatRoomUserEntity> bridesmaidPending;//伴娘队列


    /**
     * The JSON keys are spelled "singger_num" and "singger_pending". Gson matches keys exactly, so
     * changing these names would leave the fields at 0 and null.
     */
    @SerializedName("singger_num")
    public int singgerNum;//歌手数量
    @SerializedName("singger_pending")
    public List<ChatRoomUserEntity> singgerPending;//歌手队列

    @SerializedName("emcee_num")
    public int emceeNum;//主持数量
    @SerializedName("emcee_pending")
    public List<ChatRoomUserEntity> emceePending;//主持队列
    /**
     * The auction pair is also the last pair written to and read from the Parcel.
     */
    @SerializedName("auction_num")
    public int auctionNum;//拍卖数量
    @SerializedName("auction_pending")
    public List<ChatRoomUserEntity> auctionPending;//拍卖队列

    public ArrayList<ChatRoomUserEntity> getOneList() {
        return oneList;
    }

    public ArrayList<ChatRoomUserEntity> getThreeList() {
        return threeList;
    }

    public ArrayList<ChatRoomUserEntity> getTwoList() {
        return twoList;
    }

    public int getOneNum() {
        return oneNum;
    }

    public int getThreeNum() {
        return threeNum;
    }

    public int getTwoNum() {
        return twoNum;
    }

    public List<ChatRoomUserEntity> getUserList() {
        return userList;
    }

    public void setOneList(ArrayList<ChatRoomUserEntity> oneList) {
        this.oneList = oneList;
    }

    public void setThreeList(ArrayList<ChatRoomUserEntity> threeList) {
        this.threeList = threeList;
    }

    public void setTwoList(ArrayList<ChatRoomUserEntity> twoList) {
        this.twoList = twoList;
    }

    public void setOneNum(int oneNum) {
        this.oneNum = oneNum;
    }

    public void setThreeNum(int threeNum) {
        this.threeNum = threeNum;
    }

    public void setTwoNum(int twoNum) {
        this.twoNum = twoNum;
    }

    public void setUserList(List<ChatRoomUserEntity> userList) {
        this.userList = userList;
    }

    public int getGroomNum() {
        return groomNum;
    }

    public List<ChatRoomUserEntity> getGroomPending() {
        return groomPending;
    }

    public int getBrideNum() {
        return brideNum;
    }

    public List<ChatRoomUserEntity> getBridePending() {
        return bridePending;
    }

    public int getBridesmanNum() {
        return bridesmanNum;
    }

    public List<ChatRoomUserEntity> getBridesmanPending() {
        return bridesmanPending;
    }

    public int getEmceeNum() {
        return emceeNum;
    }

    public List<ChatRoomUserEntity> getEmceePending() {
        return emceePending;
    }

    public int getSinggerNum() {
        return singgerNum;
    }

    public List<ChatRoomUserEntity> getSinggerPending() {
        return singgerPending;
    }

    public void setGroomNum(int groomNum) {
        this.groomNum = groomNum;
    }

    public void setGroomPending(List<ChatRoomUserEntity> groomPending) {
        this.groomPending = groomPending;
    }

    public void setBrideNum(int brideNum) {
        this.brideNum = brideNum;
    }

    public void setBridePending(List<ChatRoomUserEntity> bridePending) {
        this.bridePending = bridePending;
    }

    public void setBridesmanNum(int bridesmanNum) {
        this.bridesmanNum = bridesmanNum;
    }

    public void setBridesmanPending(List<ChatRoomUserEntity> bridesmanPending) {
        this.bridesmanPending = bridesmanPending;
    }

    public void setEmceeNum(int emceeNum) {
        this.emceeNum = emceeNum;
    }

    public void setEmceePending(List<ChatRoomUserEntity> emceePending) {
        this.emceePending = emceePending;
    }

    public void setSinggerNum(int singgerNum) {
        this.singgerNum = singgerNum;
    }

    public void setSinggerPending(List<ChatRoomUserEntity> singgerPending) {
        this.singgerPending = singgerPending;
    }

    public int getAuctionNum() {
        return auctionNum;
    }

    public List<ChatRoomUserEntity> getAuctionPending() {
        return auctionPending;
    }

    public void setAuctionNum(int auctionNum) {
        this.auctionNum = auctionNum;
    }

    public void setAuctionPending(List<ChatRoomUserEntity> auctionPending) {
        this.auctionPending = auctionPending;
    }

    public int getBridesmaidNum() {
        return bridesmaidNum;
    }

    public List<ChatRoomUserEntity> getBridesmaidPending() {
        return bridesmaidPending;
    }

    public void setBridesmaidNum(int bridesmaidNum) {
        this.bridesmaidNum = bridesmaidNum;
    }

    public void setBridesmaidPending(List<ChatRoomUserEntity> bridesmaidPending) {
        this.bridesmaidPending = bridesmaidPending;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is: the three numbered counts, the three numbered lists, then bridesmaid,
        // bridesman, emcee, singger, groom and bride as count-then-queue pairs, then userList,
        // then the auction pair. Any field added or moved here needs the same change in the Parcel
        // constructor, or every later value is read from the wrong position.
        dest.writeInt(this.oneNum);
        dest.writeInt(this.twoNum);
        dest.writeInt(this.threeNum);
        // writeTypedList records a null list as a length of -1, so a null queue comes back as null
        // rather than as an empty list. Each entry is flattened by ChatRoomUserEntity's own
        // writeToParcel.
        dest.writeTypedList(this.oneList);
        dest.writeTypedList(this.twoList);
        dest.writeTypedList(this.threeList);
        dest.writeInt(this.bridesmaidNum);
        dest.writeTypedList(this.bridesmaidPending);
        dest.writeInt(this.bridesmanNum);
        dest.writeTypedList(this.bridesmanPending);
        dest.writeInt(this.emceeNum);
        dest.writeTypedList(this.emceePending);
        dest.writeInt(this.singgerNum);
        dest.writeTypedList(this.singgerPending);
        dest.writeInt(this.groomNum);
        dest.writeTypedList(this.groomPending);
        dest.writeInt(this.brideNum);
        dest.writeTypedList(this.bridePending);
        dest.writeTypedList(this.userList);
        dest.writeInt(this.auctionNum);
        dest.writeTypedList(this.auctionPending);
    }

    public ApplySeatList() {
    }

    /**
     * Reads the fields back in exactly the sequence writeToParcel wrote them. Each list is rebuilt
     * through ChatRoomUserEntity.CREATOR, so that class must stay Parcelable with matching read
     * and write orders.
     */
    public ApplySeatList(Parcel in) {
        this.oneNum = in.readInt();
        this.twoNum = in.readInt();
        this.threeNum = in.readInt();
        this.oneList = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.twoList = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.threeList = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.bridesmaidNum = in.readInt();
        this.bridesmaidPending = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.bridesmanNum = in.readInt();
        this.bridesmanPending = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.emceeNum = in.readInt();
        this.emceePending = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.singgerNum = in.readInt();
        this.singgerPending = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.groomNum = in.readInt();
        this.groomPending = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.brideNum = in.readInt();
        this.bridePending = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        // userList sits between the bride queue and the auction count in the stream, so it is read
        // here rather than next to the numbered lists.
        this.userList = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.auctionNum = in.readInt();
        this.auctionPending = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<ApplySeatList> CREATOR = new Creator<ApplySeatList>() {
        @Override
        public ApplySeatList createFromParcel(Parcel source) {
            return new ApplySeatList(source);
        }

        @Override
        public ApplySeatList[] newArray(int size) {
            return new ApplySeatList[size];
        }
    };
}
