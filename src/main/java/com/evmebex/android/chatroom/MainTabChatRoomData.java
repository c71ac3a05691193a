/*
 * Carries the data for a chat-room home tab: banner lists, user lists, the user's own and listed
 * rooms, tags, sort tabs, a randomly chosen room and a paging offset. Gson fills it from JSON,
 * using @SerializedName where the keys are snake_case, and the class can also travel through a
 * Parcel. isSameSorts and isSameTags compare a list supplied by the caller with the stored sorts
 * or tags so that a caller can tell whether they changed. The nested SortTab holds a name and id
 * pair and defines what counts as the same sort.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("all")
public class MainTabChatRoomData implements Parcelable{
    public List<PlayChatBanner> banners;
    public List<ChatRoomUserEntity> gxb;
    public List<ChatRoomUserEntity> cab;
    @SerializedName("top_cp")
    public ChatRoomHomeTopCp topCp;
    public List<ChatRoomEntity> mine;
    public List<String> tags;
    public String tag;
    public List<ChatRoomEntity> rooms;
    /**
     * No annotation here, so Gson fills it from the key "next_offset" as written.
     */
    public int next_offset;
    @SerializedName("rand_room_id")
    public long randRoomId;
    @SerializedName("rand_room_type")
    public String randRoomType;
    @SerializedName("rand_room_name")
    public String randRoomName;

    @SerializedName("room_banners")
    public List<PlayChatBanner> roomBanners;

    @SerializedName("recommend_rooms")
    public List<ChatRoomEntity> recommendRooms;

    public List<SortTab> sorts;
    public int sort;
    public int status;

    public List<PlayChatBanner> getBanners() {
        return banners;
    }

    public List<ChatRoomUserEntity> getCab() {
        return cab;
    }

    public List<ChatRoomUserEntity> getGxb() {
        return gxb;
    }

    public List<ChatRoomEntity> getMine() {
        return mine;
    }

    public int getNext_offset() {
        return next_offset;
    }

    public long getRandRoomId() {
        return randRoomId;
    }

    public String getRandRoomName() {
        return randRoomName;
    }

    public String getRandRoomType() {
        return randRoomType;
    }

    public List<ChatRoomEntity> getRecommendRooms() {
        return recommendRooms;
    }

    public List<PlayChatBanner> getRoomBanners() {
        return roomBanners;
    }

    public List<ChatRoomEntity> getRooms() {
        return rooms;
    }

    public int getSort() {
        return sort;
    }

    public List<SortTab> getSorts() {
        return sorts;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getTags() {
        return tags;
    }

    public ChatRoomHomeTopCp getTopCp() {
        return topCp;
    }

    /**
     * Returns false if either list is null or empty. Otherwise it requires equal sizes and a
     * match, by isSameSort, in the given list for every stored tab. Order is ignored, and repeated
     * tabs are not counted: stored [A, A] against given [A, B] gives true, because both sizes are
     * 2 and each stored A finds the given A.
     */
    public boolean isSameSorts(List<SortTab> sortTabList){
        if (sortTabList == null || sortTabList.isEmpty() || getSorts() == null || getSorts().isEmpty()){
            return false;
        }
        boolean isSame = true;
        if (sortTabList.size() != this.getSorts().size()){
            isSame = false;
        }else {
            for (SortTab sortTab : this.getSorts()) {
                // Reset for each stored tab, so isSame is true only if this tab finds a match; the
                // first tab with no match ends the loop and the method returns false.
                isSame = false;
                for (SortTab st : sortTabList) {
                    if (st.isSameSort(sortTab)) {
                        isSame = true;
                        break;
                    }
                }

                if (!isSame) {
                    break;
                }
            }
        }
        return isSame;
    }

    /**
     * Same size-and-containment test for the tags, using String equality through contains. Order
     * does not matter: stored ["a","b"] against given ["b","a"] gives true. Both lists must be
     * non-empty, so two empty lists give false.
     */
    public boolean isSameTags(List<String> tags){
        if (tags == null || tags.isEmpty() || getTags() == null || getTags().isEmpty()){
            return false;
        }
        boolean isSame = true;
        if (tags.size() != this.getTags().size()){
            isSame = false;
        }else {
            for (String tag : this.getTags()) {
                if (!tags.contains(tag)) {
                    isSame = false;
                    break;
                }
            }
        }
        return isSame;
    }

    public void setBanners(List<PlayChatBanner> banners) {
        this.banners = banners;
    }

    public void setCab(List<ChatRoomUserEntity> cab) {
        this.cab = cab;
    }

    public void setGxb(List<ChatRoomUserEntity> gxb) {
        this.gxb = gxb;
    }

    public void setMine(List<ChatRoomEntity> mine) {
        this.mine = mine;
    }

    public void setNext_offset(int next_offset) {
        this.next_offset = next_offset;
    }

    public void setRandRoomId(long randRoomId) {
        this.randRoomId = randRoomId;
    }

    public void setRandRoomName(String randRoomName) {
        this.randRoomName = randRoomName;
    }

    public void setRandRoomType(String randRoomType) {
        this.randRoomType = randRoomType;
    }

    public void setRecommendRooms(List<ChatRoomEntity> recommendRooms) {
        this.recommendRooms = recommendRooms;
    }

    public void setRoomBanners(List<PlayChatBanner> roomBanners) {
        this.roomBanners = roomBanners;
    }

    public void setRooms(List<ChatRoomEntity> rooms) {
        this.rooms = rooms;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSorts(List<SortTab> sorts) {
        this.sorts = sorts;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTopCp(ChatRoomHomeTopCp topCp) {
        this.topCp = topCp;
    }

    @SuppressWarnings("all")
    public static class SortTab implements Parcelable {
        @SerializedName("sort_name")
        public String sortName;
        @SerializedName("sort_id")
        public int sortId;

        public int getSortId() {
            return sortId;
        }

        public String getSortName() {
            return sortName;
        }

        /**
         * Two tabs match when both name and id are equal. The call runs equals on the argument's
         * name, so a SortTab argument whose sortName is null throws NullPointerException; a null
         * sortName on this object simply gives no match.
         */
        public boolean isSameSort(SortTab sortTab){
            if (sortTab == null){
                return false;
            }
            boolean isSame = false;
            if (sortTab.getSortName().equals(sortName) && sortTab.getSortId() == sortId){
                isSame = true;
            }
            return isSame;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the id before the name; the Parcel constructor reads them in that order.
            dest.writeInt(this.sortId);
            dest.writeString(this.sortName);
        }

        public SortTab() {
        }

        public SortTab(Parcel in) {
            this.sortId = in.readInt();
            this.sortName = in.readString();
        }

        public static final Creator<SortTab> CREATOR = new Creator<SortTab>() {
            @Override
            public SortTab createFromParcel(Parcel source) {
                return new SortTab(source);
            }

            @Override
            public SortTab[] newArray(int size) {
                return new SortTab[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a negative length for a null list, and createTypedArrayList
        // returns null for it, so null lists stay null after the round trip.
        dest.writeTypedList(this.banners);
        dest.writeTypedList(this.gxb);
        dest.writeTypedList(this.cab);
        // topCp is written with its class name, so readParcelable can rebuild it with the
        // ChatRoomHomeTopCp loader.
        dest.writeParcelable(this.topCp, flags);
        dest.writeTypedList(this.mine);
        dest.writeStringList(this.tags);
        dest.writeString(this.tag);
        dest.writeTypedList(this.rooms);
        dest.writeInt(this.next_offset);
        dest.writeLong(this.randRoomId);
        dest.writeString(this.randRoomType);
        dest.writeString(this.randRoomName);
        dest.writeTypedList(this.roomBanners);
        dest.writeTypedList(this.recommendRooms);
        dest.writeTypedList(this.sorts);
        dest.writeInt(this.sort);
        dest.writeInt(this.status);
    }

    public MainTabChatRoomData() {
    }

    /**
     * Reads the values in the exact order writeToParcel writes them; each list is rebuilt through
     * its element type's CREATOR.
     */
    public MainTabChatRoomData(Parcel in) {
        this.banners = in.createTypedArrayList(PlayChatBanner.CREATOR);
        this.gxb = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.cab = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.topCp = in.readParcelable(ChatRoomHomeTopCp.class.getClassLoader());
        this.mine = in.createTypedArrayList(ChatRoomEntity.CREATOR);
        this.tags = in.createStringArrayList();
        this.tag = in.readString();
        this.rooms = in.createTypedArrayList(ChatRoomEntity.CREATOR);
        this.next_offset = in.readInt();
        this.randRoomId = in.readLong();
        this.randRoomType = in.readString();
        this.randRoomName = in.readString();
        this.roomBanners = in.createTypedArrayList(PlayChatBanner.CREATOR);
        this.recommendRooms = in.createTypedArrayList(ChatRoomEntity.CREATOR);
        this.sorts = in.createTypedArrayList(SortTab.CREATOR);
        this.sort = in.readInt();
        this.status = in.readInt();
    }

    public static final Creator<MainTabChatRoomData> CREATOR = new Creator<MainTabChatRoomData>() {
        @Override
        public MainTabChatRoomData createFromParcel(Parcel in) {
            return new MainTabChatRoomData(in);
        }

        @Override
        public MainTabChatRoomData[] newArray(int size) {
            return new MainTabChatRoomData[size];
        }
    };

    /**
     * isCache is left out of writeToParcel and the Parcel constructor, so it is false on any
     * instance rebuilt from a Parcel; it has no annotation, so Gson maps it to the key "isCache".
     */
    public boolean isCache;
}
