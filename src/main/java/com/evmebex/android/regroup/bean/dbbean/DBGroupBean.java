/*
 * Holds one group as seen by one user, keyed by groupIdAndUserId, and passes between components as
 * a Parcelable. setGroup_id is the only setter with side effects: it also sets user_id and the
 * combined key from AppMaster's user id. The full constructor and the other setters store values
 * unchanged. writeToParcel and the Parcel constructor move all fifteen fields in one shared order.
 */
package com.evmebex.android.regroup.bean.dbbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.app.AppMaster;

import java.util.List;

public class DBGroupBean implements Parcelable {
    public String groupIdAndUserId;  //groupid + "_" + userid
    public String group_id;
    public String user_id;
    public String gouhao;
    public String title;
    public int member_num;
    /**
     * Parceled with writeStringList and read back with createStringArrayList, so a null list
     * returns as null and an empty list as an empty list.
     */
    public List<String> admins;
    public String game_id;
    public String game_name;
    public int role;
    public String alias;
    public int mute;  //是否有屏蔽
    public String desc;
    public String update_time;
    public String url;

    /**
     * Leaves the Strings and the list null, and leaves member_num, role and mute at 0.
     */
    public DBGroupBean() {

    }


    public List<String> getAdmins() {
        return admins;
    }

    public String getAlias() {
        return alias;
    }

    public String getDesc() {
        return desc;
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

    public String getGroupIdAndUserId() {
        return groupIdAndUserId;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getMember_num() {
        return member_num;
    }

    public int getMute() {
        return mute;
    }

    public int getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAdmins(List<String> admins) {
        this.admins = admins;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setGroupIdAndUserId(String groupIdAndUserId) {
        this.groupIdAndUserId = groupIdAndUserId;
    }

    /**
     * For example, group_id "g1" with user id "u9" from AppMaster yields groupIdAndUserId "g1_u9"
     * and user_id "u9". This call overwrites user_id, so a setUser_id made before it is lost; call
     * setUser_id afterwards to keep a different value.
     */
    public void setGroup_id(String group_id) {
        this.groupIdAndUserId = group_id + "_" + AppMaster.getInstance().getUserId_2();
        this.group_id = group_id;
        this.user_id = AppMaster.getInstance().getUserId_2();
    }


    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Changes only user_id; groupIdAndUserId keeps the user part set earlier.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor field for field. Ints are mixed in among
     * the Strings, so moving one write misaligns every read that follows it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupIdAndUserId);
        dest.writeString(this.group_id);
        dest.writeString(this.user_id);
        dest.writeString(this.gouhao);
        dest.writeString(this.title);
        dest.writeInt(this.member_num);
        dest.writeStringList(this.admins);
        dest.writeString(this.game_id);
        dest.writeString(this.game_name);
        dest.writeInt(this.role);
        dest.writeString(this.alias);
        dest.writeInt(this.mute);
        dest.writeString(this.desc);
        dest.writeString(this.update_time);
        dest.writeString(this.url);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; admins is rebuilt as a new list
     * rather than shared with the sender.
     */
    public DBGroupBean(Parcel in) {
        this.groupIdAndUserId = in.readString();
        this.group_id = in.readString();
        this.user_id = in.readString();
        this.gouhao = in.readString();
        this.title = in.readString();
        this.member_num = in.readInt();
        this.admins = in.createStringArrayList();
        this.game_id = in.readString();
        this.game_name = in.readString();
        this.role = in.readInt();
        this.alias = in.readString();
        this.mute = in.readInt();
        this.desc = in.readString();
        this.update_time = in.readString();
        this.url = in.readString();
    }

    /**
     * Android's Parcel code uses this to rebuild beans and to create arrays of them.
     */
    public static final Creator<DBGroupBean> CREATOR = new Creator<DBGroupBean>() {
        @Override
        public DBGroupBean createFromParcel(Parcel source) {
            return new DBGroupBean(source);
        }

        @Override
        public DBGroupBean[] newArray(int size) {
            return new DBGroupBean[size];
        }
    };


    /**
     * Takes groupIdAndUserId as given instead of deriving it, so callers must keep it consistent
     * with group_id and user_id themselves.
     */
    public DBGroupBean(String groupIdAndUserId, String group_id, String user_id, String gouhao, String title, int member_num, List<String> admins, String game_id, String game_name, int role, String alias, int mute, String desc, String update_time, String url) {
        this.groupIdAndUserId = groupIdAndUserId;
        this.group_id = group_id;
        this.user_id = user_id;
        this.gouhao = gouhao;
        this.title = title;
        this.member_num = member_num;
        this.admins = admins;
        this.game_id = game_id;
        this.game_name = game_name;
        this.role = role;
        this.alias = alias;
        this.mute = mute;
        this.desc = desc;
        this.update_time = update_time;
        this.url = url;
    }
}
