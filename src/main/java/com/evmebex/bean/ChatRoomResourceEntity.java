/*
 * Gson-mapped chat-room resource response that also extends RichHttpResult, holding nine strings
 * read from the JSON keys in the SerializedName annotations. It implements Parcelable:
 * writeToParcel writes the nine strings in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The getters and setters only expose the
 * public fields, and toString prints all nine.
 */
package com.evmebex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

public class ChatRoomResourceEntity extends RichHttpResult implements Parcelable
{
    @SerializedName("qscg")
    public String qscg;
    /**
     * JSON key android_package_ms maps onto packageMS; cat, draw, undercover, inverted and poker
     * likewise drop the android_ prefix of their keys.
     */
    @SerializedName("android_package_ms")
    public String packageMS;
    @SerializedName("red_packet")
    public String redPacket;
    @SerializedName("friendsAnimaResources")
    public String friendsAnimaResources;
    @SerializedName("android_cat")
    public String cat;
    @SerializedName("android_draw")
    public String draw;
    @SerializedName("android_undercover")
    public String undercover;
    @SerializedName("android_inverted")
    public String inverted;
    @SerializedName("android_poker")
    public String poker;


    /**
     * Reads are positional and must follow writeToParcel exactly: redPacket is second and inverted
     * comes before undercover, unlike the declaration order. Because all nine values are strings,
     * swapping two reads would not fail but would put values in the wrong fields.
     */
    public ChatRoomResourceEntity(Parcel in) {
        this.qscg = in.readString();
        this.redPacket = in.readString();
        this.friendsAnimaResources = in.readString();
        this.packageMS= in.readString();
        this.cat = in.readString();
        this.draw = in.readString();
        this.inverted = in.readString();
        this.undercover = in.readString();
        this.poker = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android calls it to rebuild single instances and typed
     * arrays from a parcel.
     */
    public static final Creator<ChatRoomResourceEntity> CREATOR = new Creator<ChatRoomResourceEntity>() {
        @Override
        public ChatRoomResourceEntity createFromParcel(Parcel in) {
            return new ChatRoomResourceEntity(in);
        }

        @Override
        public ChatRoomResourceEntity[] newArray(int size) {
            return new ChatRoomResourceEntity[size];
        }
    };

    public String getCat() {
        return cat;
    }

    public String getDraw() {
        return draw;
    }

    public String getFriendsAnimaResources() {
        return friendsAnimaResources;
    }

    public String getInverted() {
        return inverted;
    }

    public String getPackageMS() {
        return packageMS;
    }

    public String getPoker() {
        return poker;
    }

    public String getQscg() {
        return qscg;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setFriendsAnimaResources(String friendsAnimaResources) {
        this.friendsAnimaResources = friendsAnimaResources;
    }

    public void setInverted(String inverted) {
        this.inverted = inverted;
    }

    public void setPackageMS(String packageMS) {
        this.packageMS = packageMS;
    }

    public void setPoker(String poker) {
        this.poker = poker;
    }

    public void setQscg(String qscg) {
        this.qscg = qscg;
    }

    public String getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }
    public String getUndercover() {
        return undercover;
    }

    public void setUndercover(String undercover) {
        this.undercover = undercover;
    }

    @Override
    public String toString() {
        return "ChatRoomResourceEntity{" +
                "qscg='" + qscg + '\'' +
                ", redPacket='" + redPacket + '\'' +
                ", friendsAnimaResources='" + friendsAnimaResources + '\'' +
                ", packageMS='" + packageMS + '\'' +
                ", cat='" + cat + '\'' +
                ", draw='" + draw + '\'' +
                ", inverted='" + inverted + '\'' +
                ", undercover='" + undercover + '\'' +
                ", poker='" + poker + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the nine fields declared here are written, nothing inherited from RichHttpResult; a
        // new field has to be added at the same position here and in the Parcel constructor.
        dest.writeString(qscg);
        dest.writeString(redPacket);
        dest.writeString(friendsAnimaResources);
        dest.writeString(packageMS);
        dest.writeString(cat);
        dest.writeString(draw);
        dest.writeString(inverted);
        dest.writeString(undercover);
        dest.writeString(poker);
    }
}
