/*
 * Holds a flat set of game-related values (game identity, current and target ranks with their
 * scores, region and play-type ids, price and a few extra values) and carries them between Android
 * components through Parcelable. Every field is public and also has a plain getter and setter, so
 * callers can read or write either way. writeToParcel flattens the fields in one fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR is the entry point Android
 * uses to rebuild instances, so any field that is added, removed or reordered must change both
 * methods in the same way.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class has no logic beyond field access and parceling, and it validates no field, so null
 * strings and zero ints pass through unchanged.
 */
public class LastGameBean implements Parcelable {

    public long game_id;
    public String game_name;
    public String game_icon;
    public String platform_area;
    public String currentDan;
    public String targetDan;

    public String price;

    public int current_score1;
    public int current_score2;
    public int target_score1;
    public int target_score2;

    public int region_Id1;
    public int region_Id2;

    /**
     * The flag is parceled as a single byte, 1 for true and 0 for false, rather than as an int.
     */
    public boolean isSwitch;

    public int current_id1;
    public int current_id2;
    public int target_id1;
    public int target_id2;
    public int play_type;
    public String play_typeName;

    public int selectSex;

    public int curNum;

    public String choiceErrMsg;

    /**
     * Leaves every number at 0, isSwitch false and every String null until the setters or the
     * public fields fill them.
     */
    public LastGameBean() {
    }

    public long getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getPlatform_area() {
        return platform_area;
    }

    public String getCurrentDan() {
        return currentDan;
    }

    public String getTargetDan() {
        return targetDan;
    }

    public String getPrice() {
        return price;
    }

    public int getCurrent_score1() {
        return current_score1;
    }

    public int getCurrent_score2() {
        return current_score2;
    }

    public int getTarget_score1() {
        return target_score1;
    }

    public int getTarget_score2() {
        return target_score2;
    }

    public int getRegion_Id1() {
        return region_Id1;
    }

    public int getRegion_Id2() {
        return region_Id2;
    }

    /**
     * The getter is named after the field itself, and setSwitch writes that same field, so the
     * accessor pair is isSwitch and setSwitch.
     */
    public boolean isSwitch() {
        return isSwitch;
    }

    public int getCurrent_id1() {
        return current_id1;
    }

    public int getCurrent_id2() {
        return current_id2;
    }

    public int getTarget_id1() {
        return target_id1;
    }

    public int getTarget_id2() {
        return target_id2;
    }

    public int getPlay_type() {
        return play_type;
    }

    public String getPlay_typeName() {
        return play_typeName;
    }

    public int getSelectSex() {
        return selectSex;
    }

    public int getCurNum() {
        return curNum;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setPlatform_area(String platform_area) {
        this.platform_area = platform_area;
    }

    public void setCurrentDan(String currentDan) {
        this.currentDan = currentDan;
    }

    public void setTargetDan(String targetDan) {
        this.targetDan = targetDan;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCurrent_score1(int current_score1) {
        this.current_score1 = current_score1;
    }

    public void setCurrent_score2(int current_score2) {
        this.current_score2 = current_score2;
    }

    public void setTarget_score1(int target_score1) {
        this.target_score1 = target_score1;
    }

    public void setTarget_score2(int target_score2) {
        this.target_score2 = target_score2;
    }

    public void setRegion_Id1(int region_Id1) {
        this.region_Id1 = region_Id1;
    }

    public void setRegion_Id2(int region_Id2) {
        this.region_Id2 = region_Id2;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public void setCurrent_id1(int current_id1) {
        this.current_id1 = current_id1;
    }

    public void setCurrent_id2(int current_id2) {
        this.current_id2 = current_id2;
    }

    public void setTarget_id1(int target_id1) {
        this.target_id1 = target_id1;
    }

    public void setTarget_id2(int target_id2) {
        this.target_id2 = target_id2;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public void setPlay_typeName(String play_typeName) {
        this.play_typeName = play_typeName;
    }

    public void setSelectSex(int selectSex) {
        this.selectSex = selectSex;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public String getChoiceErrMsg() {
        return choiceErrMsg;
    }

    public void setChoiceErrMsg(String choiceErrMsg) {
        this.choiceErrMsg = choiceErrMsg;
    }

    /**
     * Returns 0, so Parcel is told this object has no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the long id first, then the strings and ints in a fixed sequence. flags goes unused
     * because nothing nested is written. Null Strings are allowed, since Parcel.writeString
     * encodes null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.game_id);
        dest.writeString(this.game_name);
        dest.writeString(this.game_icon);
        dest.writeString(this.platform_area);
        dest.writeString(this.currentDan);
        dest.writeString(this.targetDan);
        dest.writeString(this.price);
        dest.writeInt(this.current_score1);
        dest.writeInt(this.current_score2);
        dest.writeInt(this.target_score1);
        dest.writeInt(this.target_score2);
        dest.writeInt(this.region_Id1);
        dest.writeInt(this.region_Id2);
        // The constructor treats any non-zero byte as true, so a true written here as 1 reads back
        // as true.
        dest.writeByte(this.isSwitch ? (byte) 1 : (byte) 0);
        dest.writeInt(this.current_id1);
        dest.writeInt(this.current_id2);
        dest.writeInt(this.target_id1);
        dest.writeInt(this.target_id2);
        dest.writeInt(this.play_type);
        dest.writeString(this.play_typeName);
        dest.writeInt(this.selectSex);
        dest.writeInt(this.curNum);
        // This is the last value in the stream, so the constructor must also read it last, and
        // anything appended here needs a matching read at the end there.
        dest.writeString(this.choiceErrMsg);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them: a long, six strings, six
     * ints, a byte, five ints, a string, two ints and a string. A mismatch in type or position
     * shifts every later read onto the wrong bytes.
     */
    public LastGameBean(Parcel in) {
        this.game_id = in.readLong();
        this.game_name = in.readString();
        this.game_icon = in.readString();
        this.platform_area = in.readString();
        this.currentDan = in.readString();
        this.targetDan = in.readString();
        this.price = in.readString();
        this.current_score1 = in.readInt();
        this.current_score2 = in.readInt();
        this.target_score1 = in.readInt();
        this.target_score2 = in.readInt();
        this.region_Id1 = in.readInt();
        this.region_Id2 = in.readInt();
        // Any non-zero byte counts as true, which matches the 1/0 encoding in writeToParcel.
        this.isSwitch = in.readByte() != 0;
        this.current_id1 = in.readInt();
        this.current_id2 = in.readInt();
        this.target_id1 = in.readInt();
        this.target_id2 = in.readInt();
        this.play_type = in.readInt();
        this.play_typeName = in.readString();
        this.selectSex = in.readInt();
        this.curNum = in.readInt();
        this.choiceErrMsg = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild LastGameBean objects,
     * and createFromParcel passes the work to the Parcel constructor.
     */
    public static final Creator<LastGameBean> CREATOR = new Creator<LastGameBean>() {
        @Override
        public LastGameBean createFromParcel(Parcel source) {
            return new LastGameBean(source);
        }

        @Override
        public LastGameBean[] newArray(int size) {
            // Used when a whole array of these beans is unparceled, and every slot starts out
            // null.
            return new LastGameBean[size];
        }
    };
}
