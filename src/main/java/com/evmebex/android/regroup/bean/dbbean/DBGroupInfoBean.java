/*
 * Holds a group's fuller profile as a Parcelable: identity, counts, role and mute, admin and
 * few_members lists, avg_age, girls, notice text, share link and the verify flag. Unlike
 * DBGroupBean it has no combined key, and every setter assigns only its own field. writeToParcel
 * and the Parcel constructor move all nineteen fields in one shared order. That order differs from
 * DBGroupBean's, so one bean's parcel cannot be read as the other.
 */
package com.evmebex.android.regroup.bean.dbbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DBGroupInfoBean implements Parcelable{

    /**
     * group_id and user_id are independent here; setting one never changes the other.
     */
    public String group_id;
    public String user_id;
    public String gouhao;
    public String title;
    public String update_time;
    /**
     * The four int fields start at 0 in the no-arg constructor and are always written to the
     * parcel, so they are never missing after a round trip.
     */
    public int member_num;
    public String game_id;
    public String game_name;
    public int role;
    public String alias;
    public int mute;  //是否有屏蔽
    /**
     * Both lists use writeStringList and createStringArrayList, so null stays null and an empty
     * list stays empty after parceling.
     */
    public List<String> admins;
    public List<String> few_members;
    public String avg_age;  //平均年龄
    public String girls;
    public String desc;
    public String notice;
    public String share_url;
    public int verify;  //是否需要验证

    /**
     * Leaves every reference field null and the ints at 0, for filling through the setters.
     */
    public DBGroupInfoBean() {
    }


    public List<String> getAdmins() {
        return admins;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvg_age() {
        return avg_age;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getFew_members() {
        return few_members;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGirls() {
        return girls;
    }

    public String getGouhao() {
        return gouhao;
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

    public String getNotice() {
        return notice;
    }

    public int getRole() {
        return role;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getVerify() {
        return verify;
    }

    public void setAdmins(List<String> admins) {
        this.admins = admins;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvg_age(String avg_age) {
        this.avg_age = avg_age;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFew_members(List<String> few_members) {
        this.few_members = few_members;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGirls(String girls) {
        this.girls = girls;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    /**
     * A plain assignment, unlike DBGroupBean.setGroup_id, which also sets the user id and the
     * combined key.
     */
    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the scalar fields through mute first, then admins and few_members, then five Strings,
     * with verify last; the Parcel constructor repeats this order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.group_id);
        dest.writeString(this.user_id);
        dest.writeString(this.gouhao);
        dest.writeString(this.title);
        dest.writeString(this.update_time);
        dest.writeInt(this.member_num);
        dest.writeString(this.game_id);
        dest.writeString(this.game_name);
        dest.writeInt(this.role);
        dest.writeString(this.alias);
        dest.writeInt(this.mute);
        dest.writeStringList(this.admins);
        dest.writeStringList(this.few_members);
        dest.writeString(this.avg_age);
        dest.writeString(this.girls);
        dest.writeString(this.desc);
        dest.writeString(this.notice);
        dest.writeString(this.share_url);
        dest.writeInt(this.verify);
    }
    /**
     * A new field must go at the same position here and in writeToParcel; otherwise every later
     * read shifts and values land in the wrong fields.
     */
    public DBGroupInfoBean(Parcel in) {
        this.group_id = in.readString();
        this.user_id = in.readString();
        this.gouhao = in.readString();
        this.title = in.readString();
        this.update_time = in.readString();
        this.member_num = in.readInt();
        this.game_id = in.readString();
        this.game_name = in.readString();
        this.role = in.readInt();
        this.alias = in.readString();
        this.mute = in.readInt();
        this.admins = in.createStringArrayList();
        this.few_members = in.createStringArrayList();
        this.avg_age = in.readString();
        this.girls = in.readString();
        this.desc = in.readString();
        this.notice = in.readString();
        this.share_url = in.readString();
        this.verify = in.readInt();
    }

    /**
     * Android's Parcel code uses this to rebuild a bean and to create arrays of this type.
     */
    public static final Creator<DBGroupInfoBean> CREATOR = new Creator<DBGroupInfoBean>() {
        @Override
        public DBGroupInfoBean createFromParcel(Parcel source) {
            return new DBGroupInfoBean(source);
        }

        @Override
        public DBGroupInfoBean[] newArray(int size) {
            return new DBGroupInfoBean[size];
        }
    };

    /**
     * Parameters follow the parcel order and are stored as given; the two lists are kept by
     * reference, not copied.
     */
    public DBGroupInfoBean(String group_id, String user_id, String gouhao, String title, String update_time, int member_num, String game_id, String game_name, int role, String alias, int mute, List<String> admins, List<String> few_members, String avg_age, String girls, String desc, String notice, String share_url, int verify) {
        this.group_id = group_id;
        this.user_id = user_id;
        this.gouhao = gouhao;
        this.title = title;
        this.update_time = update_time;
        this.member_num = member_num;
        this.game_id = game_id;
        this.game_name = game_name;
        this.role = role;
        this.alias = alias;
        this.mute = mute;
        this.admins = admins;
        this.few_members = few_members;
        this.avg_age = avg_age;
        this.girls = girls;
        this.desc = desc;
        this.notice = notice;
        this.share_url = share_url;
        this.verify = verify;
    }
}
