/*
 * Gathers everything the home page shows from one response: game entries, a quick-order entry,
 * chat rooms, three BannerEntity lists and widgets. Gson fills the object from JSON, and the
 * annotations map the keys tenicons, xiadan and rooms onto gameList, quickEntry and rooms. As a
 * Parcelable, it writes its seven fields in a fixed sequence, and the Parcel constructor reads
 * them back in that identical sequence. Adding or moving a field therefore means changing both
 * methods together.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomEntity;

import java.util.List;

public class HomePageEntity implements Parcelable {
    @SerializedName("tenicons")
    public List<HomePageGameEntity> gameList;//顶部游戏列表入口
    @SerializedName("xiadan")
    public QuickEntryEntity quickEntry;
    @SerializedName("rooms")
    public List<ChatRoomEntity> rooms;//聊天室
    public List<BannerEntity> banners;//广告条
    public List<BannerEntity> secondbanners;//二级广告条
    /**
     * Categories reuse BannerEntity, so they are rebuilt with the same creator as the two banner
     * lists.
     */
    public List<BannerEntity> categories;//分类
    public List<PendantEntity> widgets; //首页挂件列表


    public List<BannerEntity> getBanners() {
        return banners;
    }

    public List<BannerEntity> getCategories() {
        return categories;
    }

    public List<HomePageGameEntity> getGameList() {
        return gameList;
    }

    public QuickEntryEntity getQuickEntry() {
        return quickEntry;
    }

    public List<ChatRoomEntity> getRooms() {
        return rooms;
    }

    public List<BannerEntity> getSecondbanners() {
        return secondbanners;
    }

    public List<PendantEntity> getWidgets() {
        return widgets;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public void setCategories(List<BannerEntity> categories) {
        this.categories = categories;
    }

    public void setGameList(List<HomePageGameEntity> gameList) {
        this.gameList = gameList;
    }

    public void setQuickEntry(QuickEntryEntity quickEntry) {
        this.quickEntry = quickEntry;
    }

    public void setRooms(List<ChatRoomEntity> rooms) {
        this.rooms = rooms;
    }

    public void setSecondbanners(List<BannerEntity> secondbanners) {
        this.secondbanners = secondbanners;
    }

    public void setWidgets(List<PendantEntity> widgets) {
        this.widgets = widgets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each typed list is written with a length prefix before its elements. A null list is
        // written as a marker, and createTypedArrayList turns that marker back into null rather
        // than into an empty list.
        dest.writeTypedList(this.gameList);
        // quickEntry is written together with its class name, which is why the reader needs the
        // QuickEntryEntity class loader instead of a creator.
        dest.writeParcelable(this.quickEntry, flags);
        dest.writeTypedList(this.rooms);
        dest.writeTypedList(this.banners);
        dest.writeTypedList(this.secondbanners);
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.widgets);
    }

    public HomePageEntity() {
    }

    public HomePageEntity(Parcel in) {
        this.gameList = in.createTypedArrayList(HomePageGameEntity.CREATOR);
        this.quickEntry = in.readParcelable(QuickEntryEntity.class.getClassLoader());
        // Each list is rebuilt through its element type's CREATOR. The reads follow writeToParcel
        // exactly: games, quick entry, rooms, banners, second banners, categories, widgets.
        this.rooms = in.createTypedArrayList(ChatRoomEntity.CREATOR);
        this.banners = in.createTypedArrayList(BannerEntity.CREATOR);
        this.secondbanners = in.createTypedArrayList(BannerEntity.CREATOR);
        this.categories = in.createTypedArrayList(BannerEntity.CREATOR);
        this.widgets = in.createTypedArrayList(PendantEntity.CREATOR);
    }

    public static final Creator<HomePageEntity> CREATOR = new Creator<HomePageEntity>() {
        @Override
        public HomePageEntity createFromParcel(Parcel source) {
            return new HomePageEntity(source);
        }

        @Override
        public HomePageEntity[] newArray(int size) {
            return new HomePageEntity[size];
        }
    };

}
