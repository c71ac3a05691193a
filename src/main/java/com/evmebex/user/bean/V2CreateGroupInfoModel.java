/*
 * Holds one group's details as public fields with plain getters and setters, and lets the object
 * cross Android component boundaries as a Parcelable. writeToParcel writes the fields in one fixed
 * sequence and the Parcel constructor reads them back in that same sequence, so the two methods
 * must be changed together. CREATOR is what the Android framework calls to rebuild an instance,
 * and it hands off to the Parcel constructor. Field initialiser defaults apply only to objects
 * made with the no-argument constructor; an object rebuilt from a parcel takes every value from
 * the stream instead.
 */
package com.evmebex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class V2CreateGroupInfoModel implements Parcelable {

    public String group_id;
    public String title;
    public String desc;
    public String gouhao;
    public String avatar;
    public String update_time;
    public String position;
    public String activity_id;
    /**
     * member_num starts at 0 and member_max at 50; nothing here keeps member_num at or below
     * member_max, and the setters accept any int.
     */
    public int member_num = 0;
    public int member_max = 50;
    public int is_chat_room;
    public int type;
    public int finish = 0;
    /**
     * game_star and group_card have no getter or setter and are reached through the public fields,
     * yet both are still written to and read from the parcel.
     */
    public int game_star = 0;
    public String group_card;
    /**
     * Starts at -1 rather than Java's default 0, so a role that was never set or read can be told
     * apart from one holding 0.
     */
    public int role = -1;
    /**
     * Starts at 1 while privacy and member_privacy start at 0; these values hold only until a
     * setter or a parcel read replaces them.
     */
    public int apply_verify = 1;
    public int privacy = 0;
    public int member_privacy = 0;

    /**
     * These four strings are the last values in the parcel sequence, after member_privacy.
     */
    public String game_name;
    public String game_id;
    public String theme_id;
    public String theme;


    public String getActivity_id() {
        return activity_id;
    }

    public int getApply_verify() {
        return apply_verify;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public int getFinish() {
        return finish;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGouhao() {
        return gouhao;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getIs_chat_room() {
        return is_chat_room;
    }

    public int getMember_max() {
        return member_max;
    }

    public int getMember_num() {
        return member_num;
    }

    public int getMember_privacy() {
        return member_privacy;
    }

    public String getPosition() {
        return position;
    }

    public int getPrivacy() {
        return privacy;
    }

    public int getRole() {
        return role;
    }

    public String getTheme() {
        return theme;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setApply_verify(int apply_verify) {
        this.apply_verify = apply_verify;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setIs_chat_room(int is_chat_room) {
        this.is_chat_room = is_chat_room;
    }

    public void setMember_max(int member_max) {
        this.member_max = member_max;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public void setMember_privacy(int member_privacy) {
        this.member_privacy = member_privacy;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Leaves each field at its initialiser value: for example, member_max is 50, role is -1 and
     * the strings are null.
     */
    public V2CreateGroupInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset string comes back as null after the round trip.
        dest.writeString(this.group_id);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.gouhao);
        dest.writeString(this.avatar);
        dest.writeString(this.update_time);
        dest.writeString(this.position);
        dest.writeString(this.activity_id);
        dest.writeInt(this.member_num);
        dest.writeInt(this.member_max);
        dest.writeInt(this.is_chat_room);
        dest.writeInt(this.type);
        dest.writeInt(this.finish);
        dest.writeInt(this.game_star);
        // group_card sits between game_star and role, so reading an int in its place would shift
        // every later value out of line.
        dest.writeString(this.group_card);
        dest.writeInt(this.role);
        dest.writeInt(this.apply_verify);
        dest.writeInt(this.privacy);
        dest.writeInt(this.member_privacy);
        dest.writeString(this.game_name);
        dest.writeString(this.game_id);
        dest.writeString(this.theme_id);
        dest.writeString(this.theme);
    }

    /**
     * Reads in exactly the writeToParcel sequence; for example, if member_max were read before
     * member_num, a group with 3 of 50 members would come back as 50 of 3.
     */
    public V2CreateGroupInfoModel(Parcel in) {
        this.group_id = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.gouhao = in.readString();
        this.avatar = in.readString();
        this.update_time = in.readString();
        this.position = in.readString();
        this.activity_id = in.readString();
        this.member_num = in.readInt();
        this.member_max = in.readInt();
        this.is_chat_room = in.readInt();
        this.type = in.readInt();
        this.finish = in.readInt();
        this.game_star = in.readInt();
        this.group_card = in.readString();
        this.role = in.readInt();
        this.apply_verify = in.readInt();
        this.privacy = in.readInt();
        this.member_privacy = in.readInt();
        this.game_name = in.readString();
        this.game_id = in.readString();
        this.theme_id = in.readString();
        this.theme = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR when unmarshalling, for
     * example from an Intent extra or a Bundle.
     */
    public static final Creator<V2CreateGroupInfoModel> CREATOR = new Creator<V2CreateGroupInfoModel>() {
        @Override
        public V2CreateGroupInfoModel createFromParcel(Parcel source) {
            return new V2CreateGroupInfoModel(source);
        }

        @Override
        public V2CreateGroupInfoModel[] newArray(int size) {
            return new V2CreateGroupInfoModel[size];
        }
    };
}
