/*
 * Describes one top banner line: its text, a target and type, an id, a trigger condition, the room
 * it points at and a list of highlighted fragments. Gson fills the fields from JSON, with
 * SerializedName mapping keys such as room_id and trigger_condition onto camel-case fields. The
 * class also round-trips through Parcels. The nested HighLightEntity holds one highlighted
 * fragment with its colour and optional gift id, and is parcelled as an element of a typed list.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopLineEntity implements Parcelable {

    public String text;//顶部通道文本
    public String target;
    public String type;
    public String id;
    @SerializedName("trigger_condition")
    public String triggerCondition;
    @SerializedName("room_id")
    public String roomID;
    @SerializedName("room_name")
    public String roomName;
    /**
     * The JSON key is "highlight" while the field is highLight; without the annotation, Gson would
     * look for a key spelled with the capital L.
     */
    @SerializedName("highlight")
    public List<HighLightEntity> highLight;//顶部通道高亮文本，可多个
    public List<HighLightEntity> getHighLight() {
        return highLight;
    }

    public String getId() {
        return id;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getTarget() {
        return target;
    }

    public String getText() {
        return text;
    }

    public String getTriggerCondition() {
        return triggerCondition;
    }

    public String getType() {
        return type;
    }

    public void setHighLight(List<HighLightEntity> highLight) {
        this.highLight = highLight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTriggerCondition(String triggerCondition) {
        this.triggerCondition = triggerCondition;
    }

    public void setType(String type) {
        this.type = type;
    }



    public static final Creator<TopLineEntity> CREATOR = new Creator<TopLineEntity>() {
        @Override
        public TopLineEntity createFromParcel(Parcel in) {
            return new TopLineEntity(in);
        }

        @Override
        public TopLineEntity[] newArray(int size) {
            return new TopLineEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is text, target, roomID, roomName, type, id, triggerCondition,
        // highLight, which differs from the declaration order. The Parcel constructor follows this
        // write order, not the field order.
        dest.writeString(this.text);
        dest.writeString(this.target);
        dest.writeString(this.roomID);
        dest.writeString(this.roomName);
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeString(this.triggerCondition);
        // writeTypedList writes a count and then each element through
        // HighLightEntity.writeToParcel; a null list is written as count -1.
        dest.writeTypedList(this.highLight);
    }

    public TopLineEntity() {
    }

    public TopLineEntity(Parcel in) {
        this.text = in.readString();
        this.target = in.readString();
        this.roomID = in.readString();
        this.roomName = in.readString();
        this.type = in.readString();
        this.id = in.readString();
        this.triggerCondition = in.readString();
        // createTypedArrayList rebuilds each element with HighLightEntity.CREATOR and returns null
        // when the count is -1, so a null list stays null.
        this.highLight = in.createTypedArrayList(HighLightEntity.CREATOR);
    }

    public static class HighLightEntity implements Parcelable {
        /**
         * The JSON keys here are "t", "c" and "gift_id"; "t" maps to the target field and "c" to
         * color.
         */
        @SerializedName("t")
        public String target; //需要高亮的文本内容
        @SerializedName("c")
        public String color; //高亮的颜色
        /**
         * Boxed Long, so Gson leaves it null when gift_id is absent. getGiftId unboxes it, so
         * call it only once a value is present.
         */
        @SerializedName("gift_id")
        public Long giftId;
        public String getColor() {
            return color;
        }

        public long getGiftId() {
            return giftId;
        }

        public String getTarget() {
            return target;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * The long argument is autoboxed, so this setter cannot put giftId back to null; assign
         * the field directly for that.
         */
        public void setGiftId(long giftId) {
            this.giftId = giftId;
        }

        public void setTarget(String target) {
            this.target = target;
        }


        public static final Creator<HighLightEntity> CREATOR = new Creator<HighLightEntity>() {
            @Override
            public HighLightEntity createFromParcel(Parcel in) {
                return new HighLightEntity(in);
            }

            @Override
            public HighLightEntity[] newArray(int size) {
                return new HighLightEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor; giftId travels as a nullable value.
            dest.writeString(this.target);
            dest.writeString(this.color);
            dest.writeValue(this.giftId);
        }

        /**
         * All three fields start null, giftId included.
         */
        public HighLightEntity() {
        }

        public HighLightEntity(Parcel in) {
            this.target = in.readString();
            this.color = in.readString();
            // readValue returns the boxed Long, or null if null was written, so an absent gift id
            // survives the round trip.
            this.giftId = (Long) in.readValue(Long.class.getClassLoader());
        }
    }
}
