/*
 * Holds one group member record as public fields with getters and setters, and lets Android pass
 * it between components as a Parcel. setUsername is the only place that derives a value: it fills
 * name_cn with an uppercase A–Z index letter taken from the pinyin of the name, or "#" otherwise.
 * writeToParcel and the Parcel constructor must keep the same field order and types, because the
 * Parcel holds values without names.
 */
package com.evmebex.android.regroup.bean.dbbean;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.pinyin.PinyinConverter;

import java.util.List;

public class DBGroupMemberBean implements Parcelable {

    /**
     * Boxed Long, so it may be null; writeToParcel uses writeValue so that a null id survives the
     * round trip.
     */
    public Long id;
    public String user_id;
    public String cur_user_id;
    public String group_id;
    public String gouhao;
    public String username;
    public List<String> game_ids;
    public String update_time;
    public int gender;
    public int role;
    public String alias;
    public String join_date;
    /**
     * Normally the index letter computed by setUsername, but the full constructor, the Parcel
     * constructor and setName_cn all store whatever value they are given.
     */
    public String name_cn;

    public DBGroupMemberBean() {
    }

    /**
     * Assigns every field directly and does not call setUsername, so name_cn stays exactly as
     * passed and is not derived from username.
     */
    public DBGroupMemberBean(Long id, String user_id, String cur_user_id, String group_id, String gouhao, String username, List<String> game_ids, String update_time, int gender, int role, String alias, String join_date, String name_cn) {
        this.id = id;
        this.user_id = user_id;
        this.cur_user_id = cur_user_id;
        this.group_id = group_id;
        this.gouhao = gouhao;
        this.username = username;
        this.game_ids = game_ids;
        this.update_time = update_time;
        this.gender = gender;
        this.role = role;
        this.alias = alias;
        this.join_date = join_date;
        this.name_cn = name_cn;
    }

    public String getAlias() {
        return alias;
    }

    public String getCur_user_id() {
        return cur_user_id;
    }

    public List<String> getGame_ids() {
        return game_ids;
    }

    public int getGender() {
        return gender;
    }

    public String getGouhao() {
        return gouhao;
    }

    public String getGroup_id() {
        return group_id;
    }

    public Long getId() {
        return id;
    }

    public String getJoin_date() {
        return join_date;
    }

    public String getName_cn() {
        return name_cn;
    }

    public int getRole() {
        return role;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCur_user_id(String cur_user_id) {
        this.cur_user_id = cur_user_id;
    }

    public void setGame_ids(List<String> game_ids) {
        this.game_ids = game_ids;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * A null username leaves name_cn unchanged. Otherwise name_cn is always overwritten, either
     * with a letter or with "#".
     */
    public void setUsername(String username) {
        this.username = username;
        if (username!=null){
            // 取拼音首字母作为索引，非字母归为 "#"
            String pinyin = PinyinConverter.toPinyin(username.trim());
            String firstLetter;
            // A null or empty pinyin gives an empty first letter, which fails the [A-Z] match
            // below and so falls into "#".
            if (pinyin!=null&&pinyin.length()>0){
                firstLetter = pinyin.substring(0, 1).toUpperCase();
            }else {
                firstLetter = "";
            }

            // The pattern must match the whole string, so only a single uppercase Latin letter is
            // kept. A digit or symbol, such as a pinyin starting with "1", becomes "#".
            if (firstLetter.matches("[A-Z]")){
                this.name_cn = firstLetter.toUpperCase();
            }else{
                this.name_cn = "#";
            }
        }
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue adds a type tag, which readValue in the Parcel constructor relies on to
        // rebuild a Long or null.
        dest.writeValue(this.id);
        dest.writeString(this.user_id);
        dest.writeString(this.cur_user_id);
        dest.writeString(this.group_id);
        dest.writeString(this.gouhao);
        dest.writeString(this.username);
        // Android writes a null list as a length of -1, and createStringArrayList reads it back as
        // null. A non-null list comes back as an ArrayList.
        dest.writeStringList(this.game_ids);
        dest.writeString(this.update_time);
        dest.writeInt(this.gender);
        dest.writeInt(this.role);
        dest.writeString(this.alias);
        dest.writeString(this.join_date);
        dest.writeString(this.name_cn);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every value after it. username is assigned directly, so
     * name_cn comes from the Parcel rather than being recomputed.
     */
    public DBGroupMemberBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_id = in.readString();
        this.cur_user_id = in.readString();
        this.group_id = in.readString();
        this.gouhao = in.readString();
        this.username = in.readString();
        this.game_ids = in.createStringArrayList();
        this.update_time = in.readString();
        this.gender = in.readInt();
        this.role = in.readInt();
        this.alias = in.readString();
        this.join_date = in.readString();
        this.name_cn = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays from a Parcel. It
     * must stay public, static and named CREATOR.
     */
    public static final Creator<DBGroupMemberBean> CREATOR = new Creator<DBGroupMemberBean>() {
        @Override
        public DBGroupMemberBean createFromParcel(Parcel source) {
            return new DBGroupMemberBean(source);
        }

        @Override
        public DBGroupMemberBean[] newArray(int size) {
            return new DBGroupMemberBean[size];
        }
    };
}
