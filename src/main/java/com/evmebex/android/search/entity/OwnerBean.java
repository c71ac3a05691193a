/*
 * Holds one user's profile as public fields with matching getters and setters, and lets Android
 * hand it between components by flattening it into a Parcel. writeToParcel emits the fields in a
 * fixed sequence and the Parcel constructor reads them back in that same sequence, so the two
 * lists must stay aligned. CREATOR is the entry point the framework uses to reach that
 * constructor. Because the fields are public, callers can skip the accessors, and both styles read
 * and write the same state.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OwnerBean implements Parcelable {
    public String user_id;
    public String username;
    /**
     * Held as a 32-bit int and parcelled with writeInt/readInt, so only values within int range
     * can be stored here.
     */
    public int update_time;
    public String user_group;
    public String unique_phone;
    public int gender;
    public String birthday2;
    public String birthday_show;
    public String signature;
    public int privacy;
    public String question_photo;
    public String avatar;
    public int game_star;
    public String gouhao;
    public String backgroud_image;
    public String position;
    public String distance;
    public String shareurl;
    public String phone;

    public List<Integer> getGame_ids() {
        return game_ids;
    }

    public void setGame_ids(List<Integer> game_ids) {
        this.game_ids = game_ids;
    }

    /**
     * The two game lists are the last entries in the parcel. A new scalar field can go ahead of
     * them, but only if it is added at the same position in both writeToParcel and the Parcel
     * constructor.
     */
    public List<Integer> game_ids;
    public List<String> game_icons;

    public List<String> getGame_icons() {
        return game_icons;
    }

    public void setGame_icons(List<String> game_icons) {
        this.game_icons = game_icons;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }

    public String getUnique_phone() {
        return unique_phone;
    }

    public void setUnique_phone(String unique_phone) {
        this.unique_phone = unique_phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday2() {
        return birthday2;
    }

    public void setBirthday2(String birthday2) {
        this.birthday2 = birthday2;
    }

    public String getBirthday_show() {
        return birthday_show;
    }

    public void setBirthday_show(String birthday_show) {
        this.birthday_show = birthday_show;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public String getQuestion_photo() {
        return question_photo;
    }

    public void setQuestion_photo(String question_photo) {
        this.question_photo = question_photo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGame_star() {
        return game_star;
    }

    public void setGame_star(int game_star) {
        this.game_star = game_star;
    }

    public String getGouhao() {
        return gouhao;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public String getBackgroud_image() {
        return backgroud_image;
    }

    public void setBackgroud_image(String backgroud_image) {
        this.backgroud_image = backgroud_image;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Leaves every String and list field null and every int field 0 until a setter or direct
     * assignment fills them.
     */
    public OwnerBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.username);
        dest.writeInt(this.update_time);
        dest.writeString(this.user_group);
        dest.writeString(this.unique_phone);
        dest.writeInt(this.gender);
        dest.writeString(this.birthday2);
        dest.writeString(this.birthday_show);
        dest.writeString(this.signature);
        dest.writeInt(this.privacy);
        dest.writeString(this.question_photo);
        dest.writeString(this.avatar);
        dest.writeInt(this.game_star);
        dest.writeString(this.gouhao);
        dest.writeString(this.backgroud_image);
        dest.writeString(this.position);
        dest.writeString(this.distance);
        dest.writeString(this.shareurl);
        dest.writeString(this.phone);
        // writeList tags each Integer with its type, while writeStringList stores bare strings, so
        // the reader needs readList and createStringArrayList respectively.
        dest.writeList(this.game_ids);
        dest.writeStringList(this.game_icons);
    }

    /**
     * Rebuilds an instance by reading in exactly the sequence writeToParcel used. Each read
     * advances the Parcel's position, so no value can be skipped or reordered.
     */
    public OwnerBean(Parcel in) {
        this.user_id = in.readString();
        this.username = in.readString();
        this.update_time = in.readInt();
        this.user_group = in.readString();
        this.unique_phone = in.readString();
        this.gender = in.readInt();
        this.birthday2 = in.readString();
        this.birthday_show = in.readString();
        this.signature = in.readString();
        this.privacy = in.readInt();
        this.question_photo = in.readString();
        this.avatar = in.readString();
        this.game_star = in.readInt();
        this.gouhao = in.readString();
        this.backgroud_image = in.readString();
        this.position = in.readString();
        this.distance = in.readString();
        this.shareurl = in.readString();
        this.phone = in.readString();
        // readList appends into an existing list, so a fresh ArrayList is made first. As a result,
        // game_ids is never null after unparcelling.
        this.game_ids = new ArrayList<Integer>();
        // The Integer class loader is passed so the tagged values written by writeList can be
        // resolved.
        in.readList(this.game_ids, Integer.class.getClassLoader());
        // createStringArrayList allocates the list itself and returns null when a null list was
        // written.
        this.game_icons = in.createStringArrayList();
    }

    /**
     * The framework looks up this static field, which must be named CREATOR, to rebuild single
     * instances and arrays of them.
     */
    public static final Creator<OwnerBean> CREATOR = new Creator<OwnerBean>() {
        @Override
        public OwnerBean createFromParcel(Parcel source) {
            return new OwnerBean(source);
        }

        @Override
        public OwnerBean[] newArray(int size) {
            // The array starts filled with nulls. The caller fills the slots.
            return new OwnerBean[size];
        }
    };
}
