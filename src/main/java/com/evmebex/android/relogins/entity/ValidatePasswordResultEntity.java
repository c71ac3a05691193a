/*
 * Collects the result of a password check: the user record, a game history list, credentials and
 * tokens, registration and binding account fields, display flags and geeStatus, each with a getter
 * and setter. Only six of these fields cross a Parcel: writeToParcel writes userinfo,
 * user_game_history, password, token, access_token and geeStatus, and the Parcel constructor reads
 * the same six in the same order. Every other field, such as use_type, first, the register_user
 * and bind_user strings and both is_show flags, comes back as null or zero in a parceled copy.
 * Writer and reader must be changed together, or later reads land on the wrong data.
 */
package com.evmebex.android.relogins.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.gamearea.entity.GameEntity;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.ArrayList;

public class ValidatePasswordResultEntity implements Parcelable {
    public UserInfoBean userinfo;

    /**
     * The list is written as a typed list, so its elements must be GameEntity Parcelables rebuilt
     * through GameEntity.CREATOR.
     */
    public ArrayList<GameEntity> user_game_history;

    public String password;

    public String use_type;

    public String bind_user_unique_phone;

    public String register_user_id;

    public String bind_user_username;

    public String register_user_password;

    public String register_user_unique_phone;

    /**
     * Here first is a String, while AKeyLoginEntity holds first as an int.
     */
    public String first;

    public String token;

    public String access_token;

    public int is_show_skip_button;

    public int is_show_auth_page;

    public String bind_user_id;

    public String register_user_username;

    public String bind_user_password;

    /**
     * Parceled as the last field, after access_token.
     */
    public int geeStatus;

    public int getGeeStatus() {
        return geeStatus;
    }

    public void setGeeStatus(int geeStatus) {
        this.geeStatus = geeStatus;
    }

    public String getBind_user_id() {
        return bind_user_id;
    }

    public String getRegister_user_username() {
        return register_user_username;
    }

    public String getBind_user_password() {
        return bind_user_password;
    }

    public void setBind_user_id(String bind_user_id) {
        this.bind_user_id = bind_user_id;
    }

    public void setRegister_user_username(String register_user_username) {
        this.register_user_username = register_user_username;
    }

    public void setBind_user_password(String bind_user_password) {
        this.bind_user_password = bind_user_password;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public ArrayList<GameEntity> getUser_game_history() {
        return user_game_history;
    }

    public String getPassword() {
        return password;
    }

    public String getBind_user_username() {
        return bind_user_username;
    }

    public void setBind_user_username(String bind_user_username) {
        this.bind_user_username = bind_user_username;
    }

    public String getToken() {
        return token;
    }

    public String getUse_type() {
        return use_type;
    }

    public String getBind_user_unique_phone() {
        return bind_user_unique_phone;
    }

    public String getRegister_user_id() {
        return register_user_id;
    }

    public String getRegister_user_password() {
        return register_user_password;
    }

    public String getRegister_user_unique_phone() {
        return register_user_unique_phone;
    }

    public String getFirst() {
        return first;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getIs_show_skip_button() {
        return is_show_skip_button;
    }

    public int getIs_show_auth_page() {
        return is_show_auth_page;
    }

    public void setUser_game_history(ArrayList<GameEntity> user_game_history) {
        this.user_game_history = user_game_history;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setBind_user_unique_phone(String bind_user_unique_phone) {
        this.bind_user_unique_phone = bind_user_unique_phone;
    }

    public void setRegister_user_id(String register_user_id) {
        this.register_user_id = register_user_id;
    }

    public void setRegister_user_password(String register_user_password) {
        this.register_user_password = register_user_password;
    }

    public void setRegister_user_unique_phone(String register_user_unique_phone) {
        this.register_user_unique_phone = register_user_unique_phone;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setIs_show_skip_button(int is_show_skip_button) {
        this.is_show_skip_button = is_show_skip_button;
    }

    public void setIs_show_auth_page(int is_show_auth_page) {
        this.is_show_auth_page = is_show_auth_page;
    }

    /**
     * The no-argument constructor leaves objects null and ints zero until setters run.
     */
    public ValidatePasswordResultEntity() {
    }

    /**
     * Prints only password, token and access_token; access_token is not wrapped in quotes like the
     * others.
     */
    @Override
    public String toString() {
        return "ValidatePasswordResultEntity{" +
                "password='" + password + '\'' +
                ", token='" + token + '\'' +
                ", access_token=" + access_token +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: the nested Parcelable, then the list, then three strings, then one int.
        dest.writeParcelable(this.userinfo, flags);
        // A null list is written as a count of -1, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(this.user_game_history);
        dest.writeString(this.password);
        dest.writeString(this.token);
        dest.writeString(this.access_token);
        dest.writeInt(this.geeStatus);
    }

    /**
     * Fields not read here keep Java defaults, so a copy made from a Parcel has null strings and
     * zero ints for them.
     */
    public ValidatePasswordResultEntity(Parcel in) {
        this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        // Each element is rebuilt by GameEntity.CREATOR in the order it was written.
        this.user_game_history = in.createTypedArrayList(GameEntity.CREATOR);
        this.password = in.readString();
        this.token = in.readString();
        this.access_token = in.readString();
        this.geeStatus = in.readInt();
    }

    public static final Parcelable.Creator<ValidatePasswordResultEntity> CREATOR = new Parcelable.Creator<ValidatePasswordResultEntity>() {
        @Override
        public ValidatePasswordResultEntity createFromParcel(Parcel source) {
            return new ValidatePasswordResultEntity(source);
        }

        @Override
        public ValidatePasswordResultEntity[] newArray(int size) {
            return new ValidatePasswordResultEntity[size];
        }
    };
}
