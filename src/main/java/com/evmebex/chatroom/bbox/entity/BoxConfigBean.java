/*
 * Holds the box configuration from an HTTP result: the on/off switch, key pricing (price,
 * increment, maximum), image, tip texts, overall and self open counters, box type, sound flag and
 * miracle support. getDefaultConfig gives a fallback with fixed key and counter values.
 * needTriggerMiraclePrivilege combines a box type from TreasureBoxFragment.BoxType with the self
 * counters, and isOpenPlaySound reads the sound flag through GoValve.
 */
package com.evmebex.chatroom.bbox.entity;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.factory.GoValve;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.chatroom.bbox.TreasureBoxFragment;

import java.io.Serializable;

public class BoxConfigBean extends RichHttpResult implements Serializable {

    @SerializedName("switch")
    public int state;
    @SerializedName("box_price")
    public int keyPrice;
    @SerializedName("box_increasement")
    public int keyIncrement;
    @SerializedName("box_maxnum")
    public int keyMaxNum;
    @SerializedName("url_img")
    public String boxImage;
    @SerializedName("keys_count")
    public int keysCount;
    @SerializedName("box_tip")
    public String boxTip;
    @SerializedName("box_winninginfo")
    public String boxSurprisedInfo;
    @SerializedName("isshow_winninginfo")
    public int permissionSurprisedInfo;
    @SerializedName("box_type")
    public int boxType;
    @SerializedName("ttl")
    public long lastTimestamp;
    @SerializedName("isopen_sound")
    public int isOpenSound;
    @SerializedName("support_miracle")
    public boolean supportMiracle;
    @SerializedName("treasure_box_total")
    public int treasureBoxTotal;
    @SerializedName("treasure_box_open")
    public int treasureBoxOpen;
    @SerializedName("self_box_total")
    public int selfBoxTotal;
    @SerializedName("self_box_open")
    public int selfBoxOpen;

    public int getState() {
        return state;
    }

    public int getKeyPrice() {
        return keyPrice;
    }

    public int getKeyIncrement() {
        return keyIncrement;
    }

    public int getKeyMaxNum() {
        return keyMaxNum;
    }

    public String getBoxImage() {
        return boxImage;
    }

    public int getKeysCount() {
        return keysCount;
    }

    public String getBoxTip() {
        return boxTip;
    }

    public String getBoxSurprisedInfo() {
        return boxSurprisedInfo;
    }

    public int getPermissionSurprisedInfo() {
        return permissionSurprisedInfo;
    }

    public int getBoxType() {
        return boxType;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public int getIsOpenSound() {
        return isOpenSound;
    }

    public int getTreasureBoxTotal() {
        return treasureBoxTotal;
    }

    public int getTreasureBoxOpen() {
        return treasureBoxOpen;
    }

    public int getSelfBoxTotal() {
        return selfBoxTotal;
    }

    public int getSelfBoxOpen() {
        return selfBoxOpen;
    }

    public boolean isSupportMiracle() {
        return supportMiracle;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setKeyPrice(int keyPrice) {
        this.keyPrice = keyPrice;
    }

    public void setKeyIncrement(int keyIncrement) {
        this.keyIncrement = keyIncrement;
    }

    public void setKeyMaxNum(int keyMaxNum) {
        this.keyMaxNum = keyMaxNum;
    }

    public void setBoxImage(String boxImage) {
        this.boxImage = boxImage;
    }

    public void setKeysCount(int keysCount) {
        this.keysCount = keysCount;
    }

    public void setBoxTip(String boxTip) {
        this.boxTip = boxTip;
    }

    public void setBoxSurprisedInfo(String boxSurprisedInfo) {
        this.boxSurprisedInfo = boxSurprisedInfo;
    }

    public void setPermissionSurprisedInfo(int permissionSurprisedInfo) {
        this.permissionSurprisedInfo = permissionSurprisedInfo;
    }

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    /**
     * True only when type is Miracle and selfBoxOpen has reached selfBoxTotal. With a total of
     * 200, 199 opened gives false, and 200 or more gives true. A zero total with zero opened also
     * gives true. Any other box type gives false whatever the counters.
     */
    public boolean needTriggerMiraclePrivilege(TreasureBoxFragment.BoxType type) {
        int open = selfBoxOpen;
        int total = selfBoxTotal;
        return type == TreasureBoxFragment.BoxType.Miracle && open >= total;
    }

    /**
     * Uses the boxType stored in this config, passed to the int overload below, which converts it
     * through BoxType.fromValue.
     */
    public boolean needTriggerMiraclePrivilege() {
        return needTriggerMiraclePrivilege(boxType);
    }

    public boolean needTriggerMiraclePrivilege(int type) {
        return needTriggerMiraclePrivilege(TreasureBoxFragment.BoxType.fromValue(type));
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public void setIsOpenSound(int isOpenSound) {
        this.isOpenSound = isOpenSound;
    }

    /**
     * True only when GoValve.fromValue, called on the ZERO constant, maps isOpenSound to PLUS.
     * Which integers map to PLUS is decided inside GoValve, not here.
     */
    public boolean isOpenPlaySound() {
        return GoValve.ZERO.fromValue(isOpenSound) == GoValve.PLUS;
    }

    public void setSupportMiracle(boolean supportMiracle) {
        this.supportMiracle = supportMiracle;
    }

    public void setTreasureBoxTotal(int treasureBoxTotal) {
        this.treasureBoxTotal = treasureBoxTotal;
    }

    public void setTreasureBoxOpen(int treasureBoxOpen) {
        this.treasureBoxOpen = treasureBoxOpen;
    }

    public void setSelfBoxTotal(int selfBoxTotal) {
        this.selfBoxTotal = selfBoxTotal;
    }

    public void setSelfBoxOpen(int selfBoxOpen) {
        this.selfBoxOpen = selfBoxOpen;
    }

    /**
     * Sets only the key pricing and the box counters. state, boxImage, boxTip, boxType,
     * lastTimestamp and isOpenSound stay at Java defaults (0, null or false). With selfBoxOpen 0
     * and selfBoxTotal 200, needTriggerMiraclePrivilege(Miracle) on this bean returns false.
     */
    public static BoxConfigBean getDefaultConfig() {
        BoxConfigBean defaultBean = new BoxConfigBean();
        defaultBean.keyPrice = 200;
        defaultBean.keyIncrement = 10;
        defaultBean.keyMaxNum = 99999;
        defaultBean.keysCount = 0;
        defaultBean.treasureBoxTotal = 5000;
        defaultBean.treasureBoxOpen = 0;
        defaultBean.selfBoxTotal = 200;
        defaultBean.selfBoxOpen = 0;
        defaultBean.supportMiracle = false;
        return defaultBean;
    }
}
