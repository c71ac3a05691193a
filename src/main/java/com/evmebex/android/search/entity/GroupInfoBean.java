/*
 * Holds a group record of 24 fields (strings, ints and one nested OwnerBean), each exposed both as
 * a public field and through a getter and setter. writeToParcel and the Parcel constructor move
 * the fields in one fixed sequence that follows the declaration order below, not the alphabetical
 * accessor order. That sequence must match on both sides. Nothing validates values, and unset ints
 * stay 0 while unset strings stay null.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupInfoBean implements Parcelable {

    /**
     * Because the parcel sequence follows this declaration order, a field inserted in the middle
     * here must go in at the same point in both parcel methods. Fields are public, so callers can
     * bypass the accessors.
     */
    public String group_id;
    public String title;
    public String desc;
    public String gouhao;
    public int type;
    public String avatar;
    /**
     * update_time is an int, so it cannot hold values above 2,147,483,647.
     */
    public int update_time;
    public int is_chat_room;
    public String position;
    public OwnerBean owner;
    public int role;
    public String group_card;
    public int member_notify;

    /**
     * The fields from here on are written after member_notify, in the order they are declared.
     */
    public String game_id;
    public String theme_id;
    public String game_name;
    public String theme;
    public int privacy;
    public int apply_verify;
    public int member_num;
    public String activity_id;

    /**
     * These three strings are written and read last, so a new field can be appended after them in
     * both parcel methods without shifting existing values.
     */
    public String name_hl;
    public String desc_hl;
    public String gouhao_hl;

    public GroupInfoBean() {
    }

    /**
     * Getters and setters run alphabetically, which has no link to the parcel sequence.
     */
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

    public String getDesc_hl() {
        return desc_hl;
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

    public String getGouhao_hl() {
        return gouhao_hl;
    }

    public String getGroup_card() {
        return group_card;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getIs_chat_room() {
        return is_chat_room;
    }

    public int getMember_notify() {
        return member_notify;
    }

    public int getMember_num() {
        return member_num;
    }

    public String getName_hl() {
        return name_hl;
    }

    public OwnerBean getOwner() {
        return owner;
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

    public int getUpdate_time() {
        return update_time;
    }

    /**
     * Setters only assign, with no checking or copying; a passed OwnerBean is kept by reference.
     */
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

    public void setDesc_hl(String desc_hl) {
        this.desc_hl = desc_hl;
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

    public void setGouhao_hl(String gouhao_hl) {
        this.gouhao_hl = gouhao_hl;
    }

    public void setGroup_card(String group_card) {
        this.group_card = group_card;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setIs_chat_room(int is_chat_room) {
        this.is_chat_room = is_chat_room;
    }

    public void setMember_notify(int member_notify) {
        this.member_notify = member_notify;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public void setName_hl(String name_hl) {
        this.name_hl = name_hl;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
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

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }



    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and ints alternate irregularly. A read of the wrong kind in the constructor does not
     * fail cleanly; it misreads the data and shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.group_id);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.gouhao);
        dest.writeInt(this.type);
        dest.writeString(this.avatar);
        dest.writeInt(this.update_time);
        dest.writeInt(this.is_chat_room);
        dest.writeString(this.position);
        // The nested OwnerBean is written with its class name; a null owner is allowed and reads
        // back as null.
        dest.writeParcelable(this.owner, flags);
        dest.writeInt(this.role);
        dest.writeString(this.group_card);
        dest.writeInt(this.member_notify);
        dest.writeString(this.game_id);
        dest.writeString(this.theme_id);
        dest.writeString(this.game_name);
        dest.writeString(this.theme);
        dest.writeInt(this.privacy);
        dest.writeInt(this.apply_verify);
        dest.writeInt(this.member_num);
        dest.writeString(this.activity_id);
        dest.writeString(this.name_hl);
        dest.writeString(this.desc_hl);
        dest.writeString(this.gouhao_hl);
    }

    /**
     * Mirrors writeToParcel step for step. For example, type is the fifth value: it is read with
     * readInt after four readString calls, matching the four writeString calls before
     * writeInt(type).
     */
    public GroupInfoBean(Parcel in) {
        this.group_id = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.gouhao = in.readString();
        this.type = in.readInt();
        this.avatar = in.readString();
        this.update_time = in.readInt();
        this.is_chat_room = in.readInt();
        this.position = in.readString();
        // OwnerBean's class loader lets readParcelable find the nested type by the name recorded
        // when writing.
        this.owner = in.readParcelable(OwnerBean.class.getClassLoader());
        this.role = in.readInt();
        this.group_card = in.readString();
        this.member_notify = in.readInt();
        this.game_id = in.readString();
        this.theme_id = in.readString();
        this.game_name = in.readString();
        this.theme = in.readString();
        this.privacy = in.readInt();
        this.apply_verify = in.readInt();
        this.member_num = in.readInt();
        this.activity_id = in.readString();
        this.name_hl = in.readString();
        this.desc_hl = in.readString();
        this.gouhao_hl = in.readString();
    }

    /**
     * Creator required by Parcelable; newArray lets the framework build typed arrays of this bean.
     */
    public static final Parcelable.Creator<GroupInfoBean> CREATOR = new Parcelable.Creator<GroupInfoBean>() {
        @Override
        public GroupInfoBean createFromParcel(Parcel source) {
            return new GroupInfoBean(source);
        }

        @Override
        public GroupInfoBean[] newArray(int size) {
            return new GroupInfoBean[size];
        }
    };
}
