/*
 * Holds a list of recommended topic rooms, each with an id, a name and a sort value. Parceling of
 * the elements is handed to the nested RecommendedTopicRoomEntity. The outer writeToParcel writes
 * the list with writeTypedList, and the outer Parcel constructor rebuilds it with
 * createTypedArrayList and the nested CREATOR. The element layout is therefore part of the outer
 * Parcel layout, and changing either class changes what the other reads.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecommendedTopicRoomListEntity implements Parcelable {

    public List<RecommendedTopicRoomEntity> recommended_topic_room;

    public RecommendedTopicRoomListEntity(Parcel in) {
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        recommended_topic_room = in.createTypedArrayList(RecommendedTopicRoomEntity.CREATOR);
    }

    public static final Creator<RecommendedTopicRoomListEntity> CREATOR = new Creator<RecommendedTopicRoomListEntity>() {
        @Override
        public RecommendedTopicRoomListEntity createFromParcel(Parcel in) {
            return new RecommendedTopicRoomListEntity(in);
        }

        @Override
        public RecommendedTopicRoomListEntity[] newArray(int size) {
            return new RecommendedTopicRoomListEntity[size];
        }
    };

    public List<RecommendedTopicRoomEntity> getRecommended_topic_room() {
        return recommended_topic_room;
    }

    public void setRecommended_topic_room(List<RecommendedTopicRoomEntity> recommended_topic_room) {
        this.recommended_topic_room = recommended_topic_room;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(recommended_topic_room);
    }

    /**
     * One topic room entry. Its writeToParcel and its Parcel constructor share the order id, name,
     * sort.
     */
    public static class RecommendedTopicRoomEntity implements Parcelable {

        public int id;
        public String name;
        /**
         * Stored and parceled as given. Nothing in these two classes orders the list by it.
         */
        public int sort;

        public RecommendedTopicRoomEntity(Parcel in) {
            id = in.readInt();
            name = in.readString();
            sort = in.readInt();
        }

        public static final Creator<RecommendedTopicRoomEntity> CREATOR = new Creator<RecommendedTopicRoomEntity>() {
            @Override
            public RecommendedTopicRoomEntity createFromParcel(Parcel in) {
                return new RecommendedTopicRoomEntity(in);
            }

            @Override
            public RecommendedTopicRoomEntity[] newArray(int size) {
                return new RecommendedTopicRoomEntity[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Produces debug text such as RecommendedTopicRoomEntity{id=3, name='Music', sort=1}. The
         * name is wrapped in single quotes, and a null name prints as null.
         */
        @Override
        public String toString() {
            return "RecommendedTopicRoomEntity{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", sort=" + sort +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(sort);
        }
    }
}
