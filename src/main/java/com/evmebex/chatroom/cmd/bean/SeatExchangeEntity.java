/*
 * Describes a seat exchange in a room: a room id, an int type, and one nested record each for the
 * self side and the other side. Each record holds a user id, a seat id, a nickname, an avatar and
 * a group id, and the self record also carries cancelDeadline. No field has a SerializedName
 * annotation, so any Gson binding uses the field names as JSON keys. All three types are
 * Parcelable. The outer entity nests the two records with writeParcelable, and each type's Parcel
 * constructor reads in the same order as its writeToParcel.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatExchangeEntity implements Parcelable {

    public long roomID;
    public SelfDTO self;
    public OtherDTO other;
    public int type;

    public SeatExchangeEntity(Parcel in) {
        roomID = in.readLong();
        // readParcelable needs SelfDTO's class loader to resolve the class name stored by
        // writeParcelable. A self written as null reads back as null.
        self = in.readParcelable(SelfDTO.class.getClassLoader());
        other = in.readParcelable(OtherDTO.class.getClassLoader());
        type = in.readInt();
    }

    public OtherDTO getOther() {
        return other;
    }

    public long getRoomID() {
        return roomID;
    }

    public SelfDTO getSelf() {
        return self;
    }

    public int getType() {
        return type;
    }

    public void setOther(OtherDTO other) {
        this.other = other;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setSelf(SelfDTO self) {
        this.self = self;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<SeatExchangeEntity> CREATOR = new Creator<SeatExchangeEntity>() {
        @Override
        public SeatExchangeEntity createFromParcel(Parcel in) {
            return new SeatExchangeEntity(in);
        }

        @Override
        public SeatExchangeEntity[] newArray(int size) {
            return new SeatExchangeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomID);
        // Each nested record is written as its class name followed by its own writeToParcel
        // output. The order roomID, self, other, type must match the Parcel constructor.
        dest.writeParcelable(self, flags);
        dest.writeParcelable(other, flags);
        dest.writeInt(type);
    }

    /**
     * Self side of the exchange. It has the same fields as OtherDTO plus cancelDeadline, so the
     * two types have different parcel layouts and neither can be read with the other's CREATOR.
     */
    public static class SelfDTO implements Parcelable {
        public long userID;
        public String seatID;
        public String nickname;
        public String avatar;
        public int groupID;
        /**
         * Only SelfDTO carries this value, and it is the last value written and read in its parcel
         * layout.
         */
        public long cancelDeadline;

        public long getUserID() {
            return userID;
        }

        public String getSeatID() {
            return seatID;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGroupID() {
            return groupID;
        }

        public long getCancelDeadline() {
            return cancelDeadline;
        }

        public void setUserID(long userID) {
            this.userID = userID;
        }

        public void setSeatID(String seatID) {
            this.seatID = seatID;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public void setCancelDeadline(long cancelDeadline) {
            this.cancelDeadline = cancelDeadline;
        }

        /**
         * Reads a long, three strings, an int and a long, matching writeToParcel below.
         */
        public SelfDTO(Parcel in) {
            userID = in.readLong();
            seatID = in.readString();
            nickname = in.readString();
            avatar = in.readString();
            groupID = in.readInt();
            cancelDeadline = in.readLong();
        }

        public static final Creator<SelfDTO> CREATOR = new Creator<SelfDTO>() {
            @Override
            public SelfDTO createFromParcel(Parcel in) {
                return new SelfDTO(in);
            }

            @Override
            public SelfDTO[] newArray(int size) {
                return new SelfDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null seatID, nickname or avatar is carried through as null by writeString.
            dest.writeLong(userID);
            dest.writeString(seatID);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeInt(groupID);
            dest.writeLong(cancelDeadline);
        }
    }

    /**
     * Other side of the exchange. Its parcel layout ends at groupID, with five values against
     * SelfDTO's six.
     */
    public static class OtherDTO implements Parcelable {
        public long userID;
        public String seatID;
        public String nickname;
        public String avatar;
        public int groupID;

        public long getUserID() {
            return userID;
        }

        public String getSeatID() {
            return seatID;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGroupID() {
            return groupID;
        }

        public void setUserID(long userID) {
            this.userID = userID;
        }

        public void setSeatID(String seatID) {
            this.seatID = seatID;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        /**
         * Reads a long, three strings and then an int, mirroring OtherDTO.writeToParcel.
         */
        public OtherDTO(Parcel in) {
            userID = in.readLong();
            seatID = in.readString();
            nickname = in.readString();
            avatar = in.readString();
            groupID = in.readInt();
        }

        public static final Creator<OtherDTO> CREATOR = new Creator<OtherDTO>() {
            @Override
            public OtherDTO createFromParcel(Parcel in) {
                return new OtherDTO(in);
            }

            @Override
            public OtherDTO[] newArray(int size) {
                return new OtherDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(userID);
            dest.writeString(seatID);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeInt(groupID);
        }
    }
}
