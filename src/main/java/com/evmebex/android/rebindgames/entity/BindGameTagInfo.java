/*
 * Describes one game entry and carries it through a Parcel. The entry holds ids, names, a server
 * address, logo, background and file names, an input count, a support value, region and server
 * ids, a description and a jump type. The Parcel constructor and writeToParcel share one fixed
 * order of twelve strings and two ints. That order differs from the order the fields are declared
 * in, so the two methods, not the field list, define the layout. BindGameTag stores these entries
 * as a typed list.
 */
package com.evmebex.android.rebindgames.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BindGameTagInfo implements Parcelable {

    public String gameName;

    public String gameId;


    public int isSource;

    public String gameNickName;

    public String gamelon;

    public String serverUrl;

    public String bgName;

    public int inputNum;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String fileName;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    /**
     * 大区ID
     */
    public String regionId;


    /**
     * 服务器ID
     */
    public String realmId;


    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public int support;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String description;



    public String jumpType;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }


    public String getLogoIconName() {
        return logoIconName;
    }

    public void setLogoIconName(String logoIconName) {
        this.logoIconName = logoIconName;
    }

    public String logoIconName;

    public BindGameTagInfo() {
    }


    public String getBgName() {
        return bgName;
    }

    public void setBgName(String bgName) {
        this.bgName = bgName;
    }

    public int getInputNum() {
        return inputNum;
    }

    public void setInputNum(int inputNum) {
        this.inputNum = inputNum;
    }

    /**
     * Read order: gameId, jumpType, gameName, gameNickName, gamelon, serverUrl, logoIconName,
     * bgName, inputNum, fileName, support, realmId, regionId, description.
     */
    public BindGameTagInfo(Parcel in) {
        gameId = in.readString();
        jumpType = in.readString();
        gameName = in.readString();
        gameNickName = in.readString();
        gamelon = in.readString();
        serverUrl = in.readString();
        logoIconName = in.readString();
        bgName = in.readString();
        // inputNum and support are the only ints in the stream. Reading either as a string, or
        // moving it, misaligns every later field.
        inputNum = in.readInt();
        fileName = in.readString();
        support = in.readInt();

        // realmId comes before regionId in the stream, the reverse of their declaration order.
        realmId = in.readString();
        regionId = in.readString();
        description = in.readString();
    }


    /**
     * BindGameTag's createTypedArrayList calls this once per entry to rebuild the list.
     */
    public static final Creator<BindGameTagInfo> CREATOR = new Creator<BindGameTagInfo>() {
        @Override
        public BindGameTagInfo createFromParcel(Parcel in) {
            return new BindGameTagInfo(in);
        }

        @Override
        public BindGameTagInfo[] newArray(int size) {
            return new BindGameTagInfo[size];
        }
    };

    public int getIsSource() {
        return isSource;
    }

    public void setIsSource(int isSource) {
        this.isSource = isSource;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameNickName() {
        return gameNickName;
    }

    public void setGameNickName(String gameNickName) {
        this.gameNickName = gameNickName;
    }

    public String getGamelon() {
        return gamelon;
    }

    public void setGamelon(String gamelon) {
        this.gamelon = gamelon;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor; a new field goes at the same position in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameId);
        dest.writeString(jumpType);
        dest.writeString(gameName);
        dest.writeString(gameNickName);
        dest.writeString(gamelon);
        dest.writeString(serverUrl);
        dest.writeString(logoIconName);
        dest.writeString(bgName);
        dest.writeInt(inputNum);
        dest.writeString(fileName);
        dest.writeInt(support);

        dest.writeString(realmId);
        dest.writeString(regionId);
        dest.writeString(description);
    }
}
