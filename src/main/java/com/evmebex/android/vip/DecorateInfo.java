/*
 * Maps a flat JSON object of decoration ids onto eighteen int fields and one color string, each
 * under a snake_case key that often differs from the Java name. Gson fills the fields and plain
 * getters and setters expose them. The Parcel code writes the eighteen ints in a fixed order and
 * then the string, and the Parcel constructor reads them back in exactly that order. Adding a
 * field means adding it at the same position in both.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DecorateInfo implements Parcelable {

    /**
     * CREATOR comes before the fields in the source, but where it sits has no effect; Android only
     * needs it to be a static field named CREATOR.
     */
    public static final Creator<DecorateInfo> CREATOR = new Creator<DecorateInfo>() {

        @Override
        public DecorateInfo[] newArray(int size) {
            return new DecorateInfo[size];
        }

        @Override
        public DecorateInfo createFromParcel(Parcel source) {
            return new DecorateInfo(source);
        }

    };
    /**
     * Any id whose key is missing from the JSON keeps the int default of 0, because Gson fills
     * instances through the no-argument constructor and leaves absent fields alone.
     */
    @SerializedName("icon_id")
    public int vipIconId;

    /**
     * The JSON key "title_icon_id" fills nobilityIconId, so a search by key will not find this
     * field by its name; the same applies to "frame_id" and avatarFrameId.
     */
    @SerializedName("title_icon_id")
    public int nobilityIconId;

    @SerializedName("god_score_icon_id")
    public int godScoreIconId;

    @SerializedName("personal_icon_id")
    public int personalIconId;

    @SerializedName("frame_id")
    public int avatarFrameId;

    @SerializedName("seatframe_id")
    public int seatFrameId;

    @SerializedName("plate_id")
    public int plateId;

    @SerializedName("mic_id")
    public int micId;

    @SerializedName("bubble_id")
    public int bubbleId;

    @SerializedName("vcard_id")
    public int vcardId;

    @SerializedName("jctx_id")
    public int jctxId;

    /**
     * "open_broadcast_id" lands in nobilityOpenBroadcastId, and "title_horn_id" below lands in
     * nobilityHornId.
     */
    @SerializedName("open_broadcast_id")
    public int nobilityOpenBroadcastId;

    @SerializedName("title_horn_id")
    public int nobilityHornId;

    @SerializedName("open_efficacy_id")
    public int openEfficacyId;

    @SerializedName("lights_id")
    public int lightsId;

    @SerializedName("bubble_private_id")
    public int bubblePrivateId;

    @SerializedName("bubble_public_id")
    public int bubblePublicId;

    @SerializedName("float_id")
    public int floatId;

    /**
     * The only non-int field; it stays null when the key is missing, and writeString and
     * readString carry that null through a parcel.
     */
    @SerializedName("vip_name_color")
    public String vipNameColor;

    public int getAvatarFrameId() {
        return avatarFrameId;
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public int getBubblePrivateId() {
        return bubblePrivateId;
    }

    public int getBubblePublicId() {
        return bubblePublicId;
    }

    public int getFloatId() {
        return floatId;
    }

    public int getGodScoreIconId() {
        return godScoreIconId;
    }

    public int getJctxId() {
        return jctxId;
    }

    public int getLightsId() {
        return lightsId;
    }

    public int getMicId() {
        return micId;
    }

    public int getNobilityHornId() {
        return nobilityHornId;
    }

    public int getNobilityIconId() {
        return nobilityIconId;
    }

    public int getNobilityOpenBroadcastId() {
        return nobilityOpenBroadcastId;
    }

    public int getOpenEfficacyId() {
        return openEfficacyId;
    }

    public int getPersonalIconId() {
        return personalIconId;
    }

    public int getPlateId() {
        return plateId;
    }

    public int getSeatFrameId() {
        return seatFrameId;
    }

    public int getVcardId() {
        return vcardId;
    }

    public int getVipIconId() {
        return vipIconId;
    }

    public String getVipNameColor() {
        return vipNameColor;
    }

    public void setAvatarFrameId(int avatarFrameId) {
        this.avatarFrameId = avatarFrameId;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public void setBubblePrivateId(int bubblePrivateId) {
        this.bubblePrivateId = bubblePrivateId;
    }

    public void setBubblePublicId(int bubblePublicId) {
        this.bubblePublicId = bubblePublicId;
    }

    public void setFloatId(int floatId) {
        this.floatId = floatId;
    }

    public void setGodScoreIconId(int godScoreIconId) {
        this.godScoreIconId = godScoreIconId;
    }

    public void setJctxId(int jctxId) {
        this.jctxId = jctxId;
    }

    public void setLightsId(int lightsId) {
        this.lightsId = lightsId;
    }

    public void setMicId(int micId) {
        this.micId = micId;
    }

    public void setNobilityHornId(int nobilityHornId) {
        this.nobilityHornId = nobilityHornId;
    }

    public void setNobilityIconId(int nobilityIconId) {
        this.nobilityIconId = nobilityIconId;
    }

    public void setNobilityOpenBroadcastId(int nobilityOpenBroadcastId) {
        this.nobilityOpenBroadcastId = nobilityOpenBroadcastId;
    }

    public void setOpenEfficacyId(int openEfficacyId) {
        this.openEfficacyId = openEfficacyId;
    }

    public void setPersonalIconId(int personalIconId) {
        this.personalIconId = personalIconId;
    }

    public void setPlateId(int plateId) {
        this.plateId = plateId;
    }

    public void setSeatFrameId(int seatFrameId) {
        this.seatFrameId = seatFrameId;
    }

    public void setVcardId(int vcardId) {
        this.vcardId = vcardId;
    }

    public void setVipIconId(int vipIconId) {
        this.vipIconId = vipIconId;
    }

    public void setVipNameColor(String vipNameColor) {
        this.vipNameColor = vipNameColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ints from vipIconId to floatId in declaration order and then the color string;
     * the Parcel constructor relies on exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vipIconId);
        dest.writeInt(this.nobilityIconId);
        dest.writeInt(this.godScoreIconId);
        dest.writeInt(this.personalIconId);
        dest.writeInt(this.avatarFrameId);
        dest.writeInt(this.seatFrameId);
        dest.writeInt(this.plateId);
        dest.writeInt(this.micId);
        dest.writeInt(this.bubbleId);
        dest.writeInt(this.vcardId);
        dest.writeInt(this.jctxId);
        dest.writeInt(this.nobilityOpenBroadcastId);
        dest.writeInt(this.nobilityHornId);
        dest.writeInt(this.openEfficacyId);
        dest.writeInt(this.lightsId);
        dest.writeInt(this.bubblePrivateId);
        dest.writeInt(this.bubblePublicId);
        dest.writeInt(this.floatId);
        dest.writeString(this.vipNameColor);
    }

    /**
     * Gson uses this no-argument constructor when it builds instances from JSON.
     */
    public DecorateInfo() {

    }

    /**
     * Each readInt takes the next value in sequence. If two reads were swapped, for example
     * avatarFrameId and seatFrameId, a frame id of 5 and a seat frame id of 9 would come back as 9
     * and 5, with no error.
     */
    public DecorateInfo(Parcel in) {
        this.vipIconId = in.readInt();
        this.nobilityIconId = in.readInt();
        this.godScoreIconId = in.readInt();
        this.personalIconId = in.readInt();
        this.avatarFrameId = in.readInt();
        this.seatFrameId = in.readInt();
        this.plateId = in.readInt();
        this.micId = in.readInt();
        this.bubbleId = in.readInt();
        this.vcardId = in.readInt();
        this.jctxId = in.readInt();
        this.nobilityOpenBroadcastId = in.readInt();
        this.nobilityHornId = in.readInt();
        this.openEfficacyId = in.readInt();
        this.lightsId = in.readInt();
        this.bubblePrivateId = in.readInt();
        this.bubblePublicId = in.readInt();
        this.floatId = in.readInt();
        this.vipNameColor = in.readString();
    }

}
